package zj.health.patient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import com.lanrelor.rubik.user.LoginActivity;

import hospital.stub.HospitalServer;
import zj.health.patient.activitys.HomeActivity;

/**
 * What the job tests share: the app as the host starts it (the manifest's Application and the home
 * screen, against a fresh server stand-in), waiting for requests, and following a screen to the
 * next one it starts.
 */
public final class AppScreens {

    private AppScreens() {
    }

    /** A fresh server, then the home screen. */
    public static HomeActivity home() throws Exception {
        HospitalServer.start().reset();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle();
        return home;
    }

    /** Runs the main looper until the condition holds (requests run on background threads). */
    public static void waitUntil(Callable<Boolean> condition) throws Exception {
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

    /** Lets started requests finish. */
    public static void idle() throws Exception {
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** The screen that `from` started next, which must be of the given type. */
    public static Intent started(final Activity from, Class<?> type) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!type.getName().equals(next.getComponent().getClassName())) {
            fail(type.getSimpleName() + " not started, but " + next);
        }
        return next;
    }

    /** Opens the screen that `from` started next, as the host would. */
    public static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        T next = Robolectric.buildActivity(type, started(from, type)).setup().get();
        idle();
        return next;
    }

    /** Taps a view of `from` and opens the screen that it starts. */
    public static <T extends Activity> T tap(Activity from, int viewId, Class<T> type) throws Exception {
        from.findViewById(viewId).performClick();
        return open(from, type);
    }

    /** Signs in as 张三 (the server's account 13800000001) on the login screen that `from` opened. */
    public static void signIn(Activity from) throws Exception {
        final LoginActivity login = open(from, LoginActivity.class);
        ((EditText) login.findViewById(com.lanrelor.rubik.user.R.id.user_name)).setText("13800000001");
        ((EditText) login.findViewById(com.lanrelor.rubik.user.R.id.user_pass)).setText("abc123");
        login.findViewById(com.lanrelor.rubik.user.R.id.submit).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }
}
