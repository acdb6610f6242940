// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.search.route.TransitRouteResult.
package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

import java.util.Collections;
import java.util.List;

public class TransitRouteResult extends SearchResult {
	private final List<TransitRouteLine> lines;

	/**
	 * This result holds at most one route line, while the SDK's transit result usually lists
	 * several schemes.
	 */
	TransitRouteResult(ERRORNO error, TransitRouteLine line) {
		this.error = error;
		this.lines = line == null ? null : Collections.singletonList(line);
	}

	public List<TransitRouteLine> getRouteLines() {
		return lines;
	}
}
