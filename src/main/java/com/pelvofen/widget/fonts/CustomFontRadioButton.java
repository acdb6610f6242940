package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * 自定义字体Widget RadioButton
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontRadioButton extends RadioButton {

    /**
     * CustomFontRadioButton.
     *
     * @param context
     * @see #CustomFontRadioButton(android.content.Context, android.util.AttributeSet, int)
     */
    public CustomFontRadioButton(Context context) {
        super(context);
        // No attribute set, so applyFont returns at once and the default typeface is kept.
        applyCustomFont(context, null, 0);
    }

    /**
     * CustomFontRadioButton.
     *
     * @param context
     * @param attrs
     */
    public CustomFontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);
    }

    /**
     * CustomFontRadioButton.
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CustomFontRadioButton(Context context, AttributeSet attrs, int defStyle) {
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
        // Runs after super, so the custom font wins over the base RadioButton typeface. Skipped in
        // edit mode and when loading fails.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }

}
