/*
 * A single Runnable, next, drives the timer. schedule() always removes it before posting it, so at
 * most one is pending, and it posts only while both change and resumed are true. Each run turns
 * one page and reposts itself. Page selection sets the dot images, and onMeasure derives the
 * height from the width.
 */
package com.pelvofen.widget.loop.viewpager;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.lanrelor.librarys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner pager that turns to the next page every few seconds (after the last page it starts
 * again at the first) while setChange(true) and between onResume and onPause, and shows the
 * current page on a row of dot images. The height follows the width by the attrs
 * loopviewpager_width_weight : loopviewpager_height_weight when both are set.
 */
public class AutoLoopViewPager extends ViewPager {

	/**
	 * Milliseconds between page turns; this is also the delay before the first turn after
	 * schedule().
	 */
	private static final long INTERVAL = 4000;

	private final List<ImageView> dots = new ArrayList<ImageView>();
	private int focused;
	private int normal;
	private boolean change;
	private boolean resumed;
	private int widthWeight;
	private int heightWeight;

	private final Runnable next = new Runnable() {
		@Override
		public void run() {
			PagerAdapter adapter = getAdapter();
			// With no adapter or only one page nothing turns, but the runnable still reposts, so
			// an adapter set later is picked up.
			if (adapter != null && adapter.getCount() > 1) {
				// With 3 pages, page 2 goes to page 0.
				setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
			}
			postDelayed(this, INTERVAL);
		}
	};

	public AutoLoopViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AutoLoopViewPager);
		widthWeight = a.getInteger(R.styleable.AutoLoopViewPager_loopviewpager_width_weight, 0);
		heightWeight = a.getInteger(R.styleable.AutoLoopViewPager_loopviewpager_height_weight, 0);
		a.recycle();
		init();
	}

	private void init() {
		// ViewPager keeps one such listener, so a later setOnPageChangeListener call on this pager
		// replaces it and the dots stop following the pages.
		setOnPageChangeListener(new SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showDot(position);
			}
		});
	}

	/** Image of the dot of the current page. */
	public void setFocused(int drawableRes) {
		this.focused = drawableRes;
	}

	/** Image of the other dots. */
	public void setNormal(int drawableRes) {
		this.normal = drawableRes;
	}

	public List<ImageView> getDots() {
		return dots;
	}

	public void clearDots() {
		dots.clear();
	}

	public void addDots(ImageView dot) {
		dots.add(dot);
	}

	/** Turns the automatic page change on or off. */
	public void setChange(boolean change) {
		this.change = change;
		schedule();
	}

	public void onResume() {
		resumed = true;
		schedule();
	}

	public void onPause() {
		resumed = false;
		schedule();
	}

	private void schedule() {
		removeCallbacks(next);
		if (change && resumed) {
			postDelayed(next, INTERVAL);
		}
	}

	private void showDot(int position) {
		int size = dots.size();
		for (int i = 0; i < size; i++) {
			// With no dots the loop body never runs, so the modulo is never taken by zero. With 3
			// dots, position 4 focuses dot 1.
			dots.get(i).setImageResource(i == position % size ? focused : normal);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// a page the user is dragging is not turned under the finger; the timer starts anew on release
		int action = ev.getAction();
		if (action == MotionEvent.ACTION_DOWN) {
			removeCallbacks(next);
		} else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			schedule();
		}
		return super.onTouchEvent(ev);
	}

	@Override
	protected void onDetachedFromWindow() {
		// Removes the pending runnable so it does not keep reposting after the view has left the
		// window.
		removeCallbacks(next);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		if (widthWeight > 0 && heightWeight > 0
				&& MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) {
			// Multiplying before dividing keeps precision: a width of 720 with weights 2:1 gives a
			// height of 360. Only an exact width is used; otherwise the given height spec stands.
			int height = MeasureSpec.getSize(widthMeasureSpec) * heightWeight / widthWeight;
			heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}
}
