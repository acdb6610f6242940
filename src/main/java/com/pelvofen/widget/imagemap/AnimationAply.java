/*
 * A single static method chains two ViewPropertyAnimator runs: the first image turns away, and its
 * end callback hides it and starts the second image turning in.
 */
package com.pelvofen.widget.imagemap;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Card flip between two images.
 */
public class AnimationAply {

	private static final long DURATION = 250;

	/**
	 * Turns the image of from about its vertical axis from start to end degrees (e.g. 0 to 90),
	 * then hides it and turns the image of to in from -end to 0 degrees, shown.
	 */
	public static void applyRotation(PhotoViewAttacher from, PhotoViewAttacher to, float start, final float end) {
		final ImageView fromView = from.getImageView();
		final ImageView toView = to.getImageView();
		fromView.setRotationY(start);
		fromView.animate().rotationY(end).setDuration(DURATION).setListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				// The listener is cleared so that later animate() calls on this view do not run
				// this flip again when they end.
				fromView.animate().setListener(null);
				fromView.setVisibility(View.GONE);
				// Reset to 0 so the hidden image is flat if it is shown again.
				fromView.setRotationY(0);
				toView.setRotationY(-end);
				toView.setVisibility(View.VISIBLE);
				toView.animate().rotationY(0).setDuration(DURATION);
			}
		});
	}
}
