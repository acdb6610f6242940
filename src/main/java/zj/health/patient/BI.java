/*
 * Each method passes the activity and the bundle straight to icepick's Bundles: saving writes the
 * activity's marked state into outState, and restoring reads it back from the given bundle.
 */
package zj.health.patient;

import android.app.Activity;
import android.os.Bundle;

import com.github.frankiesardo.icepick.bundle.Bundles;

/**
 * Thin static wrapper over the state-saving library (icepick Bundles), as BK is over the
 * view-binding one.
 */
public final class BI {

    private BI() {
    }

    public static void saveInstanceState(Activity target, Bundle outState) {
        Bundles.saveInstanceState(target, outState);
    }

    public static void restoreInstanceState(Activity target, Bundle savedInstanceState) {
        Bundles.restoreInstanceState(target, savedInstanceState);
    }
}
