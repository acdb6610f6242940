/*
 * Drives the doctor screens under Robolectric, starting every test from the department list opened
 * by a home tile and moving screen to screen with the AppScreens helpers tap, tapRow, open and
 * type. Each step reads a list's rows as text and checks the "class_id" extra handed to the next
 * activity, so a change to row layout or extra keys shows up here. Loads that finish later are
 * awaited with waitUntil on a visible condition instead of being assumed done after a tap. The
 * last test ties the detail screen's photo to the application's image memory cache.
 */
package com.lanrelor.rubik.doctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static zj.health.patient.AppScreens.*;

import android.view.View;
import android.widget.ListView;

import com.lanrelor.hbszy.R;
import com.lanrelor.resource.AppContext;

import hospital.stub.HospitalServer;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * The doctor part's jobs from the home tile 科室查询, against the server stand-in: the area's
 * departments, a department's doctors filtered as the user types, the doctor search with more
 * pages, and a doctor's detail with its photo.
 */
@RunWith(RobolectricTestRunner.class)
public class DoctorJobsTest {

    private DepartmentListActivity departs;

    @Before
    public void setUp() throws Exception {
        // Presses the home_item_7 tile on the home screen and takes the DepartmentListActivity it
        // started as the starting point for every test.
        departs = tap(home(), R.id.home_item_7, DepartmentListActivity.class);
    }

    @Test
    public void departmentsOfTheAreaOpenTheirDoctors() throws Exception {
        // The header shows the home tile's own title rather than a department name.
        assertEquals("科室查询", text(departs, R.id.header_title));
        ListView list = (ListView) departs.findViewById(R.id.list_view);
        // Checked as an exact ordered list, so a change in the order the server sends also fails
        // here.
        assertEquals(Arrays.asList("心血管内科", "消化内科", "呼吸内科", "神经内科", "内分泌科", "普外科",
                "骨科", "妇产科", "儿科", "眼科", "耳鼻喉科", "皮肤科"), rows(list));
        // Taps the second department, which is why the id passed on below is 102.
        tapRow(list, 1);

        DoctorListActivity doctors = open(departs, DoctorListActivity.class);
        // The default of 0 is never a real id here, so a missing extra fails the assertion instead
        // of passing unnoticed.
        assertEquals(102L, doctors.getIntent().getLongExtra("class_id", 0));
        // Each row reads as name, title and speciality joined by spaces.
        assertEquals(Arrays.asList("赵文华 主任医师 胃炎、消化性溃疡、幽门螺杆菌感染",
                "钱晓东 副主任医师 肝硬化、脂肪肝等肝病", "孙丽 主治医师 炎症性肠病、胃肠镜检查"),
                rows(doctors.findViewById(R.id.doctor_list)));
    }

    @Test
    public void departmentDoctorsAreFilteredByNameAsTheUserTypes() throws Exception {
        tapRow(departs.findViewById(R.id.list_view), 0);
        DoctorListActivity doctors = open(departs, DoctorListActivity.class);
        ListView list = (ListView) doctors.findViewById(R.id.doctor_list);
        // The first department holds three doctors before any filter is typed.
        assertEquals(3, rows(list).size());

        // The filter works on the same ListView in place, so the list read earlier shows the
        // narrowed rows straight away.
        type(doctors, R.id.search_edit, "李");
        assertEquals(Arrays.asList("李慧敏 副主任医师 心力衰竭、心肌病"), rows(list));
        // A letter that matches no one in this department empties the list and brings up the
        // no-data tip.
        type(doctors, R.id.search_edit, "赵");
        assertEquals(0, count(list));
        assertEquals(View.VISIBLE, doctors.findViewById(R.id.tip_no_data).getVisibility());
        // Clearing the box restores all three doctors and hides the tip again, so an empty filter
        // means no filter.
        type(doctors, R.id.search_edit, "");
        assertEquals(3, rows(list).size());
        assertEquals(View.GONE, doctors.findViewById(R.id.tip_no_data).getVisibility());

        // Position 0 after filtering is the filtered doctor, whose id is 1003, showing that a tap
        // index counts rows of the filtered list and not the full one.
        type(doctors, R.id.search_edit, "王");
        tapRow(list, 0);
        DoctorDetailActivity detail = open(doctors, DoctorDetailActivity.class);
        assertEquals(1003L, detail.getIntent().getLongExtra("class_id", 0));
    }

