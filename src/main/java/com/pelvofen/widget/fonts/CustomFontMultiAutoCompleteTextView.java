package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.MultiAutoCompleteTextView;

/**
 * 自定义字体Widget MultiAutoCompleteTextView
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontMultiAutoCompleteTextView extends MultiAutoCompleteTextView {

    /**
     * CustomFontMultiAutoCompleteTextView.
     *
     * @param context
     * @see #CustomFontMultiAutoCompleteTextView(android.content.Context,
     * android.util.AttributeSet, int)
     */
    public CustomFontMultiAutoCompleteTextView(Context context) {
        super(context);
        // Null attributes make applyFont return early, so instances built in code keep the default
        // typeface.
        applyCustomFont(context, null, 0);
    }

    /**
     * CustomFontMultiAutoCompleteTextView.
     *
     * @param context
     * @param attrs
     */
    public CustomFontMultiAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);
    }

    /**
     * CustomFontMultiAutoCompleteTextView.
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CustomFontMultiAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyCustomFont(context, attrs, defStyle);
    }

    /**
     * 使自定义字体属性生效
     *
     * @param context Context 上下文
     * @param attrs   AttributeSet 属性集
     */
    private void applyCustomFont(Context context, AttributeSet attrs, int defStyleAttr) {
        // Called after super, so the font named by the custom attribute replaces the typeface the
        // base class set. Nothing is applied in the layout editor.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }

}
