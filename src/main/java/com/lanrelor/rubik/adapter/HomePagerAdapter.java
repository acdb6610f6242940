/*
 * Builds one banner page per entry of a SparseArray. instantiateItem inflates a fresh page view,
 * fills picture and title from the entry at that index, attaches it to the container and returns
 * the view itself as the page key. isViewFromObject compares that key by identity, and destroyItem
 * detaches it. No view is reused: each call inflates anew.
 */
package com.lanrelor.rubik.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanrelor.hbszy.R;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;
import zj.health.patient.activitys.WebClientActivity;

/**
 * Home banner pages: a stored picture url or a bundled drawable, with its title. A page with an
 * article opens it in WebClientActivity.
 */
public class HomePagerAdapter extends PagerAdapter {

    /**
     * resId 0 means no bundled drawable. An empty or null article means the page has no tap
     * action.
     */
    public static class HomePagerItem {
        public String url;
        public String text;
        public String article;
        public int resId;
    }

    private final Context context;
    /**
     * Read by index, not by key: pages follow ascending key order. Keys 3 and 7, for example, give
     * pages 0 and 1.
     */
    private final SparseArray<HomePagerItem> items;

    public HomePagerAdapter(Context context, SparseArray<HomePagerItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // True only for the exact view instantiateItem returned, since that view is the page key.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final HomePagerItem item = items.valueAt(position);
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_home_pager, container, false);
        NetworkedCacheableImageView image = (NetworkedCacheableImageView) view.findViewById(R.id.home_pager_image);
        TextView text = (TextView) view.findViewById(R.id.home_pager_text);
        // A url wins over resId. With neither, the image keeps whatever the layout gives it.
        if (item.url != null) {
            PicassoBitmapOptions options = new PicassoBitmapOptions(image);
            // Both option calls get the same bg_header_1 drawable.
            options.b(R.drawable.bg_header_1).a(R.drawable.bg_header_1);
            image.loadImage(item.url, options, null);
        } else if (item.resId != 0) {
            image.setImageResource(item.resId);
        }
        text.setText(item.text);
        // A null or empty article leaves the page without a click listener, so taps on it do
        // nothing.
        if (item.article != null && item.article.length() > 0) {
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, WebClientActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("name", item.text);
                    intent.putExtra("url", item.article);
                    context.startActivity(intent);
                }
            });
        }
        // The page must be attached here, because the returned key is the view itself and
        // destroyItem later removes that same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
