package com.lanrelor.rubik.location;

import static zj.health.patient.AppScreens.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** What the location tests share: screens opened by intent, reading screens and map markers. */
final class LocationTestSupport {

    private LocationTestSupport() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<String>();
        collect(view, out);
        return out;
    }

    private static void collect(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The views the map shows for its markers (content description = title), in drawing order. */
    static List<View> markers(ViewGroup map) {
        List<View> out = new ArrayList<View>();
        for (int i = 0; i < map.getChildCount(); i++) {
            if (map.getChildAt(i).getContentDescription() != null) out.add(map.getChildAt(i));
        }
        return out;
    }

    static List<String> markerTitles(ViewGroup map) {
        List<String> out = new ArrayList<String>();
        for (View v : markers(map)) out.add(v.getContentDescription().toString());
        return out;
    }
}
