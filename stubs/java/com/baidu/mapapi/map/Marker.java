// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.map.Marker.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {
	final LatLng position;
	final String title;
	final BitmapDescriptor icon;
	final int zIndex;
	private final Bundle extraInfo;

	Marker(LatLng position, String title, BitmapDescriptor icon, int zIndex, Bundle extraInfo) {
		this.position = position;
		this.title = title;
		this.icon = icon;
		this.zIndex = zIndex;
		this.extraInfo = extraInfo;
	}

	public LatLng getPosition() {
		return position;
	}

	public String getTitle() {
		return title;
	}

	public Bundle getExtraInfo() {
		return extraInfo;
	}
}
