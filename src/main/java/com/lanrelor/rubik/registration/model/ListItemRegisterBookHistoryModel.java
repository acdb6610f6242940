/*
 * Copies one booking-history record out of JSON. Text fields default to empty strings and id
 * defaults to 0 when absent, and obj must not be null.
 */
package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class ListItemRegisterBookHistoryModel {
	public String pre_date;
	public String doct_name;
	public String dept_name;
	public int id;
	public String week_day;
	public String status;
	public ListItemRegisterBookHistoryModel(JSONObject obj){
		pre_date=obj.optString("pre_date");
		doct_name=obj.optString("doct_name");
		dept_name=obj.optString("dept_name");
		id=obj.optInt("id");
		week_day=obj.optString("week_day");
		status=obj.optString("status");
	}

}
