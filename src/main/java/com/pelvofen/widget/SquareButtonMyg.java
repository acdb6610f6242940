/*
 * A button measured like the other square buttons, but with its height taken from the screen
 * height and, when padding_num_myg is 1, a width recomputed from the screen width. init reads the
 * three attributes, the screen size and a 30 dp default padding, and registers the same
 * press-scale touch handling. The single-argument constructor skips init, so none of this is set
 * up.
 */
package com.pelvofen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.widget.Button;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.lanrelor.librarys.R;

/**
 * 继承Button实现矩形按钮，长宽比以及宽的计算方法有别于其他按钮
 * 
 */
public class SquareButtonMyg extends Button implements View.OnTouchListener {

	// 高度减半
	private boolean halfHeight;

	// 高度附加的间距
	private int paddingHeight;
	// 间隔数
	private int paddingNum;
	// 屏幕宽度
	private int screenWidth;
	// 屏幕高度
	private int screenHeight;
	// 默认的间隔
	private int defaultPadding;

	private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();
	private OvershootInterpolator overshootInterpolator = new OvershootInterpolator(
			0);

	private ViewPropertyAnimator animator = null;

	@SuppressLint("NewApi")
	public SquareButtonMyg(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs);
	}

	public SquareButtonMyg(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SquareButtonMyg(Context context) {
		super(context);
	}

	private void init(Context context, AttributeSet attrs) {
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SquareButtonMyg);
		halfHeight = a.getBoolean(R.styleable.SquareButtonMyg_half_height_myg,
				false);
		paddingHeight = a.getDimensionPixelSize(
				R.styleable.SquareButtonMyg_padding_height_myg, 0);
		paddingNum = a.getInteger(R.styleable.SquareButtonMyg_padding_num_myg, 0);
		a.recycle();
		animator = ViewPropertyAnimator.animate(this);
		animator.setDuration(200);
		final DisplayMetrics display = context.getResources().getDisplayMetrics();
		screenWidth = display.widthPixels;
		screenHeight = display.heightPixels;
		DisplayMetrics dm = context.getResources().getDisplayMetrics();
		// Converts 30 dp to pixels with rounding: at density 3 this is 90.5, truncated to 90.
		defaultPadding = (int) (30 * dm.density + 0.5f);

		setOnTouchListener(this);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		if (widthMode == View.MeasureSpec.EXACTLY
				&& heightMode != View.MeasureSpec.EXACTLY) {
			int width = View.MeasureSpec.getSize(widthMeasureSpec);
			// Only paddingNum 1 replaces the spec width; 0 and any other value keep the exact
			// width given by the parent.
			if (paddingNum != 0) {
				if (paddingNum==1){
				// Screen width less four paddings and the default padding, then 3/7 of that: a
				// 1080-pixel screen with padding 10 at density 3 gives (1080-40-90)*3/7 = 2850/7 =
				// 407.
				width = (screenWidth - paddingHeight * 4 - defaultPadding) * 3 / 7;
				}
			}
			// The height is 180/960 of the screen height, 360 on a 1920-pixel screen, and is then
			// capped by an AT_MOST limit before padding is applied.
			int height = screenHeight * 180 / 960;

			if (heightMode == View.MeasureSpec.AT_MOST) {
				height = Math.min(height,
						View.MeasureSpec.getSize(heightMeasureSpec));
			}

			if (halfHeight) {
				// Padding is added before halving, so the result is half of both.
				height = (height + paddingHeight) / 2;
			} else {
				height = height + paddingHeight;
			}

			setMeasuredDimension(width, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	// 触屏动作
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			animator.setInterpolator(decelerateInterpolator).scaleX(0.95f).scaleY(0.95f);
		} else if (event.getAction() == MotionEvent.ACTION_UP
				|| event.getAction() == MotionEvent.ACTION_CANCEL) {
			animator.setInterpolator(overshootInterpolator).scaleX(1f).scaleY(1f);
		}
		// Returning false lets the button's own click and press handling still run after the scale
		// animation starts.
		return false;
	}

}
