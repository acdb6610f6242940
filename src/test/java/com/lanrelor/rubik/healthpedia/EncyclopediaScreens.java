/*
 * Helpers shared by the encyclopedia tests for opening the health encyclopedia, reading a list's
 * rows as text, tapping a row by its text, searching and checking the title. Row reading copes
 * with both a plain ListView and a letter-grouped StickyListHeadersListView under the id
 * list_view, leaving out header and footer views. Taps and searches idle the main looper so
 * whatever they post, such as starting the next screen, has run before the caller looks. The
 * loaded variants wait for rows, because lists fill in after the screen opens.
 */
package com.lanrelor.rubik.healthpedia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.home;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.tap;
import static zj.health.patient.AppScreens.textList;
import static zj.health.patient.AppScreens.type;
import static zj.health.patient.AppScreens.waitUntil;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanrelor.resource.AppContext;
import com.lanrelor.resource.R;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

import org.robolectric.RuntimeEnvironment;

/**
 * What the encyclopedia tests (health, disease, medicine, article, symptom) share: the health encyclopedia
 * from its home tile, reading and tapping list rows, the search box, the title. Screens, waiting
 * and taps: zj.health.patient.AppScreens.
 */
public final class EncyclopediaScreens {

    /**
     * Only static helpers, so no instances.
     */
    private EncyclopediaScreens() {
    }

    /** The health encyclopedia, opened from its home tile. */
    public static HealthCategoryActivity encyclopedia() throws Exception {
        // The encyclopedia sits behind home tile 10.
        return tap(home(), com.lanrelor.hbszy.R.id.home_item_10, HealthCategoryActivity.class);
    }

    /** A module of the encyclopedia, opened from its row. */
    public static <T extends Activity> T module(String row, Class<T> type) throws Exception {
        return openRow(encyclopedia(), row, type);
    }

    /** Taps the row that shows text, once the list has rows, and opens the screen it starts. */
    public static <T extends Activity> T openRow(Activity from, String text, Class<T> type) throws Exception {
        // Waits for rows first, since tapRow looks the row up by text and fails on a list that is
        // still empty.
        loadedRows(from);
        tapRow(from, text);
        return open(from, type);
    }

    /** Waits until the application has copied the local database (raw health) into place. */
    public static void waitForDatabase() throws Exception {
        // The raw resource's size is the target length for the copied database file.
        InputStream raw = RuntimeEnvironment.getApplication().getResources().openRawResource(R.raw.health);
        // skip(Long.MAX_VALUE) reads to the end and returns how many bytes it passed, which is the
        // size of the resource.
        final long size = raw.skip(Long.MAX_VALUE);
        raw.close();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // healthDbPath is null until it is set, and the file is only complete once its
                // length equals the raw resource's size.
                return AppContext.healthDbPath != null && new File(AppContext.healthDbPath).length() == size;
            }
        });
    }

    /** The rows of the screen's list (or its list fragment's) once it shows some. */
    public static List<String> loadedRows(final Activity activity) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !rows(activity).isEmpty();
            }
        });
        return rows(activity);
    }

    /** The screen's list: its ListView, or the list inside its letter-grouped list. */
    public static ListView list(Activity activity) {
        View view = activity.findViewById(R.id.list_view);
        // The grouped list wraps a plain ListView; taps and visible children belong to that inner
        // list, so the inner one is returned.
        return view instanceof StickyListHeadersListView ? ((StickyListHeadersListView) view).getWrappedList() : (ListView) view;
    }

    /** The first text of each row of the screen's list, without footers (nor letter headers). */
    public static List<String> rows(Activity activity) {
        View view = activity.findViewById(R.id.list_view);
        ListView list = list(activity);
        // For a grouped list the outer view's adapter is read, so the letter headers are not
        // counted as rows; with no list the adapter is null and the result is empty.
        return rows(list, view instanceof StickyListHeadersListView
                ? ((StickyListHeadersListView) view).getAdapter() : list == null ? null : list.getAdapter());
    }

    /** The first text of each row of a list (a popup's, a page's), without footers. */
    public static List<String> rows(ListView list) {
        return rows(list, list.getAdapter());
    }

    /** The rows of a list once it shows some. */
    public static List<String> loadedRows(final ListView list) throws Exception {
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !rows(list).isEmpty();
            }
        });
        return rows(list);
    }

    public static List<String> rows(ListView list, ListAdapter adapter) {
        List<String> out = new ArrayList<String>();
        // Footer views, such as a "more" row, are cut from the end; for example an adapter of 21
        // items with one footer and no headers gives 20 rows.
        int count = adapter == null ? 0 : adapter.getCount() - list.getFooterViewsCount();
        // Starting at the header count skips header views at the top; a null list starts at 0.
        for (int i = list == null ? 0 : list.getHeaderViewsCount(); i < count; i++) {
            // A row's first text is taken as its label, so a row with no text view would throw
            // here.
            out.add(textList(adapter.getView(i, null, list)).get(0));
        }
        return out;
    }

    /** Taps the row that shows text. */
    public static void tapRow(Activity activity, String text) {
        tapRow(list(activity), rows(activity), text);
    }

    /** Taps the row of the list that shows text (rows: the list's rows), the row on screen when laid out. */
    public static void tapRow(ListView list, List<String> rows, String text) {
        // The index is found in the rows as read, which leave out headers, so it is also used as
        // the adapter position and id below.
        int index = rows.indexOf(text);
        if (index < 0) fail("no row " + text + " in " + rows);
        // getChildAt counts only the rows on screen, hence the offset by the first visible
        // position; a row scrolled out of view gives null.
        View row = list.getChildAt(index - list.getFirstVisiblePosition());
        // When the row is not on screen a view is made from the adapter, so the click still
        // carries a view.
        list.performItemClick(row != null ? row : list.getAdapter().getView(index, null, list), index, index);
        // Idling the main looper lets the item click's posted work, such as starting the next
        // activity, run before the caller checks.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Types into the search box and taps the search button. */
    public static void search(Activity activity, String text) {
        type(activity, R.id.search_edit, text);
        // Both the keyword and the button are needed: typing alone does not search.
        activity.findViewById(R.id.search_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void assertTitle(Activity activity, String title) {
        // Every screen's title lives in the shared header_title view.
        assertEquals(title, ((TextView) activity.findViewById(R.id.header_title)).getText().toString());
    }
}
