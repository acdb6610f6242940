package com.lanrelor.rubik.user;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.pelvofen.httpclient.abs.AbsHttpContext;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import hospital.stub.HospitalServer;

import zj.health.patient.activitys.HomeActivity;

/** What the user tests share: a fresh start, waiting for the server's answer, typing, reading rows. */
final class UserScreens {

    static final String PHONE = "13800000001";
    static final String PASSWORD = "abc123";

    private UserScreens() {
    }

    /** Server data reloaded, signed out, nothing remembered. */
    static void freshStart() {
        HospitalServer.start().reset();
        forget();
    }

    /** Signed out, nothing remembered (also for the tests that run after these). */
    static void forget() {
        AbsHttpContext.isLogin = false;
        AbsHttpContext.session = null;
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        for (String key : new String[] {"user_name", "pass_word", "re_pass", "auto_login", "real_name"}) {
            config.putValue(key, null);
        }
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    static void waitFinished(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** The activity that the screen started last, opened as the system would. */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            fail(type.getSimpleName() + " not started, but " + next);
        }
        return Robolectric.buildActivity(type, next).setup().get();
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The user centre, opened from the home screen's login button. */
    static UserCenterActivity userCentre() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(com.lanrelor.hbszy.R.id.home_login).performClick();
        return open(home, UserCenterActivity.class);
    }

    /** Signs in through the login screen as the user does. */
    static void signIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_name, PHONE);
        type(login, R.id.user_pass, PASSWORD);
        login.findViewById(R.id.submit).performClick();
        waitFinished(login);
    }

    /** The texts of each row of a list, joined. */
    static List<String> rows(ListView list) {
        List<String> out = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            out.add(texts(adapter.getView(i, null, list)).trim());
        }
        return out;
    }

    static List<String> loadedRows(final ListView list) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !rows(list).isEmpty();
            }
        });
        return rows(list);
    }

    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) sb.append(texts(group.getChildAt(i)));
        }
        return sb.toString();
    }
}
