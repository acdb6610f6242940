package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

/**
 * 自定义字体Widget CheckBox
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontCheckBox extends CheckBox {

    /**
     * Instantiates a new CustomFontCheckBox.
     *
     * @param context the context
     */
    public CustomFontCheckBox(Context context) {
        super(context);
        // Null attributes make applyFont return at once, so this checkbox keeps the default
        // typeface.
        applyCustomFont(context, null, 0);
    }

    /**
     * Instantiates a new CustomFontCheckBox.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CustomFontCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);
    }

    /**
     * Instantiates a new CustomFontCheckBox.
     *
     * @param context     the context
     * @param attrs       the attrs
     * @param defStyleRes the def style res
     */
    public CustomFontCheckBox(Context context, AttributeSet attrs, int defStyleRes) {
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
        // Runs after the base constructor, so the font attribute wins over the typeface CheckBox
        // read from its own attributes. Skipped in edit mode.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }

}
