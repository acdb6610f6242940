/*
 * Maps one row of the Medicine table through OrmLite and reads the full table for a multi-type
 * list. A row's letterId doubles as its view type, so medicines under the same letter group share
 * a layout. loadMedicines takes the shared helper, queries once in letter order and returns the
 * helper in finally whatever the outcome.
 */
package zj.health.patient.model;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.stmt.PreparedQuery;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.table.DatabaseTable;
import com.lanrelor.resource.AppConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import zj.health.patient.db.HealthSqliteHealper;

@DatabaseTable(tableName = "Medicine")
public class Medicine implements MultiTypeViewTypeListener {
    /**
     * Generated row key, kept apart from the indexed medicineId.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    public int rowId;
    @DatabaseField(columnName = "medicine_id", index = true)
    public long medicineId;
    @DatabaseField(columnName = "medicine_name")
    public String medicineName;
    @DatabaseField(columnName = "letter")
    public String letter;
    @DatabaseField(columnName = "letter_id")
    public int letterId;
    @DatabaseField(columnName = "frist_letter")
    public String firstLetter;
    
    @Override
    public String toString() {
        return "Medicine [id=" + rowId + ", medicineId=" + medicineId
                + ", medicineName=" + medicineName + ", letter=" + letter + "]";
    }
    
    @Override
    public int getViewType() {
        return this.letterId;
    }
    
    /**
     * Loads all medicines ordered by letter ascending; a SQLException is only printed and an empty
     * list is returned.
     */
    public static List<Medicine> loadMedicines(Context context) {
        HealthSqliteHealper bugSqliteHealper = OpenHelperManager.getHelper(context, HealthSqliteHealper.class);
        List<Medicine> medicines = new ArrayList<Medicine>();
        try {
            Dao<Medicine, String> dao = bugSqliteHealper.getMedicineDao();
            // startTime is read only when AppConfig.initialized is true, which is also the only
            // case where the elapsed time is logged.
            long startTime = AppConfig.initialized ? System.currentTimeMillis() : 0;
            QueryBuilder<Medicine, String> queryBuilder = dao.queryBuilder();
            // The ascending order on letter keeps medicines that share a letter adjacent in the
            // returned list.
            queryBuilder.orderBy("letter", true);
            PreparedQuery<Medicine> preparedQuery = queryBuilder.prepare();
            medicines = dao.query(preparedQuery);
            if (AppConfig.initialized) {
                String str = "use time: " + (System.currentTimeMillis() - startTime);
                Log.d("Medicine", str);
                
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Each getHelper must be matched by a releaseHelper. Placing it in finally keeps the
            // count balanced when the query fails.
            OpenHelperManager.releaseHelper();
        }
        return medicines;
    }
    
}
