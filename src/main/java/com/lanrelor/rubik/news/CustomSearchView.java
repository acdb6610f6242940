/*
 * Drives a search box already in an activity's layout: an edit field, a search button and a clear
 * icon, all found by id. As the text changes, afterTextChanged shows or hides the clear icon,
 * enables or disables the button and, when a Filter is set, filters on every change. A click on
 * the button trims the text. An empty key shows a toast; otherwise the key goes to the listener's
 * search, but only when its verify accepts it. The setters return this so calls can be chained.
 */
package com.lanrelor.rubik.news;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.OnClick;

import com.lanrelor.hbszy.R;
import com.pelvofen.utils.ViewUtils;

import zj.health.patient.BK;
import zj.health.patient.utils.Toaster;

public class CustomSearchView implements TextWatcher {

	EditText input;
	Button search;
	ImageView quit;
	private OnSearchListener mOnSearchListener;
	private int mResId;
	private int mInvalidResId;

	private Filter mFilter;

	public CustomSearchView(Activity activity) {
		input = (EditText) BK.findView(activity, R.id.search_edit);
		search = (Button) BK.findView(activity, R.id.search_button);
		quit = (ImageView) BK.findView(activity, R.id.search_quit);
		BK.bind(this, activity);
		input.addTextChangedListener(this);
		// The button starts disabled because the field starts empty; afterTextChanged enables it
		// once any text is typed.
		search.setEnabled(false);
	}

	public CustomSearchView setFilter(Filter filter) {
		mFilter = filter;
		// Setting a filter also hides the search button, since typing alone then narrows the
		// results.
		return setGoneButton(true);
	}
	public CustomSearchView setHint(int resId) {
		input.setHint(resId);
		return this;
	}

	public CustomSearchView setHint(String text) {
		input.setHint(text);
		return this;
	}

	public CustomSearchView setEmpty(int resId) {
		mResId = resId;
		return this;
	}

	public CustomSearchView setInvalid(int resId) {
		mInvalidResId = resId;
		return this;
	}
	
	public int getInvalidResId(){
		return mInvalidResId;
	}

	public CustomSearchView setGoneButton(boolean gone) {
		ViewUtils.setGone(search, gone);
		return this;
	}

	public CustomSearchView setInputType(int type) {
		input.setInputType(type);
		return this;
	}

	public CustomSearchView clean() {
		input.setText(null);
		return this;
	}

	public CustomSearchView setText(String text) {
		input.setText(text);
		// Places the cursor after the last character, for example at 5 for "hello"; a null text
		// gives position 0.
		input.setSelection(text == null ? 0 : text.length());
		return this;
	}

	@OnClick(R.id.search_quit)
	public void clean(ImageButton quit) {
		clean();
	}

	@OnClick(R.id.search_button)
	public void search(Button button) {
		String key = input.getText().toString().trim();
		if (TextUtils.isEmpty(key)) {
			// A zero mResId means setEmpty was never called, so the default empty-search message
			// is shown.
			if (mResId != 0) {
				Toaster.showToast(button.getContext().getApplicationContext(), mResId);
			} else {
				Toaster.showToast(button.getContext().getApplicationContext(), R.string.search_empty_toast);
			}
		} else {
			// With no listener set, or when verify returns false, a click with a non-empty key
			// does nothing.
			if (mOnSearchListener != null) {
				if (mOnSearchListener.verify(key)) {
					mOnSearchListener.search(key);
				}
			}
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
		if (s == null || TextUtils.isEmpty(s.toString())) {
			ViewUtils.setGone(quit, true);
			search.setEnabled(false);
		} else {
			ViewUtils.setGone(quit, false);
			search.setEnabled(true);
		}
		if (mFilter != null) {
			mFilter.filter(s.toString());
		}
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {

	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	public interface OnSearchListener {

		public void search(String key);

		public boolean verify(String key);
	}
}
