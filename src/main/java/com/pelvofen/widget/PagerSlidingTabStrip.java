/*
 * Adds nothing to the library strip but the two-argument constructor used when it is inflated from
 * layout xml.
 */
package com.pelvofen.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Tab strip over a ViewPager: one tab per page titled with the adapter's getPageTitle
 * (library com.astuetz PagerSlidingTabStrip; attrs psts*).
 */
public class PagerSlidingTabStrip extends com.astuetz.PagerSlidingTabStrip {

	public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
