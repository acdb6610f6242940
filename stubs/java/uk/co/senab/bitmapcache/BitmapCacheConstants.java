package uk.co.senab.bitmapcache;

/**
 * Stand-in for the bitmapcache fork's BitmapCacheConstants (members the app uses only).
 * a: whether the cache views log (bitmapcache's own Constants.DEBUG is package-private).
 */
public class BitmapCacheConstants {
	public static boolean a = false;
}
