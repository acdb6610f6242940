/*
 * Sends form-encoded or multipart POST requests over a pooled Apache HttpClient and wraps the body
 * and headers of a 200 reply in an AppResponse. The constructor takes url, key and client type
 * from the shared HttpConfig, the app version from the package manager and a device id, then
 * builds the params, the http/https scheme registry and the client, in that order. Callers usually
 * stamp a JSONObject with the common fields through getRequestParams and send its text through
 * post, which adds the key header K and a Time header. close shuts the pool down, and posts must
 * not follow it.
 */
package com.pelvofen.httpclient.client;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.pelvofen.httpclient.HttpContants;
import com.pelvofen.httpclient.adapter.AppResponse;
import com.pelvofen.httpclient.exception.AppHttpException;
import com.pelvofen.updata.manager.USSLSocketFactory;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.channels.ClosedByInterruptException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;


import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpRequestRetryHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectionPoolTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class HttpClient {
    public static final String TAG = "HttpClient";
    private static final boolean DEBUG = HttpContants.debug;
    
    /**
     * Milliseconds to wait for a free pooled connection; when the wait runs out, post sleeps one
     * second and tries again.
     */
    private static final int TIMEOUT_GET_CONNECTION = 1000; // 从连接池中获取连接的超时时间
    /**
     * Milliseconds for both connecting and reading; setTimeOut can replace it on the shared
     * params.
     */
    public static final int TIMEOUT = 30000; // 传输超时时间
    private static final int CONNECTION_POOL_SIZE = 10; // 连接池容量
    private static final int SOCKET_BUFFER_SIZE = 16 * 1024;
    private static final String USERAGENT = "health";
    private static final String FILE = "application/x-www-form-urlencoded;charset=utf-8";
    private static final String UTF_8 = "UTF-8";
    
    public static final Object mLock = new Object(); // 线程锁
    
    /**
     * Built once in the constructor and shared by the client and the pool; close sets all three to
     * null.
     */
    private BasicHttpParams httpParams = null;
    private ThreadSafeClientConnManager cm = null;
    private DefaultHttpClient httpClient = null;
    
    private Context appContext;
    private HttpConfig httpConfig;
    private InterceptListener interceptListener;
    /**
     * Server address from HttpConfig; the two-argument post sends to it.
     */
    private String url;
    private String key;
    private String type;
    /**
     * Sent as field D; starts as the generated id, and setClientMobile replaces it.
     */
    private String deviceId;
    private String appVersion;
    
    public HttpClient(Context context) {
        if(context == null) {
            throw new NullPointerException("context null");
        }
        
        // The application context is kept so that this long-lived client does not hold a
        // shorter-lived context.
        this.appContext = context.getApplicationContext();
        httpConfig = HttpConfig.newInstace(appContext);
        // App version
        getCurrentVersion(appContext);
        
        this.url = httpConfig.url();
        this.key = httpConfig.key();
        this.type = httpConfig.type();
        this.deviceId = HttpConfig.getDeviceId(context);

        httpParams = getHttpParams();
        cm = getCMWithDefaultSSL(httpParams);
        // Params come first because the connection manager reads the pool size and pool timeout
        // from the same object.
        httpClient = new DefaultHttpClient(cm, httpParams);
        // 重试次数
        httpClient.setHttpRequestRetryHandler(new HttpRequestRetryHandler() {
            @Override
            public boolean retryRequest(IOException exception, int executionCount, HttpContext context) {
                if(DEBUG) {
                    Log.d(TAG, "retry request times: " + executionCount);
                }
                // Always declines, so the library never resends on an IO error; any repeating is
                // done by the loop in post.
                return false;
            }
        });
    }
    
    /**
     * Re-reads the server url from the shared config, building the config first only if this
     * instance has none.
     */
    public void test(Context context) {
        if(httpConfig == null) {
            this.appContext = context.getApplicationContext();
            httpConfig = HttpConfig.newInstace(appContext);
        }
        this.url = httpConfig.url();
    }
    
    public String getUrl() {
        return this.url;
    }
    
    public String getKey() {
        return this.key;
    }
    
    
    public void setClientMobile(String mobile) {
        this.deviceId = mobile;
    }
    
    public String getAppVersion() {
        return this.appVersion;
    }
    
    public void setInterceptListener(InterceptListener interceptListener) {
        this.interceptListener = interceptListener;
    }
    
    /*
     * get current app version
     * @param Context
     */
    private void getCurrentVersion(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Sent as field V on every request; it falls back to 1.0.0 if the package cannot be
            // found.
            appVersion = pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            appVersion = "1.0.0";
            if(DEBUG) {
                Log.e(TAG, "get current version exception");
            }
        }
    }
    
    /*
     * packing HttpParams
     */
    private BasicHttpParams getHttpParams() {
        BasicHttpParams httpParams = new BasicHttpParams();
        
        // Stale checking tests a pooled connection before reuse, so a socket the server already
        // closed is not handed to a request.
        HttpConnectionParams.setStaleCheckingEnabled(httpParams, true);
        HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);
        
        // packing connection manager parameter
        ConnManagerParams.setTimeout(httpParams, TIMEOUT_GET_CONNECTION);
        // At most 10 connections in total across all threads using this client.
        ConnManagerParams.setMaxTotalConnections(httpParams, CONNECTION_POOL_SIZE);
        
        // packing connection parameter
        HttpConnectionParams.setConnectionTimeout(httpParams, TIMEOUT);
        HttpConnectionParams.setSoTimeout(httpParams, TIMEOUT);
        HttpConnectionParams.setSocketBufferSize(httpParams, SOCKET_BUFFER_SIZE);
        
        // packing client parameter
         HttpClientParams.setRedirecting(httpParams, false);
        HttpClientParams.setAuthenticating(httpParams, false);
        
        HttpProtocolParams.setUserAgent(httpParams, USERAGENT);
        
        return httpParams;
    }
    
    /*
     * packing connection manager
     * @param httpParams
     */
    private ThreadSafeClientConnManager getCMWithDefaultSSL(BasicHttpParams httpParams) {
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        // Plain http on port 80 and https on 443 through USSLSocketFactory; these are the only
        // schemes the client can execute.
        schemeRegistry.register(new Scheme(HttpHost.DEFAULT_SCHEME_NAME, PlainSocketFactory.getSocketFactory(), 80));
        schemeRegistry.register(new Scheme("https", getUSF(), 443));
        
        return new ThreadSafeClientConnManager(httpParams, schemeRegistry);
    }
    
    /*
     * get default SocketFactory
     */
    public SocketFactory getDefaultSF() {
        SSLSocketFactory sslsf = SSLSocketFactory.getSocketFactory();
        
        return sslsf;
    }
    
    /*
     * get USF
     */
    private SocketFactory getUSF() {
        return new USSLSocketFactory();
    }
    
    /*
     * set request time out
     * @params int
     */
    public void setTimeOut(final int timeout) {
        // httpParams is null only after close, and then nothing changes; otherwise the params
        // object held by the client and the pool is updated, so later requests use the new
        // pool-wait, connect and read time.
        if(httpParams == null) {
            if(DEBUG) {
                Log.e(TAG, "httpParams is null");
            }
        } else {
            ConnManagerParams.setTimeout(httpParams, timeout);
            HttpConnectionParams.setSoTimeout(httpParams, timeout);
            HttpConnectionParams.setConnectionTimeout(httpParams, timeout);
        }
    }
    
    /*
     * set request json params
     * @param jsonParams
     */
    public JSONObject getRequestParams(final String action, JSONObject jsonParams, final String session) {
        try {
            // Writes D, V, TX, T and S into the caller's object, which is changed in place and
            // returned; a key the caller already set with one of these names is overwritten.
            jsonParams.put("D", deviceId);
            jsonParams.put("V", appVersion);
            jsonParams.put("TX", action);
            jsonParams.put("T", type);
            jsonParams.put("S", session);
            // param    change
            if(interceptListener != null) {
                // Runs after the fixed fields are set, so the listener can read or overwrite them;
                // the config argument is always null here.
                interceptListener.params(action, jsonParams, null);
            }
        } catch (JSONException e) {
            // On a JSONException the object is returned holding whatever fields were set before
            // it.
            e.printStackTrace();
        }
        return jsonParams;
    }
    
    /*
     * packing UrlEncodedFormEntity post entity
     * @param jsonParams post data
     */
    private UrlEncodedFormEntity getRequestEntity(final String jsonParams) throws UnsupportedEncodingException {
        ArrayList<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
        // The whole JSON text goes into one form field named requestData.
        NameValuePair nameValuePair = new BasicNameValuePair("requestData", jsonParams);
        nameValuePairs.add(nameValuePair);

        return  new UrlEncodedFormEntity(nameValuePairs, UTF_8);
    }
    
    /*
     * packing MultipartEntity post entity
     * @param jsonParams json request params
     * @param File post attachment
     */
    private MultipartEntity getRequestFileEntity(final String jsonParams, ArrayList<File> files) throws UnsupportedEncodingException {
        MultipartEntity multipartEntity = new MultipartEntity();

        multipartEntity.addTextField("requestData", jsonParams);
        
        for (int i = 0, filesLen=files.size(); i < filesLen; i++) {
            // Files are numbered from 1: three files become attachment_1, attachment_2 and
            // attachment_3, after the requestData text field.
            multipartEntity.addFileField("attachment_" + (i + 1), files.get(i));
        }

        return multipartEntity;
    }
    
    private HttpPost post(final String url, boolean hasFile) {
        HttpPost httpPost = new HttpPost(url);
        httpPost.addHeader("Accept", "application/xml");
        // Every request carries the app key from the config in header K.
        httpPost.addHeader("K", key);
        
        if(hasFile) {
            httpPost.addHeader("Content-type", FILE);
        }
        return httpPost;
    }
    
    /*
     * http post
     */
    public AppResponse post(final String params, ArrayList<File> files) throws AppHttpException {
        return post(url, params, files);
    }
    
    /*
     * http post
     * @param url your request url
     * @param params request params
     * @param files request attachment
     */
    public AppResponse post(final String url, final String params, ArrayList<File> files) throws AppHttpException {
        HttpPost httpRequest = null;
        HttpEntity httpEntity = null;
        Header[] headers = null;
        String retVal = null;
        // One timestamp per call: the same value goes into the request Time header on every
        // attempt and into the response headers.
        long starttime = System.currentTimeMillis();
        if(DEBUG) {
            Log.i(TAG, "url: " + url);
            Log.i(TAG, params);
        }
        // repeat until a response has been read; other IO errors end with an exception
        boolean flag = false;
        // flag becomes true only after a 200 body has been read; a pool timeout or an interrupted
        // channel leaves it false, and the next pass builds a fresh request.
        do{
            try {
                httpRequest = post(url, (files == null || files.size() <= 0));
                httpRequest.addHeader("Time", String.valueOf(starttime));
                
                // With no files (null or empty), the body is URL-encoded; otherwise it is
                // multipart, with the params plus each file.
                httpRequest.setEntity((files == null || files.size() <= 0) ? getRequestEntity(params) : getRequestFileEntity(params, files));
                
                // httpclient execute http request
                HttpResponse httpResponse = httpClient.execute(httpRequest);
                // Adding Time to the response puts it in the header map given to AppResponse, and
                // because convertHeaders keeps the last value per name, it replaces any Time
                // header the server sent.
                httpResponse.addHeader("Time", String.valueOf(starttime));
                headers = httpResponse.getAllHeaders();
                if (httpResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                    httpEntity = httpResponse.getEntity();
                    retVal = EntityUtils.toString(httpEntity);
                    // Reading the body and then consuming it returns the connection to the pool.
                    httpEntity.consumeContent();
                    httpEntity = null;
                    flag = true;
                } else {
                    // Aborting releases the connection without reading the body, before the error
                    // is thrown.
                    httpRequest.abort();
                    throw new AppHttpException("网络异常，返回状态错误");
                }
            } catch (ClosedByInterruptException e) {
                if(httpRequest != null) {
                    httpRequest.abort();
                }
                httpRequest = null;
                if(DEBUG) {
                    Log.i(TAG, "stop thread");
                }
            } catch (ConnectionPoolTimeoutException e) {
                try{
                    Thread.sleep(1000);
                }catch(InterruptedException ie){  }
                flag = false;
                httpRequest = null;
            } catch (IOException e) {
                if(httpRequest != null) {
                    httpRequest.abort();
                }
                if(DEBUG) {
                    Log.d(TAG, "catch exception: " + e.getMessage());
                }
                e.printStackTrace();
                // Any other IO failure aborts the request and ends the call with a wrapped network
                // exception.
                throw AppHttpException.net(e);
            }
        }while(!flag);
        if(DEBUG) {
            Log.i(TAG, retVal);
        }
        return new AppResponse(retVal, url, params, convertHeaders(headers));
    }
    
    private void time() {
    }
    
    /**
     * Duplicate header names collapse to one entry holding the last value in response order.
     */
    private static Map<String, String> convertHeaders(Header[] headers) {
        Map<String, String> result = new HashMap<String, String>();
        for (int i = 0; i < headers.length; i++) {
            result.put(headers[i].getName(), headers[i].getValue());
        }
        return result;
    }
    
    /**
     * Shuts down the pool and drops the client; a post after this would fail on the null client,
     * and a second close only logs.
     */
    public void close() {
            if(httpClient == null) {
                if(DEBUG) {
                    Log.e(TAG, "httpClient is null");
                }
            } else {
                httpClient.getConnectionManager().shutdown();
                httpClient = null;
                cm = null;
                httpParams = null;
            }
    }
    
    /**
     * Hook that getRequestParams calls with the action, the params being built and a null config.
     */
    public static interface InterceptListener {
        /**
         * Custom params.
         */
        public void params(String txt, JSONObject params, JSONObject config);
    }
}
