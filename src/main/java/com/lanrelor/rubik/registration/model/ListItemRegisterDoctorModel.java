/*
 * Builds a doctor entry from JSON with snake-case keys. A null obj leaves every field null, and
 * missing keys become empty strings.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class ListItemRegisterDoctorModel {
	public String education;
	public long id;
	public String sex;
	public String dept_id;
	public String dept_name;
	public String title;

	public String doct_id;
	public String resume;
	public String photo;
	public String doct_name;

	public ListItemRegisterDoctorModel(JSONObject obj) {
		if (obj != null) {

			dept_id = obj.optString("dept_id");
			dept_name = obj.optString("dept_name");
			doct_id = obj.optString("doct_id");
			doct_name = obj.optString("doct_name");
			sex = obj.optString("sex");
			education = obj.optString("education");
			dept_name = obj.optString("dept_name");
			// has() decides by key presence alone, so a present but empty doct_tile still wins
			// over doct_position. Only a missing doct_tile falls back to it.
			if(obj.has("doct_tile")){
                title = obj.optString("doct_tile");
            }else {
                title = obj.optString("doct_position");
            }

			resume = obj.optString("resume");
			photo = obj.optString("photo");
		}
	}

}
