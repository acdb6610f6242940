package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * 自定义字体Widget EditText
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontEditText extends EditText {

    /**
     * Instantiates a new CustomFontEditText.
     *
     * @param context the context
     */
    public CustomFontEditText(Context context) {
        super(context);
        // applyFont needs attributes to read the font name, so with null the default typeface
        // stays.
        applyCustomFont(context, null, 0);
    }

    /**
     * Instantiates a new CustomFontEditText.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CustomFontEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);

    }

    /**
     * Instantiates a new CustomFontEditText.
     *
     * @param context     the context
     * @param attrs       the attrs
     * @param defStyleRes the def style res
     */
    public CustomFontEditText(Context context, AttributeSet attrs, int defStyleRes) {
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
        // After super, so the custom font replaces the typeface EditText took from its attributes.
        // A font that fails to load leaves it unchanged.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }

}
