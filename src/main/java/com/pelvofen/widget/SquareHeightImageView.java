/*
 * An image view that, when only its height is fixed, derives its width from that height through
 * the width_weight:height_weight ratio read from the attributes, which stays 1:1 when no
 * attributes are given.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lanrelor.librarys.R;

public class SquareHeightImageView extends ImageView {
	private int widthWeight = 1 , heightWeight = 1;
	public SquareHeightImageView(Context context) {
		super(context);
	}

	public SquareHeightImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SquareHeightImageView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	private void init(Context context, AttributeSet attrs) {
		final TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SquareImageView);
		widthWeight = a.getInteger(R.styleable.SquareImageView_width_weight, widthWeight);
		heightWeight = a.getInteger(R.styleable.SquareImageView_height_weight, heightWeight);
		a.recycle();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int heightMode = View.MeasureSpec.getMode(heightMeasureSpec);
		if (heightMode == View.MeasureSpec.EXACTLY
				&& widthMode != View.MeasureSpec.EXACTLY) {
			// The height comes from the height spec, which is EXACTLY. Its size
			// is used as-is.
			int height = View.MeasureSpec.getSize(heightMeasureSpec);

			// Under an AT_MOST width limit the height is first capped to that limit and then
			// scaled: a limit of 150 with a height of 200 gives 150.
			if (widthMode == View.MeasureSpec.AT_MOST) {
				height = Math.min(height,
						View.MeasureSpec.getSize(widthMeasureSpec));
			}

			// Weights 3:2 and a height of 200 give a width of 3*200/2 = 300; heightWeight must be
			// nonzero or the integer division throws.
			setMeasuredDimension(widthWeight * height/heightWeight, height);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}
}
