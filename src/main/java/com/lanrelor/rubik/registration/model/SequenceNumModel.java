package com.lanrelor.rubik.registration.model;

import org.json.JSONObject;

public class SequenceNumModel {
	/* 预约排队 字段名 字段描述 dept_name 科室名称 doct_name 医生名称
			queue_no 排队号 */
	public String dept_name;
	public  String doct_name;
	public String queue_no;

    public SequenceNumModel(JSONObject job) {
        if (job!=null){
            dept_name=job.optString("dept_name");
            doct_name=job.optString("doct_name");
            // queue_no comes from the key "seq", not "queue_no". A null object leaves all fields
            // null.
            queue_no=job.optString("seq");
        }
    }



}
