/*
 * Holds one visit record read from a JSON object; each field is copied from the camelCase key of
 * the same name, with an empty string for any absent key.
 */
package com.lanrelor.rubik.model;

import org.json.JSONObject;

public class RecipeDepartment {

    public String careCard;//就诊卡号
    public String deptId;//科室ID
    public String deptName;//科室名称
    public String regiDate;//就诊时间
    public String registerId;//就诊流水号
    public String regiNum;//就诊号码
    public String doctor;//就诊医生
    public String recordType;//挂号级别

    /**
     * Every value is kept as a string, including the ids and the visit date, so no number or date
     * parsing happens here.
     */
    public RecipeDepartment(JSONObject object){
        careCard=object.optString("careCard");
        deptId=object.optString("deptId");
        deptName=object.optString("deptName");
        regiDate=object.optString("regiDate");
        registerId=object.optString("registerId");
        regiNum=object.optString("regiNum");
        doctor=object.optString("doctor");
        recordType=object.optString("recordType");
    }

}
