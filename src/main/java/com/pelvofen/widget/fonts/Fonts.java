/*
 * Builds a StateListDrawable of FontDrawables that all show the same text in the same font and
 * differ only in color and size per state.
 */
package com.pelvofen.widget.fonts;

import android.content.Context;
import android.graphics.drawable.StateListDrawable;

/**
 * Font 状态 Drawable
 */
public class Fonts extends StateListDrawable {
    private CharSequence text;
    private String fontName;
    private Context context;

    public Fonts(Context context, CharSequence text, String fontName) {
        this.text = text;
        this.fontName = fontName;
        this.context = context;
    }

    public Fonts addNormalState(int color, int size) {
        // An empty state set matches any state, so add this after addCheckedState or the checked
        // entry is never reached.
        this.addState(new int[]{}, new FontDrawable(fontName, context).setColor(color).setTextSize(size).setText(text));
        return this;
    }

    public Fonts addCheckedState(int color, int size) {
        this.addState(new int[]{android.R.attr.state_checked}, new FontDrawable(fontName, context).setColor(color).setTextSize(size).setText(text));
        return this;
    }
}
