/*
 * Application base class whose onCreate builds the HttpClient and AppConfig, a memory-plus-disk
 * image cache, the local health database and the storage folders, then shares them through a
 * static instance. The order in onCreate matters: initHttp calls AppConfig.getInstance, which sets
 * AppConfig.packageName; initImageCache uses that name to pick appDir; and createDatabasesDir
 * places the database under that appDir. The database is rebuilt only when the version saved in
 * the "app_set" preferences differs from HealthSqliteHealper's version. The bundled raw database
 * is then copied over it on a background task, and the new version is saved only after that copy
 * succeeds. Subclasses supply the home Activity class.
 */
package com.lanrelor.resource;

import android.app.Activity;
import android.database.sqlite.SQLiteDatabase;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.httpclient.client.HttpClient;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.db.HealthSqliteHealper;
import zj.health.patient.model.HospitalModel;
import zj.health.patient.model.ListItemPossibleSymptomModel;

public abstract class AppContext extends AbsHttpContext implements NetworkedCacheableImageView.BitmapLruCacheListener {
    //任务数
    public static int pendingTasks = 0;
    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static AppContext instance; //实例
    /**
     * Chosen in initImageCache and reused by createDatabasesDir, so the image cache must be
     * initialised first.
     */
    File appDir;
    /**
     * Assigned only in createDirectories when external storage is mounted; otherwise it stays
     * null.
     */
    public File recordDir;
    /**
     * 图片缓存
     */
    private BitmapLruCache imageCache;
    /**
     * HttpClient
     */
    private HttpClient httpClient;
    /**
     * 渠道标记
     */
    public static String channelId;
    /**
     * 版本名
     */
    public static String mVersion;
    /**
     * 可能症状
     */
    private ArrayList<ListItemPossibleSymptomModel> possibleSymptoms;
    /**
     * 当前选中医院
     */
    public static HospitalModel hospital;
    public static String healthDbPath;

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;

        //初始化HttpClient
        initHttp();
        // Read from httpClient straight after initHttp, which must therefore run first.
        channelId = httpClient.getKey();
        mVersion = httpClient.getAppVersion();
        //初始化图片缓存
        initImageCache();
        //创建数据库目录并初始化数据库
        createDatabasesDir();

        // Runs after the database setup; its AppConfig.getInstance call just returns the instance
        // created in initHttp.
        createDirectories();

        possibleSymptoms = new ArrayList<ListItemPossibleSymptomModel>();

