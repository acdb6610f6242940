// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.map.PolylineOptions.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public final class PolylineOptions extends OverlayOptions {
	private List<LatLng> points;
	private int color = 0xff000000;

	public PolylineOptions points(List<LatLng> points) {
		this.points = new ArrayList<LatLng>(points);
		return this;
	}

	public PolylineOptions color(int color) {
		this.color = color;
		return this;
	}

	@Override
	Overlay getOverlay() {
		if (points == null || points.size() < 2) throw new IllegalStateException("when you add polyline, you must at least supply 2 points");
		return new Polyline(points, color);
	}
}
