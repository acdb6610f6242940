// Stand-in for the Baidu Map SDK v3: com.baidu.mapapi.search.core.RouteStep, one step of a route:
// where it starts (the SDK spells it getEntrace) and what to do.
package com.baidu.mapapi.search.core;

public class RouteStep {
	private final RouteNode entrance;
	private final String instructions;

	protected RouteStep(RouteNode entrance, String instructions) {
		this.entrance = entrance;
		this.instructions = instructions;
	}

	public RouteNode getEntrace() {
		return entrance;
	}

	public String getInstructions() {
		return instructions;
	}
}
