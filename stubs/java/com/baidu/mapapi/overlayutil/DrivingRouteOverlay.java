// Stand-in for the Baidu Map SDK demo's com.baidu.mapapi.overlayutil.DrivingRouteOverlay (source that
// apps copy from the SDK's demo): shows a driving route on a BaiduMap (see RouteOverlay).
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.DrivingRouteLine;

public class DrivingRouteOverlay extends RouteOverlay {

	public DrivingRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(DrivingRouteLine line) {
		mRouteLine = line;
	}
}
