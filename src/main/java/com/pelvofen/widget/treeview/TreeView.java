/*
 * Adds nothing to ExpandableListView beyond the constructor used when it is inflated from layout
 * xml.
 */
package com.pelvofen.widget.treeview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ExpandableListView;

/**
 * Expandable list that a BaseTreeViewAdapter is made for.
 */
public class TreeView extends ExpandableListView {

	public TreeView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
