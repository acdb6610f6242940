/*
 * Performs the network steps of the update flow. postRequest posts the check form built by
 * UpdataConfig through an Apache HttpClient and returns the body text, while download streams a
 * file over HttpURLConnection and reports progress to a Handler. createClient and its helpers keep
 * the client, connection manager and params in static fields, and shutdownClient closes and clears
 * them once postRequest is done, so each check starts with a fresh client.
 */
package com.pelvofen.updata.manager;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.pelvofen.updata.manager.exception.UpdataHttpException;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;

/**
 * 实现整个下载流程的类
 */
public final class UpdataHttpClient {
	
	private static final boolean	debug				= UpdataConstants.DEBUG;
	private static BasicHttpParams	httpParams			= null;
	private static ThreadSafeClientConnManager	connManager			= null;
	private static DefaultHttpClient			client				= null;
	
	/**
	 * 下载更新文件
	 * 
	 * @param enclosureUrl 下载地址enclosureUrl
	 * @param apkFile       要保存的文件名
	 * @param handler       发更新进度的情况
	 */
	public static void download(String enclosureUrl, File apkFile, Handler handler) throws Exception {
	
		InputStream inputStream = null;
		FileOutputStream fos = null;
		HttpURLConnection connection = null;
	
		try {
			URL download_url = new URL(enclosureUrl);
			connection = (HttpURLConnection) download_url.openConnection();
			// Connect and each read wait at most 20 seconds.
			connection.setConnectTimeout(20000);
			connection.setReadTimeout(20000);
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {

				throw new Exception("下载失败");
			}
			// getContentLength is -1 when the server sends no length; an existing file then never
			// matches and is replaced, and progress messages carry -1 as the total.
			int total = connection.getContentLength();
	
			if (apkFile.exists()) {
	
				// An existing file of exactly the reported size counts as already downloaded:
				// message 3 is sent and nothing is fetched.
				if (total == apkFile.length()) {
	
					handler.sendEmptyMessage(3);
	
					return;
				}
				apkFile.delete();
			}
	
			apkFile.createNewFile();
	
			inputStream = connection.getInputStream();
	
			int current = 0;
			int downloaded = 0;
			int count = 0;
			fos = new FileOutputStream(apkFile, false);
			byte[] buf = new byte[4096];
	
			while ((count = inputStream.read(buf)) > 0) {
	
				fos.write(buf, 0, count);
				downloaded += count;
				current += count;
				// Progress goes out roughly every 20 KB: with full 4096-byte reads, current first
				// exceeds 20480 after the sixth read, at 24576, and then restarts from zero.
				if (current > 20 * 1024) {
	
					onProgressUpdate(handler, total, downloaded);
	
					current = 0;
				}
			}
			// Message 3 signals completion and message 1 carries progress, so the handler must
			// handle both.
			handler.sendEmptyMessage(3);
		}
		catch (final MalformedURLException e) {
	
			e.printStackTrace();
			throw new Exception("下载失败");
		}
		catch (final IOException e) {
	
			e.printStackTrace();
			throw new Exception("下载失败");
		}
		finally {
	
			if (connection != null) connection.disconnect();
			if (inputStream != null) inputStream.close();
			if (fos != null) fos.close();
		}
	}
	
	private static void onProgressUpdate(Handler handler, int total, int progress) {
	
		Message message = handler.obtainMessage();
		message.what = 1;
		// arg1 holds the total and arg2 the bytes so far; turning them into a percentage is left
		// to the handler.
		message.arg1 = total;
		message.arg2 = progress;
		handler.sendMessage(message);
	}
	
