// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.search.core.VehicleInfo, the line a transit
// step rides.
package com.baidu.mapapi.search.core;

public class VehicleInfo {
	private final String title;

	public VehicleInfo(String title) {
		this.title = title;
	}

	public String getTitle() {
		return title;
	}
}
