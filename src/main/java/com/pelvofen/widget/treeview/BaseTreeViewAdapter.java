/*
 * Abstract BaseExpandableListAdapter for TreeView: subclasses supply the usual group and child
 * methods plus updateHeader, and may react to a group opening or closing through onHeaderClick,
 * which does nothing here.
 */
package com.pelvofen.widget.treeview;

import android.view.View;
import android.widget.BaseExpandableListAdapter;

/**
 * Adapter of a TreeView.
 */
public abstract class BaseTreeViewAdapter extends BaseExpandableListAdapter {

	public BaseTreeViewAdapter(TreeView treeView) {
	}

	/**
	 * A group was opened (state 1) or closed (state 0); subclasses call super.
	 */
	public void onHeaderClick(int groupPosition, int state) {
	}

	/**
	 * Draws the header of a group in the given alpha (0-255).
	 */
	public abstract void updateHeader(View header, int groupPosition, int childPosition, int alpha);
}
