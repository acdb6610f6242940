/*
 * Immutable payload carrying the id and name of a tapped vaccine.
 */
package com.lanrelor.rubik.healthpedia.event;

/**
 * A vaccine was tapped in the vaccine list (VaccineFragment).
 */
public class VaccineEvent {
    public final long id;
    public final String name;

    public VaccineEvent(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
