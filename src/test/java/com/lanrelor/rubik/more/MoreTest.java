/*
 * Drives the More menu from the home screen. It checks the menu's header and version line, and
 * that each entry opens the expected screen or leaves the app by intent. It then walks the
 * feedback form from a disabled submit, through a rejected contact, to a row on the server. The
 * private helpers reach the menu by tapping the home tile, read any screen's header title, and
 * read the last URL a WebClientActivity's WebView was told to load. The feedback test reads the
 * server's feedback table after the screen finishes, and expects that table to hold only this one
 * submission.
 */
package com.lanrelor.rubik.more;

import static zj.health.patient.AppScreens.home;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.zalvizo.rubik.more.R;

import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import hospital.stub.HospitalServer;
import zj.health.patient.activitys.WebClientActivity;

/** The More menu from the home screen: its entries, and feedback sent to the server. */
@RunWith(RobolectricTestRunner.class)
public class MoreTest {

    /**
     * Reaches the menu the way a user does, by tapping the home screen's More tile; tap hands back
     * the MoreMainActivity that the tap started.
     */
    private static MoreMainActivity more() throws Exception {
        return tap(home(), com.lanrelor.hbszy.R.id.home_more, MoreMainActivity.class);
    }

    /**
     * The header title id comes from the shared resource module, so the same lookup works for the
     * menu and for the web pages it opens.
     */
    private static String title(android.app.Activity activity) {
        return ((TextView) activity.findViewById(com.lanrelor.resource.R.id.header_title)).getText().toString();
    }

    /**
     * The shadow records the last loadUrl call, so this shows what the page asked for without any
     * network.
     */
    private static String loaded(WebClientActivity web) {
        return shadowOf((WebView) web.findViewById(com.lanrelor.resource.R.id.webview)).getLastLoadedUrl();
    }

    @Test
    public void menuShowsVersionAndOpensItsPages() throws Exception {
        MoreMainActivity more = more();
        assertEquals("更多", title(more));
        assertEquals("当前版本：1.0.0", ((TextView) more.findViewById(R.id.more_version_name)).getText().toString());

        // The disclaimer entry sends no "type" extra, unlike the complaints entry below, which
        // sends type 1; the page must still get its title and URL.
        WebClientActivity disclaimer = tap(more, R.id.more_service_role, WebClientActivity.class);
        assertFalse(disclaimer.getIntent().hasExtra("type"));
        assertEquals("免责声明", title(disclaimer));
        assertEquals(AppConfig.disclaimerUrl, loaded(disclaimer));
        // Feedback is only checked here as the screen that gets started; its form is tested in the
        // next test.
        more.findViewById(R.id.more_feedback).performClick();
        started(more, FeedBackActivity.class);
        // open builds the started activity, so the complaints page's extras, title and loaded URL
        // can be read from it.
        more.findViewById(R.id.more_commont).performClick();
        WebClientActivity complaints = open(more, WebClientActivity.class);
        assertEquals(1, complaints.getIntent().getIntExtra("type", 0));
        assertEquals("投诉咨询", complaints.getIntent().getStringExtra("name"));
        assertEquals("投诉咨询", title(complaints));
        assertEquals("http://public.clinic.example/zly/tszx.aspx", loaded(complaints));
        // The WeChat button leaves the app: it sends a plain VIEW intent whose data host is the
        // WeChat public site, not a screen of the app.
        more.findViewById(R.id.btn_weixin).performClick();
        Intent weixin = shadowOf(more).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, weixin.getAction());
        assertEquals("mp.weixin.qq.com", weixin.getData().getHost());
    }

    @Test
    public void feedbackNeedsTextAndAValidContactThenReachesTheServer() throws Exception {
        final FeedBackActivity feedback = tap(more(), R.id.more_feedback, FeedBackActivity.class);
        EditText content = (EditText) feedback.findViewById(R.id.feedback_content);
        EditText contact = (EditText) feedback.findViewById(R.id.feedback_userinfo);
        // Submit starts disabled while both fields are empty.
        assertFalse(feedback.findViewById(R.id.feedback_submit).isEnabled());
        // Whitespace-only content counts as empty: even with a well-formed phone number the button
        // stays disabled.
        content.setText("   ");
        contact.setText("13800138000");
        assertFalse(feedback.findViewById(R.id.feedback_submit).isEnabled());

        content.setText("挂号页面希望增加夜间门诊");
        // The button enables on content alone. The contact is checked only on click, which then
        // shows an error toast and sends nothing.
        contact.setText("not a contact");
        assertTrue(feedback.findViewById(R.id.feedback_submit).isEnabled());
        feedback.findViewById(R.id.feedback_submit).performClick();
        assertEquals("请输入正确的手机号码或邮箱", ShadowToast.getTextOfLatestToast());

        // A mobile number passes the check. The send completes asynchronously and the screen
        // finishes itself on success, so the test waits for isFinishing.
        contact.setText("13800138000");
        feedback.findViewById(R.id.feedback_submit).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return feedback.isFinishing();
            }
        });
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // One row per submission. The app appends a source note ending in the version, so content
        // starts with the typed text plus a newline and ends with " 1.0.0）"; the contact is stored
        // as contact_way.
        List<JSONObject> received = HospitalServer.get().store().table("feedback");
        assertEquals(1, received.size());
        assertTrue(received.get(0).getString("content").startsWith("挂号页面希望增加夜间门诊\n（来自"));
        assertTrue(received.get(0).getString("content").endsWith(" 1.0.0）"));
        assertEquals("13800138000", received.get(0).getString("contact_way"));
    }
}
