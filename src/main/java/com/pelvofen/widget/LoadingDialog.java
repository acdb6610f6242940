/*
 * Builds a dialog with no title from dialog_loading and keeps its text view so that setMessage can
 * change the shown text later.
 */
package com.pelvofen.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.TextView;

import com.lanrelor.resource.R;

/**
 * Loading dialog: a spinner and a message (layout dialog_loading).
 */
public class LoadingDialog extends Dialog {

	private final TextView message;

	public LoadingDialog(Context context) {
		super(context);
		// Must come before setContentView, because a window feature cannot be requested once
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_loading);
		message = (TextView) findViewById(R.id.dialog_loading_text);
	}

	/**
	 * @param resId string resource shown beside the spinner
	 */
	public void setMessage(int resId) {
		message.setText(resId);
	}
}
