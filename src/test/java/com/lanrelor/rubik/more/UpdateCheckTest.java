/*
 * Robolectric tests of the update check against a local hospital server. Each test first clears
 * the UpdataManager singleton. It then sets the edition and is_update fields of the server's
 * app_version row and starts HomeActivity. It waits for the resulting AlertDialog or toast and
 * presses its buttons. The checks cover the offered title and message, the download service
 * intent, the installer intent and its readable content uri, the skipped version kept in the
 * updata_info preferences, and which screens a forced update's quit button finishes.
 */
package com.lanrelor.rubik.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.home;
import static zj.health.patient.AppScreens.idle;
import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.waitUntil;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.pelvofen.updata.manager.UpdataManager;
import com.pelvofen.updata.manager.service.UpdataService;
import com.zalvizo.rubik.more.R;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Scanner;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import hospital.stub.HospitalServer;
import zj.health.patient.activitys.HomeActivity;

/**
 * The update check (UpdateUitl → UpdataManager) against the server's update answer: the home
 * screen's check at start and More's check by hand. The app is version 1.0.0, the server's table
 * app_version says 1.0.1.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {

    @Before
    public void setUp() throws Exception {
        // Every test starts without a manager instance, so a check or a skip from an earlier test
        // cannot leak into it.
        newProcess();
    }

    /** UpdataManager is a process-wide singleton: drop it as a new start of the app would. */
    private static void newProcess() throws Exception {
        // The tests depend on the static field being named "instance". If it is renamed,
        // getDeclaredField throws NoSuchFieldException and every test fails in setup.
        Field instance = UpdataManager.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // The target is null because the field is static.
        instance.set(null, null);
    }

    private static void serverVersion(String edition, String isUpdate) throws Exception {
        // Row 0 is changed in place in the server's store, so the next check reads the new values
        // without a restart, which the by-hand forced-update test relies on.
        JSONObject version = HospitalServer.get().store().table("app_version").get(0);
        version.put("edition", edition).put("is_update", isUpdate);
    }

    /** The app's start (home screen) while the server offers the given version. */
    private static ActivityController<HomeActivity> startWith(String edition, String isUpdate) throws Exception {
        // The reset comes before serverVersion, so the edited row is the one the start's check
        // reads.
        HospitalServer.start().reset();
        serverVersion(edition, isUpdate);
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        idle();
        return home;
    }

    private static MoreMainActivity more(HomeActivity home) throws Exception {
        return tap(home, com.lanrelor.hbszy.R.id.home_more, MoreMainActivity.class);
    }

    private static AlertDialog offer() throws Exception {
        // The offer is shown only after the check's answer comes back, so the test polls instead
        // of reading the dialog at once.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return ShadowAlertDialog.getLatestAlertDialog() != null;
            }
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Clearing the latest dialog means a later offer() or assertNull sees only dialogs shown
        // after this one.
        ShadowAlertDialog.reset();
        return dialog;
    }

    /** Taps a button of the dialog; the dialog hands the tap on through the main looper. */
    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // The click handler runs through the main looper, so the looper is idled before callers
        // assert its effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theStartOffersTheNewVersionAndAcceptStartsTheDownload() throws Exception {
        home();
        AlertDialog dialog = offer();
        assertEquals("发现新版本 1.0.1", shadowOf(dialog).getTitle().toString());
        assertEquals("1.0.1：修复已知问题，优化挂号流程。", shadowOf(dialog).getMessage().toString());

        // Accepting the offer starts UpdataService, with the apk's address under "url" and the
        // offered version under "version".
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(UpdataService.class.getName(), download.getComponent().getClassName());
        assertEquals(HospitalServer.get().baseUrl() + "/download/hospital-1.0.1.apk", download.getStringExtra("url"));
        assertEquals("1.0.1", download.getStringExtra("version"));

        // The download ends in the installer, handed the apk as a uri that it may read.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        final UpdataService service = Robolectric.buildService(UpdataService.class, download).create()
                .startCommand(0, 1).get();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(service).peekNextStartedActivity() != null;
            }
        });
        Intent install = shadowOf(service).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("content", install.getData().getScheme());
        // Without the read-grant flag the installer could not open a content uri owned by this
        // app.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        // Reading the uri back checks that it resolves to the downloaded file's contents.
        InputStream apk = service.getContentResolver().openInputStream(install.getData());
        assertTrue(new Scanner(apk, "UTF-8").nextLine().startsWith("stand-in download hospital-1.0.1.apk"));
    }

    @Test
    public void manualCheckOnTheServersVersionSaysItIsTheNewest() throws Exception {
        // With edition 1.0.0 equal to the app's own version and is_update "0", the start shows no
        // offer and the check by hand answers with a toast naming the current version.
        HomeActivity home = startWith("1.0.0", "0").get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        more(home).findViewById(R.id.more_update).performClick();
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
        home();
        // Declining an offer that is not forced stores the offered version "1.0.1" under
        // app_version in updata_info.
        press(offer(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("1.0.1", RuntimeEnvironment.getApplication().getSharedPreferences("updata_info", 0)
                .getString("app_version", null));

        // The manager is dropped again, as a fresh start would, so the second start has to read
        // the stored skip.
        newProcess();
        HomeActivity home = home();
        // There is no dialog to wait for, so the check gets 20 rounds of 100 ms of looper time
        // plus 50 ms of real time each. That is 2 s of looper time and about 1 s of real time
        // before the test asserts that nothing was offered.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // The check by hand ignores the skipped version and offers 1.0.1 again.
        more(home).findViewById(R.id.more_update).performClick();
        assertEquals("发现新版本 1.0.1", shadowOf(offer()).getTitle().toString());
    }

    @Test
    public void aForcedUpdateAtStartCannotBeDismissedAndQuitClosesTheApp() throws Exception {
        // is_update "1" marks 1.0.1 as forced, so the dialog cannot be cancelled and its negative
        // button quits.
        HomeActivity home = startWith("1.0.1", "1").get();
        AlertDialog dialog = offer();
        assertFalse(shadowOf(dialog).isCancelable());

        press(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertTrue(home.isFinishing());
        // Quitting a forced update opens no screen and starts no download.
        assertNull(shadowOf(home).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void quittingAForcedUpdateFoundByHandClosesTheScreenAndTheHomeScreen() throws Exception {
        // The start sees no update. The server is switched to a forced 1.0.1 only after More is
        // open, so only the check by hand finds it.
        ActivityController<HomeActivity> home = startWith("1.0.0", "0");
        MoreMainActivity more = more(home.get());
        serverVersion("1.0.1", "1");
        more.findViewById(R.id.more_update).performClick();
        press(offer(), DialogInterface.BUTTON_NEGATIVE);
        assertTrue(more.isFinishing());

        // More finishes itself and asks HomeActivity to close by starting it with the "exit" extra
        // set to true.
        Intent exit = shadowOf(more).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), exit.getComponent().getClassName());
        assertTrue(exit.getBooleanExtra("exit", false));
        // The test hands the exit intent to the running home screen itself, because started
        // activities are only recorded here.
        home.newIntent(exit);
        assertTrue(home.get().isFinishing());
    }
}
