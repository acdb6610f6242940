package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

/**
 * 自定义字体Widget AutoCompleteTextView
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontAutoCompleteTextView extends AutoCompleteTextView {

    /**
     * CustomFontAutoCompleteTextView.
     *
     * @param context
     * @see #CustomFontAutoCompleteTextView(android.content.Context,
     * android.util.AttributeSet, int)
     */
    public CustomFontAutoCompleteTextView(Context context) {
        super(context);
        // A null attribute set makes applyFont return at once, so an instance built this way keeps
        // the default typeface.
        applyCustomFont(context, null, 0);
    }

    /**
     * CustomFontAutoCompleteTextView.
     *
     * @param context
     * @param attrs
     */
    public CustomFontAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);
    }

    /**
     * CustomFontAutoCompleteTextView.
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CustomFontAutoCompleteTextView(Context context, AttributeSet attrs, int defStyle) {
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
        // Called only after super, so the custom font replaces the typeface the base class read
        // from its attributes. Nothing is applied in the layout editor.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }

}
