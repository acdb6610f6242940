/*
 * Stores a click count for a module on a date as an OrmLite row, and copies it between components
 * as a Parcelable. Parcelling carries all five fields, the generated row id included, in one fixed
 * order that writeToParcel and the Parcel constructor share.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * 模块点击次数
 *
 */
@DatabaseTable(tableName = "ModularClick")
public class ModularClick implements Parcelable {

    /**
     * Generated by the database on insert. A new object keeps 0 until it is saved.
     */
    @DatabaseField(columnName = "id", generatedId = true)
    public long rowId;

    /**
     * 点击日期
     */
    @DatabaseField(columnName = "api_date")
    public String apiDate;
    /**
     * 点击模块
     */
    @DatabaseField(columnName = "api_name")
    public String apiName;
    /**
     * 点击模块id
     */
    @DatabaseField(columnName = "api_name_id")
    public String apiNameId;
    /**
     * 点击模块点击次数
     */
    @DatabaseField(columnName = "count")
    public long clickCount;

    /**
     * OrmLite builds rows through this no-argument constructor when it reads the table.
     */
    public ModularClick() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String toString() {
        return "ModularClick [id=" + rowId + ", apiDate=" + apiDate + ", apiName=" + apiName + ", apiNameID=" + apiNameId
                + ", count=" + clickCount + "]";
    }
    
    

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is rowId, apiDate, apiName, apiNameId, then clickCount, and it must match
        // the reads in the Parcel constructor.
        dest.writeLong(rowId);
        dest.writeString(this.apiDate);
        dest.writeString(apiName);
        dest.writeString(apiNameId);
        dest.writeLong(clickCount);
    }

    protected ModularClick(Parcel in) {
        rowId = in.readLong();
        apiDate = in.readString();
        apiName = in.readString();
        apiNameId = in.readString();
        clickCount = in.readLong();
    }

    /**
     * createFromParcel and newArray forward to the typed helpers below.
     */
    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator<ModularClick> CREATOR = new Creator() {
        @SuppressWarnings("unchecked")
        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public ModularClick readFromParcel(Parcel source) {
            return new ModularClick(source);
        }

        public ModularClick[] createArray(int size) {
            return new ModularClick[size];
        }
    };
}
