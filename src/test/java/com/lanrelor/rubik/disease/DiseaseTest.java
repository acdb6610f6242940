/*
 * Drives the disease encyclopedia under Robolectric against a stub hospital server and a local
 * disease database. It covers the common list, the body part and department paths, the letter list
 * with its side bar and filter, name search, and a disease the server does not know. Each path
 * checks titles and row texts and ends by checking the id and name extras passed to the detail
 * screen. Rows are read only after they load, because lists fill asynchronously.
 */
package com.lanrelor.rubik.disease;

import static com.lanrelor.rubik.healthpedia.EncyclopediaScreens.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.lanrelor.resource.AppContext;
import com.lanrelor.resource.R;
import com.lanrelor.rubik.disease.activity.bybody.DiseaseBodyListActivity;
import com.lanrelor.rubik.disease.activity.bybody.DiseaseByBodyActivity;
import com.lanrelor.rubik.disease.activity.bycommon.DiseaseCommonListActivity;
import com.lanrelor.rubik.disease.activity.bydepart.DiseaseByDepartActivity;
import com.lanrelor.rubik.disease.activity.bydepart.DiseaseDepartFristListActivity;
import com.lanrelor.rubik.disease.activity.bydepart.DiseaseDepartSecondListActivity;
import com.lanrelor.rubik.disease.activity.byletter.DiseaseLetterActivity;
import com.lanrelor.rubik.disease.activity.detail.DiseaseDetailActivity;
import com.lanrelor.rubik.disease.activity.search.DiseaseSearchActivity;
import com.pelvofen.widget.LetterListView;

import java.util.List;
import java.util.concurrent.Callable;

