/*
 * Holds a source value and its display text, built from JSON or restored from a Parcel. The JSON
 * constructor accepts null, and then both fields stay null; missing keys become empty strings.
 * writeToParcel and the Parcel constructor must keep the same order, source first and then
 * source_view, because Parcel reads are positional. CREATOR is what Android calls to rebuild
 * instances from a parcel.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 *
 * 字段名	字段描述
 source	来源
 source_view	来源描述
 *
 */
public class DoctorScheduleTimePair implements Parcelable {
    /**
     * 来源
     */
    public String source;
    /**
     * 来源描述
     */
    public String source_view;

    public DoctorScheduleTimePair(JSONObject data) {
        if (data != null) {
            source = data.optString("source");
            source_view = data.optString("source_view");
        }
    }

    public DoctorScheduleTimePair(Parcel data) {
        source = data.readString();
        source_view = data.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(source);
        parcel.writeString(source_view);
    }

    public static final Parcelable.Creator<DoctorScheduleTimePair> CREATOR = new Parcelable.Creator<DoctorScheduleTimePair>() {
        @Override
        public DoctorScheduleTimePair createFromParcel(Parcel in) {
            return new DoctorScheduleTimePair(in);
        }

        @Override
        public DoctorScheduleTimePair[] newArray(int size) {
            return new DoctorScheduleTimePair[size];
        }
    };
}
