/*
 * An image view whose height follows a width:height ratio when its width is fixed. The ratio is
 * 3:2 by default and is replaced by the bitmap's own size whenever a BitmapDrawable is set, or by
 * setWidthS and setHeightS. Setting an image and detaching from the window both notify an optional
 * UpdateImageContentListener, with debug logging gated on sDebug.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;

import uk.co.senab.bitmapcache.BitmapCacheConstants;
import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.CacheableImageView;
import uk.co.senab.bitmapcache.utils.BitmapCacheUtils;

public class WrapNetworkedCacheableImageView extends CacheableImageView {

	private final BitmapLruCache cache;

	// widthS:heightS = 3:2
	private int width = 3;
	private int height = 2;

	private static boolean sDebug = BitmapCacheConstants.a;

	private UpdateImageContentListener updateImageContentListener;

	public WrapNetworkedCacheableImageView(Context context) {
		this(context, null);
	}

	public WrapNetworkedCacheableImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	private ArrayList<String> keys;

	public void setKey(ArrayList<String> keys) {
		this.keys = keys;
	}

	public WrapNetworkedCacheableImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);

		cache = BitmapCacheUtils.a(context);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();

		// The listener is optional; without one, detaching and image updates do nothing extra.
		if (updateImageContentListener != null) {
			updateImageContentListener.onDetached();

			if (sDebug)
				Log.d("WrapNetworkedCacheableImageView",
						"onDetachedFromWindow#updateImageContentListener");
		}
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		// Recording the bitmap size here makes the next measure match the image's aspect ratio;
		// other drawable types keep the previous ratio.
		if (drawable != null && drawable instanceof BitmapDrawable) {
			BitmapDrawable bd = (BitmapDrawable) drawable;
			Log.v("height -- width", "" + bd.getBitmap().getHeight() +"--" + bd.getBitmap().getWidth());
			height = bd.getBitmap().getHeight();
			width = bd.getBitmap().getWidth();
		}
		super.setImageDrawable(drawable);

		// Called after super so the listener sees the new content already in place.
		notifyUpdate();
	}

	@Override
	public void setImageBitmap(Bitmap bm) {
		super.setImageBitmap(bm);

		notifyUpdate();
	}

	public void setWidthS(int width) {
		this.width = width;
	}

	public void setHeightS(int height) {
		this.height = height;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		if (widthMode == View.MeasureSpec.EXACTLY
				&& heightMode != View.MeasureSpec.EXACTLY) {
			int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
			// A 600x400 bitmap in a 1080-pixel width gives 400*1080/600 = 720; width must be
			// nonzero, so setWidthS(0) makes this division throw.
			int heightSize = height * widthSize / width;
			setMeasuredDimension(widthSize, heightSize);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	private void notifyUpdate() {
		if (updateImageContentListener != null) {
			updateImageContentListener.onImageUpdated();

			if (sDebug)
				Log.d("WrapNetworkedCacheableImageView",
						"update#updateImageContentListener");
		}
	}

	/**
	 * Callbacks for content changes and for leaving the window, both called directly from this
	 * view.
	 */
	public static interface UpdateImageContentListener {
		void onImageUpdated();

		void onDetached();
	}
}
