// Stand-in for what the Baidu Map SDK demo's route overlays (com.baidu.mapapi.overlayutil
// Transit/Driving/WalkingRouteOverlay) share: a route is shown as its start and terminal markers,
// a marker at each step's entrance (a tap on it calls onRouteNodeClick with the step's index) and a
// line through those points.
package com.baidu.mapapi.overlayutil;

import android.graphics.Color;
import android.os.Bundle;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

abstract class RouteOverlay extends OverlayManager {
	RouteLine<? extends RouteStep> mRouteLine;

	RouteOverlay(BaiduMap baiduMap) {
		super(baiduMap);
	}

	@Override
	public final List<OverlayOptions> getOverlayOptions() {
		List<OverlayOptions> options = new ArrayList<OverlayOptions>();
		if (mRouteLine == null) return options;
		List<LatLng> points = new ArrayList<LatLng>();
		points.add(mRouteLine.getStarting().getLocation());
		List<? extends RouteStep> steps = mRouteLine.getAllStep();
		for (int i = 0; i < steps.size(); i++) {
			RouteStep step = steps.get(i);
			Bundle index = new Bundle();
			index.putInt("index", i);
			options.add(new MarkerOptions().position(step.getEntrace().getLocation()).title(step.getInstructions())
					.extraInfo(index));
			points.add(step.getEntrace().getLocation());
		}
		points.add(mRouteLine.getTerminal().getLocation());
		options.add(new PolylineOptions().points(points).color(Color.argb(178, 0, 78, 255)));
		// A null getStartMarker() or getTerminalMarker() goes into the marker as it is, whereas
		// the SDK demo's overlay falls back to its own start and end images.
		options.add(new MarkerOptions().position(mRouteLine.getStarting().getLocation()).icon(getStartMarker()).zIndex(10));
		options.add(new MarkerOptions().position(mRouteLine.getTerminal().getLocation()).icon(getTerminalMarker()).zIndex(10));
		return options;
	}

	public BitmapDescriptor getStartMarker() {
		return null;
	}

	public BitmapDescriptor getTerminalMarker() {
		return null;
	}

	public boolean onRouteNodeClick(int i) {
		return false;
	}

	@Override
	public final boolean onMarkerClick(Marker marker) {
		for (Overlay overlay : mOverlayList) {
			if (overlay == marker && marker.getExtraInfo() != null) {
				return onRouteNodeClick(marker.getExtraInfo().getInt("index"));
			}
		}
		return false;
	}
}
