/*
 * Holds only the title that TitlePopup's row adapter writes into each row.
 */
package com.pelvofen.widget.titlepup;

/**
 * One row of a TitlePopup.
 */
public class ActionItem {

	public CharSequence title;

	public ActionItem(CharSequence title) {
		this.title = title;
	}
}
