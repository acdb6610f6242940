/*
 * Describes a text label marker. It adds the anchor, text, font color and size, background color
 * and the four paddings to the base bundle for adds and updates, and sends only the base id and
 * type for removal.
 */
package com.baidu.pplatform.comapi.map.base;

import android.os.Bundle;

/**
 * 文字Overlay数据类
 *
 */
public class TextOverlayItem extends OverlayItem {

    private final static String LTAG = TextOverlayItem.class.getSimpleName();
    /**
     * 在屏幕上的锚点位置
     */
    protected float mAnchorX;
    protected float mAnchorY;
    protected String mText;
    protected int mPaddingLeft;
    protected int mPaddingRight;
    protected int mPaddingTop;
    protected int mPaddingBottom;
    protected int mFontColor;
    protected int mFontSize;
    protected int mBgColor;

    /**
     * Calls super first so the id, converted location, type and pitch are in the bundle. The text
     * fields go under their own keys, so their order does not matter.
     */
    @Override
    protected Bundle toBundle(Bundle bundle) {
        super.toBundle(bundle);

        bundle.putFloat("anchor_x", mAnchorX);
        bundle.putFloat("anchor_y", mAnchorY);
        bundle.putInt("font_color", mFontColor);
        bundle.putString("text", mText);
        bundle.putInt("font_size", mFontSize);
        bundle.putInt("bg_color", mBgColor);
        bundle.putInt("padding_left", mPaddingLeft);
        bundle.putInt("padding_top", mPaddingTop);
        bundle.putInt("padding_right", mPaddingRight);
        bundle.putInt("padding_bottom", mPaddingBottom);

        return bundle;
    }

    /**
     * Unlike image items, a text removal adds nothing beyond the base id and type.
     */
    @Override
    protected Bundle toRemoveBundle(Bundle bundle) {
        super.toRemoveBundle(bundle);
        return bundle;
    }
}
