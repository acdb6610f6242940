/*
 * Immutable bus message with the tapped doctor's id and name.
 */
package com.lanrelor.rubik.doctor.event;

/**
 * Posted on the bus when a doctor row of DoctorListFragment is tapped.
 */
public class DoctorEvent {
    public final long id;
    public final String name;

    public DoctorEvent(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
