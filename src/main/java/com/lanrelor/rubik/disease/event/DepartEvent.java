/*
 * Immutable bus message with the picked department's id and name.
 */
package com.lanrelor.rubik.disease.event;

/**
 * A department picked in DepartClassFragment; the resumed department screen opens the next level.
 */
public class DepartEvent {
    public final long id;
    public final String name;

    public DepartEvent(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
