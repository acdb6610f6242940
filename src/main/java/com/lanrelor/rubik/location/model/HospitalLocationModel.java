/*
 * Parcelable holder of one map place, so it can travel between screens in an Intent extra. The
 * private Parcel constructor, which CREATOR calls, reads the fields back in the order
 * writeToParcel writes them.
 */
package com.lanrelor.rubik.location.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A place shown on the map screens (extra "model"): marker type (0 hospital, 1 medicine store,
 * 2 hotel, 3 bank, else station), name, city and bd09ll coordinates.
 */
public class HospitalLocationModel implements Parcelable {
    public int type;
    public String name;
    public String city;
    public double latitude;
    public double longitude;

    public HospitalLocationModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: type, name, city, latitude, longitude.
     * Changing one side without the other scrambles the fields.
     */
    private HospitalLocationModel(Parcel in) {
        type = in.readInt();
        name = in.readString();
        city = in.readString();
        latitude = in.readDouble();
        longitude = in.readDouble();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are set.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(name);
        dest.writeString(city);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Creator<HospitalLocationModel> CREATOR = new Creator<HospitalLocationModel>() {
        @Override
        public HospitalLocationModel createFromParcel(Parcel in) {
            return new HospitalLocationModel(in);
        }

        @Override
        public HospitalLocationModel[] newArray(int size) {
            return new HospitalLocationModel[size];
        }
    };
}
