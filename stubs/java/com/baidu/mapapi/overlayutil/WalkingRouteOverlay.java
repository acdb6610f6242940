// Stand-in for the Baidu Map SDK demo's com.baidu.mapapi.overlayutil.WalkingRouteOverlay (source that
// apps copy from the SDK's demo): shows a walking route on a BaiduMap (see RouteOverlay).
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.route.WalkingRouteLine;

public class WalkingRouteOverlay extends RouteOverlay {

	public WalkingRouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	public void setData(WalkingRouteLine line) {
		mRouteLine = line;
	}
}
