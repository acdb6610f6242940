// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.search.route.DrivingRouteResult.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class DrivingRouteResult extends SearchResult {
	private final List<DrivingRouteLine> lines;

	/**
	 * This result holds at most one route line, while the SDK's result list can carry several
	 * alternatives.
	 */
	DrivingRouteResult(ERRORNO error, DrivingRouteLine line) {
		this.error = error;
		this.lines = line == null ? null : Collections.singletonList(line);
	}

	public List<DrivingRouteLine> getRouteLines() {
		return lines;
	}
}
