package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * 自定义字体Widget ToggleButton
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontToggleButton extends ToggleButton {

    /**
     * CustomFontToggleButton.
     *
     * @param context
     * @see #CustomFontToggleButton(android.content.Context, android.util.AttributeSet, int)
     */
    public CustomFontToggleButton(Context context) {
        super(context);
        // applyFont needs an attribute set, so this constructor leaves the default typeface.
        applyCustomFont(context, null, 0);
    }

    /**
     * CustomFontToggleButton.
     *
     * @param context
     * @param attrs
     */
    public CustomFontToggleButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);
    }

    /**
     * CustomFontToggleButton.
     *
     * @param context
     * @param attrs
     * @param defStyle
     */
    public CustomFontToggleButton(Context context, AttributeSet attrs, int defStyle) {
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
        // After super, so the custom font replaces ToggleButton's typeface. Nothing is applied in
        // the layout editor or when the font fails to load.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }
}
