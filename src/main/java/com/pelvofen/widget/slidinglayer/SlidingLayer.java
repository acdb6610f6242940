package com.pelvofen.widget.slidinglayer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.lanrelor.librarys.R;

/**
 * A panel that slides in from one side of its parent (attr stickTo: right by default, left, top,
 * bottom) and out again; closed, only offsetWidth of it stays in view. A tap on the panel itself
 * (not on a child that takes it) opens it (openOnTapEnabled) or closes it (closeOnTapEnabled).
 */
public class SlidingLayer extends FrameLayout {

	private static final int STICK_TO_RIGHT = 0;
	private static final int STICK_TO_LEFT = 1;
	private static final int STICK_TO_TOP = 2;
	private static final int STICK_TO_BOTTOM = 3;
	private static final long DURATION = 300;

	private int stickTo = STICK_TO_RIGHT;
	private int offsetWidth;
	private boolean openOnTap = true;
	private boolean closeOnTap = true;
	private boolean opened;
	private float downX;
	private float downY;

	public SlidingLayer(Context context) {
		super(context);
	}

	public SlidingLayer(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SlidingLayer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SlidingLayer);
		stickTo = a.getInt(R.styleable.SlidingLayer_stickTo, STICK_TO_RIGHT);
		offsetWidth = a.getDimensionPixelSize(R.styleable.SlidingLayer_offsetWidth, 0);
		openOnTap = a.getBoolean(R.styleable.SlidingLayer_openOnTapEnabled, true);
		closeOnTap = a.getBoolean(R.styleable.SlidingLayer_closeOnTapEnabled, true);
		a.recycle();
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
		float x = 0;
		float y = 0;
		if (!opened) {
			switch (stickTo) {
			case STICK_TO_LEFT:
				x = -(getWidth() - offsetWidth);
				break;
			case STICK_TO_TOP:
				y = -(getHeight() - offsetWidth);
				break;
			case STICK_TO_BOTTOM:
				y = getHeight() - offsetWidth;
				break;
			default:
				x = getWidth() - offsetWidth;
				break;
			}
		}
		animate().cancel();
		if (smooth && getWidth() > 0) {
			animate().translationX(x).translationY(y).setDuration(DURATION);
		} else {
			setTranslationX(x);
			setTranslationY(y);
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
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
			if (Math.abs(event.getX() - downX) < slop && Math.abs(event.getY() - downY) < slop) {
				if (opened && closeOnTap) {
					closeLayer(true);
				} else if (!opened && openOnTap) {
					openLayer(true);
				}
			}
			break;
		default:
			break;
		}
		return true;
	}
}
