/*
 * Describes one doctor's schedule for today as a Serializable object of twenty-one string fields
 * copied from JSON, including separate am and pm counts, limits and forbidden values. Every value
 * goes through optString, so a number such as regiLimitCnt 30 arrives as the text "30" and an
 * absent key as an empty string. The constructor calls obj directly, so obj must be non-null.
 */
package com.lanrelor.rubik.registration.model;

import java.io.Serializable;

import org.json.JSONObject;

/**
 * 当天医生信息
 */

public class ToDayDoctorScheduleModel implements Serializable{


    /**
     * regiNumTypeName : 副主任中医师
     * regiNumTypeId : 2
     * regiLimitCnt : 30
     * regiPlanId : 15022349518000
     * type : 2
     * itemAmt : 40.0
     * date : 2015-02-23
     * deptName : 脾胃病科
     * regiChargeId : 11000201
     * deptId : 01505002001
     * doctorId : 01505002001031
     * doctorName : 副主任中医师
     * amAppoNum : 9
     * pmAppoNum : 30
     * amRegiLimitCnt : 30
     * pmRegiLimitCnt : 30
     * price : 8.00
     * amForbidden : 0
     * pmForbidden : 0
     */

    public String regiNumTypeName;
    public String regiNumTypeId;
    public String regiLimitCnt;
    public String regiPlanId;
    public String type;
    public String itemAmt;
    public String date;
    public String deptName;
    public String regiChargeId;
    public String deptId;
    public String doctorId;
    public String doctorName;
    public String amAppoNum;
    public String pmAppoNum;
    public String amRegiLimitCnt;
    public String pmRegiLimitCnt;
    public String price;
    public String amForbidden;
    public String pmForbidden;
    public String BookDoctorName;
    public String sxw;


    /**
     * Each field is filled once, in declaration order, with no fallback between keys.
     */
    public ToDayDoctorScheduleModel(JSONObject obj){
        regiNumTypeName=obj.optString("regiNumTypeName");
        regiNumTypeId=obj.optString("regiNumTypeId");
        regiLimitCnt= obj.optString("regiLimitCnt");
        // optString keeps a regiPlanId such as 15022349518000 as exact text, a value larger than
        // an int can hold.
        regiPlanId=obj.optString("regiPlanId");
        type=obj.optString("type");
        itemAmt=obj.optString("itemAmt");
        date=obj.optString("date");
        deptName=obj.optString("deptName");
        regiChargeId=obj.optString("regiChargeId");
        deptId=obj.optString("deptId");
        doctorId=obj.optString("doctorId");
        // doctorName is read from the regiNumTypeName key, not from doctorName, so after
        // construction it always equals regiNumTypeName.
        doctorName=obj.optString("regiNumTypeName");
        amAppoNum= obj.optString("amAppoNum");
        pmAppoNum=obj.optString("pmAppoNum");
        amRegiLimitCnt=obj.optString("amRegiLimitCnt");
        pmRegiLimitCnt=obj.optString("pmRegiLimitCnt");
        price=obj.optString("price");
        amForbidden=obj.optString("amForbidden");
        pmForbidden=obj.optString("pmForbidden");
        // The JSON doctorName value goes into BookDoctorName instead.
        BookDoctorName=obj.optString("doctorName");
        sxw=obj.optString("sxw");
    }
    
}