	/**
	 * 发送更新检查请求并返回响应内容
	 * 
	 * @param config UpdataConfig类
	 * @return
	 */
	public static String postRequest(UpdataConfig config) throws UpdataHttpException {

		DefaultHttpClient client = null;
		// A client supplied by the config is used as is; otherwise createClient builds one and
		// also stores it in the static field.
		client = config.getHttpClient() == null ? createClient() :config.getHttpClient();
		HttpPost post = createPost(config.getUrl());
		
		String result = null;

		try {

			// /add header
			post.setHeader(config.getHeader());
			// get Entity
			post.setEntity(config.createRequestEntity());

			HttpResponse response = client.execute(post);
			int statusCode = response.getStatusLine().getStatusCode();
			// On a non-200 status the post is aborted, releasing the connection, before the code
			// is turned into an exception.
			if (statusCode != HttpStatus.SC_OK){
					
				// Check for the support Http status code.
				post.abort();
				throw UpdataHttpException.fromStatusCode(statusCode);
			}
				
			HttpEntity entity = response.getEntity();
			result = EntityUtils.toString(entity);
			// Consuming the entity makes sure the stream is finished so the connection can be
			// released.
			entity.consumeContent();
		}
		catch (ConnectTimeoutException e) {

			// Timeouts and other I/O errors are not rethrown: the request is aborted, the thread
			// pauses one second and null is returned, so callers must treat null as failure.
			e.printStackTrace();
			
			post.abort();
			try {
				
				Thread.sleep(1000);
			}
			catch (InterruptedException ex) {}
		}
		catch (IOException e) {

			e.printStackTrace();
			
			post.abort();
			try {
				
				Thread.sleep(1000);
			}
			catch (InterruptedException ex) {}
		}

		// When HttpClient instance is no longer needed, shut it down
		shutdownClient();
		
		if (UpdataConstants.DEBUG) Log.d("UpdataHttpClient", "UpdataHttpClient"+":  " +  result);
		return result;
	}
	
	/**
	 * 关闭http请求client
	 */
	private static void shutdownClient() {
		
		// Only the client built by createClient is shut down; clearing all three fields means the
		// next createClient rebuilds them.
		if(client != null){
			
			client.getConnectionManager().shutdown();
			client = null;
			connManager = null;
			httpParams = null;
		}
	}
	
	/**
	 * 创建默认的Http请求client
	 * @return	DefaultHttpClient
	 */
	public static synchronized DefaultHttpClient createClient() {
		
		// createParams runs twice, so the connection manager and the client get separate param
		// objects, and httpParams is left holding the second one.
		client = new DefaultHttpClient(createConnManager(createParams()), createParams());
		return client;
	}
	
	/**
	 * 创建默认的HttpPost
	 * 
	 * @param url
	 * @return	HttpPost
	 */
	private static HttpPost createPost(String url) {
		
		HttpPost post = null;
		post =  new HttpPost(url);
		post.addHeader("Content-type", "application/x-www-form-urlencoded;charset=utf-8");
		post.addHeader("Accept", "application/xml,application/xhtml+xml,text/html;q=0.9,text/plain;q=0.8,image/png,*/*;q=0.5");
		
		return post;
	}
	
	/**
	 * 创建默认的ConnectionParams
	 * @return	BasicHttpParams
	 */
	private static BasicHttpParams createParams() {
		
		httpParams = new BasicHttpParams();

		// POST数据不需认证
		// 是否需要处理重定向，默认为true
		
		HttpConnectionParams.setStaleCheckingEnabled(httpParams, true);
		HttpConnectionParams.setConnectionTimeout(httpParams, 20000);
		HttpConnectionParams.setSoTimeout(httpParams, 20000);
		HttpConnectionParams.setSocketBufferSize(httpParams, 8192 * 2);

		// With redirects off, a 3xx reply reaches postRequest as a non-200 status.
		HttpClientParams.setRedirecting(httpParams, false);
		HttpClientParams.setAuthenticating(httpParams, false);
		HttpProtocolParams.setUserAgent(httpParams, "health");
		return httpParams;
	}
	
	/**
	 * 创建默认的ClientConnectionManager
	 * 
	 * @param httpParams
	 * @return
	 */
	private static ThreadSafeClientConnManager createConnManager(BasicHttpParams httpParams) {

		SchemeRegistry schemeRegt = new SchemeRegistry();
		schemeRegt.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
		// https uses USSLSocketFactory, which checks certificates against the system CAs and
		// verifies host names.
		schemeRegt.register(new Scheme("https", createSocketFactory(), 443));
		connManager = new ThreadSafeClientConnManager(httpParams, schemeRegt);
		
		return connManager;
	}
	
	private static SocketFactory createSocketFactory() {
		
		return new USSLSocketFactory();
	}
}
