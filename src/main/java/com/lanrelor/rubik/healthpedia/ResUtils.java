/*
 * Turns a pair of string-array resources into alternating title and content rows for a detail
 * list.
 */
package com.lanrelor.rubik.healthpedia;

import android.content.Context;

import com.lanrelor.rubik.healthpedia.model.DetailModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Detail rows from resources.
 */
public final class ResUtils {

    /**
     * Private so the class is used only through its static method.
     */
    private ResUtils() {
    }

    /**
     * A title row and a content row for each title of the titles array, with the content of the
     * same position of the contents array.
     */
    public static List<DetailModel> getDetailItems(Context context, int titlesResId, int contentsResId) {
        String[] titles = context.getResources().getStringArray(titlesResId);
        String[] contents = context.getResources().getStringArray(contentsResId);
        List<DetailModel> items = new ArrayList<DetailModel>();
        // The titles drive the loop, so extra contents are ignored and a shorter contents array
        // throws ArrayIndexOutOfBoundsException. For titles {A, B} and contents {x, y} the result
        // is A, x, B, y.
        for (int i = 0; i < titles.length; i++) {
            // Title rows keep the default contentType 0.
            DetailModel title = new DetailModel();
            title.text = titles[i];
            items.add(title);
            DetailModel content = new DetailModel();
            content.contentType = 1;
            content.text = contents[i];
            items.add(content);
        }
        return items;
    }
}
