/*
 * Adapts the library's item click callback so that listeners receive this subclass as the parent
 * instead of the library type.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * A LinearLayout that takes its rows from a ListAdapter (library com.linearlistview), with an item
 * click listener that receives this view type.
 */
public class LinearListView extends com.linearlistview.LinearListView {

	public interface OnItemClickListener {
		void onItemClick(LinearListView parent, View view, int position, long id);
	}

	public LinearListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnItemClickListener(final OnItemClickListener listener) {
		// A null listener is passed on as null, so it clears the callback; otherwise the wrapper
		// forwards the view, position and id unchanged.
		super.setOnItemClickListener(listener == null ? null : new com.linearlistview.LinearListView.OnItemClickListener() {
			@Override
			public void onItemClick(com.linearlistview.LinearListView parent, View view, int position, long id) {
				listener.onItemClick(LinearListView.this, view, position, id);
			}
		});
	}
}
