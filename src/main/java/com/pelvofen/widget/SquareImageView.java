/*
 * An image view that, when its width is fixed and its height is not, sets its height from the
 * width by the height_weight/width_weight ratio from the attributes; without attributes the ratio
 * stays 1:1, which gives a square.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.lanrelor.librarys.R;

public class SquareImageView extends ImageView {
	private int widthWeight = 1;
	private int heightWeight =1 ;
	
	public SquareImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	public SquareImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public SquareImageView(Context context) {
		super(context);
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
        // Other mode pairs use the ordinary ImageView measurement.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {  
            int width = View.MeasureSpec.getSize(widthMeasureSpec);  
            if (heightMode == View.MeasureSpec.AT_MOST) {  
                Math.min(width, View.MeasureSpec.getSize(heightMeasureSpec));  
            }  
            // Weights of width 4 and height 3 on a 400-pixel width give 3*400/4 = 300; widthWeight
            // must be nonzero or the integer division throws.
            setMeasuredDimension(width, heightWeight*width/widthWeight);  
        } else {  
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
        }  
    } 
}
