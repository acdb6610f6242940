/*
 * Holds one inpatient deposit record parsed from JSON. Each of its fourteen String fields comes
 * from the key of the same name, and totals, deposit, insurance amount and balance are kept as
 * unparsed strings.
 */
package com.lanrelor.rubik.report.pinghu.model;

import java.io.Serializable;

import org.json.JSONObject;

public class PrePayRecordModel implements Serializable {
    /**
     * 预交金流水号
     **/
    public String depSaveId;
    /**
     * 住院主键
     **/
    public String ipId;
    /**
     * 住院流水号
     **/
    public String ipNumber;
    /**
     * 姓名
     **/
    public String patiName;
    /**
     * 年龄
     **/
    public String age;
    /**
     * 床位
     **/
    public String bed;
    /**
     * 性别
     **/
    public String sex;
    /**
     * 科室名称
     **/
    public String deptName;
    /**
     * 患者类型
     **/
    public String patiTypeName;
    /**
     * 总金额
     **/
    public String totalAmount;
    /**
     * 预交金额
     **/
    public String depositAmout;
    /**
     * 入院日期
     **/
    public String indate;
    /**
     * 医保已接收费用
     **/
    public String ybAmount;
    /**
     * 住院费用余额
     **/
    public String ipLeftAmount;


    /**
     * The JSON key is spelled depositAmout, the same as the field, so renaming either side breaks
     * the mapping. Missing keys do not throw, because every read uses optString.
     */
    public PrePayRecordModel(JSONObject json) {
        depSaveId = json.optString("depSaveId");
        ipId = json.optString("ipId");
        ipNumber = json.optString("ipNumber");
        patiName = json.optString("patiName");
        age = json.optString("age");
        bed = json.optString("bed");
        sex = json.optString("sex");
        deptName = json.optString("deptName");
        patiTypeName = json.optString("patiTypeName");
        totalAmount = json.optString("totalAmount");
        depositAmout = json.optString("depositAmout");
        indate = json.optString("indate");
        ybAmount = json.optString("ybAmount");
        ipLeftAmount = json.optString("ipLeftAmount");
    }
}
