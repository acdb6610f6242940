package zj.health.patient.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import java.lang.ref.WeakReference;

/**
 * 工具
 */
public final class Utils {

    /**
     * The cache is keyed by attribute id and holds answers for the most recently used theme only;
     * it is cleared when a context with a different theme resolves an attribute.
     */
    @SuppressLint("UseSparseArrays")
    private static final SparseIntArray resourceIdCache = new SparseIntArray();

    private static WeakReference<Resources.Theme> cachedTheme;

    /**
     * 获取输入框内字符串并去除首尾空格，
     * 当字符串为空时，返回null
     *
     * @return trimmed String or null
     */
    public static String getTrimmedText(EditText editText) {
        String text = null;
        if (editText != null) {
            String temp = editText.getText().toString().trim();
            if (!TextUtils.isEmpty(temp)) {
                text = temp;
            }
        }

        return text;
    }

    /**
     * 获取属性ID所对应的资源ID
     *
     * @return 如果属性ID对应资源ID不存在，返回-1
     */
    public static int resolveAttrResourceId(View view, int attrResId) {
        return resolveAttrResourceId(view.getContext(), attrResId);
    }

    /**
     * 获取属性ID所对应的资源ID
     *
     * @return 如果属性ID对应资源ID不存在，返回-1
     */
    public static int resolveAttrResourceId(Context context, int attrResId) {
        // -1 is the value meaning "not found", and it also serves as the default for the cache
        // lookup.
        int resourceId = -1;

        Resources.Theme theme = context.getTheme();
        if (cachedTheme == null || cachedTheme.get() != theme) {
            resourceIdCache.clear();
            cachedTheme = new WeakReference<>(theme);
        }

        // The lookup uses -1 as its default, so an entry that was cached as -1 looks the same as a
        // missing one and is resolved again every time.
        if (resourceIdCache.get(attrResId, resourceId) != resourceId) {
            return resourceIdCache.get(attrResId);
        }

        TypedArray typedArray = context.obtainStyledAttributes(new int[]{attrResId});
        resourceId = typedArray.getResourceId(0, -1);

        resourceIdCache.put(attrResId, resourceId);
        // The TypedArray is recycled only after its value has been read and cached.
        typedArray.recycle();

        return resourceId;
    }

}
