/*
 * Helpers the Robolectric tests use to drive the app. home resets HospitalServer and builds
 * HomeActivity, and waitUntil and idle advance the main looper while background requests finish.
 * started and open follow the intent a screen starts, while text, type, rows, count, row and
 * tapRow read views and act on them. The list helpers accept both AdapterView and LinearListView
 * and leave ListView footers out.
 */
package zj.health.patient;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.linearlistview.LinearListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;

import com.lanrelor.rubik.user.LoginActivity;

import hospital.stub.HospitalServer;
import zj.health.patient.activitys.HomeActivity;

/**
 * What the job tests share: the app as the host starts it (the manifest's Application and the home
 * screen, against a fresh server stand-in), waiting for requests, following a screen to the
 * next one it starts, typing and reading texts and list rows.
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
        // Polls for up to 20 seconds. Each round advances the looper clock by 100 ms and then
        // sleeps 20 ms of real time so request threads can post their replies, and a timeout fails
        // the test.
        long end = System.currentTimeMillis() + 20000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.call()) {
                // A last idle runs whatever was queued alongside the change the condition saw.
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** Lets started requests finish. */
    public static void idle() throws Exception {
        // Ten rounds give about one second of looper time and 200 ms of real time, with no
        // condition to check.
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
                // peek leaves the intent in place. getNextStartedActivity then consumes it, so the
                // next call sees only the following start.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent next = shadowOf(from).getNextStartedActivity();
        // A wrong screen fails with both the expected type and the actual intent in the message.
        if (!type.getName().equals(next.getComponent().getClassName())) {
            fail(type.getSimpleName() + " not started, but " + next);
        }
        return next;
    }

    /** Opens the screen that `from` started next, as the host would. */
    public static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        T next = Robolectric.buildActivity(type, started(from, type)).setup().get();
        // Lets the requests that the new screen sends while it is built get their answers before
        // the test reads it.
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
        type(login, com.lanrelor.rubik.user.R.id.user_name, "13800000001");
        type(login, com.lanrelor.rubik.user.R.id.user_pass, "abc123");
        login.findViewById(com.lanrelor.rubik.user.R.id.submit).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return login.isFinishing();
            }
        });
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    public static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    public static List<String> textList(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        // TextView subclasses such as EditText and Button count too.
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The visible texts under a view, each followed by a space. */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        for (String t : textList(view)) out.append(t).append(' ');
        return out.toString();
    }

    /** The rows of a list (ListView or LinearListView, footers left out) once it has some, each as its texts trimmed. */
    public static List<String> rows(final View list) throws Exception {
        // Waits for at least one row, so an empty list times out instead of returning nothing.
        waitUntil(() -> count(list) > 0);
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < count(list); i++) {
            out.add(texts(row(list, i)).trim());
        }
        return out;
    }

    /** The number of rows of a list, footers left out. */
    public static int count(View list) {
        // A LinearListView counts its child views.
        if (list instanceof LinearListView) return ((LinearListView) list).getChildCount();
        Adapter adapter = ((AdapterView<?>) list).getAdapter();
        int footers = list instanceof ListView ? ((ListView) list).getFooterViewsCount() : 0;
        // A list with no adapter yet counts as zero, which keeps rows waiting.
        return adapter == null ? 0 : adapter.getCount() - footers;
    }

    public static View row(View list, int i) {
        if (list instanceof LinearListView) return ((LinearListView) list).getChildAt(i);
        // Asks the adapter for a row view with no view to reuse, so the texts are what the adapter
        // binds for position i.
        return ((AdapterView<?>) list).getAdapter().getView(i, null, (ViewGroup) list);
    }

    /** Taps row i as the user does. */
    public static void tapRow(View list, int i) {
        // A LinearListView row takes its own click. An AdapterView needs performItemClick so its
        // item listener gets the position, and i is passed as the id too.
        if (list instanceof LinearListView) {
            row(list, i).performClick();
        } else {
            ((AdapterView<?>) list).performItemClick(row(list, i), i, i);
        }
    }
}
