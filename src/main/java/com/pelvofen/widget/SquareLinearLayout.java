/*
 * A LinearLayout that, when its width is fixed and its height is not, measures itself and its
 * children as a square whose side is the width minus the horizontal padding.
 */
package com.pelvofen.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {

	@SuppressLint("NewApi")
	public SquareLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public SquareLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SquareLinearLayout(Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		if (widthMode == View.MeasureSpec.EXACTLY
				&& heightMode != View.MeasureSpec.EXACTLY) {
			int widthSize = View.MeasureSpec.getSize(widthMeasureSpec);
			// Padding is subtracted before the square is formed: a 500-pixel spec with 20 padding
			// on each side gives a 460 by 460 layout, since that reduced width is what is passed
			// on as the exact width.
			int width = widthSize - getPaddingLeft() - getPaddingRight();
			int height = width;
			if (heightMode == View.MeasureSpec.AT_MOST) {
				Math.min(height,
						View.MeasureSpec.getSize(heightMeasureSpec));
			}
			// The square size is passed on as exact specs, so the children are measured against it too.
			super.onMeasure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
					View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
