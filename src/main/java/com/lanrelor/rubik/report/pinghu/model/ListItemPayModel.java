/*
 * Holds one visit record parsed from JSON; ListItemPayAdapter displays its deptName, regiDate and
 * regiNum. All nine fields are Strings read from keys of the same name.
 */
package com.lanrelor.rubik.report.pinghu.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemPayModel implements Serializable {
    /**
     * 卡类型编号
     **/
    public String careCard;
    /**
     * 科室编号
     **/
    public String deptId;
    /**
     * 科室名称
     **/
    public String deptName;
    /**
     * 就诊时间
     **/
    public String regiDate;
    /**
     * 就诊编号
     **/
    public String registerId;
    /**
     * 就诊门诊号
     **/
    public String regiNum;
    /**
     * 医生名称
     **/
    public String doctor;

    public String recordType;

    /**
     * Read with optString, so a nested array or object under this key arrives as its JSON text,
     * not as parsed items.
     */
    public String listregiInfodtl;


    public ListItemPayModel(JSONObject json) {
        careCard = json.optString("careCard");
        deptId = json.optString("deptId");
        deptName = json.optString("deptName");
        regiDate = json.optString("regiDate");
        registerId = json.optString("registerId");
        regiNum = json.optString("regiNum");
        doctor = json.optString("doctor");
        recordType = json.optString("recordType");
        listregiInfodtl = json.optString("listregiInfodtl");

    }
}
