package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 自定义字体Widget Button
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontButton extends Button {

    /**
     * Instantiates a new CustomFontButton.
     *
     * @param context the context
     * @see #CustomFontButton(android.content.Context, android.util.AttributeSet, int)
     */
    public CustomFontButton(Context context) {
        super(context);
        // With null attributes applyFont returns immediately, so a button made in code keeps the
        // default typeface.
        applyCustomFont(context, null, 0);
    }

    /**
     * Instantiates a new CustomFontButton.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CustomFontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);
    }

    /**
     * Instantiates a new CustomFontButton.
     *
     * @param context     the context
     * @param attrs       the attrs
     * @param defStyleRes the def style res
     */
    public CustomFontButton(Context context, AttributeSet attrs, int defStyleRes) {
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
        // Must run after super, so the font from the custom attribute overrides the typeface the
        // base Button set. This is skipped in the layout editor.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }
}
