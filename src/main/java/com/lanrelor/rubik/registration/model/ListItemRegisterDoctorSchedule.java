/*
 * Holds one bookable doctor schedule slot parsed from JSON and passes it between Android
 * components as a Parcelable. The JSON constructor fills twelve string fields, each from a key
 * that often differs from the field name, and leaves all of them null when given null.
 * writeToParcel and the Parcel constructor move the same twelve strings in one fixed order, and
 * CREATOR relies on that order to rebuild the object.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ListItemRegisterDoctorSchedule implements Parcelable {
	public String id;// dept_id
	public String pre_date;// schedule_date
	public String pre_time;// doct_id
	public String category;// time_range
	public String regist_fee;//schedule_id
	public String clinic_fee;//schedule_date
	public String reg_no;//visit_level
	public String reg_id;//reg_id
	public String am_pm_flag;//time_range
	public String week_name;//visitLevel_code
	public String visit_cost;//visit_cost
	public String time_range;//time_range

	/**
	 * Several fields share a source key. category, am_pm_flag and time_range all read time_range,
	 * so an entry with time_range "AM" sets all three to "AM". pre_date and clinic_fee both read
	 * schedule_date.
	 */
	public ListItemRegisterDoctorSchedule(JSONObject obj) {
		if (obj != null) {
			id = obj.optString("dept_id");
			pre_time = obj.optString("doct_id");
			category = obj.optString("time_range");
			regist_fee = obj.optString("schedule_id");
			clinic_fee = obj.optString("schedule_date");
			reg_no = obj.optString("visit_level");
			reg_id = obj.optString("reg_id");
			week_name = obj.optString("visitLevel_code");
			pre_date = obj.optString("schedule_date");
			am_pm_flag = obj.optString("time_range");
			visit_cost = obj.optString("visit_cost");
			time_range = obj.optString("time_range");
		}
		
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// The write order must match the read order in the Parcel constructor field for field.
		// Swapping two lines would, for example, put pre_date's value into pre_time after a round
		// trip.
		parcel.writeString(id);
		parcel.writeString(pre_date);
		parcel.writeString(pre_time);
		parcel.writeString(category);
		parcel.writeString(regist_fee);
		parcel.writeString(clinic_fee);
		parcel.writeString(reg_no);
		parcel.writeString(reg_id);
		parcel.writeString(am_pm_flag);
		parcel.writeString(week_name);
		parcel.writeString(visit_cost);
		parcel.writeString(time_range);
	}

	public ListItemRegisterDoctorSchedule(Parcel in) {
		id = in.readString();
		pre_date = in.readString();
		pre_time = in.readString();
		category = in.readString();
		regist_fee = in.readString();
		clinic_fee = in.readString();
		reg_no = in.readString();
		reg_id = in.readString();
		am_pm_flag = in.readString();
		week_name = in.readString();
		visit_cost = in.readString();
		time_range = in.readString();
	}

	public static final Creator<ListItemRegisterDoctorSchedule> CREATOR = new Creator<ListItemRegisterDoctorSchedule>() {
		public ListItemRegisterDoctorSchedule createFromParcel(Parcel in) {
			return new ListItemRegisterDoctorSchedule(in);
		}

		public ListItemRegisterDoctorSchedule[] newArray(int size) {
			return new ListItemRegisterDoctorSchedule[size];
		}
	};

}
