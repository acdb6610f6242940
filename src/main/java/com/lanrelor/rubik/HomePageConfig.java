/*
 * Stores home-page banner entries (image url, title, article url) from a JSON array in the private
 * "pictrue_config" SharedPreferences, and rebuilds them into a SparseArray of HomePagerItem. The
 * static COUNT is shared state: store and setDefaultPageCount write it, while init and
 * getPageCount read it. In a fresh process, init therefore builds the default 3 slots until store
 * or setDefaultPageCount runs, even if more entries were saved earlier. Any slot with no stored
 * url falls back to a bundled drawable and the head_text string.
 */
package com.lanrelor.rubik;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.SparseArray;

import com.lanrelor.hbszy.R;
import com.lanrelor.rubik.adapter.HomePagerAdapter.HomePagerItem;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomePageConfig {

    private static final String PICTRUE_CONFIG = "pictrue_config";
    public static final String TOP_PIC = "top_pic";
    public static final String TOP_TEXT = "top_text";
    public static final String TOP_ARTICLE = "top_article";
    public static final String TOP_PIC_COUNT = "top_pic_count";
    private static final int DEFAULT_PAGE_COUNT = 3;
    /**
     * Starts at DEFAULT_PAGE_COUNT (3). Because it is static, every caller in the process sees the
     * latest value.
     */
    private static int COUNT = DEFAULT_PAGE_COUNT;

    public static void store(Context context, JSONArray jsizes) {
        if (jsizes == null || context == null) {
            return;
        }

        // For example, 5 entries give COUNT 5 and keys top_pic0 to top_pic4. An empty array sets
        // COUNT back to 3, yet TOP_PIC_COUNT is saved as 0.
        COUNT = jsizes.length();
        if (COUNT == 0) {
            COUNT = DEFAULT_PAGE_COUNT;
        }

        SharedPreferences sharedPs = context.getSharedPreferences(PICTRUE_CONFIG, Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = sharedPs.edit();
        edit.putInt(TOP_PIC_COUNT, jsizes.length());
        // Null or non-object entries write nothing, so keys saved earlier at that index stay. With
        // an empty array, indexes 0 to 2 are all skipped.
        for (int i = 0; i < COUNT; i++) {
            JSONObject object = jsizes.optJSONObject(i);
            if (object != null) {
                edit.putString(TOP_PIC + Integer.toString(i), object.optString("imgurl"));
                edit.putString(TOP_TEXT + Integer.toString(i), object.optString("title"));
                edit.putString(TOP_ARTICLE + Integer.toString(i), object.optString("article_url"));
            }
        }
        // commit writes synchronously, so the values are on disk before store returns.
        edit.commit();
    }

    /**
     * Although this is an instance method, it changes the static count that init and getPageCount
     * use.
     */
    public void setDefaultPageCount(int count) {
        COUNT = count;
    }

    public static int getPageCount() {
        return COUNT;
    }

    /**
     * Returns the raw array length from the last store call, which can differ from getPageCount.
     * It returns 0 if store never ran or was given an empty array.
     */
    public static int getStorePageCount(Context context) {
        SharedPreferences sharedPs = context.getSharedPreferences(PICTRUE_CONFIG, Context.MODE_PRIVATE);
        return sharedPs.getInt(TOP_PIC_COUNT, 0);
    }

    public static void init(Context context, SparseArray<HomePagerItem> items) {

        if (context == null || items == null) {
            return;
        }
        SharedPreferences sharedPs = context.getSharedPreferences(PICTRUE_CONFIG, Context.MODE_PRIVATE);

        // Fills keys 0 to COUNT-1. Existing entries at those keys are replaced, and entries at
        // higher keys are left as they are.
        for (int i = 0; i < COUNT; i++) {
            init(context, items, i, sharedPs);
        }

    }

    /**
     * A stored url makes the item use all three stored strings. Otherwise keys 0 to 2 get
     * bg_header_1 to bg_header_3, with head_text formatted using itself as the argument. Any key
     * of 3 or more without a url gets an item with no url, text or drawable set.
     */
    private static void init(Context context, SparseArray<HomePagerItem> items, int key, SharedPreferences sharedPs) {
        HomePagerItem item = new HomePagerItem();
        String url = sharedPs.getString(TOP_PIC + Integer.toString(key), null);
        if (url != null) {
            item.url = url;
            item.text = sharedPs.getString(TOP_TEXT + Integer.toString(key), null);
            item.article = sharedPs.getString(TOP_ARTICLE + Integer.toString(key), null);
        } else {
            switch (key) {
                case 0:
                    item.resId = R.drawable.bg_header_1;
                    item.text = context.getString(R.string.head_text, context.getString(R.string.head_text));
                    break;
                case 1:
                    item.resId = R.drawable.bg_header_2;
                    item.text = context.getString(R.string.head_text, context.getString(R.string.head_text));
                    break;
                case 2:
                    item.resId = R.drawable.bg_header_3;
                    item.text = context.getString(R.string.head_text, context.getString(R.string.head_text));
                    break;
            }

        }
        items.put(key, item);
    }
}
