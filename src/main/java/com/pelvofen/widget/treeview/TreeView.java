package com.pelvofen.widget.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Expandable list that tells its BaseTreeViewAdapter when a group is opened (state 1) or closed
 * (state 0) through onHeaderClick.
 */
public class TreeView extends ExpandableListView {

	public TreeView(Context context) {
		super(context);
		init();
	}

	public TreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public TreeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setOnGroupExpandListener(new OnGroupExpandListener() {
			@Override
			public void onGroupExpand(int groupPosition) {
				if (getExpandableListAdapter() instanceof BaseTreeViewAdapter) {
					((BaseTreeViewAdapter) getExpandableListAdapter()).onHeaderClick(groupPosition, 1);
				}
			}
		});
		setOnGroupCollapseListener(new OnGroupCollapseListener() {
			@Override
			public void onGroupCollapse(int groupPosition) {
				if (getExpandableListAdapter() instanceof BaseTreeViewAdapter) {
					((BaseTreeViewAdapter) getExpandableListAdapter()).onHeaderClick(groupPosition, 0);
				}
			}
		});
	}
}
