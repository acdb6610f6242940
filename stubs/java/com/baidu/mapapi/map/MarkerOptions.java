// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.map.MarkerOptions. Dragging is not simulated.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class MarkerOptions extends OverlayOptions {
	private LatLng position;
	private String title;
	private BitmapDescriptor icon;
	private int zIndex;
	private Bundle extraInfo;

	public MarkerOptions position(LatLng position) {
		this.position = position;
		return this;
	}

	public MarkerOptions title(String title) {
		this.title = title;
		return this;
	}

	public MarkerOptions icon(BitmapDescriptor icon) {
		this.icon = icon;
		return this;
	}

	public MarkerOptions zIndex(int zIndex) {
		this.zIndex = zIndex;
		return this;
	}

	public MarkerOptions draggable(boolean draggable) {
		return this;
	}

	public MarkerOptions extraInfo(Bundle extraInfo) {
		this.extraInfo = extraInfo;
		return this;
	}

	@Override
	Overlay getOverlay() {
		// Only a missing position is checked here; the SDK's MarkerOptions also throws when no
		// icon is set, so markers with a null icon get through.
		if (position == null) throw new IllegalStateException("when you add marker, you must set the position");
		return new Marker(position, title, icon, zIndex, extraInfo);
	}
}
