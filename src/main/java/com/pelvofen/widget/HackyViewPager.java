/*
 * Both touch entry points are wrapped the same way. When the flag is set they return false before
 * ViewPager sees the event. Otherwise ViewPager handles the event, and an IllegalArgumentException
 * from it becomes false.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager for pages that zoom (PhotoView): a pinch that ends outside the pager makes ViewPager
 * throw IllegalArgumentException in onInterceptTouchEvent, which is swallowed here. With
 * setScrollForbiden(true) a drag never turns the page; setCurrentItem still does.
 */
public class HackyViewPager extends ViewPager {

	/**
	 * Off by default; while it is on, neither touch method passes events to ViewPager.
	 */
	private boolean scrollForbiden;

	public HackyViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setScrollForbiden(boolean scrollForbiden) {
		this.scrollForbiden = scrollForbiden;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (scrollForbiden) {
			// Not intercepting lets the event go on to the child page, so a zooming page still
			// gets its gesture.
			return false;
		}
		try {
			return super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (scrollForbiden) {
			return false;
		}
		try {
			return super.onTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}
}
