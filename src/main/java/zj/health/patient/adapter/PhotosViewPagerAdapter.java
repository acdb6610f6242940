/*
 * Pages through photos given as an array of URLs, with a null array treated as empty. Each page is
 * a new PhotoCacheImageView filling the container. It loads its URL with default and error
 * drawables and a target size equal to the screen size. The page view itself serves as the pager's
 * key object, which is why isViewFromObject compares by identity and destroyItem removes that
 * view.
 */
package zj.health.patient.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.lanrelor.resource.R;
import com.pelvofen.utils.Utils;
import com.lanrelor.rubik.location.PhotoCacheImageView;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;

public class PhotosViewPagerAdapter extends PagerAdapter {
    private String[] urls;
    private final int imageWidth;
    private final int imageHeight;

    public PhotosViewPagerAdapter(Context context, String[] urls) {
        if (urls == null) {
            this.urls = new String[0];
        } else {
            this.urls = urls;
        }
        // The screen size is read once here; every page afterwards uses these same dimensions.
        imageWidth = Utils.getScreenWidth(context);
        imageHeight = Utils.getScreenHeight(context);
    }

    @Override
    public int getCount() {
        return this.urls.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A new view is built for every page, with no reuse between positions; destroyItem
        // discards it when the pager drops the page.
        PhotoCacheImageView view = new PhotoCacheImageView(container.getContext());
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        String url = this.urls[position];
        PicassoBitmapOptions options = new PicassoBitmapOptions(view);
        options.b(R.drawable.ico_image_default).a(R.drawable.ico_image_error);
        options.c(imageWidth).d(imageHeight);
        options.a(PhotosViewPagerAdapter.class.getSimpleName());
        view.loadImage(url, options, null);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
