/*
 * A single answer option for a question. It is built from the server's JSON and can be written to
 * and rebuilt from a Parcel, along with whether the user ticked it.
 */
package com.lanrelor.rubik.symptom.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * 问题的一个选项
 */
public class ListItemQuestionItem implements Parcelable {
	public long id;
	public String text;
	public boolean checked;

	/**
	 * Only id and text come from JSON, so checked always starts false here. optLong and optString
	 * supply defaults when a key is absent.
	 */
	public ListItemQuestionItem(JSONObject object) {
		this.id = object.optLong("id");
		this.text = object.optString("text");
	}

	/**
	 * Reads the fields in the exact order writeToParcel writes them: id, then text, then checked
	 * as one byte, where nonzero means true.
	 */
	protected ListItemQuestionItem(Parcel in) {
		id = in.readLong();
		text = in.readString();
		checked = in.readByte() != 0;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeLong(id);
		dest.writeString(text);
		dest.writeByte((byte) (checked ? 1 : 0));
	}

	public static final Parcelable.Creator<ListItemQuestionItem> CREATOR = new Parcelable.Creator<ListItemQuestionItem>() {
		@Override
		public ListItemQuestionItem createFromParcel(Parcel in) {
			return new ListItemQuestionItem(in);
		}

		@Override
		public ListItemQuestionItem[] newArray(int size) {
			return new ListItemQuestionItem[size];
		}
	};
}
