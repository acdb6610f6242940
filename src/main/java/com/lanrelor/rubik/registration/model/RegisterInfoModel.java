/*
 * Carries an outpatient appointment (patient, department, doctor, fee and an optional list of
 * queue slots) between Android components as a Parcelable. It has no JSON constructor; the empty
 * constructor leaves everything null for the caller to fill. writeToParcel sends sixteen strings
 * and then the queue list behind a one-byte presence marker, and the Parcel constructor reads them
 * back in the same order.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class RegisterInfoModel implements Parcelable{

	/**
	 * 门诊预约挂号 参数名 参数描述 valid 有效标记 schedult_id 排班计划ID(就诊ID) queue_no
	 * 就诊编号(排队号） name 姓名 gender 性别 idcard 身份证件号(个人身份证号码) phone 手机号码
	 * address 地址 admit_date 就诊日期 deprt_code 科室编码 doctor_id 医生id admit_range
	 * 时段 dept_name 科室名称 doctor_name 医生名称 fee
	 * 挂号费 doctor_title 医生职称
	 */
	public String schedult_id;
	public String queue_no;
	public String name;
	public String gender;
	public String idcard;
	public String phone;
	public String address;
	public String admit_date;
	public String admit_range;
	public String deprt_code;
	public String dept_name;
	public String doctor_id;
	public String doctor_name;
	public String fee;
	public String doctor_title;
	public String valid;
	public ArrayList<ListItemScheduleQueues> queues;

	public RegisterInfoModel() {

	}

	protected RegisterInfoModel(Parcel in) {
		schedult_id = in.readString();
		queue_no = in.readString();
		name = in.readString();
		gender = in.readString();
		idcard = in.readString();
		phone = in.readString();
		address = in.readString();
		admit_date = in.readString();
		admit_range = in.readString();
		deprt_code = in.readString();
		dept_name = in.readString();
		doctor_id = in.readString();
		doctor_name = in.readString();
		fee = in.readString();
		doctor_title = in.readString();
		valid = in.readString();
		// A marker of 0x01 means a list follows. Any other value, such as the 0x00 written for a
		// null list, restores queues as null. An empty list still writes 0x01, so null and empty
		// stay distinct across a round trip.
		if (in.readByte() == 0x01) {
			queues = new ArrayList<ListItemScheduleQueues>();
			// The class loader lets readList find ListItemScheduleQueues when it rebuilds the
			// stored entries.
			in.readList(queues, ListItemScheduleQueues.class.getClassLoader());
		} else {
			queues = null;
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(schedult_id);
		dest.writeString(queue_no);
		dest.writeString(name);
		dest.writeString(gender);
		dest.writeString(idcard);
		dest.writeString(phone);
		dest.writeString(address);
		dest.writeString(admit_date);
		dest.writeString(admit_range);
		dest.writeString(deprt_code);
		dest.writeString(dept_name);
		dest.writeString(doctor_id);
		dest.writeString(doctor_name);
		dest.writeString(fee);
		dest.writeString(doctor_title);
		dest.writeString(valid);
		// The marker byte goes before the list because the Parcel constructor reads it first to
		// decide whether to call readList.
		if (queues == null) {
			dest.writeByte((byte) (0x00));
		} else {
			dest.writeByte((byte) (0x01));
			dest.writeList(queues);
		}
	}

	public static final Creator<RegisterInfoModel> CREATOR = new Creator<RegisterInfoModel>() {
		@Override
		public RegisterInfoModel createFromParcel(Parcel in) {
			return new RegisterInfoModel(in);
		}

		@Override
		public RegisterInfoModel[] newArray(int size) {
			return new RegisterInfoModel[size];
		}
	};
}
