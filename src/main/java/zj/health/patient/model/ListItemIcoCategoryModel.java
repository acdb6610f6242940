/*
 * Plain holder for one icon category row; its public fields are set and read directly.
 */
package zj.health.patient.model;

import android.graphics.drawable.Drawable;

/**
 * A category row with an icon (ArrayResLoadUitls.loadIconCategories, ListIemCategoryAdapter).
 */
public class ListItemIcoCategoryModel {
    public int index;
    public String title;
    public Drawable icon;
}
