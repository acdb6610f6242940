/*
 * Holds one visit date taken from the JSON date key. It is Serializable and needs a non-null obj.
 */
package com.lanrelor.rubik.registration.model;

import java.io.Serializable;

import org.json.JSONObject;

public class TimeBucketModel implements Serializable {
	/**
	 * 字段名
	 字段描述
	 date
	 就诊日期

	 */

   public String date;

	public TimeBucketModel(JSONObject obj){
		date=obj.optString("date");
	}
}
