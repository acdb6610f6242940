// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.map.MapStatusUpdate, a change of centre or zoom.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class MapStatusUpdate {
	private final LatLng target;
	private final float zoom;

	MapStatusUpdate(LatLng target, float zoom) {
		this.target = target;
		this.zoom = zoom;
	}

	/** The status after this change; a null target or a zoom of 0 keeps the old value. */
	MapStatus apply(MapStatus status) {
		return new MapStatus(target == null ? status.target : target, zoom == 0 ? status.zoom : zoom);
	}
}
