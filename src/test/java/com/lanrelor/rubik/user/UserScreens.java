package com.lanrelor.rubik.user;

import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.waitUntil;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.AppConfig;
import com.pelvofen.httpclient.abs.AbsHttpContext;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import zj.health.patient.AppScreens;
import zj.health.patient.activitys.HomeActivity;

/** What the user tests share: a fresh start, typing, reading rows (AppScreens: waiting, opening screens). */
final class UserScreens {

    static final String PHONE = "13800000001";
    static final String PASSWORD = "abc123";

    /** The home screen of the fresh start. */
    private static HomeActivity home;

    private UserScreens() {
    }

    /** Signed out, nothing remembered, then the app's start: server data reloaded, the home screen. */
    static void freshStart() throws Exception {
        forget();
        home = AppScreens.home();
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

    static void waitFinished(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The user centre, opened from the home screen's login button. */
    static UserCenterActivity userCentre() throws Exception {
        return tap(home, com.lanrelor.hbszy.R.id.home_login, UserCenterActivity.class);
    }

    /** Signs in from the user centre's login button. */
    static void signIn() throws Exception {
        UserCenterActivity center = userCentre();
        center.findViewById(R.id.user_center_login).performClick();
        AppScreens.signIn(center);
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
