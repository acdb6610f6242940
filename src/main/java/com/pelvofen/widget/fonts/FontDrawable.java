/*
 * Draws a single text string in a named asset font as a Drawable, sized to the measured text
 * bounds. The paint settings made by the setters feed both the measurement in setText and the
 * drawing in draw.
 */
package com.pelvofen.widget.fonts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

/**
 * Font 渲染
 */
public class FontDrawable extends Drawable {
    private CharSequence text;
    private final Paint paint = new Paint();
    private int padding;
    private Rect textBounds = new Rect();

    public FontDrawable(String fontName, Context context) {
        paint.setSubpixelText(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextAlign(Paint.Align.LEFT);
        Typeface tf = TypefaceManager.getTypeface(context, fontName);
        if (tf != null) {
            paint.setTypeface(tf);
        } else {
            // The typeface cache keeps a null entry for a font that failed to load, so every later
            // drawable for that name throws here too.
            throw new IllegalArgumentException("do not found font ,name : " + fontName);
        }
    }

    /**
     * Bounds are measured with the paint as it is at this moment, so call setTextSize before
     * setText; a size set afterwards leaves the intrinsic size stale. A null text keeps the
     * previous bounds.
     */
    public FontDrawable setText(CharSequence text) {
        this.text = text;
        if (this.text != null) {
            paint.getTextBounds(this.text.toString(), 0, this.text.length(), textBounds);
        }
        invalidateSelf();
        return this;
    }

    public FontDrawable setColor(int color) {
        paint.setColor(color);
        invalidateSelf();
        return this;
    }

    public FontDrawable setTextSize(int size) {
        paint.setTextSize(size);
        invalidateSelf();
        return this;
    }

    @Override
    public int getIntrinsicHeight() {
        // padding stays 0 in this class, so the intrinsic size is just the measured text bounds.
        return (textBounds != null ? textBounds.height() : 0) + (padding * 2);
    }

    @Override
    public int getIntrinsicWidth() {
        return (textBounds != null ? textBounds.width() : 0) + (padding * 2);
    }

    @Override
    public void draw(Canvas canvas) {
        final Rect bounds = getBounds();
        final float x = bounds.left + padding;
        // The baseline is centered using integer math. For bounds 48 pixels tall and text 30
        // pixels tall, y = (48 + 30) / 2 + top + 3 = 42 + top.
        int h = textBounds.height();
        // 文字基线：垂直居中后下移 3 像素
        final float y = (bounds.height() + h) / 2 + bounds.top + 3;
        final int count = canvas.save();
        if (text != null) {
            canvas.drawText(text.toString(), x, y, paint);
        }
        canvas.restoreToCount(count);

    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        paint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }


}
