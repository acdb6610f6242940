/*
 * The setters store resource ids that setItems and show look up in the inflated content, so
 * setListViewId, setItemLayout and setItemTextId must be called before setItems. setItems rebuilds
 * items and gives the list a new adapter and click listener. show caps the list height, fixes the
 * width, then drops the popup under the anchor.
 */
package com.pelvofen.widget.titlepup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A drop-down list under a view. The popup's content is the given layout; its list view
 * (setListViewId) shows one row (setItemLayout, text view setItemTextId) per item. Picking a row
 * closes the popup and tells the listener the item and its position.
 */
public class TitlePopup extends PopupWindow {

	public interface OnItemOnClickListener {
		void onItemSelected(ActionItem item, int position);
	}

	private final Context context;
	private final View content;
	/**
	 * The adapter shows this list directly, and a click's position indexes it to find the picked
	 * item.
	 */
	private final List<ActionItem> items = new ArrayList<ActionItem>();
	private OnItemOnClickListener listener;
	private int visibleItemCount;
	private int listViewId;
	private int itemLayout;
	private int itemTextId;

	public TitlePopup(Context context, int layoutRes) {
		super(context);
		this.context = context;
		content = LayoutInflater.from(context).inflate(layoutRes, null);
		setContentView(content);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		// a background lets a touch outside or the back key close the popup
		setBackgroundDrawable(new ColorDrawable(0));
	}

	public void setItemOnClickListener(OnItemOnClickListener listener) {
		this.listener = listener;
	}

	/** At most this many rows are shown at once; the list scrolls for more. 0 = all. */
	public void setVisibleItemCount(int count) {
		this.visibleItemCount = count;
	}

	public void setListViewId(int id) {
		this.listViewId = id;
	}

	public void setItemLayout(int layoutRes) {
		this.itemLayout = layoutRes;
	}

	public void setItemTextId(int id) {
		this.itemTextId = id;
	}

	public void setItems(String[] titles) {
		items.clear();
		for (String title : titles) {
			items.add(new ActionItem(title));
		}
		ListView list = (ListView) content.findViewById(listViewId);
		list.setAdapter(new ArrayAdapter<ActionItem>(context, itemLayout, itemTextId, items) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				View row = super.getView(position, convertView, parent);
				((TextView) row.findViewById(itemTextId)).setText(getItem(position).title);
				return row;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The popup is dismissed before the listener runs, so anything the listener opens
				// appears with this popup already closed.
				dismiss();
				if (listener != null) {
					listener.onItemSelected(items.get(position), position);
				}
			}
		});
	}

	/**
	 * Shows the popup below anchor, as wide as parent unless setWidth gave a width.
	 */
	public void show(View anchor, View parent) {
		ListView list = (ListView) content.findViewById(listViewId);
		// The list is capped only when it has more rows than visibleItemCount; a shorter list
		// keeps its own height.
		if (list != null && visibleItemCount > 0 && list.getAdapter() != null
				&& list.getAdapter().getCount() > visibleItemCount) {
			View row = list.getAdapter().getView(0, null, list);
			row.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
			ViewGroup.LayoutParams lp = list.getLayoutParams();
			// The first row's natural height plus one divider, times the count: rows of 40, a
			// divider of 1 and a count of 5 give 205.
			lp.height = (row.getMeasuredHeight() + list.getDividerHeight()) * visibleItemCount;
			list.setLayoutParams(lp);
		}
		// The constructor sets WRAP_CONTENT, so the first show fixes the width to the parent's
		// width, and later shows keep that width even if the parent changes.
		if (getWidth() == ViewGroup.LayoutParams.WRAP_CONTENT) {
			setWidth(parent.getWidth());
		}
		showAsDropDown(anchor);
	}
}
