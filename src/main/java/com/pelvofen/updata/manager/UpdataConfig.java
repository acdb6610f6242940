/*
 * Holds the update-check settings as one process-wide instance, filled from the raw resource
 * lanrelor_config and the app's package info. getInstance builds it once; the constructor loads
 * the app label and icon, then the properties, and rejects a setup that lacks api_name, url or,
 * under protocol 2, app_id. createRequestEntity turns the settings into a form entity whose JSON
 * shape follows http_version, and getHeader supplies the matching header for protocol 3. The
 * version comes only from setVersion, so it must be set before a request is built.
 */
package com.pelvofen.updata.manager;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.UUID;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 配置管理器
 */

public class UpdataConfig {
	
	private static UpdataConfig					instance;
	/**
	 * Copied from UpdataConstants.DEBUG when this class is initialised, so a later setDebug call
	 * does not change it.
	 */
	public final static boolean					debug	= UpdataConstants.DEBUG;

	private String								storeDir; // 下载地址
	private String								url; // 请求地址
	private String								apiName; // 请求方法名
	private String								appKey; // 客户端key
	private String								appId; // 应用ID
	private String								version; // 版本号
	private String								appName; // 应用名称
	private int									appIcon; // 应用图标
	private String								httpVersion; // 请求类型 版本 -2/3
	private String								appidRequest; // 提交平台ID
	private String								appkeyRequest; // 提交客户端key
	private String								appversionRequest; // 提交客户端版本
	private String								appChannel; // 提交渠道
	private String								appExpand; // 提交扩展key值
	private String								appexpandRequest; // 提交扩展
	private String								appType; // 提交具体扩张属性值
	private String								appType_type; // 提交扩展属性值的类型
	private String								apptypeRequest; // 提交扩展的属性参数名称

	private DefaultHttpClient					httpClient;
	private UpdateRequestInterceptListener		interceptListener;
	private Context								context;
	/**
	 * http_version is compared with these two values; any other value makes createRequestEntity
	 * send an empty JSON object and getHeader return null.
	 */
	private final String	PROTOCOL_VERSION_2				= "2";
	private final String	PROTOCOL_VERSION_3				= "3";
	
	/**
	 * 获取请求拦截接口监听器
	 */
	public UpdateRequestInterceptListener getInterceptListener() {

		return this.interceptListener;
	}
	
	/**
	 * 加载配置文件数据
	 * 
	 * @param context
	 */
	public void loadConfig(Context context) {

		// Each key missing from the file falls back to the default given here; keys with a null
		// default stay null.
		Properties p = readProperties(context);
		// 下载地址
		this.storeDir = p.getProperty("store_dir", null);
		// 请求地址
		this.url = p.getProperty("url", null);
		// 客户端key
		this.appKey = p.getProperty("app_key", null);
		// 应用ID
		this.appId = p.getProperty("app_id", null);
		// 请求2方法名
		this.apiName = p.getProperty("api_name", null);
		// 请求类型 版本 2 :3   默认为 2
		this.httpVersion = p.getProperty("http_version", PROTOCOL_VERSION_2);
		// 提交平台ID 默认为 app_id
		this.appidRequest = p.getProperty("appid_request", "app_id");
		// 提交客户端key 默认为 app_key
		this.appkeyRequest = p.getProperty("appkey_request", "app_key");
		// 提交客户端版本 默认为 client_version
		this.appversionRequest = p.getProperty("appversion_request", "client_version");
		// 提交渠道 默认为 1
		this.appChannel = p.getProperty("app_channel", "1");
		// 提交的扩展的Key
		this.appExpand = p.getProperty("app_expand", null);
		// 提交扩展的属性参数名称 默认为  expand
		this.appexpandRequest = p.getProperty("appexpand_request", "expand");
		// 提交具体扩张属性值 默认为 1
		this.appType = p.getProperty("app_type", "1");
		// 提交扩展的属性值参数名称 默认为  type
		this.apptypeRequest = p.getProperty("apptype_request", "type");
		// 提交扩展属性值的类型 默认为 String
		this.appType_type = p.getProperty("app_type_type", "String");
	}
	
