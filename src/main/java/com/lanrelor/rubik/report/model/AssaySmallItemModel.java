/*
 * Holds one sub-result row of an assay item, parsed from an element of the "list_low" JSON array
 * by AssayLargeItemMode. Each field is read with optString from the key of the same name, so
 * missing keys give empty strings, and a null object leaves every field null.
 * ListItemAssayLowAdapter displays only labrepitemname and sensitivity.
 */
package com.lanrelor.rubik.report.model;

import org.json.JSONObject;

public class AssaySmallItemModel {
    public String lrmicrobessn;
    public String labrepitemname;
    public String kb;
    public String resulttext;
    public String sensitivity;
    public String bloodconcentration;
    public String urineconcentration;
    public String drugsensitiveccode;
    public String additionalresult;
    public String usemethod;
    public String bloodconcentraother;
    public String urineconcentraother;
    public String usemethodother;
    public String bacteriostatdiameter;
    public String ncclsreferencevalue;

    /**
     * The no-argument constructor leaves every field null.
     */
    public AssaySmallItemModel() {}

    public AssaySmallItemModel(JSONObject job) {
        if(job != null) {
            lrmicrobessn = job.optString("lrmicrobessn");
            labrepitemname = job.optString("labrepitemname");
            kb = job.optString("kb");
            resulttext = job.optString("resulttext");
            sensitivity = job.optString("sensitivity");
            bloodconcentration = job.optString("bloodconcentration");
            urineconcentration = job.optString("urineconcentration");
            drugsensitiveccode = job.optString("drugsensitiveccode");
            additionalresult = job.optString("additionalresult");
            usemethod = job.optString("usemethod");
            bloodconcentraother = job.optString("bloodconcentraother");
            urineconcentraother = job.optString("urineconcentraother");
            usemethodother = job.optString("usemethodother");
            bacteriostatdiameter = job.optString("bacteriostatdiameter");
            ncclsreferencevalue = job.optString("ncclsreferencevalue");
        }
    }
}
