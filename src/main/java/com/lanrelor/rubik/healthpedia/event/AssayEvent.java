/*
 * Immutable payload carrying the id and name of a tapped assay class or item.
 */
package com.lanrelor.rubik.healthpedia.event;

/**
 * An assay class or item was tapped in a list (AssayListFragment).
 */
public class AssayEvent {
    public final long id;
    public final String name;

    public AssayEvent(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