	/**
	 * 加载app的图标和名称信息
	 * 
	 * @param context
	 * @throws PackageManager.NameNotFoundException
	 */
	public void loadAppInfo(Context context) throws PackageManager.NameNotFoundException {

		// The properties are read a second time here so that app_name in the file can override the
		// label from the package manager.
		String pkName = context.getPackageName();
		PackageManager pkManager = context.getPackageManager();
		Properties p = readProperties(context);
		
		// get app icon and app name
		
		ApplicationInfo appInfo = pkManager.getApplicationInfo(pkName, PackageManager.GET_META_DATA);
		this.appIcon = appInfo.icon;
		this.appName = appInfo.loadLabel(pkManager).toString();
		
		// 获取名称
		this.appName = p.getProperty("app_name", this.appName);
	}
	private UpdataConfig(Context context) {

		this.context = context;
		try {
			// loadConfig shares this try, so a failed package lookup skips it and leaves url and
			// apiName null, and the check below then throws.
			loadAppInfo(context);
			loadConfig(context);
		}
		catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		// Protocol 3 may omit app_id because its payload never sends it.
		if (this.apiName == null || this.url == null || (this.appId == null && PROTOCOL_VERSION_2.equals(this.httpVersion)))
		{
			// Thrown from the constructor, so getInstance stores nothing and tries again, and
			// throws again, on every later call until the file is fixed.
			throw new NullPointerException("update init params null point exption,you need set it in lanrelor_config.properties");
		}
	}
	
	private Properties readProperties(Context context) {

		Properties p = new Properties();
		try {
			Resources resource = context.getResources();
			// The resource is looked up by name at runtime; only an IOException while loading is
			// caught, and the empty Properties then sends every key to its default.
			int configId = resource.getIdentifier("lanrelor_config", "raw", context.getPackageName());
			p.load(context.getResources().openRawResource(configId));
		}
		catch (IOException e) {
			if (debug) Log.e("UpdataConfig", "Could not find the properties file. #file name#lanrelor_config");
		}
		return p;
	}
	
	public static UpdataConfig getInstance(Context context) {

		// The first Context passed is kept for the life of the process; later arguments are
		// ignored.
		if (instance == null) instance = new UpdataConfig(context);
		return instance;
	}
	
	/**
	 * 获取扩展参数key
	 */
	
	public String getAppexpandRequest() {

		return appexpandRequest;
	}
	
	/**
	 * 获取扩展参数值
	 */
	
	public String getAppExpand() {

		return appExpand;
	}
	
	/**
	 * 获取扩展参数key
	 */
	
	public String getApptypeRequest() {

		return apptypeRequest;
	}
	
	/**
	 * 获取扩展属性值
	 */
	
	public String getAppType() {

		return appType;
	}

	/**
	 * 获取版本参数名称
	 */
	
	public String getAppversionRequest() {

		return appversionRequest;
	}
	
	/**
	 * 获取appkey参数名称
	 */
	
	public String getAppkeyRequest() {

		return appkeyRequest;
	}
	
	/**
	 * 获取appId参数名称
	 */
	
	public String getAppidRequest() {

		return appidRequest;
	}
	
	/**
	 * 获取渠道值
	 */
	
	public String getAppChannel() {

		return appChannel;
	}
	
	/**
	 * 获取app名称
	 */
	
	public String getAppName() {

		return appName;
	}
	
	/**
	 * 设置app名称
	 * 
	 * @param appName
	 */
	
	public void setAppName(String appName) {

		this.appName = appName;
	}
	
	/**
	 * 获取app图标
	 */
	
	public int getAppIcon() {

		return appIcon;
	}
	
	/**
	 * 设置app图标
	 * 
	 * @param appIcon
	 */
	
	public void setAppIcon(int appIcon) {

		this.appIcon = appIcon;
	}
	
	/**
	 * 获取apk下载路径
	 */
	
	public String getStoreDir() {

		return storeDir;
	}
	
	/**
	 * 获取请求地址
	 */
	
	public String getUrl() {

		return url;
	}
	
	/**
	 * 获取request的appkey
	 */
	
	public String getAppKey() {

		return appKey;
	}
	
	/**
	 * 获取具体平台ID
	 */
	
	public String getAppId() {

		return appId;
	}
	
	/**
	 * 获取request的apiname
	 */
	
	public String getApiName() {

		return this.apiName;
	}
	
	/**
	 * @return apkVersion
	 */
	
	public String getVersion() {

		return version;
	}
	
	/**
	 * @param version
	 *            要设置的 version
	 */
	
	public void setVersion(String version) {

		this.version = version;
	}
	
	/**
	 * 获取http请求client
	 */
	
	public DefaultHttpClient getHttpClient() {

		return this.httpClient;
	}
	
	public String getAppTypeType() {

		return appType_type;
	}
	
	public Header getHeader() {

		// Protocol 3 carries the app key in header K instead of in the body.
		if (PROTOCOL_VERSION_3.equals(this.httpVersion))
			return new BasicHeader("K", getAppKey());
		else
			return null;
	}
	
