/*
 * Shows a swipeable set of drawable resources, given as an int array plus a start index, and keeps
 * the header title as "current/total".
 */
package com.lanrelor.rubik.location;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.lanrelor.rubik.location.adapter.PhotosViewPagerAdapter;
import com.lanrelor.rubik.location_hbzy.R;
import com.pelvofen.widget.HackyViewPager;

import zj.health.patient.BI;
import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseActivity;

public class ImagesGroupLocalActivity extends BaseActivity {

    HackyViewPager pager;
    int[] resIds;
    int position;
    private HeaderView header;
    private int pageCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_images_group_local);
        // Must run before setAdapter, because it also looks up the pager.
        initFromBundle(savedInstanceState);
        header = new HeaderView(this);
        pager.setAdapter(new PhotosViewPagerAdapter(this, resIds));
        pager.setCurrentItem(position);
        // A null array counts as zero pages.
        pageCount = resIds == null ? 0 : resIds.length;
        // Titles are 1-based: a position of 2 among 5 images shows "3/5".
        header.setTitle((position + 1 ) + "/" + pageCount);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                header.setTitle((i + 1 ) + "/" + pageCount);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * A fresh start reads the intent keys "resids" and "position". After recreation, BI first
     * restores its own fields, then the array comes from the saved-state key "resIds" written in
     * onSaveInstanceState.
     */
    private void initFromBundle(Bundle savedInstanceState) {
        if(savedInstanceState == null) {
            resIds = getIntent().getIntArrayExtra("resids");
            position  = getIntent().getIntExtra("position", 0);
        } else {
            BI.restoreInstanceState(this, savedInstanceState);
            resIds = savedInstanceState.getIntArray("resIds");
            position = savedInstanceState.getInt("position");
        }
        pager = (HackyViewPager)BK.findView(this, R.id.pager);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        BI.saveInstanceState(this, outState);
        // The saved position is the field set at startup. Page changes update only the title, not
        // this field.
        outState.putIntArray("resIds", resIds);
        outState.putInt("position", position);
    }


}
