package com.lanrelor.rubik.doctor;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import static zj.health.patient.AppScreens.waitUntil;

/** What the doctor tests share: reading lists and screens, typing and tapping rows. */
final class DoctorScreens {

    private DoctorScreens() {
    }

    static ListView list(Activity activity, int id) {
        return (ListView) activity.findViewById(id);
    }

    /** The rows once the list has some (footer excluded), each as its visible texts. */
    static List<String> rows(final ListView list) throws Exception {
        waitUntil(new Callable<Boolean>() {
            public Boolean call() {
                return count(list) > 0;
            }
        });
        List<String> out = new ArrayList<String>();
        for (int i = 0; i < count(list); i++) {
            out.add(texts(list.getAdapter().getView(i, null, list)).trim());
        }
        return out;
    }

    static int count(ListView list) {
        ListAdapter adapter = list.getAdapter();
        return adapter == null ? 0 : adapter.getCount() - list.getFooterViewsCount();
    }

    static void tapRow(ListView list, int position) {
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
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
}
