/*
 * Builds category list models from Android array resources: the icon variant pairs each string
 * with the integer and drawable at the same position in two other arrays, while the text variant
 * wraps each string on its own. A null context yields an empty list, and a NullPointerException
 * while building ends the loop but keeps the items already added.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.content.res.TypedArray;

import java.util.ArrayList;

import zj.health.patient.model.ListItemIcoCategoryModel;
import zj.health.patient.model.ListItemTextCategoryModel;

/**
 * array资源读取工具
 */
public final class ArrayResLoadUitls {

    public static ArrayList<ListItemIcoCategoryModel> loadIconCategories(Context context, int indexResId, int textResId, int iconResId) {
        ArrayList<ListItemIcoCategoryModel> categories = new ArrayList<>();
        if (context != null) {
            context = context.getApplicationContext();
            String[] headerArray = context.getResources().getStringArray(textResId);
            int[] indexArray = context.getResources().getIntArray(indexResId);
            TypedArray iconArray = context.getResources().obtainTypedArray(iconResId);
            ListItemIcoCategoryModel itemModel;
            try {
                // The titles set the count, so the index and icon arrays need at least as many
                // entries; for example, three titles read indexes and icons 0 to 2.
                for (int i = 0, len = headerArray.length; i < len; i++) {
                    itemModel = new ListItemIcoCategoryModel();
                    itemModel.index = indexArray[i];
                    itemModel.title = headerArray[i];
                    itemModel.icon = iconArray.getDrawable(i);
                    categories.add(itemModel);
                }
            } catch (NullPointerException e) {
            } finally {
                // Recycling in finally hands the typed array back even when the loop stops early.
                iconArray.recycle();
            }
        }
        return categories;
    }

    public static ArrayList<ListItemTextCategoryModel> loadTextCategories(Context context, int textResId) {
        ArrayList<ListItemTextCategoryModel> categories = new ArrayList<>();
        if (context != null) {
            String[] nameArray = context.getApplicationContext().getResources().getStringArray(textResId);
            try {
                for (String name : nameArray) {
                    categories.add(new ListItemTextCategoryModel(name));
                }
            } catch (NullPointerException e) {
            }
        }
        return categories;
    }
}
