/*
 * Static view helpers: visibility toggles, closing the keyboard through the focused view's window
 * token, and asking for a redraw either now or on the next frame.
 */
package com.pelvofen.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Small view helpers.
 */
public final class ViewUtils {

	private ViewUtils() {
	}

	/**
	 * true: GONE, false: VISIBLE.
	 */
	public static void setGone(View view, boolean gone) {
		view.setVisibility(gone ? View.GONE : View.VISIBLE);
	}

	/**
	 * true: INVISIBLE (keeps its space), false: VISIBLE.
	 */
	public static void setInvisible(View view, boolean invisible) {
		view.setVisibility(invisible ? View.INVISIBLE : View.VISIBLE);
	}

	/**
	 * Closes the soft keyboard of the activity's focused view, if any.
	 */
	public static void hideSoftInput(Activity activity) {
		// A null activity, or one with no focused view, leaves the keyboard as it is.
		if (activity == null) return;
		View focus = activity.getCurrentFocus();
		if (focus != null) {
			InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard belongs to a window, so the focused view's token tells the manager
			// which one to close; flags 0 adds no conditions.
			imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
		}
	}

	/**
	 * Redraws the view with its new state: on the next animation frame when onAnimation is true,
	 * at once otherwise.
	 */
	public static void applyState(View view, boolean onAnimation) {
		if (onAnimation) {
			view.postInvalidateOnAnimation();
		} else {
			view.invalidate();
		}
	}
}
