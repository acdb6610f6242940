/*
 * Follows the news tile from home to the list, which loads from the server and is filtered by what
 * is typed in the search box. From there it opens an article screen, which fetches its title, time
 * and HTML body by the id the list passes. A second test checks that the treatment-process tile
 * and HospitalDynamics show the same process header. Lists fill asynchronously, so waitForRows
 * polls until the adapter exists and holds the expected count.
 */
package com.lanrelor.rubik.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.home;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.text;
import static zj.health.patient.AppScreens.waitUntil;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.lanrelor.hbszy.R;
import com.lanrelor.rubik.hospitaldynamics.HospitalDynamics;
import com.lanrelor.rubik.model.ListitemNew;
import com.lanrelor.rubik.mtp.MedicaltreatmentprocessActivity;

import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The hospital's news from the home screen: the list, the title filter, an article; the static process pages. */
@RunWith(RobolectricTestRunner.class)
public class NewsTest {

    /**
     * Checks that the adapter is set as well as its count: the adapter is null until the first
     * answer arrives, and filtering changes the count later.
     */
    private static void waitForRows(final ListView list, final int count) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() == count;
            }
        });
    }

    @Test
    public void newsListFiltersByTitleAndOpensTheArticleTapped() throws Exception {
        NewsActivity news = tap(home(), R.id.home_item_1_new_1, NewsActivity.class);
        ListView list = (ListView) news.findViewById(R.id.list_view);
        // The server's news answer gives five rows; row 0 is the first item of that answer.
        waitForRows(list, 5);
        assertEquals("我院举办义诊进社区活动", ((ListitemNew) list.getAdapter().getItem(0)).title);

        ((EditText) news.findViewById(R.id.search_edit)).setText("讲座");
        waitForRows(list, 1);
        // performItemClick needs a view, so getView builds one for row 0 and the list's listener
        // runs as it would on a device.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        // The article is passed by a string "id" extra. The only filtered row carries id "2", so
        // the id comes from the item and not from the row position.
        Intent open = started(news, Newdetailactivity.class);
        assertEquals("2", open.getStringExtra("id"));

        // Tapping only records the intent, so it is replayed into a new activity here.
        Newdetailactivity article = Robolectric.buildActivity(Newdetailactivity.class, open).setup().get();
        // The title appears only after the detail request completes.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return text(article, R.id.title).length() > 0;
            }
        });
        assertEquals("春季流感防治健康讲座通知", text(article, R.id.title));
        assertEquals("时间：2024-03-05 14:30", text(article, R.id.time));
        // The body reaches the WebView through loadDataWithBaseURL, so the test looks for the
        // article text inside the HTML data, not in a URL.
        assertTrue(shadowOf((WebView) article.findViewById(R.id.content)).getLastLoadDataWithBaseURL().data
                .contains("春季流感防治讲座"));
    }

    @Test
    public void treatmentProcessAndHospitalDynamicsShowTheProcessPage() throws Exception {
        MedicaltreatmentprocessActivity process = tap(home(), R.id.home_item_new_2, MedicaltreatmentprocessActivity.class);
        assertEquals("就医流程", text(process, R.id.header_title));
        // Nothing starts HospitalDynamics: it opens by intent.
        HospitalDynamics dynamics = Robolectric.buildActivity(HospitalDynamics.class).setup().get();
        assertEquals("就医流程", text(dynamics, R.id.header_title));
    }
}
