// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.model.LatLng, a point in bd09ll coordinates.
package com.baidu.mapapi.model;

public class LatLng {
	public final double latitude;
	public final double longitude;

	public LatLng(double latitude, double longitude) {
		this.latitude = latitude;
		this.longitude = longitude;
	}
}
