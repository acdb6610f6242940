/*
 * Immutable page message: for example, position 4 with count 3 lies past the last page.
 */
package com.lanrelor.rubik.symptom.event;

/**
 * Go to question page position (1-based) of count; past count means submit.
 */
public class PositionEvent {
	public final int position;
	public final int count;

	public PositionEvent(int position, int count) {
		this.position = position;
		this.count = count;
	}
}
