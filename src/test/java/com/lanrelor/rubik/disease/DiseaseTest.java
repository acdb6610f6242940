package com.lanrelor.rubik.disease;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import com.lanrelor.rubik.healthpedia.HealthCategoryActivity;
import com.pelvofen.widget.LetterListView;

import java.util.List;
import java.util.concurrent.Callable;

import hospital.stub.HospitalServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * 疾病百科: the disease home (from the encyclopedia), its four ways to a disease and the search,
 * each ending in the disease's detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = EncyclopediaTestApp.class)
public class DiseaseTest {

    @Before
    public void setUp() {
        HospitalServer.start().reset();
    }

    @Test
    public void commonDiseasesAndTheirDetail() throws Exception {
        HealthCategoryActivity category = EncyclopediaScreens.start(HealthCategoryActivity.class);
        EncyclopediaScreens.tapRow(category, "疾病百科");
        DiseaseMainListActivity home = EncyclopediaScreens.open(category, DiseaseMainListActivity.class);
        EncyclopediaScreens.assertTitle(home, "疾病百科");
        assertEquals(asList("常见疾病", "按部位查找", "按科室查找", "按字母查找"), EncyclopediaScreens.loadedRows(home));

        EncyclopediaScreens.tapRow(home, "常见疾病");
        DiseaseCommonListActivity common = EncyclopediaScreens.open(home, DiseaseCommonListActivity.class);
        List<String> rows = EncyclopediaScreens.loadedRows(common);
        assertEquals(30, rows.size());
        assertEquals(asList("感冒", "慢性支气管炎"), rows.subList(0, 2));
        EncyclopediaScreens.tapRow(common, "高血压");

        DiseaseDetailActivity detail = EncyclopediaScreens.open(common, DiseaseDetailActivity.class);
        EncyclopediaScreens.assertTitle(detail, "高血压");
        List<String> fields = EncyclopediaScreens.loadedRows(detail);
        assertEquals(18, fields.size());
        assertEquals(asList("所属科室", "心血管内科", "疾病简介"), fields.subList(0, 3));
        assertEquals(asList("并发症", "脑卒中、心力衰竭、慢性肾病、主动脉夹层等。"), fields.subList(16, 18));
    }

    @Test
    public void diseasesByBodyPartAndByDepartment() throws Exception {
        DiseaseMainListActivity home = EncyclopediaScreens.start(DiseaseMainListActivity.class);
        EncyclopediaScreens.tapRow(home, "按部位查找");
        DiseaseBodyListActivity bodies = EncyclopediaScreens.open(home, DiseaseBodyListActivity.class);
        EncyclopediaScreens.assertTitle(bodies, "按部位查找");
        assertEquals(11, EncyclopediaScreens.loadedRows(bodies).size());
        EncyclopediaScreens.tapRow(bodies, "眼部");
        DiseaseByBodyActivity eyes = EncyclopediaScreens.open(bodies, DiseaseByBodyActivity.class);
        EncyclopediaScreens.assertTitle(eyes, "眼部");
        assertEquals(asList("白内障", "青光眼"), EncyclopediaScreens.loadedRows(eyes));
        EncyclopediaScreens.tapRow(eyes, "青光眼");
        assertEquals(477L, EncyclopediaScreens.next(eyes, DiseaseDetailActivity.class).getLongExtra("class_id", 0));

        EncyclopediaScreens.tapRow(home, "按科室查找");
        DiseaseDepartFristListActivity departs = EncyclopediaScreens.open(home, DiseaseDepartFristListActivity.class);
        assertEquals(asList("内科", "外科", "妇产科", "儿科", "五官科", "皮肤科"), EncyclopediaScreens.loadedRows(departs));
        EncyclopediaScreens.tapRow(departs, "外科");
        DiseaseDepartSecondListActivity surgery = EncyclopediaScreens.open(departs, DiseaseDepartSecondListActivity.class);
        EncyclopediaScreens.assertTitle(surgery, "外科");
        assertEquals(asList("普外科", "骨科", "泌尿外科", "肛肠科", "乳腺外科"), EncyclopediaScreens.loadedRows(surgery));
        EncyclopediaScreens.tapRow(surgery, "骨科");
        DiseaseByDepartActivity bones = EncyclopediaScreens.open(surgery, DiseaseByDepartActivity.class);
        EncyclopediaScreens.assertTitle(bones, "骨科");
        assertEquals(asList("腰椎间盘突出症", "颈椎病"), EncyclopediaScreens.loadedRows(bones));
        EncyclopediaScreens.tapRow(bones, "颈椎病");
        Intent detail = EncyclopediaScreens.next(bones, DiseaseDetailActivity.class);
        assertEquals(415L, detail.getLongExtra("class_id", 0));
        assertEquals("颈椎病", detail.getStringExtra("class_name"));
    }

