package com.lanrelor.rubik.news;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.Toast;

import com.lanrelor.resource.AppContext;
import com.pelvofen.httpclient.RequestFail;

import java.time.Duration;
import java.util.concurrent.Callable;

/**
 * Until the app's own Application (com.lanrelor.rubik.AppContext) is in the build: its failure
 * handling as far as these screens need it (the server's message as a toast); the treatment-process
 * page stands for the home screen. Also what the news and more tests share.
 */
public class NewsTestApp extends AppContext {

    @Override
    public RequestFail getRequestFail() {
        return new RequestFail() {
            @Override
            public void fail(boolean isFinish, Activity activity, int code, String... messages) {
                if (code != 0) Toast.makeText(activity, messages[0], Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public Class<? extends Activity> getHomeActivityClass() {
        return com.lanrelor.rubik.mtp.MedicaltreatmentprocessActivity.class;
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

    /** The screen that `from` started last, once it has started one of the given type. */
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
}
