// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.search.route.RoutePlanSearch. There are no
// roads or bus lines here: each search answers, on the main thread as the SDK does, one route
// computed from the two points given, made of straight steps with their distances:
// - walking and driving: first north or south to the end's latitude, then east or west to it;
// - transit: walk to a stop (a tenth of the way, at most 300 m), ride a bus (one stop per 800 m),
//   walk from the last stop to the end.
// Errors: RESULT_NOT_FOUND for a missing point or (0,0); ST_EN_TOO_NEAR when the ends are closer
// than 500 m (transit) or 10 m; transit also NOT_SUPPORT_BUS without a city and NOT_SUPPORT_BUS_2CITY
// when the ends are more than 50 km apart (not one city).
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.SearchResult.ERRORNO;
import com.baidu.mapapi.search.core.VehicleInfo;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep;
import com.baidu.mapapi.search.route.TransitRouteLine.TransitStep.TransitRouteStepType;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RoutePlanSearch {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private OnGetRoutePlanResultListener listener;

	private RoutePlanSearch() {
	}

	public static RoutePlanSearch newInstance() {
		return new RoutePlanSearch();
	}

	public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
		this.listener = listener;
	}

	public boolean walkingSearch(WalkingRoutePlanOption option) {
		ERRORNO error = check(option.from, option.to, 10);
		WalkingRouteLine line = null;
		if (error == ERRORNO.NO_ERROR) {
			List<WalkingRouteLine.WalkingStep> steps = new ArrayList<WalkingRouteLine.WalkingStep>();
			for (LatLng[] leg : legs(option.from.location, option.to.location)) {
				steps.add(new WalkingRouteLine.WalkingStep(RouteNode.location(leg[0]), "向" + direction(leg) + "步行" + length(leg[0], leg[1])));
			}
			line = new WalkingRouteLine(node(option.from), node(option.to), steps);
		}
		final WalkingRouteResult result = new WalkingRouteResult(error, line);
		return post(new Runnable() {
			@Override
			public void run() {
				listener.onGetWalkingRouteResult(result);
			}
		});
	}

	public boolean drivingSearch(DrivingRoutePlanOption option) {
		ERRORNO error = check(option.from, option.to, 10);
		DrivingRouteLine line = null;
		if (error == ERRORNO.NO_ERROR) {
			List<DrivingRouteLine.DrivingStep> steps = new ArrayList<DrivingRouteLine.DrivingStep>();
			for (LatLng[] leg : legs(option.from.location, option.to.location)) {
				steps.add(new DrivingRouteLine.DrivingStep(RouteNode.location(leg[0]), "向" + direction(leg) + "行驶" + length(leg[0], leg[1])));
			}
			line = new DrivingRouteLine(node(option.from), node(option.to), steps);
		}
		final DrivingRouteResult result = new DrivingRouteResult(error, line);
		return post(new Runnable() {
			@Override
			public void run() {
				listener.onGetDrivingRouteResult(result);
			}
		});
	}

	public boolean transitSearch(TransitRoutePlanOption option) {
		ERRORNO error = check(option.from, option.to, 500);
		if (error == ERRORNO.NO_ERROR && (option.city == null || option.city.trim().length() == 0)) {
			error = ERRORNO.NOT_SUPPORT_BUS;
		} else if (error == ERRORNO.NO_ERROR && distance(option.from.location, option.to.location) > 50000) {
			error = ERRORNO.NOT_SUPPORT_BUS_2CITY;
		}
		TransitRouteLine line = null;
		if (error == ERRORNO.NO_ERROR) {
			LatLng a = option.from.location;
			LatLng b = option.to.location;
			double total = distance(a, b);
			double walk = Math.min(300, total / 10);
			LatLng firstStop = between(a, b, walk / total);
			LatLng lastStop = between(a, b, 1 - walk / total);
			double ride = distance(firstStop, lastStop);
			long stops = Math.max(1, Math.round(ride / 800));
			List<TransitStep> steps = new ArrayList<TransitStep>();
			steps.add(new TransitStep(RouteNode.location(a), "步行" + length(a, firstStop) + "到达公交站",
					TransitRouteStepType.WAKLING, null));
			steps.add(new TransitStep(RouteNode.location(firstStop), "乘坐公交车，经过" + stops + "站，行驶" + length(firstStop, lastStop),
					TransitRouteStepType.BUSLINE, new VehicleInfo("公交车(" + stops + "站)")));
			steps.add(new TransitStep(RouteNode.location(lastStop), "步行" + length(lastStop, b) + "到达终点",
					TransitRouteStepType.WAKLING, null));
			line = new TransitRouteLine(node(option.from), node(option.to), steps);
		}
		final TransitRouteResult result = new TransitRouteResult(error, line);
		return post(new Runnable() {
			@Override
			public void run() {
				listener.onGetTransitRouteResult(result);
			}
		});
	}

	private boolean post(Runnable answer) {
		if (listener == null) return false;
		handler.post(answer);
		return true;
	}

	private static ERRORNO check(PlanNode from, PlanNode to, double tooNear) {
		if (!valid(from) || !valid(to)) return ERRORNO.RESULT_NOT_FOUND;
		if (distance(from.location, to.location) < tooNear) return ERRORNO.ST_EN_TOO_NEAR;
		return ERRORNO.NO_ERROR;
	}

	private static boolean valid(PlanNode node) {
		if (node == null || node.location == null) return false;
		LatLng p = node.location;
		return !(p.latitude == 0 && p.longitude == 0) && Math.abs(p.latitude) <= 90 && Math.abs(p.longitude) <= 180;
	}

	private static RouteNode node(PlanNode node) {
		return RouteNode.location(node.location);
	}

	/** The legs north/south then east/west from a to b, each {from, to}; a leg under 1 m is left out. */
	private static List<LatLng[]> legs(LatLng a, LatLng b) {
		LatLng corner = new LatLng(b.latitude, a.longitude);
		List<LatLng[]> legs = new ArrayList<LatLng[]>();
		if (distance(a, corner) >= 1) legs.add(new LatLng[] {a, corner});
		if (distance(corner, b) >= 1) legs.add(new LatLng[] {corner, b});
		return legs;
	}

	private static String direction(LatLng[] leg) {
		if (leg[0].longitude == leg[1].longitude) return leg[1].latitude > leg[0].latitude ? "北" : "南";
		return leg[1].longitude > leg[0].longitude ? "东" : "西";
	}

	private static LatLng between(LatLng a, LatLng b, double fraction) {
		return new LatLng(a.latitude + (b.latitude - a.latitude) * fraction, a.longitude + (b.longitude - a.longitude) * fraction);
	}

	private static String length(LatLng a, LatLng b) {
		double meters = distance(a, b);
		return meters < 1000 ? Math.round(meters) + "米" : String.format(Locale.US, "%.1f公里", meters / 1000);
	}

	/** Great-circle distance in metres (haversine, earth radius 6378137 m). */
	private static double distance(LatLng a, LatLng b) {
		double dLat = Math.toRadians(b.latitude - a.latitude);
		double dLon = Math.toRadians(b.longitude - a.longitude);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(a.latitude))
				* Math.cos(Math.toRadians(b.latitude)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
		return 2 * 6378137 * Math.asin(Math.min(1, Math.sqrt(h)));
	}
}
