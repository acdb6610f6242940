/*
 * Holds the outcome of a deposit payment. The constructor reads only deptName, patiName, ipNumber,
 * depositAmout, payTime and payAmount from JSON; the other public fields keep the default null
 * until they are assigned directly.
 */
package com.lanrelor.rubik.report.pinghu.model;

import java.io.Serializable;

import org.json.JSONObject;

public class PrePaySuccessModel implements Serializable {

    public String deptName;
    public String patiName;
    public String ipNumber;
    public String depositAmout;
    public String payTime;
    public String payAmount;

    public String id;
    public String depositNumber;
    public String flowId;
    public String totalAmount;
    public String ybAmount;//医保费用
    public String ipLeftAmount;//余额
    public String orgId;
    public String age;
    public String bed;
    public String ipId;
    public String patiTypeName;
    public String sex;
    public String status;
    public String indate;

    /**
     * The keys are the field names, including the depositAmout spelling.
     */
    public PrePaySuccessModel(JSONObject json) {
        deptName = json.optString("deptName");
        patiName = json.optString("patiName");
        ipNumber = json.optString("ipNumber");
        depositAmout = json.optString("depositAmout");
        payTime = json.optString("payTime");
        payAmount = json.optString("payAmount");
    }

}
