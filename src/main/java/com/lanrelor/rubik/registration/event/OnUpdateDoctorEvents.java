/*
 * Carries a list position and a doctor name; the empty constructor leaves 0 and null.
 */
package com.lanrelor.rubik.registration.event;

public class OnUpdateDoctorEvents {
	public int position;
	public String doctor_name;
	public OnUpdateDoctorEvents(){
		
	}
	public OnUpdateDoctorEvents(int position,String name){
		this.position=position;
		this.doctor_name=name;
	}

}
