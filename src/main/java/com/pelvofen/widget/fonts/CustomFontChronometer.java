package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Chronometer;

/**
 * 自定义字体Widget Chronometer
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontChronometer extends Chronometer {

    /**
     * CustomFontChronometer.
     *
     * @param context
     * @see #CustomFontChronometer(android.content.Context, android.util.AttributeSet, int)
     */
    public CustomFontChronometer(Context context) {
        super(context);
        // applyFont returns early on null attributes, so this constructor leaves the default
        // typeface.
        applyCustomFont(context, null, 0);
    }

    /**
     * CustomFontChronometer.
     *
     * @param context
     * @param attrs
     */
    public CustomFontChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);
    }

    /**
     * CustomFontChronometer.
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CustomFontChronometer(Context context, AttributeSet attrs, int defStyle) {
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
        // Applied after super, so the font attribute replaces the base typeface. A font that fails
        // to load leaves the existing one.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }
}
