/*
 * Holds one prescription summary for a visit, read from a JSON object's camelCase keys into
 * snake_case string fields, with empty strings for absent keys.
 */
package com.lanrelor.rubik.model;

import org.json.JSONObject;

public class Recipemodel {

    public String dept_name;//就诊科室
    public String doctor_name;//就诊医生
    public String doctor_id;//医生编号
    public String dept_id;//科室编号
    public String pati_name;//病人姓名
    public String sex;//性别
    public String age;//年龄/岁
    public String reci_type;//处方类型
    public String reci_number;//处方序号
    public String reci_amt;//处方金额
    public String guide_info;//就诊须知
    public String regi_num;//就医号

    /**
     * All values, including age and the amount, stay strings exactly as sent, so no number
     * conversion or range check happens here.
     */
    public Recipemodel(JSONObject object){
        regi_num=object.optString("regiNum");
        pati_name=object.optString("patiName");
        sex=object.optString("sex");
        age=object.optString("age");
        reci_number=object.optString("reciNumber");
        regi_num=object.optString("regiNum");
        reci_amt =object.optString("reciAmt");
        reci_type=object.optString("reciType");
        guide_info= object.optString("guideInfo");
        doctor_name=object.optString("doctorName");
        dept_name=object.optString("deptName");
        doctor_id =object.optString("doctorId");
        dept_id=object.optString("deptId");

    }
}
