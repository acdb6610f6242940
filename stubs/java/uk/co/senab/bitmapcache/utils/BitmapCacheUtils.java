package uk.co.senab.bitmapcache.utils;

import android.content.Context;

import uk.co.senab.bitmapcache.BitmapLruCache;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

/**
 * Stand-in for the bitmapcache fork's BitmapCacheUtils (members the app uses only).
 */
public class BitmapCacheUtils {

	/**
	 * The app's image cache: the Application's, when it is a BitmapLruCacheListener; else null.
	 */
	public static BitmapLruCache a(Context context) {
		Context app = context.getApplicationContext();
		if (app instanceof NetworkedCacheableImageView.BitmapLruCacheListener) {
			return ((NetworkedCacheableImageView.BitmapLruCacheListener) app).g();
		}
		return null;
	}
}
