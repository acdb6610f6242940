/*
 * Turns one pending-payment JSON record into plain fields: recordId and totalMoney as strings, and
 * feeList built by ParseUtil from the "list" array into ListItemNotPayFeeModel items.
 */
package com.lanrelor.rubik.report.pinghu.model;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONObject;

import zj.health.patient.utils.ParseUtil;

//待缴费列表
public class ListItemNotPayMainFeeModel implements Serializable {

    public String recordId, totalMoney;
    public ArrayList<ListItemNotPayFeeModel> feeList;

    public ListItemNotPayMainFeeModel(JSONObject response) {
        recordId = response.optString("recordId");
        totalMoney = response.optString("totalMoney");
        feeList = ParseUtil.parseList(feeList, response.optJSONArray("list"), ListItemNotPayFeeModel.class);
    }
}
