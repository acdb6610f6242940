/*
 * Loads server url, test url, app key and client type from the raw resource http_config into one
 * process-wide instance. The first newInstace call creates it, and later calls reuse it whatever
 * context they pass. Loading throws a NullPointerException when the key or type is missing, or
 * when the url chosen by HttpContants.TEST is missing. It also derives a device id once and caches
 * it in the static DEVICE_ID.
 */
package com.pelvofen.httpclient.client;

import android.content.Context;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.pelvofen.httpclient.HttpContants;

import java.io.IOException;
import java.util.Properties;
import java.util.UUID;

public final class HttpConfig {
    public static final String URL = "url";
    public static final String TEST_URL = "test_url";
    public static final String APP_KEY = "app_key";
    public static final String CLIENT_TYPE = "client_type";
    
    /**
     * Cached result of getDeviceId; it is public and static, so any assignment changes the id
     * every later caller gets.
     */
    public static String DEVICE_ID = null;
    private static final String TAG = "HttpConfig";
    private static final boolean DEBUG = HttpContants.debug;
    
    private static HttpConfig instance = null;
    
    private String baseUrl;
    private String testUrl;
    private String appKey;
    private String clientType;
    
    public static HttpConfig newInstace(Context mContext) {
        // The context is used only on the first call; later calls return the existing instance.
        if(instance == null) {
            instance = new HttpConfig(mContext);
        }
        return instance;
    }
    
    private HttpConfig(Context mContext) {
        load(mContext);
    }
    
    
    private void load(Context mContext) {
        Properties proper = loadPro(mContext);

        baseUrl = proper.getProperty(URL);
        testUrl = proper.getProperty(TEST_URL);
        appKey = proper.getProperty(APP_KEY);
        clientType = proper.getProperty(CLIENT_TYPE);
        
        // Checked before the url, so a missing key or type is reported first.
        if(appKey == null || clientType == null) {
            throw new NullPointerException("app key is null or client type is null");
        }
        
        // Only the url that url() will return is required; the other may be absent.
        if(HttpContants.TEST) {
            if(testUrl == null) {
                throw new NullPointerException("test url is null");
            }
        } else {
            if(baseUrl == null) {
                throw new NullPointerException("test url is null");
            }
        }
        
    }
    
    private Properties loadPro(Context mContext) {
        Properties props = new Properties();
        try{
              // Looks up res/raw/http_config by name at runtime; if reading fails with an
              // IOException, the Properties stays empty and load then throws for the missing key.
              int resId = mContext.getResources().getIdentifier("http_config", "raw", mContext.getPackageName());
              props.load(mContext.getResources().openRawResource(resId));
            }catch (IOException e) {
                if(DEBUG) {
                    Log.e(TAG, "Could not find the properties file. #file name#" + "http_config");
                }
            }
        return props;
    }
    
    /*
     * get server url
     */
    public String url() {
        // Chooses by the same HttpContants.TEST flag that load checked, so the url returned is
        // non-null.
        return HttpContants.TEST ? testUrl : baseUrl;
    }
    
    /*
     * get app key
     */
    public String key() {
        return appKey;
    }
    
    /*
     * get request param: T
     */
    public String type() {
        return clientType;
    }
    
    // UUID built from device id, subscriber id and Android ID
    private String generateDeviceId(Context context) {
        String deviceId = null;
        // A null context yields a null id.
        if (context != null) {
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String telephoneDID, telephoneSN;
            try {
            // Concatenating with an empty string turns a null id into the text "null", so hashCode
            // is never called on null.
            telephoneDID = "" + tm.getDeviceId();
            telephoneSN = "" + tm.getSubscriberId();
            } catch (SecurityException e) { telephoneDID = telephoneSN = ""; } // API 29+: no phone ids for apps
            String androidID = "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            // The Android ID hash fills the high 64 bits; the device id hash is shifted into the
            // upper half of the low 64 bits, and the subscriber hash is ORed into them.
            UUID uuid = new UUID(androidID.hashCode(), (((long)telephoneDID.hashCode()) << 32) | telephoneSN.hashCode());
            deviceId = uuid.toString();
        }
        return deviceId;
    }
    
    /**
     * Get device Id
     */
    public static String getDeviceId(Context context) {
        // A null result is not cached, so the next call tries again.
        if (DEVICE_ID == null) {
            DEVICE_ID = newInstace(context).generateDeviceId(context);
        }
        return DEVICE_ID;
    }
}
