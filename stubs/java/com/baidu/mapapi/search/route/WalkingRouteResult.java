// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.search.route.WalkingRouteResult.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class WalkingRouteResult extends SearchResult {
	private final List<WalkingRouteLine> lines;

	WalkingRouteResult(ERRORNO error, WalkingRouteLine line) {
		this.error = error;
		this.lines = line == null ? null : Collections.singletonList(line);
	}

	public List<WalkingRouteLine> getRouteLines() {
		return lines;
	}
}
