package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckedTextView;

/**
 * 自定义字体Widget CheckedTextView
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontCheckedTextView extends CheckedTextView {

    /**
     * Instantiates a new CustomFontCheckedTextView.
     *
     * @param context the context
     */
    public CustomFontCheckedTextView(Context context) {
        super(context);
        // No attributes here, so applyFont does nothing and the default typeface stays.
        applyCustomFont(context, null, 0);
    }

    /**
     * Instantiates a new CustomFontCheckedTextView.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CustomFontCheckedTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);
    }

    /**
     * Instantiates a new CustomFontCheckedTextView.
     *
     * @param context     the context
     * @param attrs       the attrs
     * @param defStyleRes the def style res
     */
    public CustomFontCheckedTextView(Context context, AttributeSet attrs, int defStyleRes) {
        super(context, attrs, defStyleRes);
        applyCustomFont(context, attrs, defStyleRes);
    }

    /**
     * 使自定义字体属性生效
     *
     * @param context Context 上下文
     * @param attrs   AttributeSet 属性集
     */
    private void applyCustomFont(Context context, AttributeSet attrs, int defStyleAttr) {
        // Called after super, so the custom font overrides the typeface set by the base class.
        // Nothing changes in the layout editor or when the font fails to load.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }

}
