/*
 * Decodes raw image resources into bitmaps with a chosen pixel format, wraps them in drawables and
 * frees a drawable's bitmap memory. The two format helpers fix the format to ARGB_4444 or RGB_565,
 * and the drawable factories feed their result into a BitmapDrawable built on the context's
 * resources.
 */
package zj.health.patient.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.lanrelor.resource.AppConfig;

public final class BitmapUtils {

    private static final boolean configFlag = AppConfig.initialized;

    /**
     * Skips null drawables, drawables without a bitmap and bitmaps already recycled, so a second
     * call on the same drawable does nothing.
     */
    public static void recycleDrawable(BitmapDrawable drawable) {
        if (drawable != null
                && drawable.getBitmap() != null
                && !drawable.getBitmap().isRecycled()) {
            // 回收位图的内存
            drawable.getBitmap().recycle();
        }
    }

    public static BitmapDrawable createArgb4444Drawable(Context context, int resId) {
        return new BitmapDrawable(context.getResources(),
                decodeArgb4444Bitmap(context, resId)
        );
    }

    public static BitmapDrawable createRgb565Drawable(Context context, int resId) {
        return new BitmapDrawable(context.getResources(),
                decodeRgb565Bitmap(context, resId)
        );
    }

    public static Bitmap decodeArgb4444Bitmap(Context context, int resId) {
        return decodeBitmap(context, resId, Bitmap.Config.ARGB_4444);
    }

    public static Bitmap decodeRgb565Bitmap(Context context, int resId) {
        return decodeBitmap(context, resId, Bitmap.Config.RGB_565);
    }

    public static Bitmap decodeBitmap(Context context, int resId, Bitmap.Config config ) {
        BitmapFactory.Options opt = new BitmapFactory.Options();
        opt.inPreferredConfig = config;
        // The purgeable and input-shareable flags are set together with the requested format on
        // every decode.
        opt.inPurgeable = true;
        opt.inInputShareable = true;
        return BitmapFactory.decodeStream(context.getResources().openRawResource(resId), null, opt);
    }
}
