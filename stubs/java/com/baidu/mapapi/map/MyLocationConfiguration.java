// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.map.MyLocationConfiguration, how the
// my-location layer is drawn.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
	final BitmapDescriptor customMarker;

	/**
	 * The mode and direction flag are ignored here.
	 */
	public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
		this.customMarker = customMarker;
	}

	public enum LocationMode {
		NORMAL
	}
}
