/*
 * Builds the doctor activities straight from Robolectric rather than navigating from home, to
 * check the rules the screens rest on. Departments and search results follow the hospital id set
 * through AppConfig, and a doctor id the server does not know leads to the server's toast and no
 * detail. setUp resets HospitalServer before each test, and tearDown puts hospital id 1829 back so
 * a changed area never reaches the next test.
 */
package com.lanrelor.rubik.doctor;

import static org.junit.Assert.assertEquals;
import static zj.health.patient.AppScreens.count;
import static zj.health.patient.AppScreens.rows;
import static zj.health.patient.AppScreens.text;
import static zj.health.patient.AppScreens.type;
import static zj.health.patient.AppScreens.waitUntil;

import android.content.Intent;
import android.view.View;

import com.lanrelor.hbszy.R;
import com.lanrelor.resource.AppConfig;

import hospital.stub.HospitalServer;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * What the doctor screens rest on: departments and the search belong to the current hospital
 * area; a doctor the server does not know shows its message and no detail.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorRulesTest {

    @Before
    public void setUp() {
        // Starts the server and clears what earlier tests left behind, before any activity is
        // built.
        HospitalServer.start().reset();
    }

    @After
    public void tearDown() {
        // Runs even when a test fails, so the area switched to 1850 below cannot leak into later
        // tests.
        AppConfig.setHospitalId(1829L);
    }

    @Test
    public void departmentsAndSearchFollowTheHospitalArea() throws Exception {
        // Set before building the activity, since the list is fetched for the area in force when
        // the screen is created.
        AppConfig.setHospitalId(1850L);
        DepartmentListActivity departs = Robolectric.buildActivity(DepartmentListActivity.class).setup().get();
        assertEquals(Arrays.asList("全科医学科", "中医科", "康复医学科"), rows(departs.findViewById(R.id.list_view)));

        // A "keyword" extra starts the search on creation; its rows are read straight after
        // setup() with no wait.
        final DoctorSearchActivity search = Robolectric.buildActivity(DoctorSearchActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorSearchActivity.class).putExtra("keyword", "高血压"))
                .setup().get();
        assertEquals(Arrays.asList("孔祥瑞 主任医师 高血压、糖尿病等慢性病管理"), rows(search.findViewById(R.id.list_view)));

        // The search runs in the area 1850, where this name matches no doctor.
        type(search, R.id.search_edit, "张");
        search.findViewById(R.id.search_button).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // Results arrive later, so the empty view turning visible marks the search as
                // done.
                return search.findViewById(R.id.empty).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals(0, count(search.findViewById(R.id.list_view)));
        // The empty view holds the no-record message rather than staying blank.
        assertEquals("没有查到相关记录", text(search, R.id.empty));
    }

    @Test
    public void unknownDoctorShowsTheServersMessageAndNoDetail() throws Exception {
        // Id 9999 is one the server has no doctor for.
        final DoctorDetailActivity detail = Robolectric.buildActivity(DoctorDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DoctorDetailActivity.class).putExtra("class_id", 9999L))
                .setup().get();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The loading view is gone once the request ends, whether it succeeded or not, so
                // it serves as the signal for both outcomes.
                return detail.findViewById(R.id.doctor_detail_loading).getVisibility() == View.GONE;
            }
        });
        assertEquals("没有找到该医生", ShadowToast.getTextOfLatestToast());
        // On failure the detail scroll stays hidden, so none of the doctor fields are shown.
        assertEquals(View.GONE, detail.findViewById(R.id.doctor_detail_scroll).getVisibility());
    }
}
