/*
 * Mutable data holder with no constructor arguments; callers set classId, relationId, className
 * and type before posting it.
 */
package com.lanrelor.rubik.medicine.event;

/**
 * A row picked in MedicineClassListFragment: type 1 (a class) drills down, any other type opens
 * the medicine's detail (MedicineClassListActivity).
 */
public class MedicineEvent {
    public long classId;
    public long relationId;
    public String className;
    public int type;
}
