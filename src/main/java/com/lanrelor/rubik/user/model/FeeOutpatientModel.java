/*
 * A bill record read from JSON that can also be written to and rebuilt from a Parcel, so it can
 * travel in an Intent or Bundle. The Parcel form carries the same six strings the JSON gives.
 */
package com.lanrelor.rubik.user.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * One outpatient bill of the account's cards (U001013); account is the amount paid.
 */
public class FeeOutpatientModel implements Parcelable {

    public String patientId;
    public String cardNo;
    public String billNo;
    public String deptName;
    public String clinicNo;
    public String account;

    /**
     * Missing keys become empty strings. account stays text and is not parsed as a number.
     */
    public FeeOutpatientModel(JSONObject json) {
        patientId = json.optString("patient_id");
        cardNo = json.optString("card_no");
        billNo = json.optString("bill_no");
        deptName = json.optString("dept_name");
        clinicNo = json.optString("clinic_no");
        account = json.optString("account");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(patientId);
        dest.writeString(cardNo);
        dest.writeString(billNo);
        dest.writeString(deptName);
        dest.writeString(clinicNo);
        dest.writeString(account);
    }

    /**
     * Reads the six strings in the same order writeToParcel wrote them. A new field has to be
     * added at the same position in both methods.
     */
    protected FeeOutpatientModel(Parcel in) {
        patientId = in.readString();
        cardNo = in.readString();
        billNo = in.readString();
        deptName = in.readString();
        clinicNo = in.readString();
        account = in.readString();
    }

    /**
     * Android looks up CREATOR by name to rebuild instances from a Parcel, so it must stay public
     * static final.
     */
    public static final Creator<FeeOutpatientModel> CREATOR = new Creator<FeeOutpatientModel>() {
        @Override
        public FeeOutpatientModel createFromParcel(Parcel source) {
            return new FeeOutpatientModel(source);
        }

        @Override
        public FeeOutpatientModel[] newArray(int size) {
            return new FeeOutpatientModel[size];
        }
    };
}
