/*
 * Immutable tap message holding the chosen place's coordinates and name, fixed once in the
 * constructor.
 */
package com.lanrelor.rubik.location.event;

/**
 * Posted on the bus when a place row is tapped: the map moves there and shows its name.
 */
public class LocationEvent {
    public final double latitude;
    public final double longitude;
    public final String name;

    public LocationEvent(double latitude, double longitude, String name) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.name = name;
    }
}
