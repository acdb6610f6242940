/*
 * Tests the route map. setUp opens HospitalLocationActivity for a hospital model at fixed
 * coordinates and keeps its MapView. The tests click the bus, car or walk button, then read the
 * step list and the popup text held inside the map. A test can move the user by setting the
 * baidu.location system properties before reopening the map, and tearDown clears them so the next
 * test starts from the default position. Each test idles after choosing a mode, before it reads
 * any steps.
 */
package com.lanrelor.rubik.location;

import static com.lanrelor.rubik.location.LocationTestSupport.markerTitles;
import static com.lanrelor.rubik.location.LocationTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static zj.health.patient.AppScreens.idle;
import static zj.health.patient.AppScreens.textList;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.lanrelor.rubik.location.model.HospitalLocationModel;
import com.lanrelor.rubik.location_hbzy.R;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * HospitalLocationActivity: the hospital on the map, a route from the user's location (the map
 * stand-in's setting) by bus, car or on foot, its steps listed and shown one by one.
 */
@RunWith(RobolectricTestRunner.class)
public class RouteMapTest {
    private HospitalLocationActivity activity;
    /**
     * Set by openMap, so it always belongs to the activity opened last.
     */
    private MapView map;

    @Before
    public void setUp() throws Exception {
        // Every test routes to the hospital at these coordinates.
        activity = openMap(30.55104, 114.313261);
    }

    @After
    public void tearDown() throws Exception {
        System.clearProperty("baidu.location.latitude");
        System.clearProperty("baidu.location.longitude");
    }

    /**
     * The name comes from resources, so the hospital's marker and popup can be compared with
     * R.string.hospital_name.
     */
    private HospitalLocationActivity openMap(double latitude, double longitude) throws Exception {
        HospitalLocationModel model = new HospitalLocationModel();
        model.name = RuntimeEnvironment.getApplication().getString(R.string.hospital_name);
        model.city = "武汉";
        model.latitude = latitude;
        model.longitude = longitude;
        HospitalLocationActivity a = open(HospitalLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HospitalLocationActivity.class).putExtra("model", model));
        map = (MapView) a.findViewById(R.id.mapview);
        return a;
    }

    private String popup() {
        // textcache is a text view inside the map that holds what the popup shows. findViewById
        // searches the map's descendants.
        return ((TextView) map.findViewById(R.id.textcache)).getText().toString();
    }

    private List<String> steps() throws Exception {
        // textList of the step list gives one string per row here.
        return textList(activity.findViewById(android.R.id.list));
    }

    @Test
    public void walkingRouteIsListedAndShownStepByStep() throws Exception {
        assertEquals(activity.getString(R.string.hospital_name), popup());
        // Before any route is asked for, the hospital is the only marker.
        assertEquals("[" + activity.getString(R.string.hospital_name) + "]", markerTitles(map).toString());

        activity.findViewById(R.id.hospital_navigation_walk).performClick();
        // idle lets the route search finish before the list is read.
        idle();
        // default location (30.5443, 114.3055): north 750 m, then east 744 m
        assertEquals("[起点（我的位置）, 向北步行750米, 向东步行744米, 终点]", steps().toString());
        // Once a route is in, the step bar and the right header button are visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.lay_step).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.header_right_small).getVisibility());

        // The first click on next moves from no step shown to the first real step after the start
        // row.
        activity.findViewById(R.id.nex_step).performClick();
        assertEquals("向北步行750米", popup());
        activity.findViewById(R.id.nex_step).performClick();
        assertEquals("向东步行744米", popup());
        // pre_step goes back one step, to the previous popup text.
        activity.findViewById(R.id.pre_step).performClick();
        assertEquals("向北步行750米", popup());
    }

    @Test
    public void tappingAStepRowThenNextShowsTheFollowingStep() throws Exception {
        activity.findViewById(R.id.hospital_navigation_bus).performClick();
        idle();
        List<String> rows = steps();
        // Six rows: the start row, the steps, and the end row.
        assertEquals(6, rows.size());
        assertEquals("公交车(1站)", rows.get(2));

        ListView list = (ListView) activity.findViewById(android.R.id.list);
        // performItemClick gets the row's view, position and id. Position 1 is the first step, the
        // walk to the stop.
        list.performItemClick(list.getChildAt(1), 1, 1);
        assertEquals("步行106米到达公交站", popup());
        activity.findViewById(R.id.nex_step).performClick();
        // The popup text is the failure message, so a mismatch shows what was displayed.
        assertTrue(popup(), popup().startsWith("乘坐公交车，经过1站"));
        activity.findViewById(R.id.nex_step).performClick();
        assertEquals("步行106米到达终点", popup());

        // The start and end rows are no steps: tapping them leaves the shown step.
        list.performItemClick(list.getChildAt(0), 0, 0);
        list.performItemClick(list.getChildAt(5), 5, 5);
        // The popup still shows the last step chosen with next.
        assertEquals("步行106米到达终点", popup());
    }

    @Test
    public void routeNodeTapShowsThatStep() throws Exception {
        activity.findViewById(R.id.hospital_navigation_driver).performClick();
        idle();
        // In driving mode the markers are the two route nodes, and the hospital marker is not
        // among them.
        assertEquals("[向北行驶750米, 向东行驶744米]", markerTitles(map).toString());
        // Clicking the second node's view puts that node's title in the popup.
        LocationTestSupport.markers(map).get(1).performClick();
        assertEquals("向东行驶744米", popup());
    }

    @Test
    public void busTooCloseIsToldAndDrivesNoRoute() throws Exception {
        // The user is about 51 m north and 23 m east of the hospital, roughly 56 m away.
        System.setProperty("baidu.location.latitude", "30.5515");
        System.setProperty("baidu.location.longitude", "114.3135");
        // The map is reopened after the properties are set, and the fields now point to the new
        // activity.
        activity = openMap(30.55104, 114.313261);
        activity.findViewById(R.id.hospital_navigation_bus).performClick();
        idle();
        assertEquals(activity.getString(R.string.bus_too_close), ShadowToast.getTextOfLatestToast());
        // No route was drawn, so the step bar stays hidden.
        assertEquals(View.GONE, activity.findViewById(R.id.lay_step).getVisibility());
    }

    @Test
    public void trafficAndSatelliteToggles() throws Exception {
        BaiduMap baiduMap = map.getMap();
        ((CheckBox) activity.findViewById(R.id.location_traffic)).performClick();
        ((CheckBox) activity.findViewById(R.id.location_star)).performClick();
        assertTrue(baiduMap.isTrafficEnabled());
        assertEquals(BaiduMap.MAP_TYPE_SATELLITE, baiduMap.getMapType());
        ((CheckBox) activity.findViewById(R.id.location_star)).performClick();
        assertEquals(BaiduMap.MAP_TYPE_NORMAL, baiduMap.getMapType());
    }
}
