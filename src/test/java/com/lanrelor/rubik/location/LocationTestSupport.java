/*
 * Helpers the location tests share: opening an activity from an intent through its full lifecycle,
 * and finding map markers, which are the direct children of the map that carry a content
 * description.
 */
package com.lanrelor.rubik.location;

import static zj.health.patient.AppScreens.idle;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/** What the location tests share: screens opened by intent, map markers. */
final class LocationTestSupport {

    private LocationTestSupport() {
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) throws Exception {
        // setup runs create, start and resume and makes the activity visible. idle then lets
        // posted work finish before the test reads the screen.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The views the map shows for its markers (content description = title), in drawing order. */
    static List<View> markers(ViewGroup map) {
        List<View> out = new ArrayList<View>();
        for (int i = 0; i < map.getChildCount(); i++) {
            // Only direct children with a description count as markers. Nested views are not
            // searched.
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
