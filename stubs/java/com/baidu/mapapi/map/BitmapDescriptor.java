// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.map.BitmapDescriptor. It keeps what the image
// was made from (a drawable resource or a view); the stand-in MapView shows that.
package com.baidu.mapapi.map;

import android.view.View;

public final class BitmapDescriptor {
	final int resId;
	final View view;

	BitmapDescriptor(int resId, View view) {
		this.resId = resId;
		this.view = view;
	}

	/**
	 * Does nothing here, while the SDK frees the bitmap.
	 */
	public void recycle() {
	}
}
