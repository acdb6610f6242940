/*
 * A button that, when its width is fixed and its height is not, takes a height derived from the
 * screen width instead of from its content, and shrinks slightly while pressed. init reads the
 * half_width and padding_height attributes, sets up one 200 ms property animator and registers the
 * view as its own touch listener, and onMeasure and onTouch then use those values. The
 * single-argument constructor skips init, so it reads no attributes and registers no listener.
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
import android.widget.Button;

import com.nineoldandroids.view.ViewPropertyAnimator;
import com.lanrelor.librarys.R;

public class SquareButton extends Button implements View.OnTouchListener {  
    private boolean halfWidth;  
    private int paddingHeight;  
    private int screenWidth;  

    private DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator();     
    private OvershootInterpolator overshootInterpolator = new OvershootInterpolator(0);  

    private ViewPropertyAnimator animator = null;  

    @SuppressLint("NewApi")
    public SquareButton(Context context, AttributeSet attrs, int defStyleAttr) {  
        super(context, attrs, defStyleAttr);  
        init(context , attrs);  
    }  

    public SquareButton(Context context, AttributeSet attrs) {  
        super(context, attrs);  
        init(context , attrs);  
    }  

    public SquareButton(Context context) {  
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
        // Only this mode pair is overridden; an exact height or an unfixed width goes to the
        // normal Button measurement.
        if (widthMode == View.MeasureSpec.EXACTLY && heightMode != View.MeasureSpec.EXACTLY) {  
            int width = View.MeasureSpec.getSize(widthMeasureSpec);  
            // The integer steps run left to right: a 1080-pixel screen gives 1080*255/540 = 510,
            // then 510*225/255 = 450.
            int height = screenWidth*255/540*225/255;  
            if (heightMode == View.MeasureSpec.AT_MOST) {  
                height = Math.min(height, View.MeasureSpec.getSize(heightMeasureSpec));  
            }  

            if (halfWidth) {  
                // Padding is added before halving: 450 with padding 20 gives (450+20)/2 = 235,
                // otherwise 470.
                height = (height +paddingHeight)/2 ;}  
            else {height = height+paddingHeight;}  

            setMeasuredDimension(width, height);  
        } else {  
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);  
        }  
    }  

    @SuppressLint("ClickableViewAccessibility")
	@Override  
    public boolean onTouch(View v, MotionEvent event) {  
        // A press scales to 95% with deceleration, and a release or a cancel scales back to full
        // size, so an interrupted gesture does not leave the button shrunk.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {  
            animator.setInterpolator(decelerateInterpolator)  
            .scaleX(0.95f)  
            .scaleY(0.95f);  
        } else if (event.getAction()==MotionEvent.ACTION_UP || event.getAction()==MotionEvent.ACTION_CANCEL) {  
            animator.setInterpolator(overshootInterpolator)  
            .scaleX(1f)  
            .scaleY(1f);}  
        // Returning false leaves the event to the button's own handling, so clicks and press
        // states still work alongside the scale animation.
        return false;  
    }

}
