/*
 * Holds one line of an unpaid fee's detail, built from a JSON object whose keys match the field
 * names. Every value is kept as a String, including quantity, unit price and total, so any
 * arithmetic needs parsing first.
 */
package com.lanrelor.rubik.report.pinghu.model;

import java.io.Serializable;

import org.json.JSONObject;

public class ListItemNotPayFeeDetailModel implements Serializable {
    /**
     * 项目类别
     **/
    public String itemClass;
    /**
     * 项目名称
     */
    public String itemName;
    /**
     * 项目规格
     **/
    public String itemSpec;
    /**
     * 项目数量
     **/
    public String itemQuantity;
    /**
     * 项目单位
     **/
    public String itemUnit;
    /**
     * 项目单价
     **/
    public String price;
    /**
     * 项目剂量每次
     **/
    public String dose;
    /**
     * 合计
     **/
    public String itemAmt;
    /**
     * 费用执行科室
     **/
    public String execdeptName;


    /**
     * Every field is read with optString, so a missing key does not throw and the constructor
     * needs only a non-null JSONObject.
     */
    public ListItemNotPayFeeDetailModel(JSONObject json) {
        itemClass = json.optString("itemClass");
        itemName = json.optString("itemName");
        itemSpec = json.optString("itemSpec");
        itemQuantity = json.optString("itemQuantity");
        itemUnit = json.optString("itemUnit");
        price = json.optString("price");
        dose = json.optString("dose");
        itemAmt = json.optString("itemAmt");
        execdeptName = json.optString("execdeptName");

    }
}
