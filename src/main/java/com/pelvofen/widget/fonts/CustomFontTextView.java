package com.pelvofen.widget.fonts;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 自定义字体Widget TextView
 *
 * @package com.pelvofen.widget.fonts
 */
public class CustomFontTextView extends TextView {

    /**
     * Instantiates a new CustomFontTextView.
     *
     * @param context the context
     */
    public CustomFontTextView(Context context) {
        super(context);
        // With null attributes applyFont returns at once, so text built this way keeps the default
        // typeface.
        applyCustomFont(context, null, 0);
    }

    /**
     * Instantiates a new CustomFontTextView.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public CustomFontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyCustomFont(context, attrs, 0);

    }

    /**
     * Instantiates a new CustomFontTextView.
     *
     * @param context     the context
     * @param attrs       the attrs
     * @param defStyleRes the def style res
     */
    public CustomFontTextView(Context context, AttributeSet attrs, int defStyleRes) {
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
        // Runs after super, so the custom font overrides any typeface TextView read from its
        // attributes or style. Unchanged in edit mode.
        TypefaceManager.applyFont(this, context, attrs, defStyleAttr);
    }

}
