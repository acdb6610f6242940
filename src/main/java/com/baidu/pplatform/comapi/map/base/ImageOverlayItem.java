/*
 * Describes an image marker for the map: its bitmap, its screen anchor, and the pixel bytes and
 * hash it is sent with. Overlay fills mImageData and mImageHashCode before the item is sent, and
 * this class writes them into the add and remove bundles.
 */
package com.baidu.pplatform.comapi.map.base;

import android.graphics.Bitmap;
import android.os.Bundle;

/**
 * 图片Overlay数据类
 *
 */
public class ImageOverlayItem extends OverlayItem {

    private final static String LTAG = ImageOverlayItem.class.getSimpleName();
    /**
     * 在屏幕上的锚点位置
     */
    protected float mAnchorX;
    protected float mAnchorY;
    byte[] mImageData;
    int mImageHashCode;
    private Bitmap mBitmap;

    protected Bitmap getBitmap() {
        return mBitmap;
    }

    /**
     * Rejects null. Any other format is copied into a mutable ARGB_8888 bitmap, which keeps pixels
     * at 4 bytes each; Overlay relies on that when it sizes the pixel buffer.
     */
    protected void setBitmapBase(Bitmap bitmap) {
        if (null == bitmap) {
            throw new IllegalStateException(
                    "when add an overlay item, it must have image info, can not be null");
        }
        if(bitmap.getConfig() == Bitmap.Config.ARGB_8888)
            mBitmap = bitmap;
        else
            mBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
    }

    @Override
    protected Bundle toBundle(Bundle bundle) {
        super.toBundle(bundle);
        bundle.putInt("image_hashcode", mImageHashCode);
        bundle.putByteArray("image_data", mImageData);
        // mBitmap must already be set here. The width and height let the receiver lay out the raw
        // bytes in image_data.
        bundle.putInt("image_width", mBitmap.getWidth());
        bundle.putInt("image_height", mBitmap.getHeight());
        bundle.putFloat("anchor_x", mAnchorX);
        bundle.putFloat("anchor_y", mAnchorY);

        return bundle;
    }

    @Override
    protected Bundle toRemoveBundle(Bundle bundle) {
        super.toRemoveBundle(bundle);

        // A removal carries the image hash on top of the base id and type.
        bundle.putInt("image_hashcode", mImageHashCode);

        return bundle;
    }
}
