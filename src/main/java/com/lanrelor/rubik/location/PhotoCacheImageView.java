/*
 * Image view that loads cached network images through its superclass and adds zoom and pan through
 * a PhotoViewAttacher bound to itself. Most public methods just forward to the attacher. Each
 * image setter calls attacher.update() after the new image is in place, so the attacher rebuilds
 * its base matrix for the new drawable. The attacher is cleaned up when the view leaves the
 * window, before the superclass detaches.
 */
package com.lanrelor.rubik.location;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoCacheImageView extends NetworkedCacheableImageView {
	
	/**
	 * Assigned only after super(...) returns, so it is null for any call made while the superclass
	 * constructor runs.
	 */
	private final PhotoViewAttacher attacher;

	public PhotoCacheImageView(Context context) {
	        this(context, null);
	}

	public PhotoCacheImageView(Context context, AttributeSet attr) {
	        this(context, attr, 0);
	}

	/**
	 * Only context and attr reach the superclass, so defStyle is not used. The scale type is set
	 * through super before the attacher is attached to this view.
	 */
	public PhotoCacheImageView(Context context, AttributeSet attr, int defStyle) {
	        super(context, attr);
	        super.setScaleType(ImageView.ScaleType.FIT_CENTER);
	        attacher = new PhotoViewAttacher(this);
	}

	public void setPhotoViewRotation(float rotationDegree) {
	        attacher.setPhotoViewRotation(rotationDegree);
	}

	public RectF getDisplayRect() {
	        return attacher.getDisplayRect();
	}

	public Matrix getDisplayMatrix() {
	        return attacher.getDisplayMatrix();
	}

	public void setAllowParentInterceptOnEdge(boolean allowParentIntercept) {
	        attacher.setAllowParentInterceptOnEdge(allowParentIntercept);
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
	        super.setImageDrawable(drawable);
	        // Update the base matrix using the current drawable
	        if (null != attacher) {
	                attacher.update();
	        }
	}

	@Override
	public void setImageResource(int resId) {
	        super.setImageResource(resId);
	        // Update the base matrix using the current drawable
	        if (null != attacher) {
	                attacher.update();
	        }
	}

	@Override
	public void setImageURI(Uri uri) {
	        super.setImageURI(uri);
	        // Update the base matrix using the current drawable
	        if (null != attacher) {
	                attacher.update();
	        }
	}

	public void setOnMatrixChangeListener(
	                PhotoViewAttacher.OnMatrixChangedListener onMatrixChangedListener) {
	        attacher.setOnMatrixChangeListener(onMatrixChangedListener);
	}

	/**
	 * The listener goes to the attacher rather than to View's own long-click slot, so long presses
	 * are reported through the attacher's touch handling.
	 */
	@Override
	public void setOnLongClickListener(View.OnLongClickListener l) {
	        attacher.setOnLongClickListener(l);
	}

	public void setOnPhotoTapListener(PhotoViewAttacher.OnPhotoTapListener onPhotoTapListener) {
	        attacher.setOnPhotoTapListener(onPhotoTapListener);
	}

	public void setOnViewTapListener(PhotoViewAttacher.OnViewTapListener onViewTapListener) {
	        attacher.setOnViewTapListener(onViewTapListener);
	}

	@Override
	protected void onDetachedFromWindow() {
	        // The attacher is cleaned up first, while the view is still attached.
	        attacher.cleanup();
	        super.onDetachedFromWindow();
	}

}
