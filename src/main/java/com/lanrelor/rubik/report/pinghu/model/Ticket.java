/*
 * Holds one paid prescription entry; PayOnlineData creates one for each element of its "list"
 * array, and ListItemPaySuccessOnlineAdapter displays it. Being Serializable lets the enclosing
 * PayOnlineData, whose list holds Tickets, be serialized as well.
 */
package com.lanrelor.rubik.report.pinghu.model;

import java.io.Serializable;

import org.json.JSONObject;

public class Ticket implements Serializable {
    public String id;
    public String orgId;
    public String regiNum;
    public String recipeId;
    public String patiName;
    public String sex;
    public String age;
    public String reciNumber;
    public String reciAmt;
    public String reciType;
    public String guideInfo;
    public String doctorName;
    public String deptName;
    public String doctorId;
    public String deptId;
    public String status;
    public String flowId;
    public String payTime;
    public String totalMoney;
    public String patiName_p;
    public String doctorName_p;
    public String deptName_p;
    public String regiNum_p;

    /**
     * Copies sixteen keys, id through status, into same-named fields with optString; flowId,
     * payTime, totalMoney and the four _p fields are not read here and stay null unless set
     * afterwards.
     */
    public Ticket(JSONObject json) {
        id = json.optString("id");
        orgId = json.optString("orgId");
        regiNum = json.optString("regiNum");
        recipeId = json.optString("recipeId");
        patiName = json.optString("patiName");
        sex = json.optString("sex");
        age = json.optString("age");
        reciNumber = json.optString("reciNumber");
        reciAmt = json.optString("reciAmt");
        reciType = json.optString("reciType");
        guideInfo = json.optString("guideInfo");
        doctorName = json.optString("doctorName");
        deptName = json.optString("deptName");
        doctorId = json.optString("doctorId");
        deptId = json.optString("deptId");
        status = json.optString("status");
    }

}
