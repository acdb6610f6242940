package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextClock;

/**
 * 自定义字体Widget TextClock
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontTextClock extends TextClock {

    /**
     * CustomFontTextClock.
     *
     * @param context
     * @see #CustomFontTextClock(android.content.Context, android.util.AttributeSet, int)
     */
    public CustomFontTextClock(Context context) {
        super(context);
        // Null attributes make applyFont a no-op, so the default typeface stays.
        applyCustomFont(context, null, 0);
    }

    /**
     * CustomFontTextClock.
     *
     * @param context
     * @param attrs
     */
    public CustomFontTextClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);
    }

    /**
     * CustomFontTextClock.
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CustomFontTextClock(Context context, AttributeSet attrs, int defStyle) {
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
        // Follows super, so the font from the custom attribute replaces TextClock's typeface. A
        // failed load or the layout editor leaves it as is.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }
}