import hospital.stub.HospitalServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * 疾病百科: the disease home (from the health encyclopedia), its four ways to a disease and the
 * search, each ending in the disease's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class DiseaseTest {

    private static DiseaseMainListActivity diseases() throws Exception {
        // Opens the module from the health encyclopedia by its name and returns that activity.
        return module("疾病百科", DiseaseMainListActivity.class);
    }

    @Test
    public void commonDiseasesAndTheirDetail() throws Exception {
        DiseaseMainListActivity home = diseases();
        assertTitle(home, "疾病百科");
        // The home list holds exactly the four ways in.
        assertEquals(asList("常见疾病", "按部位查找", "按科室查找", "按字母查找"), loadedRows(home));

        tapRow(home, "常见疾病");
        DiseaseCommonListActivity common = open(home, DiseaseCommonListActivity.class);
        List<String> rows = loadedRows(common);
        // Exactly 30 common diseases, starting with 感冒.
        assertEquals(30, rows.size());
        assertEquals(asList("感冒", "慢性支气管炎"), rows.subList(0, 2));
        tapRow(common, "高血压");

        DiseaseDetailActivity detail = open(common, DiseaseDetailActivity.class);
        assertTitle(detail, "高血压");
        List<String> fields = loadedRows(detail);
        // Eighteen texts read as label and value pairs: 所属科室 then 心血管内科 first, and 并发症 with its
        // text at 16 and 17.
        assertEquals(18, fields.size());
        assertEquals(asList("所属科室", "心血管内科", "疾病简介"), fields.subList(0, 3));
        assertEquals(asList("并发症", "脑卒中、心力衰竭、慢性肾病、主动脉夹层等。"), fields.subList(16, 18));
    }

    @Test
    public void diseasesByBodyPartAndByDepartment() throws Exception {
        DiseaseMainListActivity home = diseases();
        tapRow(home, "按部位查找");
        DiseaseBodyListActivity bodies = open(home, DiseaseBodyListActivity.class);
        assertTitle(bodies, "按部位查找");
        assertEquals(11, loadedRows(bodies).size());
        tapRow(bodies, "眼部");
        DiseaseByBodyActivity eyes = open(bodies, DiseaseByBodyActivity.class);
        assertTitle(eyes, "眼部");
        assertEquals(asList("白内障", "青光眼", "结膜炎", "干眼症"), loadedRows(eyes));
        tapRow(eyes, "青光眼");
        // started returns the Intent the activity launched; the detail gets the disease id as a
        // long extra, 477 for 青光眼.
        assertEquals(477L, started(eyes, DiseaseDetailActivity.class).getLongExtra("class_id", 0));

        // The home activity is still alive, so the second path starts from it again.
        tapRow(home, "按科室查找");
        DiseaseDepartFristListActivity departs = open(home, DiseaseDepartFristListActivity.class);
        assertEquals(asList("内科", "外科", "妇产科", "儿科", "五官科", "皮肤科"), loadedRows(departs));
        tapRow(departs, "外科");
        DiseaseDepartSecondListActivity surgery = open(departs, DiseaseDepartSecondListActivity.class);
        assertTitle(surgery, "外科");
        assertEquals(asList("普外科", "骨科", "泌尿外科", "肛肠科", "乳腺外科"), loadedRows(surgery));
        tapRow(surgery, "骨科");
        DiseaseByDepartActivity bones = open(surgery, DiseaseByDepartActivity.class);
        assertTitle(bones, "骨科");
        assertEquals(asList("腰椎间盘突出症", "颈椎病", "腰肌劳损", "肩周炎"), loadedRows(bones));
        tapRow(bones, "颈椎病");
        Intent detail = started(bones, DiseaseDetailActivity.class);
        assertEquals(415L, detail.getLongExtra("class_id", 0));
        assertEquals("颈椎病", detail.getStringExtra("class_name"));
    }

    @Test
    public void diseasesByLetterFromTheLocalDatabase() throws Exception {
        // The letter screen reads the local database, so the test waits for it to be ready first.
        waitForDatabase();
        DiseaseMainListActivity home = diseases();
        tapRow(home, "按字母查找");
        DiseaseLetterActivity letters = open(home, DiseaseLetterActivity.class);
        assertTitle(letters, "按字母查找");
        assertEquals(asList("白内障", "感冒", "高血压", "颈椎病", "急性阑尾炎", "慢性胃炎", "贫血", "青光眼", "糖尿病", "痔疮"),
                loadedRows(letters));
        // J is the 10th letter of the bar but the 3rd group of the list (B, G, J).
        touch(letters, 9);
        // Row 3 is 颈椎病, after 白内障 and the two G rows 感冒 and 高血压.
        assertEquals(3, list(letters).getFirstVisiblePosition());

        ((EditText) letters.findViewById(R.id.search_edit)).setText("糖");
        // The filter runs on the main looper, so the looper is idled before rows are read without
        // waiting.
        shadowOf(Looper.getMainLooper()).idle();
        // 糖 matches a single disease.
        assertEquals(asList("糖尿病"), rows(letters));
        tapRow(letters, "糖尿病");
        Intent detail = started(letters, DiseaseDetailActivity.class);
        assertEquals(213L, detail.getLongExtra("class_id", 0));
        assertEquals("糖尿病", detail.getStringExtra("class_name"));
    }

    @Test
    public void searchByNameAndSearchAgain() throws Exception {
        DiseaseMainListActivity home = diseases();
        search(home, "炎");
        DiseaseSearchActivity search = open(home, DiseaseSearchActivity.class);
        assertEquals(asList("病毒性肝炎", "急性阑尾炎", "慢性胃炎", "风湿性关节炎", "慢性支气管炎", "盆腔炎", "小儿肺炎",
                "结膜炎", "咽喉炎", "肺炎", "肠炎", "前列腺炎", "肩周炎", "胆囊炎"), loadedRows(search));
        search(search, "结石");
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The second search reuses the same screen, so its rows change in place and are
                // polled until they match.
                return rows(search).equals(asList("胆结石", "肾结石"));
            }
        });
        tapRow(search, "肾结石");
        assertEquals(457L, started(search, DiseaseDetailActivity.class).getLongExtra("class_id", 0));
    }

    /** A letter the list doesn't hold leaves it where it is; an empty or broken database shows no rows. */
    @Test
    public void letterBarAndEmptyDatabase() throws Exception {
        waitForDatabase();
        DiseaseMainListActivity home = diseases();
        // A fresh letter screen, loaded before the bar is touched.
        DiseaseLetterActivity letters = openRow(home, "按字母查找", DiseaseLetterActivity.class);
        loadedRows(letters);
        // Index 6 is G, whose first row, 感冒, is at position 1.
        touch(letters, 6);
        assertEquals(1, list(letters).getFirstVisiblePosition());
        // Index 0 is A, which no listed disease starts with, so the list stays at position 1.
        touch(letters, 0);
        assertEquals(1, list(letters).getFirstVisiblePosition());

        // First the table is emptied, then dropped. Each time, a new letter screen must still
        // open, accept a bar touch and filter to zero rows without failing.
        for (String sql : new String[] {"DELETE FROM Disease", "DROP TABLE Disease"}) {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(AppContext.healthDbPath, null, SQLiteDatabase.OPEN_READWRITE);
            db.execSQL(sql);
            db.close();
            final DiseaseLetterActivity empty = openRow(home, "按字母查找", DiseaseLetterActivity.class);
            waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    // The adapter is set once the screen has finished reading the database, even
                    // when that finds nothing.
                    return list(empty).getAdapter() != null;
                }
            });
            touch(empty, 9);
            ((EditText) empty.findViewById(R.id.search_edit)).setText("糖");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, rows(empty).size());
        }
    }

    @Test
    public void unknownDiseaseShowsTheServersMessage() throws Exception {
        // The stub server is started and reset so the request below reaches it; id 999 is one it
        // answers with a not-found message.
        HospitalServer.start().reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiseaseDetailActivity.class)
                .putExtra("class_id", 999L).putExtra("class_name", "某病");
        // The detail screen is built straight from an Intent rather than reached through a list.
        final DiseaseDetailActivity detail = Robolectric.buildActivity(DiseaseDetailActivity.class, intent).setup().get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "没有找到该疾病".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // With no disease loaded, the empty view is shown.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.empty).getVisibility());
    }

    /** A finger put on the letter bar at the letter of that index (A = 0). */
    private static void touch(Activity activity, int index) {
        LetterListView bar = (LetterListView) activity.findViewById(R.id.letterlistview);
        long now = SystemClock.uptimeMillis();
        // The bar is split into 27 equal bands, and the touch lands at x 5 in the middle of the
        // chosen band: with a 540 px bar, index 9 gives 540 × 9.5 / 27 = 190.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * (index + 0.5f) / 27, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, bar.getHeight() * (index + 0.5f) / 27, 0));
        // Idling the main looper lets the bar's jump to that letter's rows run before the caller
        // reads the list.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
