/*
 * Holds one question's title and its options, built either from JSON or from a Parcel. The JSON
 * constructor leaves position 0, and items is never null in either path.
 */
package com.lanrelor.rubik.symptom.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 症状的一个问题及其选项; position (1-based) is set by the pager adapter.
 */
public class ListItemQuestion implements Parcelable {
	public String title;
	public int position;
	public List<ListItemQuestionItem> items;

	public ListItemQuestion(JSONObject object) {
		this.title = object.optString("title");
		this.items = new ArrayList<ListItemQuestionItem>();
		JSONArray array = object.optJSONArray("items");
		// A missing items array leaves an empty option list.
		if (array != null) {
			for (int i = 0; i < array.length(); i++) {
				items.add(new ListItemQuestionItem(array.optJSONObject(i)));
			}
		}
	}

	protected ListItemQuestion(Parcel in) {
		title = in.readString();
		position = in.readInt();
		items = new ArrayList<ListItemQuestionItem>();
		// readTypedList needs ListItemQuestionItem.CREATOR, and the read order title, position,
		// items must match writeToParcel.
		in.readTypedList(items, ListItemQuestionItem.CREATOR);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(title);
		dest.writeInt(position);
		dest.writeTypedList(items);
	}

	public static final Parcelable.Creator<ListItemQuestion> CREATOR = new Parcelable.Creator<ListItemQuestion>() {
		@Override
		public ListItemQuestion createFromParcel(Parcel in) {
			return new ListItemQuestion(in);
		}

		@Override
		public ListItemQuestion[] newArray(int size) {
			return new ListItemQuestion[size];
		}
	};
}
