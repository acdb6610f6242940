/*
 * Holds one card's fields as strings. They are read either from a server JSON object or back from
 * a Parcel, so a card can travel between screens in an Intent. Both Parcel paths handle the six
 * fields in one fixed order.
 */
package zj.health.patient.model;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

/**
 * A treatment card (就诊卡) bound to the account, as the card list (U001009) and the card search
 * send it. The card number is the hospital's patient id.
 */
public class TreateCardModel implements Parcelable {

    public String id;
    public String patient_id;
    public String name;
    public String phone;
    public String idCard;
    public String sex;

    public TreateCardModel(JSONObject json) {
        // optString gives an empty string, not null, when a key is missing, so every field is
        // non-null after this constructor.
        id = json.optString("id");
        name = json.optString("name");
        phone = json.optString("phone");
        sex = json.optString("sex");
        patient_id = json.optString("patient_id");
        // The JSON key is id_card while the field is idCard.
        idCard = json.optString("id_card");
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order is id, patient_id, name, phone, idCard, sex. The Parcel constructor reads in
        // this same order, so adding or moving a field means changing both.
        dest.writeString(id);
        dest.writeString(patient_id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(idCard);
        dest.writeString(sex);
    }

    protected TreateCardModel(Parcel in) {
        id = in.readString();
        patient_id = in.readString();
        name = in.readString();
        phone = in.readString();
        idCard = in.readString();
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
