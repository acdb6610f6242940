/*
 * Immutable message pairing an option id with its new checked state.
 */
package com.lanrelor.rubik.symptom.event;

/**
 * An answer option of a question was checked or unchecked.
 */
public class CheckEvent {
	public final long id;
	public final boolean checked;

	public CheckEvent(long id, boolean checked) {
		this.id = id;
		this.checked = checked;
	}
}
