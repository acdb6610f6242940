package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CompoundButton;

/**
 * 自定义字体Widget CompoundButton
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontCompoundButton extends CompoundButton {

    /**
     * CustomFontCompoundButton.
     *
     * @param context
     * @see #CustomFontCompoundButton(android.content.Context, android.util.AttributeSet, int)
     */
    public CustomFontCompoundButton(Context context) {
        super(context);
        // With null attributes applyFont returns at once and the default typeface stays.
        applyCustomFont(context, null, 0);
    }

    /**
     * CustomFontCompoundButton.
     *
     * @param context
     * @param attrs
     */
    public CustomFontCompoundButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);
    }

    /**
     * CustomFontCompoundButton.
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CustomFontCompoundButton(Context context, AttributeSet attrs, int defStyle) {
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
        // Runs after the base constructor, so the font from the custom attribute overrides the one
        // CompoundButton applied. Skipped in the layout editor and when loading fails.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }

}
