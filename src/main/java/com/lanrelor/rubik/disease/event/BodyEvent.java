/*
 * Immutable bus message carrying the picked body part's id and name.
 */
package com.lanrelor.rubik.disease.event;

/**
 * A body part picked in BodyFragment; DiseaseBodyListActivity opens its diseases.
 */
public class BodyEvent {
    public final long id;
    public final String name;

    public BodyEvent(long id, String name) {
        this.id = id;
        this.name = name;
    }
}
