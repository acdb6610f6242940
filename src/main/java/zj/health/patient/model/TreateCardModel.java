package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A treatment card (就诊卡) bound to the account, as the card list (U001009) and the card search
 * send it. The card number is the hospital's patient id; callers read it as patient_id, patientId
 * and treateCard, and the ID card as id_card and idCard, so each name holds the same value.
 */
public class TreateCardModel implements Parcelable {

    public String id;
    public String patient_id;
    public String patientId;
    public String treateCard;
    public String name;
    public String phone;
    public String id_card;
    public String idCard;
    public String sex;

    public TreateCardModel(JSONObject json) {
        id = json.optString("id");
        name = json.optString("name");
        phone = json.optString("phone");
        sex = json.optString("sex");
        setCard(json.optString("patient_id"), json.optString("id_card"));
    }

    private void setCard(String patientId, String idCard) {
        this.patient_id = this.patientId = this.treateCard = patientId;
        this.id_card = this.idCard = idCard;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(patient_id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(id_card);
        dest.writeString(sex);
    }

    protected TreateCardModel(Parcel in) {
        id = in.readString();
        String patientId = in.readString();
        name = in.readString();
        phone = in.readString();
        setCard(patientId, in.readString());
        sex = in.readString();
    }

    public static final Creator<TreateCardModel> CREATOR = new Creator<TreateCardModel>() {
        @Override
        public TreateCardModel createFromParcel(Parcel source) {
            return new TreateCardModel(source);
        }

        @Override
        public TreateCardModel[] newArray(int size) {
            return new TreateCardModel[size];
        }
    };
}
