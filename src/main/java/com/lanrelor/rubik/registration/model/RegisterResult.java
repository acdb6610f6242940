/*
 * Models a registration result (patient, doctor, department, clinic date, fee and status text),
 * filled from JSON or restored from a Parcel. The JSON constructor copies twenty-three keys with
 * the same names as the fields and skips null input, so every field then stays null. writeToParcel
 * and the Parcel constructor move all twenty-three strings in one shared order, which differs from
 * the declaration order. CREATOR rebuilds instances for the Android framework.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class RegisterResult implements Parcelable {

    public String name;
    public String doctorName;
    public String patiName;
    public String recordId;
    public String orgId;
    public String lockNo;
    public String careCard;
    public String regiPlanId;
    public String idCard;
    public String phone;
    public String deptId;
    public String deptName;
    public String clinicDate;
    public String fee;
    public String status;
    public String is_able_delete;
    public String serialNo;
    public String id;
    public String date;
    public String regiNumTypeName;
    public String regiNumTypeId;
    public String type;
    public String sxw;


    /**
     * The empty constructor leaves every field null; nothing is read from JSON or a Parcel.
     */
    public RegisterResult() {
    }


    /**
     * Each key goes through optString, so an absent key gives an empty string, not null. A numeric
     * value such as fee 8.0 comes back as the text "8.0".
     */
    public RegisterResult(JSONObject json) {
        if (json != null) {
            doctorName = json.optString("doctorName");
            name = json.optString("name");
            recordId = json.optString("recordId");
            orgId = json.optString("orgId");
            lockNo = json.optString("lockNo");
            careCard = json.optString("careCard");
            regiPlanId = json.optString("regiPlanId");
            patiName = json.optString("patiName");
            idCard = json.optString("idCard");
            phone = json.optString("phone");
            deptId = json.optString("deptId");
            deptName = json.optString("deptName");
            clinicDate = json.optString("clinicDate");
            regiNumTypeName = json.optString("regiNumTypeName");
            regiNumTypeId = json.optString("regiNumTypeId");
            fee = json.optString("fee");
            status = json.optString("status");
            is_able_delete = json.optString("is_able_delete");
            serialNo = json.optString("serialNo");
            id = json.optString("id");
            date = json.optString("date");
            type = json.optString("type");
            sxw = json.optString("sxw");
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order starts with recordId and ends with doctorName, name, type and sxw. A new
        // field must be added at the same point here and in the Parcel constructor, or every later
        // field shifts on read.
        dest.writeString(this.recordId);
        dest.writeString(this.orgId);
        dest.writeString(this.lockNo);
        dest.writeString(this.careCard);
        dest.writeString(this.regiPlanId);
        dest.writeString(this.patiName);
        dest.writeString(this.idCard);
        dest.writeString(this.phone);
        dest.writeString(this.deptId);
        dest.writeString(this.deptName);
        dest.writeString(this.clinicDate);
        dest.writeString(this.regiNumTypeName);
        dest.writeString(this.regiNumTypeId);
        dest.writeString(this.fee);
        dest.writeString(this.status);
        dest.writeString(this.is_able_delete);
        dest.writeString(this.serialNo);
        dest.writeString(this.id);
        dest.writeString(this.date);
        dest.writeString(this.doctorName);
        dest.writeString(this.name);
        dest.writeString(this.type);
        dest.writeString(this.sxw);
    }

    protected RegisterResult(Parcel in) {
        // Reads mirror writeToParcel one for one. For instance, the fourth string read is careCard
        // because careCard is the fourth one written.
        this.recordId = in.readString();
        this.orgId = in.readString();
        this.lockNo = in.readString();
        this.careCard = in.readString();
        this.regiPlanId = in.readString();
        this.patiName = in.readString();
        this.idCard = in.readString();
        this.phone = in.readString();
        this.deptId = in.readString();
        this.deptName = in.readString();
        this.clinicDate = in.readString();
        this.regiNumTypeName = in.readString();
        this.regiNumTypeId = in.readString();
        this.fee = in.readString();
        this.status = in.readString();
        this.is_able_delete = in.readString();
        this.serialNo = in.readString();
        this.id = in.readString();
        this.date = in.readString();
        this.doctorName = in.readString();
        this.name = in.readString();
        this.type = in.readString();
        this.sxw = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR on a public static member when
     * unparceling; it calls the protected Parcel constructor.
     */
    public static final Creator<RegisterResult> CREATOR = new Creator<RegisterResult>() {
        @Override
        public RegisterResult createFromParcel(Parcel source) {
            return new RegisterResult(source);
        }

        @Override
        public RegisterResult[] newArray(int size) {
            return new RegisterResult[size];
        }
    };
}