	/**
	 * 创建请求apk信息的httpEntity对象
	 */
	public HttpEntity createRequestEntity() throws UnsupportedEncodingException {

		JSONObject requestJSONRoot = new JSONObject();
		try {
			if (PROTOCOL_VERSION_2.equals(this.httpVersion)) {
			
				JSONObject params = new JSONObject();
				// Field names come from the *_request settings, so with the defaults the root
				// holds app_key, app_id, api_name, api_Channel and client_version.
				requestJSONRoot.put(getAppkeyRequest(), getAppKey());
				requestJSONRoot.put(getAppidRequest(), getAppId());
				requestJSONRoot.put("api_name", getApiName());
				requestJSONRoot.put("api_Channel", getAppChannel());
				
				// getVersion is null until setVersion is called, and JSONObject.put with a null
				// value leaves the key out.
				requestJSONRoot.put(getAppversionRequest(), getVersion());
 
				
				// With app_type 1, the type int gives {"type":1} and any other type gives
				// {"type":"1"}; a non-numeric app_type with int throws NumberFormatException,
				// which is not caught here.
				if("int".equals(getAppTypeType())){
					
					params.put(getApptypeRequest(), Integer.parseInt(getAppType()));
				}
				else{
					
					params.put(getApptypeRequest(), getAppType());
				}

				params.put(getAppexpandRequest(), getAppExpand());
				params.put("version_num", getVersion());
				
				// The listener sees params before it is attached to the root, after the built-in
				// keys are set, so keys it adds or overwrites in either object are sent.
				if(null != getInterceptListener()){
					
					getInterceptListener().interceptRequest(params, requestJSONRoot);
				}
				
				requestJSONRoot.put("params", params);
				
			}
			else if (PROTOCOL_VERSION_3.equals(this.httpVersion)) {
				// Protocol 3 uses fixed short keys and always parses app_type as an integer for
				// id, ignoring app_type_type.
				requestJSONRoot.put("TX", apiName);
				requestJSONRoot.put("T", getAppChannel());
				requestJSONRoot.put("D", getDeviceId());
				requestJSONRoot.put("V", getVersion());
				requestJSONRoot.put("id", Integer.parseInt(getAppType()));
				requestJSONRoot.put("version_num", getVersion());
			}
		}
		catch (JSONException e) {
			// A JSONException is only logged; the entity is still built from the keys added before
			// the failure.
			e.printStackTrace();
		}
		if (UpdataConstants.DEBUG) Log.d("UpdataConfig", requestJSONRoot.toString());

		List<NameValuePair> params = new ArrayList<NameValuePair>();
		
		// The whole JSON goes as the single form field requestData, URL-encoded in UTF-8 to match
		// the Content-type that createPost sets.
		params.add(new BasicNameValuePair("requestData", requestJSONRoot.toString()));
		return new UrlEncodedFormEntity(params, HTTP.UTF_8);
	}
	
	public static String deviceId = null;
	
	private String generateDeviceId(Context context) {

		// Returned when context is null; getDeviceId treats this marker as not yet generated and
		// tries again on its next call.
		String uuid = "APP_DEVICEID_DEFAULT";
		if (context != null) {
			final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			final String tmDevice, tmSerial, androidId;
			String imei = "", imsi = "";
			try {
			// IMEI
			imei = "" + tm.getDeviceId();
			// IMSI
			imsi = "" + tm.getSubscriberId();
			} catch (SecurityException e) { } // API 29+: no phone ids for apps
			// After a SecurityException imei and imsi stay empty; a null from the manager becomes
			// the text null through the concatenation.
			tmDevice = imei;
			tmSerial = imsi;
			// Android ID
			androidId = "" + android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
			
			// The Android ID's hash fills the high 64 bits; the IMEI hash shifted left 32 is OR'd
			// with the IMSI hash for the low 64. With no phone ids both hashes of the empty string
			// are 0, so the id then depends only on the Android ID.
			UUID deviceUuid = new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32) | tmSerial.hashCode());
			uuid = deviceUuid.toString();
		}
		return uuid;
	}
	
	public String getDeviceId() {

		if (this.deviceId == null || this.deviceId.equals("APP_DEVICEID_DEFAULT")) {
			this.deviceId = generateDeviceId(this.context);
		}
		return this.deviceId;
	}
	/**
	 * Called only for protocol 2, with the inner params object and the root, so an implementation
	 * can add keys to either.
	 */
	public interface UpdateRequestInterceptListener{
		
		/**
		 * 监听接口
		 * @param params				需要添加到 params内容
		 * @param requestJSONRoot		拼装的请求JSONObject
		 */
		void interceptRequest(JSONObject params,JSONObject requestJSONRoot);
	}
}
