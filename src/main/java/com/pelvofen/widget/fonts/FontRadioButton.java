/*
 * Builds a radio button whose indicator is a font glyph. If the layout's font attribute is set, a
 * Fonts state drawable replaces the button drawable; it holds checked and unchecked FontDrawables,
 * both showing the ico_check string resource. The typed array is recycled in finally, even when a
 * drawable constructor throws.
 */
package com.pelvofen.widget.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.RadioButton;

import com.lanrelor.librarys.R;

/**
 * 字体图标单选按钮
 *
 * @package com.pelvofen.widget.fonts
 */
public class FontRadioButton extends RadioButton {

    /**
     * @param context
     * @see #FontRadioButton(android.content.Context, android.util.AttributeSet, int)
     */
    public FontRadioButton(Context context) {
        // With no AttributeSet nothing is read, so the default radio indicator stays.
        super(context);
    }

    /**
     * @param context
     * @param attrs
     */
    public FontRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyStyleAttributes(context, attrs, 0);
    }

    /**
     * @param context
     * @param attrs
     * @param defStyle
     */
    public FontRadioButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        applyStyleAttributes(context, attrs, defStyle);
    }

    /**
     * 应用设置属性
     *
     * @param context
     * @param attrs
     */
    private void applyStyleAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CustomFontTextView, 0, 0);
        try {
            String fontName = typedArray.getString(R.styleable.CustomFontTextView_font);
            if (fontName != null) {
                Fonts fonts = new Fonts(context, context.getString(R.string.ico_check), fontName);
                // Order matters: the checked entry goes first because the later normal entry has
                // an empty state set that matches anything. A missing color falls back to black
                // when checked and white when unchecked; a missing size falls back to 36 pixels.
                fonts.addCheckedState(typedArray.getColor(R.styleable.CustomFontTextView_checked, Color.BLACK), typedArray.getDimensionPixelSize(R.styleable.CustomFontTextView_size, 36));
                fonts.addNormalState(typedArray.getColor(R.styleable.CustomFontTextView_uncheck, Color.WHITE), typedArray.getDimensionPixelSize(R.styleable.CustomFontTextView_size, 36));
                setButtonDrawable(fonts);
            }
        } finally {
            typedArray.recycle();
        }

    }
}
