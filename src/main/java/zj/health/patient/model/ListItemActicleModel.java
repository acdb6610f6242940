/*
 * Holds one article list item that is built from a JSON object and passed between components as a
 * Parcelable. Adapters show it by its title, and it is a single-layout item in multi-type lists.
 * The JSON constructor renders the HTML content into spannedContent once, so adapters need not
 * parse it on every bind. The Parcel constructor and writeToParcel must move their fields in
 * exactly the same order and with the same types.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.text.Spanned;

import org.json.JSONObject;

import zj.health.patient.adapter.FactoryAdapter;

public class ListItemActicleModel implements Parcelable, FactoryAdapter.AdapterSingleKeyListener, MultiTypeViewTypeListener {
    public String smallPhoto;
    public String bigPhoto;
    public String content;
    public String title;
    public String date;
    public long articleId;
    public String lastWeekClick;
    public String lastMonthClick;
    
    public Spanned spannedContent;
    
    public int classId;

    public ListItemActicleModel() {
        super();
    }
    
    public ListItemActicleModel(JSONObject object) {
        super();
        smallPhoto = object.optString("small_photo");
        bigPhoto = object.optString("big_photo");
        content = object.optString("content");
        // optString gives "" for a missing key, so content is never null here and fromHtml always
        // receives a string.
        spannedContent = Html.fromHtml(content);
        title = object.optString("title");
        date = object.optString("date");
        articleId = object.optLong("id");
        // Without a class_id key, classId keeps its default of 0.
        if(object.has("class_id")) {
            classId= object.optInt("class_id");
        }
        lastWeekClick = object.optString("last_week_click");
        lastMonthClick  = object.optString("last_month_click");
    }

    @Override
    public String getText() {
        return this.title;
    }

    /**
     * Every article uses view type 0, a single layout.
     */
    @Override
    public int getViewType() {
        return 0;
    }
    
    /**
     * Reads in write order: smallPhoto, content, title, date, articleId, classId, then both click
     * counts. Any change to one side must be mirrored in writeToParcel.
     */
    protected ListItemActicleModel(Parcel in) {
        smallPhoto = in.readString();
        content = in.readString();
        title = in.readString();
        date = in.readString();
        articleId = in.readLong();
        classId= in.readInt();
        lastWeekClick = in.readString();
        lastMonthClick  = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(smallPhoto);
        dest.writeString(content);
        dest.writeString(title);
        dest.writeString(date);
        dest.writeLong(articleId);
        dest.writeInt(classId);
        dest.writeString(lastWeekClick);
        dest.writeString(lastMonthClick);
    }
    
    /**
     * The raw Creator forwards createFromParcel and newArray to the typed helpers below, which
     * build the model and its array.
     */
    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator<ListItemActicleModel> CREATOR = new Creator() {
        @SuppressWarnings("unchecked")
        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }
        
        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }
        
        public ListItemActicleModel readFromParcel(Parcel source) {
            return new ListItemActicleModel(source);
        }
        
        public ListItemActicleModel[] createArray(int size) {
            return new ListItemActicleModel[size];
        }
    };
}
