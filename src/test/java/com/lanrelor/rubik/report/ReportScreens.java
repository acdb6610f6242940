package com.lanrelor.rubik.report;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.signIn;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.waitUntil;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.TextView;

import com.lanrelor.rubik.user.TreateCardManagerActivity;
import com.linearlistview.LinearListView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the report and payment tests share: picking a card, reading screens and rows. */
final class ReportScreens {

    private ReportScreens() {
    }

    /**
     * Picks the card of the row in the card picker that `from` opened: the picker asks for an
     * account (signs in as 张三 on the login screen), lists the account's cards when shown again,
     * and hands the picked one back to `from`.
     */
    static void pickCard(Activity from, int row) throws Exception {
        Intent ask = started(from, TreateCardManagerActivity.class);
        ActivityController<TreateCardManagerActivity> picker = Robolectric.buildActivity(TreateCardManagerActivity.class, ask).setup();
        signIn(picker.get());
        picker.pause().stop().restart().start().resume();
        View cards = picker.get().findViewById(com.lanrelor.rubik.user.R.id.treat_card_list);
        rows(cards);
        tapRow(cards, row);
        assertTrue(picker.get().isFinishing());
        shadowOf(from).receiveResult(ask, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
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
        waitUntil(() -> count(list) > 0);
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
    static void tapRow(View list, int i) {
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
