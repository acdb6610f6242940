/*
 * OrmLite helper for a SQLite database holding Medicine, Disease and ModularClick tables. The
 * readable and writable getters are overridden to open the file at AppContext.healthDbPath
 * directly. onCreate builds the three tables, and onUpgrade drops and rebuilds them. The Medicine
 * and Disease DAOs are created on first request and then cached in fields.
 */
package zj.health.patient.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.lanrelor.resource.AppContext;

import java.sql.SQLException;

import zj.health.patient.model.Disease;
import zj.health.patient.model.Medicine;
import zj.health.patient.model.ModularClick;

public class HealthSqliteHealper extends OrmLiteSqliteOpenHelper {
    /**
     * 数据库版本
     */
    private static final int DATABASE_VERSION = 1;

    private static HealthSqliteHealper instance = null;
    private static final Object lock = new Object();

    public static int getDatabaseVersion() {
        return DATABASE_VERSION;
    }

    private Dao<Medicine, String> medicineDao = null;
    private Dao<Disease, String> diseaseDao = null;
    private Dao<ModularClick, String> modularClickDao = null;

    public HealthSqliteHealper(Context context) {
        // Raising DATABASE_VERSION makes the upgrade path run, which drops all three tables.
        super(context, "health.db", null, DATABASE_VERSION);
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        // Every call opens a new handle on the file at healthDbPath instead of reusing a cached
        // one.
        return SQLiteDatabase.openDatabase(AppContext.healthDbPath, null, SQLiteDatabase.OPEN_READWRITE);
    }

    @Override
    public SQLiteDatabase getReadableDatabase() {
        // Opened read-only, so any write through this handle fails.
        return SQLiteDatabase.openDatabase(AppContext.healthDbPath, null, SQLiteDatabase.OPEN_READONLY);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            // Tables are created in this order. An SQLException stops at the failing table,
            // leaving any later ones uncreated, and the error is only printed.
            TableUtils.createTable(connectionSource, Medicine.class);
            TableUtils.createTable(connectionSource, Disease.class);
            TableUtils.createTable(connectionSource, ModularClick.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource source, int oldVersion, int newVersion) {
        // Every stored row is lost on a version change. Passing true to dropTable ignores errors,
        // such as a table that does not exist yet.
        try {
            // uses the helper's own connection source field
            TableUtils.dropTable(connectionSource, Disease.class, true);
            TableUtils.dropTable(connectionSource, Medicine.class, true);
            TableUtils.dropTable(connectionSource, ModularClick.class, true);
            onCreate(database, connectionSource);
        } catch (SQLException e) {
            // On failure the error is only logged, and the schema may be left with some tables
            // dropped.
            Log.e(HealthSqliteHealper.class.getName(), "Unable to upgrade database from version " + oldVersion + " to new " + newVersion, e);
        }
    }

    /**
     * The DAO is fetched on the first call and reused after that. An SQLException from getDao
     * reaches the caller, and the field stays null so the next call tries again.
     */
    public Dao<Medicine, String> getMedicineDao() throws SQLException {
        if (medicineDao == null) {
            medicineDao = getDao(Medicine.class);
        }
        return medicineDao;
    }

    public Dao<Disease, String> getDiseaseDao() throws SQLException {
        if (diseaseDao == null) {
            diseaseDao = getDao(Disease.class);
        }
        return diseaseDao;
    }
}
