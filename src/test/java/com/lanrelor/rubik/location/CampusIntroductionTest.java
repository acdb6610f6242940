/*
 * Checks the campus picker reached from the home screen, the web introduction that a campus opens,
 * and that page's buttons to the map and the floor guide. It also checks the hospital detail
 * screen, whose data comes from the server. Each started intent is read from the Robolectric
 * shadow and then opened by hand with LocationTestSupport.open, so every screen gets exactly the
 * extras the previous one put in. The last test starts and resets the HospitalServer before it
 * opens its screen.
 */
package com.lanrelor.rubik.location;

import static com.lanrelor.rubik.location.LocationTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.home;
import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.textList;
import static zj.health.patient.AppScreens.waitUntil;

import android.content.Intent;
import android.webkit.WebView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.location.model.HospitalLocationModel;
import com.lanrelor.rubik.location_hbzy.R;

import hospital.stub.HospitalServer;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import zj.health.patient.activitys.HospitalChoose;

/**
 * The campus choice, a campus's introduction and its buttons to the map screens and the floor
 * guide; the hospital's details from the server (HospitalDetailActivity, Z009001).
 */
@RunWith(RobolectricTestRunner.class)
public class CampusIntroductionTest {

    @Test
    public void aCampusOpensItsIntroductionAndItsRouteMap() throws Exception {
        HospitalChoose choose = tap(home(), com.lanrelor.hbszy.R.id.home_item_6, HospitalChoose.class);
        // textList reads every text in the window in view order: the title first, then the three
        // campuses.
        assertEquals("[选择院区, 总院, 东院区, 北院区]", textList(choose.getWindow().getDecorView()).toString());
        // btn2 is the second campus button. Its intent carries type 1, which the rest of the test
        // follows.
        choose.findViewById(com.lanrelor.hbszy.R.id.btn2).performClick();
        // getNextStartedActivity takes the intent out of the queue, so later calls see only
        // intents started after it.
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(1, next.getIntExtra("type", -1));

        HospitalWebDetailActivity detail = open(HospitalWebDetailActivity.class, next);
        WebView web = (WebView) detail.findViewById(R.id.webview);
        // The WebView's last loaded URL ends with this campus's hospital id.
        assertTrue(shadowOf(web).getLastLoadedUrl().endsWith("hospitalId=1850"));
        detail.findViewById(R.id.hospital_detail_navigation).performClick();
        Intent map = shadowOf(detail).getNextStartedActivity();
        assertEquals(HospitalLocationActivity.class.getName(), map.getComponent().getClassName());
        // The map gets the campus as a parcelable model, and its coordinates are compared within
        // 1e-6 degrees.
        HospitalLocationModel campus = map.getParcelableExtra("model");
        assertEquals(30.512842, campus.latitude, 1e-6);
        assertEquals(114.414423, campus.longitude, 1e-6);

        detail.findViewById(R.id.hospital_detail_floor_navigation).performClick();
        Intent floors = shadowOf(detail).getNextStartedActivity();
        assertEquals(FloorMainListActivity.class.getName(), floors.getComponent().getClassName());
        // The floor guide receives the same type that the introduction was opened with.
        assertEquals(1, floors.getIntExtra("type", -1));
    }

    @Test
    public void linksOtherThanTheIntroductionOpenOutsideTheApp() throws Exception {
        HospitalWebDetailActivity detail = open(HospitalWebDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HospitalWebDetailActivity.class).putExtra("type", 0));
        WebView web = (WebView) detail.findViewById(R.id.webview);
        // For any URL other than the introduction's, the client returns true. It takes the link
        // over and starts an ACTION_VIEW intent instead of loading it in the WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "http://www.hospital.example/"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(detail).getNextStartedActivity().getAction());
        // For AppConfig.detailUrl it returns false, so the WebView loads that page itself.
        assertEquals(false, shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, AppConfig.detailUrl));
    }

    @Test
    public void hospitalDetailsComeFromTheServer() throws Exception {
        // reset brings the server back to its initial data, because the details below are loaded
        // from it.
        HospitalServer.start().reset();
        final HospitalDetailActivity detail = open(HospitalDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HospitalDetailActivity.class));
        // The scroll view is shown only once the details are in, so the test waits for it before
        // reading the name.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.hospital_detail_scroll).isShown();
            }
        });
        assertEquals("省中医院", textList(detail.findViewById(R.id.hospital_detail_name)).get(0));
        assertEquals("027-85726114", textList(detail.findViewById(R.id.hospital_detail_phone)).get(0));

        // The surroundings button passes on the loaded hospital as its model, so the model's name
        // is the one the server sent.
        detail.findViewById(R.id.hospital_detail_navigation_perihery).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(HospitalperiheryActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("省中医院", ((HospitalLocationModel) next.getParcelableExtra("model")).name);
    }
}
