package com.lanrelor.rubik.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.resource.R;
import com.lanrelor.rubik.news.NewsTestApp;
import com.pelvofen.widget.HackyViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import hospital.stub.HospitalServer;
import zj.health.patient.activitys.ImagesActivity;
import zj.health.patient.activitys.WebClientActivity;

/** The web page viewer and the image viewer, opened with the extras their callers give. */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewsTestApp.class)
public class WebPagesTest {

    @Before
    public void setUp() {
        HospitalServer.start().reset();
    }

    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(R.id.header_title)).getText().toString();
    }

    @Test
    public void webClientLoadsTheGivenPageAndBackGoesThroughItsHistory() throws Exception {
        String url = HospitalServer.get().baseUrl() + "/article/1";
        WebClientActivity web = Robolectric.buildActivity(WebClientActivity.class, new Intent()
                .putExtra("type", 1).putExtra("name", "投诉咨询").putExtra("url", url)).setup().get();
        ShadowWebView page = shadowOf((WebView) web.findViewById(R.id.webview));
        assertEquals("投诉咨询", title(web));
        assertEquals(url, page.getLastLoadedUrl());

        page.setCanGoBack(true);
        web.findViewById(R.id.header_left_small).performClick();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        page.setCanGoBack(false);
        web.findViewById(R.id.header_left_small).performClick();
        assertTrue(web.isFinishing());

        WebClientActivity disclaimer = Robolectric.buildActivity(WebClientActivity.class).setup().get();
        assertEquals("免责声明", title(disclaimer));
        assertEquals(AppConfig.disclaimerUrl, shadowOf((WebView) disclaimer.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void imagesPagerShowsThePositionOfTheImageShown() {
        String base = HospitalServer.get().baseUrl() + "/image/";
        ImagesActivity images = Robolectric.buildActivity(ImagesActivity.class, new Intent()
                .putExtra("urls", new String[] {base + "a.png", base + "b.png", base + "c.png"})
                .putExtra("position", 1)).setup().get();
        HackyViewPager pager = (HackyViewPager) images.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        assertEquals("2/3", title(images));
        pager.setCurrentItem(2);
        assertEquals("3/3", title(images));
    }
}
