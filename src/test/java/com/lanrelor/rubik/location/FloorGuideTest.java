/*
 * Exercises the floor guide screens against the HospitalServer, which is reset before each test. A
 * building row or the search button starts FloorListActivity, whose list mixes heading rows with
 * department rows. rows() waits for that list to fill and then flattens each row to its first
 * text. The floor plan test sends a tap into the image and reads the intent that the tap started.
 * The picture test pages through local drawables and does not use the server.
 */
package com.lanrelor.rubik.location;

import static com.lanrelor.rubik.location.LocationTestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.idle;
import static zj.health.patient.AppScreens.textList;
import static zj.health.patient.AppScreens.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrelor.rubik.location_hbzy.R;

import hospital.stub.HospitalServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The floor guide: a building's departments by floor (server Z009003), the department search over
 * all buildings (Z009004), and the floor plan whose areas open their building.
 */
@RunWith(RobolectricTestRunner.class)
public class FloorGuideTest {

    @Before
    public void setUp() throws Exception {
        // Each test starts from the server's initial data, so a search cannot see what another
        // test left behind.
        HospitalServer.start().reset();
    }

    private static Intent intent(Class<?> type) {
        // A bare intent for the given screen. Each test adds the extras it needs.
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** The rows of the floor list once its first page is in. */
    private static List<String> rows(final Activity activity) throws Exception {
        // The adapter holds one item more than the data, and the loop below skips that last item.
        // A count above 1 therefore means at least one real row is in.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                ListView list = (ListView) activity.findViewById(R.id.list_view);
                return list != null && list.getAdapter() != null && list.getAdapter().getCount() > 1;
            }
        });
        ListView list = (ListView) activity.findViewById(R.id.list_view);
        List<String> out = new ArrayList<String>();
        // The loop stops before the last adapter item, which is not a row. Only the first text of
        // each row view is kept, so a heading row and a department row each give one string.
        for (int i = 0; i < list.getAdapter().getCount() - 1; i++) {
            out.add(textList(list.getAdapter().getView(i, null, list)).get(0));
        }
        return out;
    }

    @Test
    public void aBuildingRowListsItsDepartmentsByFloor() throws Exception {
        FloorMainListActivity main = open(FloorMainListActivity.class, intent(FloorMainListActivity.class).putExtra("type", 0));
        // With type 0 the main list shows two buildings under its title.
        assertEquals("[楼层导航, 门诊大楼, 住院大楼]", textList(main.getWindow().getDecorView()).toString());
        // lin_2 is the second building row, 住院大楼, which the title check below confirms.
        main.findViewById(R.id.lin_2).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();

        FloorListActivity floor = open(FloorListActivity.class, next);
        assertEquals("住院大楼", ((android.widget.TextView) floor.findViewById(R.id.header_title)).getText().toString());
        // Each floor heading comes before its departments, and the floors run upward.
        assertEquals("[一楼, 入院处, 检验科, 二楼, 放射科, 超声科, 三楼, 内科病区, 四楼, 外科病区, 五楼, 手术室]",
                rows(floor).toString());
    }

    @Test
    public void searchListsMatchingDepartmentsUnderTheirBuildingAndFloor() throws Exception {
        // With type 1, the right header button starts FloorListActivity for the department search.
        FloorMainListActivity main = open(FloorMainListActivity.class, intent(FloorMainListActivity.class).putExtra("type", 1));
        main.findViewById(R.id.header_right_small).performClick();
        FloorListActivity search = open(FloorListActivity.class, shadowOf(main).getNextStartedActivity());

        ((EditText) search.findViewById(R.id.search_edit)).setText("内科");
        search.findViewById(R.id.search_button).performClick();
        // Matches are grouped under a heading of building plus floor and cover every building,
        // including the 东院区 building.
        assertEquals("[门诊大楼 二楼, 内科, 心血管内科, 消化内科, 呼吸内科, 住院大楼 三楼, 内科病区, 东院区综合楼 二楼, 内科]",
                rows(search).toString());

        ((EditText) search.findViewById(R.id.search_edit)).setText("儿科");
        search.findViewById(R.id.search_button).performClick();
        // idle lets the second search replace the first search's rows. rows() alone would not
        // wait, because its condition is already met by the old list.
        idle();
        assertEquals("[门诊大楼 四楼, 儿科, 东院区综合楼 二楼, 儿科]", rows(search).toString());
    }

    @Test
    public void aTapInsideABuildingOfTheFloorPlanOpensItsDepartments() throws Exception {
        HospitalViewActivity plan = open(HospitalViewActivity.class, intent(HospitalViewActivity.class));
        View image = plan.findViewById(R.id.hospital_view_image);
        // the plan fills the view's width: the tap at 3/4 of it, half-way down the picture
        float x = image.getWidth() * 0.75f;
        float y = image.getHeight() / 2f;
        // Down and up share the same down time and are 50 ms apart, which makes a tap rather than
        // a long press.
        long now = SystemClock.uptimeMillis();
        image.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        image.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        // Running the main looper for one second lets the tap's posted handling run before the
        // started intent is read.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(plan).getNextStartedActivity();
        assertEquals(FloorListActivity.class.getName(), next.getComponent().getClassName());
        // The started intent carries the building in two extras: id, and the name under the key
        // keywrod.
        assertEquals(2, next.getIntExtra("id", 0));
        assertEquals("住院大楼", next.getStringExtra("keywrod"));
    }

    @Test
    public void localPicturesPageWithTheirPositionInTheTitle() throws Exception {
        int[] pictures = {R.drawable.bg_hospital_description1, R.drawable.bg_hospital_description2, R.drawable.bg_hospital_description3};
        // Position 1 is the second of three pictures, so the title is position + 1 over the array
        // length, which gives 2/3.
        ImagesGroupLocalActivity images = open(ImagesGroupLocalActivity.class,
                intent(ImagesGroupLocalActivity.class).putExtra("resids", pictures).putExtra("position", 1));
        android.widget.TextView title = (android.widget.TextView) images.findViewById(R.id.header_title);
        assertEquals("2/3", title.getText().toString());
        ((com.pelvofen.widget.HackyViewPager) images.findViewById(R.id.pager)).setCurrentItem(2);
        idle();
        assertEquals("3/3", title.getText().toString());
    }
}
