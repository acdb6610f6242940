/*
 * openLayer and closeLayer set opened, and move() turns it into a translation: 0 when open, or the
 * layer's own width when closed, which puts the layer just past its right edge.
 */
package com.pelvofen.widget.slidinglayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A panel that slides in from the right side of its parent and out again. A tap on the opened
 * panel itself (not on a child that takes it) closes it.
 */
public class SlidingLayer extends FrameLayout {

	private static final long DURATION = 300;

	private boolean opened;
	private float downX;
	private float downY;

	public SlidingLayer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public boolean isOpened() {
		return opened;
	}

	public void openLayer(boolean smoothAnim) {
		opened = true;
		move(smoothAnim);
	}

	public void closeLayer(boolean smoothAnim) {
		opened = false;
		move(smoothAnim);
	}

	private void move(boolean smooth) {
		float x = opened ? 0 : getWidth();
		// Cancels a slide that is still running so that a quick open and close ends at the newer
		// target.
		animate().cancel();
		// Before layout the width is 0, so the layer jumps instead of animating; onSizeChanged
		// then sets the right offset.
		if (smooth && getWidth() > 0) {
			animate().translationX(x).setDuration(DURATION);
		} else {
			setTranslationX(x);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// The closed offset equals the width, so a new size needs the offset applied again at
		// once.
		move(false);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// the panel takes every touch that its children leave, so none reaches the views behind it
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getX();
			downY = event.getY();
			break;
		case MotionEvent.ACTION_UP:
			int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
			// Only a tap that moves less than the touch slop on both axes between down and up
			// closes the panel; a drag does nothing.
			if (opened && Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
				closeLayer(true);
			}
			break;
		default:
			break;
		}
		return true;
	}
}
