package com.lanrelor.rubik.registration;

import static org.junit.Assert.assertNotNull;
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

import com.lanrelor.rubik.user.LoginActivity;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import hospital.stub.HospitalServer;
import hospital.stub.Store;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.robolectric.Robolectric;

/** What the registration tests share: a fresh start, signing in, waiting for answers, reading screens. */
final class RegScreens {

    private RegScreens() {
    }

    static Store store() {
        return HospitalServer.get().store();
    }

    /** Server data reloaded (waiting while another test run holds the port), signed out, WeChat answers unpaid. */
    static void freshStart() throws InterruptedException {
        for (int i = 0; ; i++) {
            try {
                HospitalServer.start().reset();
                break;
            } catch (IllegalStateException busy) {
                if (i == 120) throw busy;
                Thread.sleep(1000);
            }
        }
        AbsHttpContext.isLogin = false;
        AbsHttpContext.session = null;
        WXAPIFactory.answerPaid(false);
    }

    /** Signs in as 张三 (user 1) through the login screen. */
    static void signIn() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, com.lanrelor.rubik.user.R.id.user_name, "13800000001");
        type(login, com.lanrelor.rubik.user.R.id.user_pass, "abc123");
        login.findViewById(com.lanrelor.rubik.user.R.id.submit).performClick();
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** Runs the main looper until the condition holds (requests answer on background threads). */
    static void waitUntil(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) fail("timed out");
            idle();
            Thread.sleep(20);
        }
        idle();
    }

    /** Waits for the screen to start another one, then opens it as the system would. */
    static <T extends Activity> T next(final Activity from, Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    static Intent started(final Activity from, Class<?> type) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(intent.getComponent().getClassName())) {
            fail(type.getSimpleName() + " not started, but " + intent);
        }
        return intent;
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The rows of a list once loaded, each as its texts joined by spaces. */
    static List<String> rows(final ListView list) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter() != null && list.getAdapter().getCount() > list.getFooterViewsCount();
            }
        });
        List<String> out = new ArrayList<String>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount() - list.getFooterViewsCount(); i++) {
            out.add(texts(adapter.getView(i, null, list)).trim());
        }
        return out;
    }

    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    /** The visible texts under a view, joined by spaces. */
    static String texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return "";
        if (view instanceof TextView) return ((TextView) view).getText() + " ";
        StringBuilder sb = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) sb.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return sb.toString();
    }

    /** A schedule of the data as ToDayDoctorScheduleActivity hands it on (the date is days from today). */
    static JSONObject schedule(String planId) throws Exception {
        JSONObject s = Store.copy(store().find("reg_schedules", "regiPlanId", planId));
        return s.put("date", day(s.optInt("day")));
    }

    static String day(int fromToday) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, fromToday);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    static JSONObject record(Object id) {
        JSONObject r = store().find("reg_records", "id", id);
        assertNotNull(r);
        return r;
    }
}
