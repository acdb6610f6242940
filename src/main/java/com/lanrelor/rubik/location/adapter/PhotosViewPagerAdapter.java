/*
 * Pages through a fixed array of drawable resource ids. It builds one zoomable PhotoView per page
 * when the pager asks for it and removes that view when the pager lets it go.
 */
package com.lanrelor.rubik.location.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import uk.co.senab.photoview.PhotoView;

/**
 * Full-screen pager over local drawables: each page is a zoomable view of one resource id.
 */
public class PhotosViewPagerAdapter extends PagerAdapter {
    private final int[] resIds;

    public PhotosViewPagerAdapter(Context context, int[] resIds) {
        // A null array shows no pages.
        this.resIds = resIds == null ? new int[0] : resIds;
    }

    @Override
    public int getCount() {
        return resIds.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the view itself as the page key, so an identity check is the
        // match.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView view = new PhotoView(container.getContext());
        view.setImageResource(resIds[position]);
        // The page fills the container, and destroyItem later removes this same view.
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
