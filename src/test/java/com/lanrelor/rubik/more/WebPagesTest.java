/*
 * Checks two viewers that are opened by intent. The web page viewer's back button walks the
 * WebView history before closing the screen. The image viewer's header shows the one-based
 * position of the current image. The web page is reached through More's complaints entry, while
 * the image viewer is built directly with the "urls" and "position" extras its callers supply.
 */
package com.lanrelor.rubik.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.home;
import static zj.health.patient.AppScreens.tap;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrelor.resource.R;
import com.pelvofen.widget.HackyViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

import hospital.stub.HospitalServer;
import zj.health.patient.activitys.ImagesActivity;
import zj.health.patient.activitys.WebClientActivity;

/** The web page viewer (More's complaints page) and the image viewer, opened with the extras its callers give. */
@RunWith(RobolectricTestRunner.class)
public class WebPagesTest {

    /**
     * Reads the header title shared by both viewers.
     */
    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.header_title)).getText().toString();
    }

    @Test
    public void webClientBackGoesThroughItsHistoryThenCloses() throws Exception {
        MoreMainActivity more = tap(home(), com.lanrelor.hbszy.R.id.home_more, MoreMainActivity.class);
        WebClientActivity web = tap(more, com.zalvizo.rubik.more.R.id.more_commont, WebClientActivity.class);
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webview));

        // The shadow reports history from this flag. With history, back calls goBack once and the
        // screen stays open.
        page.setCanGoBack(true);
        web.findViewById(R.id.header_left_small).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        // With no history left, the same button finishes the activity.
        page.setCanGoBack(false);
        web.findViewById(R.id.header_left_small).performClick();
        assertTrue(web.isFinishing());
    }

    @Test
    public void imagesPagerShowsThePositionOfTheImageShown() {
        // Nothing starts ImagesActivity: it opens by intent.
        String base = HospitalServer.start().baseUrl() + "/image/";
        // position is zero-based: 1 selects the second of three URLs, so the header reads 2/3.
        ImagesActivity images = Robolectric.buildActivity(ImagesActivity.class, new Intent()
                .putExtra("urls", new String[] {base + "a.png", base + "b.png", base + "c.png"})
                .putExtra("position", 1)).setup().get();
        HackyViewPager pager = (HackyViewPager) images.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", title(images));
        // The title follows page changes: moving to index 2 updates it to 3/3.
        pager.setCurrentItem(2);
        assertEquals("3/3", title(images));
    }
}
