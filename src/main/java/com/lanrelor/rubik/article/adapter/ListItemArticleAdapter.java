/*
 * FactoryAdapter subclass for article rows. getLayoutId names the row layout, createViewHolder
 * wraps each inflated row, and the holder's bindItem fills the row from one article model.
 */
package com.lanrelor.rubik.article.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lanrelor.rubik.article.R;

import java.util.List;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.adapter.FactoryAdapter;
import zj.health.patient.model.ListItemActicleModel;
import zj.health.patient.utils.Utils;

/**
 * Article rows: the small photo (the theme's bg_acticle_default while it loads), the title and
 * the start of the text.
 */
public class ListItemArticleAdapter extends FactoryAdapter<ListItemActicleModel> {

    public ListItemArticleAdapter(Context context, List<ListItemActicleModel> items) {
        super(context, items);
    }

    @Override
    protected ViewHolderFactory<ListItemActicleModel> createViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.list_item_resource_article;
    }

    /**
     * Finds the three views once in its constructor, so bindItem only sets their content.
     */
    static class ViewHolder extends ViewHolderFactoryAdapter<ListItemActicleModel> {
        NetworkedCacheableImageView image;
        TextView title;
        TextView content;

        ViewHolder(View view) {
            image = BK.findView(view, R.id.list_item_article_image);
            title = BK.findView(view, R.id.list_item_article_title);
            content = BK.findView(view, R.id.list_item_article_content);
        }

        @Override
        public void bindItem(ListItemActicleModel item) {
            // The default drawable is resolved from the theme attribute bg_acticle_default against
            // the image view, so each theme can supply its own. smallPhoto loads through the image
            // cache.
            image.loadImage(item.smallPhoto, new PicassoBitmapOptions(image)
                    .b(Utils.resolveAttrResourceId(image, R.attr.bg_acticle_default)), null);
            title.setText(item.title);
            // Shows spannedContent, not plain text, so any styling in it stays.
            content.setText(item.spannedContent);
        }
    }
}
