/*
 * Carries a department code and name; the empty constructor leaves both fields null.
 */
package com.lanrelor.rubik.registration.event;

public class RegisterDepartEvent {
	public String dept_code;
	public String dept_name;
	public RegisterDepartEvent(){
		
	}
	public RegisterDepartEvent(String dept_code,String dept_name){
		this.dept_code=dept_code;
		this.dept_name=dept_name;
	}

}