    @Test
    public void searchFromTheDepartmentsFindsDoctorsPageByPage() throws Exception {
        // The keyword typed on the department screen is carried into the search screen's own box.
        type(departs, R.id.search_edit, "病");
        DoctorSearchActivity search = tap(departs, R.id.search_button, DoctorSearchActivity.class);
        assertEquals("病", text(search, R.id.search_edit));
        final ListView list = (ListView) search.findViewById(R.id.list_view);
        List<String> rows = rows(list);
        // The first page holds exactly 20 rows.
        assertEquals(20, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith("张建国 主任医师"));

        DoctorSearchFragment fragment = (DoctorSearchFragment) search.getSupportFragmentManager()
                .findFragmentById(R.id.list_container);
        // An onScroll call whose first visible row plus visible count equals the total row count
        // means the end of the list was reached, and the fragment fetches the next page.
        fragment.onScroll(list, 0, list.getAdapter().getCount(), list.getAdapter().getCount());
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The second page holds a single row, so the wait stops at 21.
                return count(list) == 21;
            }
        });
        assertTrue(rows(list).get(20).startsWith("张蕾 主治医师"));

        // A new search replaces the rows instead of appending to the 21 already shown.
        type(search, R.id.search_edit, "张");
        search.findViewById(R.id.search_button).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return count(list) == 2;
            }
        });
        assertEquals(Arrays.asList("张建国 主任医师 高血压、冠心病、心律失常的诊治", "张蕾 主治医师 湿疹、银屑病、痤疮"), rows(list));
        // The second row of this result opens doctor 1025.
        tapRow(list, 1);
        DoctorDetailActivity detail = open(search, DoctorDetailActivity.class);
        assertEquals(1025L, detail.getIntent().getLongExtra("class_id", 0));
    }

    @Test
    public void detailShowsTheDoctorAndItsPhotoThroughTheImageCache() throws Exception {
        // The first department's first doctor leads to doctor 1001, whose photo is checked at the
        // end.
        tapRow(departs.findViewById(R.id.list_view), 0);
        DoctorListActivity doctors = open(departs, DoctorListActivity.class);
        tapRow(doctors.findViewById(R.id.doctor_list), 0);
        final DoctorDetailActivity detail = open(doctors, DoctorDetailActivity.class);
        // The scroll view stays hidden until the doctor's data arrives, so its visibility marks
        // the load as finished.
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return detail.findViewById(R.id.doctor_detail_scroll).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("医生详情", text(detail, R.id.header_title));
        // The whole scroll view is read as one space-joined string, labels included, and trimmed
        // at both ends.
        assertEquals("张建国 主任医师 擅长： 高血压、冠心病、心律失常的诊治 门诊时间： 周一上午、周三全天 "
                + "门诊地点： 门诊楼2楼心血管内科诊区 挂号费： 20.00元", texts(detail.findViewById(R.id.doctor_detail_scroll)).trim());

        // The cache key is the full image URL built from the server's base URL.
        final String url = HospitalServer.get().baseUrl() + "/image/doctor1001.png";
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                // The photo loads after the text, so this waits until the memory cache holds an
                // entry for the URL.
                return AppContext.getInstance().g().getFromMemoryCache(url) != null;
            }
        });
        NetworkedCacheableImageView photo = (NetworkedCacheableImageView) detail.findViewById(R.id.doctor_detail_photo);
        assertNotNull(photo.getDrawable());
        // assertSame shows the view displays the very drawable held in the cache, not one decoded
        // on its own.
        assertSame(AppContext.getInstance().g().getFromMemoryCache(url), photo.getDrawable());
    }
}
