/*
 * Thin static helpers over ButterKnife injection and over findViewById, with each lookup result
 * cast to whatever View subtype the caller assigns it to.
 */
package zj.health.patient;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;

public final class BK {

    public static void bind(Activity target) {
        ButterKnife.inject(target);
    }

    public static void bind(Object target, Activity source) {
        ButterKnife.inject(target, source);

    }

    public static void bind(Object target, View source) {
        ButterKnife.inject(target, source);
    }

    /**
     * Unlike the other overloads, this one resets the target's views through ButterKnife.reset
     * instead of injecting them.
     */
    public static void bind(Object target) {
        ButterKnife.reset(target);
    }

    /**
     * The cast is unchecked, so a wrong target type fails with ClassCastException where the caller
     * assigns the result.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View view, int id) {
        return (T) view.findViewById(id);
    }

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(Activity activity, int id) {
        return (T) activity.findViewById(id);
    }
}
