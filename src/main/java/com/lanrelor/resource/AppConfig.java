/*
 * Holds process-wide static settings and a singleton backed by a private SharedPreferences file
 * named "user_config". getInstance must be called first: it stores the application context, opens
 * the preferences and, on the first call only, builds the instance. The constructor derives the
 * storage directory paths from the package name and loads the saved user name. Instance methods
 * read and write strings through putValue and getValue, and the encrypted variants pass the cached
 * user name to AesUtils with the value. setHospitalId keeps the two hospital page URLs in step
 * with the current hospital id.
 */
package com.lanrelor.resource;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.text.TextUtils;

import com.pelvofen.utils.AesUtils;

import java.io.File;

/**
 * 应用配置信息及偏好设置
 */

public final class AppConfig {
    //配置上下文及SharedPreferences文件
    private static Context context;
    /**
     * Stays null until initPreferences runs; putValue and getValue dereference it, so they need
     * getInstance to have run first.
     */
    private static SharedPreferences preferences = null;

    /**
     * 是否已初始化
     */
    public static boolean initialized = false;

    /**
     * 标记已初始化
     */
    public static void markInitialized() {
        initialized = true;
    }

    /**
     * 是否开启调试模式
     */
    public static boolean debugEnabled = false;

    /**
     * 是否开启测试模式
     */
    public static boolean testMode = false;

    /**
     * 演示模式
     */
    public static boolean DEMO = false;


    /**
     * 默认医院片区
     */
    public static long hospitalId = 707L;


    /**
     * 设置当前医院片区
     *
     * @param hospitalId
     */
    public static void setHospitalId(long hospitalId) {
        // Both URLs are rebuilt here because their static initializers captured the id only once,
        // at class load; without this they would keep the default id.
        AppConfig.hospitalId = hospitalId;
        detailUrl = "http://wap.hospital-portal.example/hospitalDetail.htm?hospitalId=" + hospitalId;
        disclaimerUrl = "http://wap.hospital-portal.example/hospitalDisclaimer.htm?hospitalId=" + hospitalId;
    }


    //运行目录
    public static String rootPath;
    //运行录音目录
    public static String recordPath;
    //运行更新目录
    public static String updatePath;
    //运行照片目录
    public static String photoPath;
    //运行图片目录
    public static String imagePath;
    //运行缓存目录
    public static String cachePath;
    //包名
    public static String packageName;

    //应用默认Activity包
    public static String defaultPackage = packageName;
    //应用登录页
    public static String loginActivityClass = "com.lanrelor.rubik.user.LoginActivity";
    //查看报告页
    public static String reportActivityClass = "com.lanrelor.rubik.report02.ReportPageMainActivity";
    //查看所有挂号
    public static String registerHistoryActivityClass = "com.lanrelor.rubik.registration.UserRegisterHistoryActivity";
    //查看所有问题
    public static String askHistoryActivityClass = "com.lanrelor.rubik.askonline.activity.AskOnlineQuestionsHistoryActivity";
    //支付页
    public static String payActivityClass = "com.lanrelor.rubik.user.PayActivity";
    //医院详情URL
    public static String detailUrl = "http://wap.hospital-portal.example/hospitalDetail.htm?hospitalId=" + hospitalId;
    //医院免责声明URL
    public static String disclaimerUrl = "http://wap.hospital-portal.example/hospitalDisclaimer.htm?hospitalId=" + hospitalId;


    /**
     * Cached copy of the "user_name" preference; loadUserName refills it only while it is null or
     * empty.
     */
    private String userName; //当前用户名
    private static AppConfig instance = null;

    /**
     * 初始化运行目录并加载用户名
     *
     * @param context
     */
    private AppConfig(Context context) {
        AppConfig.context = context;
        packageName = AppConfig.context.getPackageName();
        //创建基本运行目录
        rootPath = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + packageName;
        // Each subdirectory is rootPath plus a separator plus a fixed name, e.g. rootPath +
        // "/record" on Android; only strings are built here, and AppContext.createDirectories
        // creates the folders.
        recordPath = rootPath + File.separator + "record";
        updatePath = rootPath + File.separator + "update";
        photoPath = rootPath + File.separator + "photo";
        imagePath = rootPath + File.separator + "image";
        cachePath = rootPath + File.separator + "cache";
        // Works because getInstance calls initPreferences before constructing, and loadUserName
        // reads through getValue.
        loadUserName();
    }

    /**
     * 创建单例
     *
     * @param context 必须是Context实例，且不能为空
     * @return AppConfig
     */
    public static AppConfig getInstance(Context context) {
        if (context == null)
            throw new NullPointerException("AppConfig#Context con't null");
        // Keeps the application context rather than the caller's, so a passed Activity is not held
        // in a static field.
        AppConfig.context = context.getApplicationContext();

        // Must run before construction, since the constructor's loadUserName reads the
        // preferences.
        initPreferences();
        // Later calls return the existing instance, so the paths are not recomputed, although the
        // static context is replaced each time.
        if (instance == null)
            instance = new AppConfig(AppConfig.context);


        return instance;
    }

    /**
     * 加载保存在配置文件中的用户名
     */
    private void loadUserName() {
        // Reads storage only while the cached name is empty, so a name set with setUserName takes
        // priority over the stored one.
        if (TextUtils.isEmpty(userName)) {
            userName = getValue("user_name");
        }
    }

    /**
     * 设置当前用户
     *
     * @param userName void
     */
    public void setUserName(String userName) {
        this.userName = userName;
        // Persisted through putValue's synchronous commit, so the name survives a restart.
        putValue("user_name", userName);
    }

    /**
     * 获取当前用户
     *
     * @return String
     */
    public String getUserName() {
        // Retries the load in case the name was empty at construction and has been saved since.
        loadUserName();
        return userName;
    }


    /**
     * 以当前用户名为密钥，获得加密SharedPreferences文件中键对应的数据
     *
     * @param key
     * @return String
     */
    public String getSecureValue(String key) {
        // getValue returns null both for an empty key and for a missing entry.
        String return_value = getValue(key);
        if (TextUtils.isEmpty(return_value)) return null;
        // The key is the cached userName field as it stands, without reloading it, so the result
        // depends on the name last set or loaded.
        return AesUtils.decryptValue(userName, return_value);
    }

    public static void initPreferences() {
        // Opens "user_config" once in private mode (0); the static context must already be set,
        // which getInstance does before calling this.
        if (preferences == null)
            preferences = context.getSharedPreferences("user_config", 0);
    }

    /**
     * 以当前用户名为密钥，对存入的数据加密
     *
     * @param key
     * @param value
     * @return 没有当前用户时返回false
     */
    public boolean saveEncryptedValue(String key, String value) {

        // With no user name there is no key, so nothing is written and false is returned.
        if (TextUtils.isEmpty(userName))
            return false;
        if (TextUtils.isEmpty(value)) {
            // An empty value is stored as null instead of being encrypted.
            putValue(key, null);
        } else {
            putValue(key, AesUtils.encrypt(userName, value));
        }
        return true;
    }

    /**
     * 保存数据
     */
    public AppConfig putValue(String key, String value) {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks the calling thread until the write completes.
        editor.commit();
        // Returns this so that several puts can be chained.
        return this;
    }

    /**
     * 获取数据
     */
    public String getValue(String key) {
        // A null or empty key short-circuits to null without touching the preferences.
        return TextUtils.isEmpty(key) ? null : preferences.getString(key, null);
    }


}
