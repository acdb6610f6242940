/*
 * Pairs a queue time with its queue number, parsed from JSON or restored from a Parcel. obj must
 * be non-null, and missing keys give empty strings.
 */
package com.lanrelor.rubik.registration.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

public class ListItemScheduleQueues implements Parcelable {
	/**
	 * 队列 字段名 字段描述 time 时间 queue_no 序号
	 **/
    public String time;// time-- 时间
	public String queue_no;// queue_no--序号

	public ListItemScheduleQueues(JSONObject obj) {
		time = obj.optString("time");
		queue_no = obj.optString("queue_no");
	}

	/**
	 * CREATOR calls this constructor. Parcel reads are positional, so time must come before
	 * queue_no both here and in writeToParcel.
	 */
	protected ListItemScheduleQueues(Parcel in) {
		time = in.readString();
		queue_no = in.readString();
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(time);
		dest.writeString(queue_no);
	}

	public static final Creator<ListItemScheduleQueues> CREATOR = new Creator<ListItemScheduleQueues>() {
		@Override
		public ListItemScheduleQueues createFromParcel(Parcel in) {
			return new ListItemScheduleQueues(in);
		}

		@Override
		public ListItemScheduleQueues[] newArray(int size) {
			return new ListItemScheduleQueues[size];
		}
	};
}
