/*
 * An image button that takes a height derived from the screen width when its width is fixed and
 * its height is not, and scales down while pressed. It reuses the SquareButton attribute set for
 * half_width and padding_height. The single-argument constructor skips init, so it has no
 * animator, attributes or touch listener.
 */
package com.pelvofen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.ImageButton;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.lanrelor.librarys.R;

public class SquareImageButton extends ImageButton implements View.OnTouchListener {

	private boolean halfWidth;

	private int paddingHeight;

	private int screenWidth;

	private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
	private OvershootInterpolator overshootInterpolator = new OvershootInterpolator(
			0);

	private ViewPropertyAnimator animator = null;

	@SuppressLint("NewApi")
	public SquareImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context , attrs);
	}

	public SquareImageButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context , attrs);
	}

	public SquareImageButton(Context context) {
		super(context);
	}
	
	@SuppressLint("ClickableViewAccessibility")
	private void init(Context context, AttributeSet attrs){
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SquareButton);
		halfWidth = a.getBoolean(R.styleable.SquareButton_half_width, false);
		paddingHeight = a.getDimensionPixelSize(R.styleable.SquareButton_padding_height, 0);
		a.recycle();

		animator = ViewPropertyAnimator.animate(this);
		animator.setDuration(200);
		screenWidth = context.getResources().getDisplayMetrics().widthPixels;

		setOnTouchListener(this);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		// Other mode pairs fall back to the ImageButton measurement unchanged.
		if (widthMode == View.MeasureSpec.EXACTLY
				&& heightMode != View.MeasureSpec.EXACTLY) {
			int width = View.MeasureSpec.getSize(widthMeasureSpec);
			// Left-to-right integer maths: a 720-pixel screen gives 720*255/540 = 340, then
			// 340*225/255 = 300.
			int height = screenWidth*255/540*225/255;

			if (heightMode == View.MeasureSpec.AT_MOST) {
				height = Math.min(height,
						View.MeasureSpec.getSize(heightMeasureSpec));
			}

			if (halfWidth) {
				// Padding is added first and then halved: 300 with padding 10 gives 155.
				height = (height+paddingHeight)/2 ;}
			else {height = height+paddingHeight;}

			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// A press scales to 0.95 with deceleration; an up or a cancel both restore 1, so an
			// aborted press still returns to full size.
			animator.setInterpolator(decelerateInterpolator)
			.scaleX(0.95f)
			.scaleY(0.95f);
		} else if (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {
			animator.setInterpolator(overshootInterpolator)
			.scaleX(1f)
			.scaleY(1f);}
		// Returning false keeps the normal click handling running after the animation starts.
		return false;
	}

}
