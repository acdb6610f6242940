/*
 * Reads a department from the camel-case JSON keys deptName and deptId into snake-case fields; a
 * null object leaves every field null.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class ListItemRegisterDepartModel {
	public String dept_name;
	public String dept_id;
	public String describe;
	public String age_limit;

	public ListItemRegisterDepartModel(JSONObject obj) {
		if (obj != null) {
			dept_name = obj.optString("deptName");
			dept_id = obj.optString("deptId");
			describe = obj.optString("describe");
			age_limit = obj.optString("age_limit");
		}
	}

}
