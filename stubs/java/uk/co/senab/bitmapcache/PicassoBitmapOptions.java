package uk.co.senab.bitmapcache;

import android.widget.ImageView;

/**
 * Stand-in for the bitmapcache fork's PicassoBitmapOptions (members the app calls, under the
 * fork's names): how NetworkedCacheableImageView loads one image.
 */
public class PicassoBitmapOptions {

	private int placeholderResId;
	private int errorResId;
	private int targetWidth;
	private int targetHeight;

	public PicassoBitmapOptions(ImageView target) {
	}

	/** Drawable shown while the image loads. */
	public PicassoBitmapOptions b(int placeholderResId) {
		this.placeholderResId = placeholderResId;
		return this;
	}

	/** Drawable shown when the image cannot be loaded. */
	public PicassoBitmapOptions a(int errorResId) {
		this.errorResId = errorResId;
		return this;
	}

	/** Width the image is decoded for (0: full size). */
	public PicassoBitmapOptions c(int targetWidth) {
		this.targetWidth = targetWidth;
		return this;
	}

	/** Height the image is decoded for (0: full size). */
	public PicassoBitmapOptions d(int targetHeight) {
		this.targetHeight = targetHeight;
		return this;
	}

	/** Tag of the request (the stand-in does not group requests). */
	public PicassoBitmapOptions a(String tag) {
		return this;
	}

	public int placeholderResId() {
		return placeholderResId;
	}

	public int errorResId() {
		return errorResId;
	}

	public int targetWidth() {
		return targetWidth;
	}

	public int targetHeight() {
		return targetHeight;
	}
}
