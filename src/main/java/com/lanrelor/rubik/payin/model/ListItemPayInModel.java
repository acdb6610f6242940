/*
 * Holds one prescription row parsed from a JSON object and formats it as the text of a list row.
 * The constructor copies sixteen keys into the fields of the same name with optString, so a
 * missing key becomes an empty string rather than an error. It implements Serializable, so it can
 * be put into a Bundle or an Intent.
 */
package com.lanrelor.rubik.payin.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemPayInModel implements Serializable {

	/**
	 * The constructor does not read this field, so it stays null.
	 */
	public String doctorId;

	/**
	 * 就诊者患者编号
	 */
	public String patientId;

	/**
	 * 处方时间
	 */
	public String presDt;

	/**
	 * 适应症
	 */
	public String disease;

	/**
	 * 处方编号
	 */
	public String recordId;

	/**
	 * 处方类型
	 */
	public String prescriptionType;

	/**
	 * 医生姓名
	 */
	public String docName;

	/**
	 * 开单科室编号
	 */
	public String deptId;

	/**
	 * 开单科室名称
	 */
	public String deptName;

	/**
	 * 开单科室地点
	 */
	public String deptAddress;

	/**
	 * 收费科室编号
	 */
	public String execDeptId;

	/**
	 * 收费科室名称
	 */
	public String execDeptName;

	/**
	 * 收费科室地点
	 */
	public String execDeptAddress;

	/**
	 * 是否执行
	 */
	public String isExecutive;

	/**
	 * 执行日期
	 */
	public String execTime;

	/**
	 * 执行人ID
	 */
	public String execOperatorId;

	/**
	 * 总金额
	 */
	public String totalFee;

	public ListItemPayInModel(JSONObject jsonObject) {
		super();
		this.patientId = jsonObject.optString("patientId");
		this.presDt = jsonObject.optString("presDt");
		this.disease = jsonObject.optString("disease");
		this.recordId = jsonObject.optString("recordId");
		this.prescriptionType = jsonObject.optString("prescriptionType");
		this.docName = jsonObject.optString("docName");
		this.deptId = jsonObject.optString("deptId");
		this.deptName = jsonObject.optString("deptName");
		this.deptAddress = jsonObject.optString("deptAddress");
		this.execDeptId = jsonObject.optString("execDeptId");
		this.execDeptName = jsonObject.optString("execDeptName");
		this.execDeptAddress = jsonObject.optString("execDeptAddress");
		this.isExecutive = jsonObject.optString("isExecutive");
		this.execTime = jsonObject.optString("execTime");
		this.execOperatorId = jsonObject.optString("execOperatorId");
		this.totalFee = jsonObject.optString("totalFee");
	}	

	/**
	 * The row text of the pay-in list.
	 */
	@Override
	public String toString() {
		// Example: type "A", department "B", doctor "C", time "T" and fee "12.50" give "A  B  C"
		// on the first line and "T  ￥12.50" on the second. A key missing from the JSON shows as
		// blank.
		return prescriptionType + "  " + deptName + "  " + docName + "\n" + presDt + "  ￥" + totalFee;
	}
		
	
}
