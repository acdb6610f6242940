package com.lanrelor.rubik.medicine.event;

/**
 * A drilled-down MedicineClassListFragment left the screen: MedicineClassListActivity restores
 * the title before it.
 */
public class MedicineDetachEvent {
}