        hospital = new HospitalModel();
    }

    /**
     * needsDbUpgrade 判断本地数据库版本是否与当前版本不符
     *
     * @return boolean
     */
    public boolean needsDbUpgrade() {

        // A missing key defaults to 0, so a first launch counts as needing an upgrade unless
        // HealthSqliteHealper reports version 0.
        int version = getSharedPreferences("app_set", 0).getInt("health_db_version", 0);
        return version != HealthSqliteHealper.getDatabaseVersion();
    }

    /**
     * markDbUpgraded  保存当前数据库版本
     */
    public void markDbUpgraded() {
        // Called only after the raw database copy has been renamed into place, so a failed copy
        // leaves the old version stored and causes another rebuild on the next launch.
        this.getSharedPreferences("app_set", 0).edit().putInt("health_db_version", HealthSqliteHealper.getDatabaseVersion()).commit();
    }

    private void initHttp() {
        httpClient = new HttpClient(this);
        // Must come before initImageCache, which reads AppConfig.packageName set by this call.
        AppConfig.getInstance(this);
    }

    private void initImageCache() {
        // Puts the app folder on external storage when it is mounted, otherwise under the internal
        // files directory, in both cases named after AppConfig.packageName.
        boolean externalStorageAvailable = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        if (externalStorageAvailable) {
            appDir = new File(Environment.getExternalStorageDirectory(), AppConfig.packageName);
        } else {
            appDir = new File(getFilesDir(), AppConfig.packageName);
        }

        // mkdirs returns false when the folder already exists; the result is ignored, so existing
        // and new folders are handled alike.
        appDir.mkdirs();
        File imageDir = new File(appDir, "/image");
        imageDir.mkdirs();
        BitmapLruCache.Builder builder = new BitmapLruCache.Builder(this);
        //内存缓存
        builder.setMemoryCacheEnabled(true).setMemoryCacheMaxSizeUsingHeapSize();
        //磁盘缓存，保存在图片目录
        builder.setDiskCacheEnabled(true).setDiskCacheLocation(imageDir);
        // The built cache is what g() hands to NetworkedCacheableImageView.
        imageCache = builder.build();

    }

    /**
     * 判断SDCard是否存在
     * @return 布尔
     */
    public static boolean isExternalStorageMounted()  {
        // Only the exact MEDIA_MOUNTED state counts; a read-only mount returns false.
        return Environment.MEDIA_MOUNTED.equals(getExternalStorageState());
    }

    public static String getExternalStorageState()
    {
        return Environment.getExternalStorageState(); // 获取SD卡的状态
    }

    /**
     * 创建保存资源目录
     */
    public void createDirectories() {
        //决定目录后，需要初始化AppConfig
        AppConfig.getInstance(this);
        //SDCard存在，创建目录
        if (isExternalStorageMounted())  {
            // These paths come from AppConfig and always point at external storage, unlike appDir,
            // which can fall back to internal storage; hence the mount check.
            File dirTemp = new File(AppConfig.rootPath);
            if (!dirTemp.exists())
                dirTemp.mkdirs();

            Log.v("HttpClient", AppConfig.updatePath);
            dirTemp = new File(AppConfig.updatePath);
            if (!dirTemp.exists())
                dirTemp.mkdirs();

            dirTemp = new File(AppConfig.photoPath);
            if (!dirTemp.exists())
                dirTemp.mkdirs();
            dirTemp = new File(AppConfig.imagePath);
            if (!dirTemp.exists())
                dirTemp.mkdirs();

            dirTemp = new File(AppConfig.cachePath);
            if (!dirTemp.exists())
                dirTemp.mkdirs();
            recordDir = new File(AppConfig.recordPath);
            if (!recordDir.exists())
                recordDir.mkdirs();
        }
    }


    public static AppContext getInstance() {
        return instance;
    }


    @Override
    public BitmapLruCache g() {
        return this.imageCache;
    }

    @Override
    public HttpClient getHttpClient() {
        return httpClient;
    }

    /**
     * @return the possibleSymptoms
     */
    public ArrayList<ListItemPossibleSymptomModel> getPossibleSymptoms() {
        return possibleSymptoms;
    }

    /**
     * @param models the possibleSymptoms to add
     */
    public void addPossibleSymptoms(ArrayList<ListItemPossibleSymptomModel> models) {
        // Appends to the list created in onCreate; duplicates are kept.
        this.possibleSymptoms.addAll(models);
    }

    /**
     * 清空可能症状
     */
    public void clearPossibleSymptoms() {
        this.possibleSymptoms.clear();
    }

    private void createDatabasesDir() {
        File dbDir = new File(appDir, "/databases");
        if (!dbDir.exists())
            dbDir.mkdirs();
        this.initDatabase(dbDir);
    }

    private void initDatabase(File databaseDir) {
        File database = new File(databaseDir, "health.db");
        //如果本地数据库版本不符，重新生成数据库
        if (needsDbUpgrade()) {
            // Deleting and recreating leaves an empty file; a createNewFile failure is only
            // logged, and openOrCreateDatabase below can still create the file.
            if (database.exists())
                database.delete();
            try {
                database.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Builds the schema through HealthSqliteHealper.onCreate and closes the handle before
            // the background copy replaces the file.
            SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(database.getAbsoluteFile(), null);
            new HealthSqliteHealper(this).onCreate(db);
            db.close();

            //生成索引数据库
            copyRawResource(database, R.raw.health);
        }
        // Recorded immediately, whether or not a rebuild and copy were started.
        healthDbPath = database.getAbsolutePath();
    }

    private void copyRawResource(File file, final int resId) {
        // doInBackground runs off the main thread, and the target file arrives as args[0].
        new AsyncTask<File, Integer, Void>() {
            @Override
            protected Void doInBackground(File... args) {
                InputStream input = null;
                FileOutputStream output = null;
                try {
                    // 读取源文件, 写入model文件
                    input = getResources().openRawResource(resId);

                    File target = args[0];
                    // Copies into a sibling such as health.db.tmp and renames it only after the
                    // full copy, so the target is replaced in one step.
                    File temp = new File(target.getPath() + ".tmp");
                    // 0x800 gives a 2048-byte buffer.
                    byte[] buf = new byte[0x800];
                    int count = -1;
                    try {
                        output = new FileOutputStream(temp);
                        // read returns -1 at end of stream; each pass writes exactly the count
                        // bytes just read.
                        while ((count = input.read(buf)) != -1) {
                            output.write(buf, 0, count);
                        }
                        // Closed before the rename so that all bytes are flushed; the second close
                        // in finally has no further effect.
                        output.close();
                        // renameTo returns false on failure, and in that case the database version
                        // is not saved.
                        if (temp.renameTo(target))
                            markDbUpgraded();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } finally {
                    // Runs even when opening the resource or the write throws, so both streams are
                    // released.
                    try {
                        if (output != null) output.close();
                        if (input != null) input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                return null;
            }
        }.execute(file);
    }

    /**
     * 首页Activity类
     */
    public abstract Class<? extends Activity> getHomeActivityClass();
}
