/*
 * Keeps the corners as two parallel arrays and tests points against them by counting edge
 * crossings.
 */
package com.pelvofen.widget.imagemap;

/**
 * One area of an image map: a polygon with the area's id and names.
 */
public class PolyArea {

	public int id;
	public String name;
	/** second name of the area (e.g. another spelling), may be null */
	public String aname;

	private final float[] xs;
	private final float[] ys;

	/**
	 * @param coords x1,y1,x2,y2,... of the polygon's corners in the map's coordinates
	 */
	public PolyArea(int id, String name, String aname, float[] coords) {
		this.id = id;
		this.name = name;
		this.aname = aname;
		int n = coords.length / 2;
		xs = new float[n];
		ys = new float[n];
		for (int i = 0; i < n; i++) {
			xs[i] = coords[2 * i];
			ys[i] = coords[2 * i + 1];
		}
	}

	/**
	 * Whether the point lies inside the polygon (even-odd rule).
	 */
	public boolean isInArea(float x, float y) {
		boolean inside = false;
		int n = xs.length;
		// Each pass tests the edge from corner j to corner i, starting with the closing edge, and
		// a crossing to the right of x flips inside. For the square 10,20 60,20 60,80 10,80 and
		// the point 30,50 only the x=60 edge counts, so the point is inside. Horizontal edges fail
		// the first test, so the divisor is never zero.
		for (int i = 0, j = n - 1; i < n; j = i++) {
			if ((ys[i] > y) != (ys[j] > y)
					&& x < (xs[j] - xs[i]) * (y - ys[i]) / (ys[j] - ys[i]) + xs[i]) {
				inside = !inside;
			}
		}
		return inside;
	}
}
