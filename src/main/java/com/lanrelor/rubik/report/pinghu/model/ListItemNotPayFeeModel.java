/*
 * Holds one unpaid prescription parsed from JSON, plus a selection flag kept on the client. The
 * constructor reads sixteen keys into same-named String fields. isSelect is not read from JSON and
 * starts false; ListItemNoPayOnlineAdapter toggles it and sums reciAmt over the selected items.
 */
package com.lanrelor.rubik.report.pinghu.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemNotPayFeeModel implements Serializable {
    public String recipeId;
    /**
     * 处方单主键
     */
    public String reciSaveId;
    /**
     * 就诊编号
     **/
    public String regiNum;
    public String orgId;
    /**
     * 姓名
     **/
    public String patiName;
    /**
     * 性别
     **/
    public String sex;
    /**
     * 年龄
     **/
    public String age;
    /**
     * 科室名称
     **/
    public String deptName;
    /**
     * 医生名称
     **/
    public String doctorName;
    /**
     * 处方号
     **/
    public String reciNumber;
    /**
     * 处方总金额
     **/
    public String reciAmt;
    /**
     * 类别
     **/
    public String reciType;
    /**
     * 导诊信息
     **/
    public String guideInfo;
    public String doctorId;
    /**
     * 科室主键
     **/
    public String deptId;

    /**
     * Read from the snake_case key total_price, unlike the camelCase keys of the other fields.
     */
    public String total_price;

    /**
     * 是否选中
     **/
    public boolean isSelect;

    /**
     * For any row that can be selected, reciAmt must hold a numeric string, because the adapter
     * parses it with Double.valueOf.
     */
    public ListItemNotPayFeeModel(JSONObject json) {
        orgId = json.optString("orgId");
        reciSaveId = json.optString("reciSaveId");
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
        total_price = json.optString("total_price");
    }
}