    @Test
    public void diseasesByLetterFromTheLocalDatabase() throws Exception {
        EncyclopediaScreens.waitForDatabase();
        DiseaseMainListActivity home = EncyclopediaScreens.start(DiseaseMainListActivity.class);
        EncyclopediaScreens.tapRow(home, "按字母查找");
        DiseaseLetterActivity letters = EncyclopediaScreens.open(home, DiseaseLetterActivity.class);
        EncyclopediaScreens.assertTitle(letters, "按字母查找");
        assertEquals(asList("白内障", "感冒", "高血压", "颈椎病", "急性阑尾炎", "慢性胃炎", "贫血", "青光眼", "糖尿病", "痔疮"),
                EncyclopediaScreens.loadedRows(letters));
        // J is the 10th letter of the bar but the 3rd group of the list (B, G, J).
        touch(letters, 9);
        assertEquals(3, EncyclopediaScreens.list(letters).getFirstVisiblePosition());

        ((EditText) letters.findViewById(R.id.search_edit)).setText("糖");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(asList("糖尿病"), EncyclopediaScreens.rows(letters));
        EncyclopediaScreens.tapRow(letters, "糖尿病");
        Intent detail = EncyclopediaScreens.next(letters, DiseaseDetailActivity.class);
        assertEquals(213L, detail.getLongExtra("class_id", 0));
        assertEquals("糖尿病", detail.getStringExtra("class_name"));
    }

    @Test
    public void searchByNameAndSearchAgain() throws Exception {
        DiseaseMainListActivity home = EncyclopediaScreens.start(DiseaseMainListActivity.class);
        EncyclopediaScreens.search(home, "炎");
        DiseaseSearchActivity search = EncyclopediaScreens.open(home, DiseaseSearchActivity.class);
        assertEquals(asList("病毒性肝炎", "急性阑尾炎", "慢性胃炎", "风湿性关节炎", "慢性支气管炎", "盆腔炎", "小儿肺炎"),
                EncyclopediaScreens.loadedRows(search));
        EncyclopediaScreens.search(search, "结石");
        EncyclopediaScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return EncyclopediaScreens.rows(search).equals(asList("胆结石", "肾结石"));
            }
        });
        EncyclopediaScreens.tapRow(search, "肾结石");
        assertEquals(457L, EncyclopediaScreens.next(search, DiseaseDetailActivity.class).getLongExtra("class_id", 0));
    }

    /** A letter the list doesn't hold leaves it where it is; an empty or broken database shows no rows. */
    @Test
    public void letterBarAndEmptyDatabase() throws Exception {
        EncyclopediaScreens.waitForDatabase();
        DiseaseLetterActivity letters = EncyclopediaScreens.start(DiseaseLetterActivity.class);
        EncyclopediaScreens.loadedRows(letters);
        touch(letters, 6);
        assertEquals(1, EncyclopediaScreens.list(letters).getFirstVisiblePosition());
        touch(letters, 0);
        assertEquals(1, EncyclopediaScreens.list(letters).getFirstVisiblePosition());

        for (String sql : new String[] {"DELETE FROM Disease", "DROP TABLE Disease"}) {
            SQLiteDatabase db = SQLiteDatabase.openDatabase(AppContext.healthDbPath, null, SQLiteDatabase.OPEN_READWRITE);
            db.execSQL(sql);
            db.close();
            final DiseaseLetterActivity empty = EncyclopediaScreens.start(DiseaseLetterActivity.class);
            EncyclopediaScreens.waitUntil(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return EncyclopediaScreens.list(empty).getAdapter() != null;
                }
            });
            touch(empty, 9);
            ((EditText) empty.findViewById(R.id.search_edit)).setText("糖");
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(0, EncyclopediaScreens.rows(empty).size());
        }
    }

    @Test
    public void unknownDiseaseShowsTheServersMessage() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DiseaseDetailActivity.class)
                .putExtra("class_id", 999L).putExtra("class_name", "某病");
        final DiseaseDetailActivity detail = Robolectric.buildActivity(DiseaseDetailActivity.class, intent).setup().get();
        EncyclopediaScreens.waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "没有找到该疾病".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertEquals(View.VISIBLE, detail.findViewById(R.id.empty).getVisibility());
    }

    /** A finger put on the letter bar at the letter of that index (A = 0). */
    private static void touch(Activity activity, int index) {
        LetterListView bar = (LetterListView) activity.findViewById(R.id.letterlistview);
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, bar.getHeight() * (index + 0.5f) / 27, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, bar.getHeight() * (index + 0.5f) / 27, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
