package com.pelvofen.widget.fonts;

import android.content.Context;
import android.inputmethodservice.ExtractEditText;
import android.util.AttributeSet;

/**
 * 自定义字体Widget ExtractEditText
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontExtractEditText extends ExtractEditText {

    /**
     * CustomFontExtractEditText.
     *
     * @param context
     * @see #CustomFontExtractEditText(android.content.Context, android.util.AttributeSet, int)
     */
    public CustomFontExtractEditText(Context context) {
        super(context);
        // With no attribute set applyFont returns at once and the default typeface stays.
        applyCustomFont(context, null, 0);
    }

    /**
     * CustomFontExtractEditText.
     *
     * @param context
     * @param attrs
     */
    public CustomFontExtractEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);
    }

    /**
     * CustomFontExtractEditText.
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CustomFontExtractEditText(Context context, AttributeSet attrs, int defStyle) {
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
        // Must follow super, so the custom font overrides the base typeface. In the layout editor
        // or on a failed load nothing changes.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }
}
