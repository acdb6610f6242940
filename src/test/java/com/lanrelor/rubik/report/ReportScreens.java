package com.lanrelor.rubik.report;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.linearlistview.LinearListView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import zj.health.patient.model.TreateCardModel;

/** What the report and payment tests share: waiting for answers, opening screens, reading rows. */
final class ReportScreens {

    private ReportScreens() {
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

    /** The screen that `from` started last, once it has started one. */
    static Intent started(final Activity from, Class<?> type) throws Exception {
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

    /** The screen that `from` started last, opened as the system would. */
    static <T extends Activity> T open(Activity from, Class<T> type) throws Exception {
        return Robolectric.buildActivity(type, started(from, type)).setup().get();
    }

    /** The card that the card picker hands back. */
    static Intent pickedCard(String patientId, String name, String sex) throws Exception {
        JSONObject card = new JSONObject().put("patient_id", patientId).put("name", name).put("sex", sex);
        return new Intent().putExtra("data", new TreateCardModel(card));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** All texts under a view, joined by spaces. */
    static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder out = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String t = texts(((ViewGroup) view).getChildAt(i)).trim();
                if (t.length() > 0) out.append(out.length() > 0 ? " " : "").append(t);
            }
        }
        return out.toString();
    }

    /** The rows of a list (ListView or LinearListView), once it has some. */
    static List<String> rows(final View list) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(list) > 0;
            }
        });
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < count(list); i++) {
            out.add(texts(row(list, i)));
        }
        return out;
    }

    static View row(View list, int i) {
        if (list instanceof LinearListView) return ((LinearListView) list).getChildAt(i);
        return adapter(list).getView(i, null, (ViewGroup) list);
    }

    /** Taps row i as the user does. */
    static void tap(View list, int i) {
        if (list instanceof LinearListView) {
            ((LinearListView) list).getChildAt(i).performClick();
        } else {
            AdapterView<?> view = (AdapterView<?>) list;
            view.performItemClick(row(list, i), i, i);
        }
    }

    private static Adapter adapter(View list) {
        return list instanceof LinearListView ? ((LinearListView) list).getAdapter() : ((AdapterView<?>) list).getAdapter();
    }

    private static int count(View list) {
        Adapter a = adapter(list);
        if (list instanceof LinearListView) return ((LinearListView) list).getChildCount();
        return a == null ? 0 : a.getCount() - ((android.widget.ListView) list).getFooterViewsCount();
    }
}
