package com.lanrelor.rubik.symptom;

import static org.junit.Assert.fail;
import static zj.health.patient.AppScreens.waitUntil;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/** What the symptom tests share: reading and tapping list rows. */
final class Screens {

	private Screens() {
	}

	/** The texts of the rows of a list (without header/footer views), first text view of each row. */
	static List<String> rows(ListView list) {
		List<String> out = new ArrayList<String>();
		ListAdapter adapter = list.getAdapter();
		int count = adapter == null ? 0 : adapter.getCount() - list.getFooterViewsCount();
		for (int i = list.getHeaderViewsCount(); i < count; i++) {
			out.add(firstText(adapter.getView(i, null, list)));
		}
		return out;
	}

	/** Waits for the first page of a list, then returns its rows. */
	static List<String> loadedRows(final ListView list) throws Exception {
		waitUntil(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return !rows(list).isEmpty();
			}
		});
		return rows(list);
	}

	/** Taps the row that shows text (the row on screen when the list is laid out). */
	static void tapRow(ListView list, String text) {
		int index = rows(list).indexOf(text);
		if (index < 0) fail("no row " + text + " in " + rows(list));
		View row = list.getChildAt(index - list.getFirstVisiblePosition());
		list.performItemClick(row != null ? row : list.getAdapter().getView(index, null, list), index, index);
	}

	private static String firstText(View view) {
		if (view instanceof TextView) return ((TextView) view).getText().toString();
		if (view instanceof android.view.ViewGroup) {
			android.view.ViewGroup group = (android.view.ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				String text = firstText(group.getChildAt(i));
				if (text != null) return text;
			}
		}
		return null;
	}
}
