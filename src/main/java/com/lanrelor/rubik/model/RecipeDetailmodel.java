/*
 * Holds one line item of a prescription, read from a JSON object whose camelCase keys map to the
 * snake_case fields below; absent keys give empty strings.
 */
package com.lanrelor.rubik.model;

import org.json.JSONObject;

public class RecipeDetailmodel {
    
    public String item_class;//项目类型
    public String item_name;//项目名称
    public String item_spec;//项目规格
    public String item_quantity;//项目数量
    public String item_unit;//处方数量
    public String price;//单价
    public String dose;//剂量
    public String item_amt;//项目金额
    public String execdept_name;//执行科室名称

    public RecipeDetailmodel(JSONObject object){

        item_class=object.optString("itemClass");
        item_name=object.optString("itemName");
        item_spec=object.optString("itemSpec");
        item_quantity=object.optString("itemQuantity");
        // This field is filled from the "reciNumber" key, not from a key named after the unit.
        item_unit=object.optString("reciNumber");
        price=object.optString("price");
        dose=object.optString("dose");
        item_amt=object.optString("itemAmt");
        execdept_name=object.optString("execdeptName");

    }
}
