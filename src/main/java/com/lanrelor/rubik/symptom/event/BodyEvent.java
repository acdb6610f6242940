/*
 * Immutable pick message holding the body area's id and name.
 */
package com.lanrelor.rubik.symptom.event;

/**
 * A body area was picked (on the picture or in the list).
 */
public class BodyEvent {
	public final long id;
	public final String name;

	public BodyEvent(long id, String name) {
		this.id = id;
		this.name = name;
	}
}
