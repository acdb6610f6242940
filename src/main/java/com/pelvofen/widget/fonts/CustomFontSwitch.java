package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

/**
 * 自定义字体Widget Switch
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontSwitch extends Switch {

    /**
     * CustomFontSwitch.
     *
     * @param context
     * @see #CustomFontSwitch(android.content.Context, android.util.AttributeSet, int)
     */
    public CustomFontSwitch(Context context) {
        super(context);
        // applyFont returns immediately on null attributes, so this switch keeps the default
        // typeface.
        applyCustomFont(context, null, 0);
    }

    /**
     * CustomFontSwitch.
     *
     * @param context
     * @param attrs
     */
    public CustomFontSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);
    }

    /**
     * CustomFontSwitch.
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CustomFontSwitch(Context context, AttributeSet attrs, int defStyle) {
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
        // After the base constructor, so the custom font overrides Switch's own typeface. The
        // layout editor keeps the default.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }
}
