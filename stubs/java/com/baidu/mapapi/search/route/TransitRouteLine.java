// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.search.route.TransitRouteLine. A step walks
// (the SDK spells the type WAKLING) or rides a bus line.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteNode;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.VehicleInfo;

import java.util.List;

public class TransitRouteLine extends RouteLine<TransitRouteLine.TransitStep> {

	TransitRouteLine(RouteNode starting, RouteNode terminal, List<TransitStep> steps) {
		super(starting, terminal, steps);
	}

	public static class TransitStep extends RouteStep {
		private final TransitRouteStepType type;
		private final VehicleInfo vehicle;

		TransitStep(RouteNode entrance, String instructions, TransitRouteStepType type, VehicleInfo vehicle) {
			super(entrance, instructions);
			this.type = type;
			this.vehicle = vehicle;
		}

		public TransitRouteStepType getStepType() {
			return type;
		}

		public VehicleInfo getVehicleInfo() {
			return vehicle;
		}

		public enum TransitRouteStepType {
			BUSLINE,
			WAKLING
		}
	}
}
