/*
 * Shared setup for the user tests. freshStart clears the remembered sign-in and then resets the
 * server and builds the home screen. It keeps that screen in a static field so userCentre and
 * signIn can later tap its login button.
 */
package com.lanrelor.rubik.user;

import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.waitUntil;

import android.app.Activity;

import com.lanrelor.resource.AppConfig;
import com.pelvofen.httpclient.abs.AbsHttpContext;

import java.util.concurrent.Callable;

import org.robolectric.RuntimeEnvironment;

import zj.health.patient.AppScreens;
import zj.health.patient.activitys.HomeActivity;

/** What the user tests share: a fresh start, signing in (AppScreens: waiting, opening screens, reading them). */
final class UserScreens {

    static final String PHONE = "13800000001";
    static final String PASSWORD = "abc123";

    /** The home screen of the fresh start. */
    private static HomeActivity home;

    private UserScreens() {
    }

    /** Signed out, nothing remembered, then the app's start: server data reloaded, the home screen. */
    static void freshStart() throws Exception {
        // Runs before home is built, because a start with saved credentials and auto_login signs
        // in by itself, as HomeTest shows.
        forget();
        home = AppScreens.home();
    }

    /** Signed out, nothing remembered (also for the tests that run after these). */
    static void forget() {
        AbsHttpContext.isLogin = false;
        AbsHttpContext.session = null;
        AppConfig config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
        // Sets to null the same keys HomeTest fills for the automatic sign-in at start, along with
        // re_pass and real_name.
        for (String key : new String[] {"user_name", "pass_word", "re_pass", "auto_login", "real_name"}) {
            config.putValue(key, null);
        }
    }

    /**
     * Polls until the activity is finishing, as screens that close themselves after a request do.
     */
    static void waitFinished(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return activity.isFinishing();
            }
        });
    }

    /** The user centre, opened from the home screen's login button. */
    static UserCenterActivity userCentre() throws Exception {
        // Needs freshStart first, because home stays null until then.
        return tap(home, com.lanrelor.hbszy.R.id.home_login, UserCenterActivity.class);
    }

    /** Signs in from the user centre's login button. */
    static void signIn() throws Exception {
        UserCenterActivity center = userCentre();
        center.findViewById(R.id.user_center_login).performClick();
        AppScreens.signIn(center);
    }
}
