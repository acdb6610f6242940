package com.pelvofen.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The zoomable networked image view under the widget package's name: the view itself is
 * com.lanrelor.rubik.location.PhotoCacheImageView (NetworkedCacheableImageView with a
 * PhotoViewAttacher), so both names give the same view.
 */
public class PhotoCacheImageView extends com.lanrelor.rubik.location.PhotoCacheImageView {

	public PhotoCacheImageView(Context context) {
		super(context);
	}

	public PhotoCacheImageView(Context context, AttributeSet attr) {
		super(context, attr);
	}

	public PhotoCacheImageView(Context context, AttributeSet attr, int defStyle) {
		super(context, attr, defStyle);
	}
}
