/*
 * Maps one row of the Disease table through OrmLite and loads the whole table as items for a
 * multi-type list. Each row reports its letterId as its view type, so rows that share a letter
 * group share a layout. loadDiseases borrows the shared database helper, runs one ordered query
 * and hands the helper back before returning.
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

@DatabaseTable(tableName = "Disease")
public class Disease implements MultiTypeViewTypeListener {
    @DatabaseField(columnName = "id", generatedId = true)
    public int rowId;
    @DatabaseField(columnName = "disease_id", index = true)
    public long diseaseId;
    @DatabaseField(columnName = "disease_name")
    public String diseaseName;
    @DatabaseField(columnName = "letter")
    public String letter;
    @DatabaseField(columnName = "letter_id")
    public int letterId;
    @DatabaseField(columnName = "frist_letter")
    public String firstLetter;
    
    @Override
    public String toString() {
        return "Disease [id=" + rowId + ", diseaseId=" + diseaseId
                + ", diseaseName=" + diseaseName + ", letter=" + letter + "]";
    }
    
    @Override
    public int getViewType() {
        return this.letterId;
    }
    
    /**
     * Loads every disease ordered by letter ascending; returns an empty list when the query throws
     * (e.g. the database is not copied yet).
     */
    public static List<Disease> loadDiseases(Context context) {
        HealthSqliteHealper bugSqliteHealper = OpenHelperManager.getHelper(context, HealthSqliteHealper.class);
        List<Disease> diseases = new ArrayList<Disease>();
        try {
            Dao<Disease, String> dao = bugSqliteHealper.getDiseaseDao();
            // The time is taken only when AppConfig.initialized is set. Otherwise startTime stays
            // 0 and is never read, because the log below checks the same flag.
            long startTime = AppConfig.initialized ? System.currentTimeMillis() : 0;
            QueryBuilder<Disease, String> queryBuilder = dao.queryBuilder();
            // The ascending sort on the letter column puts rows that share a letter next to each
            // other in the returned list.
            queryBuilder.orderBy("letter", true);
            PreparedQuery<Disease> preparedQuery = queryBuilder.prepare();
            diseases = dao.query(preparedQuery);
            if (AppConfig.initialized) {
                String str = "use time: " + (System.currentTimeMillis() - startTime);
                Log.d("Disease", str);
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } finally {
            // Releasing in finally pairs with the getHelper call above, so the helper's use count
            // drops even when the query throws.
            OpenHelperManager.releaseHelper();
        }
        
        return diseases;
    }
}
