/*
 * Maps one scheduling entry from JSON. Five text fields go through optString, so missing keys
 * become empty strings. The flag goes through optInt, which gives 0 when it is absent or not
 * numeric. obj must be non-null.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

/**
 "clinic_date":"2017-04-26", 
 "day_of_week":"03", 
 "clinic_label":"5", 
 "clinic_type":"普通号", 
 "time_desc":"上午,下午 0", "available_\ufb02ag":"0" 
 */

public class ListItemDoctorSchedulingModel {

	public String clinic_date;
	public String day_of_week;
	public String clinic_label;
	public String clinic_type;
	public String time_desc;
	public int available_ﬂag;

	public ListItemDoctorSchedulingModel(JSONObject obj){
		clinic_date=obj.optString("clinic_date");
		day_of_week=obj.optString("day_of_week");
		clinic_label=obj.optString("clinic_label");
		clinic_type=obj.optString("clinic_type");
		time_desc=obj.optString("time_desc");
		available_ﬂag=obj.optInt("available_ﬂag");
	}
	
}
