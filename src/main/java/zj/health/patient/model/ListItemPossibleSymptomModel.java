/*
 * Describes one possible symptom and is carried between components as a Parcelable. It is built
 * either from a JSON object or from an id, a name and a list of related ids. Equality and hashing
 * use the id, the name and the question flag, so two symptoms match even when their related ids
 * differ. The Parcel form writes a presence byte before the related id list, so a null list comes
 * back as null.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * 症状
 *
 */
public class ListItemPossibleSymptomModel implements Parcelable {
    public long symptomId;
    public String symptomName;
    public String haveQuestion;
    /**
     * Left null by the JSON constructor. Only the three-argument constructor and the Parcel
     * constructor set it.
     */
    public ArrayList<Long> relatedIds;

    public ListItemPossibleSymptomModel(long symptomId, String name,
            ArrayList<Long> relatedMedIds) {
        super();
        this.symptomId = symptomId;
        this.symptomName = name;
        this.relatedIds = relatedMedIds;
    }

    public ListItemPossibleSymptomModel(JSONObject object) {
        this.symptomId = object.optLong("id");
        this.symptomName = object.optString("symptom");
        // optString yields "" when have_question is absent.
        this.haveQuestion = object.optString("have_question");
    }

    /**
     * 是否有问题
     */
    public boolean hasQuestion() {
        // Any value other than the string "0" counts as having a question: "1" gives true and "0"
        // gives false. A missing key, read as "", gives true, and so does the null left by the
        // three-argument constructor.
        return !"0".equals(this.haveQuestion);
    }
    
    /**
     * The hash is built from the same fields that equals compares.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((haveQuestion == null) ? 0 : haveQuestion.hashCode());
        // Folds the 64-bit id into 32 bits by xoring its high half into its low half.
        result = prime * result + (int) (symptomId ^ (symptomId >>> 32));
        result = prime * result + ((symptomName == null) ? 0 : symptomName.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        ListItemPossibleSymptomModel other = (ListItemPossibleSymptomModel) obj;
        if (haveQuestion == null) {
            if (other.haveQuestion != null) {
                return false;
            }
        } else if (!haveQuestion.equals(other.haveQuestion)) {
            return false;
        }
        if (symptomId != other.symptomId) {
            return false;
        }
        if (symptomName == null) {
            if (other.symptomName != null) {
                return false;
            }
        } else if (!symptomName.equals(other.symptomName)) {
            return false;
        }
        return true;
    }

    protected ListItemPossibleSymptomModel(Parcel in) {
        this.symptomId = in.readLong();
        this.symptomName = in.readString();
        this.haveQuestion = in.readString();
        // Byte 0x01 means a list follows, and 0x00 restores null, which keeps a null list apart
        // from an empty one.
        if (in.readByte() == 0x01) {
            relatedIds = new ArrayList<Long>();
            in.readList(relatedIds, Long.class.getClassLoader());
        } else {
            relatedIds = null;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(symptomId);
        dest.writeString(symptomName);
        dest.writeString(haveQuestion);
        // The marker byte must come before the list so the Parcel constructor knows whether to
        // read one.
        if (relatedIds == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(relatedIds);
        }
    }

    @SuppressWarnings("rawtypes")
    public static final Parcelable.Creator<ListItemPossibleSymptomModel> CREATOR = new Creator() {
        @SuppressWarnings("unchecked")
        @Override
        public Object[] newArray(int size) {
            return createArray(size);
        }

        @Override
        public Object createFromParcel(Parcel source) {
            return readFromParcel(source);
        }

        public ListItemPossibleSymptomModel readFromParcel(Parcel source) {
            return new ListItemPossibleSymptomModel(source);
        }

        public ListItemPossibleSymptomModel[] createArray(int size) {
            return new ListItemPossibleSymptomModel[size];
        }

    };
}
