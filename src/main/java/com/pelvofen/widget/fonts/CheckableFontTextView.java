/*
 * Adds no behaviour of its own; it only passes the context and attributes to
 * CustomFontCheckedTextView so that it can be inflated from layout xml.
 */
package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Font-glyph check box view: a CustomFontCheckedTextView (font from attr font); its text colour
 * list can tell the enabled (unchecked) and disabled (checked) states apart.
 */
public class CheckableFontTextView extends CustomFontCheckedTextView {

	public CheckableFontTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
