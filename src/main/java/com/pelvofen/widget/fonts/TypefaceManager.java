/*
 * Loads typefaces by name from the fonts/ folder of the app's assets and caches them in a shared
 * static map. It also applies the font named by a view's font attribute to a TextView; the
 * CustomFont widgets and FontDrawable go through it. Lookups first read the map without locking
 * and enter the synchronized loader only on a miss.
 */
package com.pelvofen.widget.fonts;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import com.lanrelor.librarys.R;

import java.util.HashMap;
import java.util.Map;

/**
 * 自定义字体控制类
 * @package com.pelvofen.widget.fonts
 */
public class TypefaceManager {
    public static Map<String, Typeface> typefaces = new HashMap<String, Typeface>();

    /**
     * 获取typeface
     *
     * @param context
     * @param fontName
     * @return
     */
    public static Typeface getTypeface(Context context, String fontName) {
        return typefaces.containsKey(fontName) ? typefaces.get(fontName) : loadTypeface(context, fontName);
    }

    /**
     * 加载字体模型
     *
     * @param context
     * @param fontName
     * @return
     */
    private static synchronized Typeface loadTypeface(Context context, String fontName) {
        Typeface tf = null;
        // Checked again under the lock so that two threads missing at once load the file only
        // once.
        if (typefaces.containsKey(fontName)) {
            tf = typefaces.get(fontName);
        } else {
            try {
                String fontPath = "fonts/" + fontName;
                tf = Typeface.createFromAsset(context.getAssets(), fontPath);
            } catch (RuntimeException e) {
                Log.e(TypefaceManager.class.getSimpleName(), "Failed to load typeface.");
            }
            // A failed load caches null, so later calls return null at once without retrying.
            typefaces.put(fontName, tf);
        }
        return tf;
    }

    /**
     * 应用字体
     *
     * @param textView
     * @param context
     * @param attrs
     */
    public static void applyFont(TextView textView, Context context, AttributeSet attrs, int defStyleAttr) {
        // Skipped in layout preview and when no attributes are given, as with the Context-only
        // constructors.
        if (textView.isInEditMode()) {
            return;
        } else if (attrs == null) {
            return;
        }
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.CustomFontTextView, 0, 0);
        try {
            String fontName = typedArray.getString(R.styleable.CustomFontTextView_font);
            if (fontName != null) {
                Typeface typeface = getTypeface(context, fontName);
                if (typeface != null) {
                    textView.setTypeface(typeface);
                }
            }
        } finally {
            typedArray.recycle();
        }
    }
}
