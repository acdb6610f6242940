/*
 * Tests the surroundings screen. setUp resets the HospitalServer and opens
 * HospitalperiheryActivity with a hospital model, and each test picks a category button and then
 * reads the markers on the MapView and the rows of the fragment's list. pick waits until the list
 * holds the expected places plus one extra adapter item, so one test can chain categories. A list
 * tap fills the map popup, and a click on the popup starts the route map for that place.
 */
package com.lanrelor.rubik.location;

import static com.lanrelor.rubik.location.LocationTestSupport.markerTitles;
import static com.lanrelor.rubik.location.LocationTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.textList;
import static zj.health.patient.AppScreens.waitUntil;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.MapView;
import com.lanrelor.rubik.location.model.HospitalLocationModel;
import com.lanrelor.rubik.location_hbzy.R;

import hospital.stub.HospitalServer;

import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * HospitalperiheryActivity + HospitalperiheryFragment: the places of a category near the hospital
 * (server Z009002, nearest first, with distances) as markers and a list; a tap opens the route map.
 */
@RunWith(RobolectricTestRunner.class)
public class SurroundingsTest {
    private HospitalperiheryActivity activity;
    private MapView map;

    @Before
    public void setUp() throws Exception {
        HospitalServer.start().reset();
        HospitalLocationModel model = new HospitalLocationModel();
        model.name = RuntimeEnvironment.getApplication().getString(R.string.hospital_name);
        model.latitude = 30.55104;
        model.longitude = 114.313261;
        activity = open(HospitalperiheryActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), HospitalperiheryActivity.class).putExtra("model", model));
        map = (MapView) activity.findViewById(R.id.mapview);
    }

    private ListView list() {
        // The list is looked up again on every call, so the current list is read after a category
        // change.
        return (ListView) activity.findViewById(R.id.list_container).findViewById(R.id.list_view);
    }

    private void pick(int button, final int rows) throws Exception {
        activity.findViewById(button).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The adapter has one item beyond the places, so three places mean a count of 4.
                // The null checks cover polls made before the fragment has its list.
                return list() != null && list().getAdapter() != null && list().getAdapter().getCount() == rows + 1;
            }
        });
    }

    @Test
    public void nearbyBanksAreListedNearestFirstAndMarked() throws Exception {
        pick(R.id.hospital_perihery_bank, 3);
        String hospital = activity.getString(R.string.hospital_name);
        // The hospital marker comes first, then the places, nearest first.
        assertEquals("[" + hospital + ", 工商银行(解放大道支行), 建设银行(中山大道支行), 农业银行(京汉大道支行)]",
                markerTitles(map).toString());
        // Each row gives three texts: the name, the distance and a third line.
        assertEquals("[工商银行(解放大道支行), 距离366米, 解放大道1120号]", textList(list().getChildAt(0)).toString());
        // The second row is farther away, 676 m after 366 m.
        assertEquals("距离676米", textList(list().getChildAt(1)).get(1));
    }

    @Test
    public void aPlaceTappedOnTheListThenItsPopupOpensTheRouteToIt() throws Exception {
        pick(R.id.hospital_perihery_medicine_store, 3);
        // Tapping row 0 moves the popup onto that place and shows textremind with it.
        list().performItemClick(list().getChildAt(0), 0, 0);
        TextView popup = (TextView) map.findViewById(R.id.textcache);
        assertEquals("惠民大药房(解放大道店)", popup.getText().toString());
        assertEquals(View.VISIBLE, map.findViewById(R.id.textremind).getVisibility());

        ((View) popup.getParent()).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(HospitalLocationActivity.class.getName(), next.getComponent().getClassName());
        HospitalLocationModel place = next.getParcelableExtra("model");
        assertEquals("惠民大药房(解放大道店)", place.name);
        // The model passed on is the place's, with type 1 and the place's own latitude.
        assertEquals(1, place.type);
        assertEquals(30.55314, place.latitude, 1e-6);
    }

    @Test
    public void anotherCategoryReplacesTheMarkersAndTheList() throws Exception {
        pick(R.id.hospital_perihery_station, 3);
        pick(R.id.hospital_perihery_hotel, 3);
        // The list now starts with a hotel, not a station.
        assertEquals("江城商务酒店", textList(list().getChildAt(0)).get(0));
        // There are 4 markers: the hospital plus the three hotels, with no stations left.
        assertEquals(4, markerTitles(map).size());
        // The button of the category on show is disabled.
        assertEquals(false, activity.findViewById(R.id.hospital_perihery_hotel).isEnabled());
    }
}
