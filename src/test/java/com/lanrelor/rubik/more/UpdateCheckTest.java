package com.lanrelor.rubik.more;

import static com.lanrelor.rubik.news.NewsTestApp.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.lanrelor.rubik.mtp.MedicaltreatmentprocessActivity;
import com.lanrelor.rubik.news.NewsTestApp;
import com.pelvofen.updata.manager.UpdataManager;
import com.pelvofen.updata.manager.service.UpdataService;
import com.zalvizo.rubik.more.R;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import hospital.stub.HospitalServer;
import zj.health.patient.activitys.UpdateUitl;

/**
 * The update check (UpdateUitl → UpdataManager) against the server's update answer; the app is
 * version 1.0.0, the server's table app_version says 1.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = NewsTestApp.class)
public class UpdateCheckTest {

    private MoreMainActivity more;

    @Before
    public void setUp() throws Exception {
        HospitalServer.start().reset();
        newProcess();
        more = Robolectric.buildActivity(MoreMainActivity.class).setup().get();
    }

    /** UpdataManager is a process-wide singleton: drop it as a new start of the app would. */
    private static void newProcess() throws Exception {
        Field instance = UpdataManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    private static void serverVersion(String edition, String isUpdate) throws Exception {
        JSONObject version = HospitalServer.get().store().table("app_version").get(0);
        version.put("edition", edition).put("is_update", isUpdate);
    }

    private static AlertDialog offer() throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ShadowAlertDialog.reset();
        return dialog;
    }

    /** Taps a button of the dialog; the dialog hands the tap on through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void manualCheckOffersTheNewVersionAndAcceptStartsTheDownload() throws Exception {
        more.findViewById(R.id.more_update).performClick();
        AlertDialog dialog = offer();
        assertEquals("发现新版本 1.0.1", shadowOf(dialog).getTitle().toString());
        assertEquals("1.0.1：修复已知问题，优化挂号流程。", shadowOf(dialog).getMessage().toString());

        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdataService.class.getName(), download.getComponent().getClassName());
        assertEquals(HospitalServer.get().baseUrl() + "/download/hospital-1.0.1.apk", download.getStringExtra("url"));
        assertEquals("1.0.1", download.getStringExtra("version"));
    }

    @Test
    public void manualCheckOnTheServersVersionSaysItIsTheNewest() throws Exception {
        serverVersion("1.0.0", "0");
        more.findViewById(R.id.more_update).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowToast.getTextOfLatestToast() != null;
            }
        });
        assertEquals("当前已是最新版本（1.0.0）", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSkippedVersionIsNotOfferedAtStartButStillByHand() throws Exception {
        more.findViewById(R.id.more_update).performClick();
        press(offer(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1.0.1", more.getSharedPreferences("updata_info", 0).getString("app_version", null));

        newProcess();
        UpdateUitl.update(more, false);
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        more.findViewById(R.id.more_update).performClick();
        assertEquals("发现新版本 1.0.1", shadowOf(offer()).getTitle().toString());
    }

    @Test
    public void aForcedUpdateCannotBeDismissedAndQuitClosesTheApp() throws Exception {
        serverVersion("1.0.1", "1");
        UpdateUitl.update(more, false);
        AlertDialog dialog = offer();
        assertFalse(shadowOf(dialog).isCancelable());

        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(more.isFinishing());
        Intent home = shadowOf(more).getNextStartedActivity();
        assertEquals(MedicaltreatmentprocessActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("exit", false));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }
}
