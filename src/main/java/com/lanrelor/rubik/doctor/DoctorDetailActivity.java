/*
 * Shows one doctor's details. onCreate inflates the layout, binds the views, reads the doctor id
 * from the intent or from saved state, and then starts DoctorDetailTask with that id. The base
 * load-view activity switches between the loading view and the scroll content by the ids returned
 * here. onLoadFinish fills the text fields and starts the photo load. The id arrives under the
 * extra "class_id", the key that both doctor list screens use when they open this one.
 */
package com.lanrelor.rubik.doctor;

import android.os.Bundle;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.doctor.model.DoctorDetail;
import com.lanrelor.rubik.doctor.task.DoctorDetailTask;

import uk.co.senab.bitmapcache.PicassoBitmapOptions;
import uk.co.senab.bitmapcache.widget.NetworkedCacheableImageView;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;
import zj.health.patient.utils.Utils;

public class DoctorDetailActivity extends BaseLoadViewActivity<DoctorDetail> {

    NetworkedCacheableImageView photo;
    TextView name, position, goodAt, outPatientTime, outPatientPlace, outPatientFee;

    /**
     * Holds the id passed to setDoctorId. It is 0 when the intent has no "class_id" extra.
     */
    long classId;

    /**
     * Holds the "class_name" extra, which the list screens fill with the doctor's name. It is
     * saved and restored with classId.
     */
    String className;

    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        setContentView(R.layout.layout_doctor_detail);
        bindViews();
        // Views are bound before the task is started, because onLoadFinish writes into them.
        initArguments(icicle);
        new HeaderView(this).setTitle(R.string.doctor_detail_title);
        new DoctorDetailTask(this, this).setDoctorId(classId).request();
    }

    private void bindViews() {
        photo = (NetworkedCacheableImageView) BK.findView(this, R.id.doctor_detail_photo);
        name = (TextView) BK.findView(this, R.id.doctor_detail_name);
        position = (TextView) BK.findView(this, R.id.doctor_detail_position);
        goodAt = (TextView) BK.findView(this, R.id.doctor_detail_good_at);
        outPatientTime = (TextView) BK.findView(this, R.id.doctor_detail_out_patient_time);
        outPatientPlace = (TextView) BK.findView(this, R.id.doctor_detail_out_patient_place);
        outPatientFee = (TextView) BK.findView(this, R.id.doctor_detail_out_patient_fee);
    }

    private void initArguments(Bundle icicle) {
        if(icicle == null) {
            // A missing extra gives 0, and that 0 is then sent as the doctor id.
            classId = getIntent().getLongExtra("class_id", 0);
            className = getIntent().getStringExtra("class_name");
        } else {
            Bundles.restoreInstanceState(this, icicle);
            // Saved state uses the keys "classId" and "className", not the intent extra names.
            classId = icicle.getLong("classId");
            className = icicle.getString("className");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putLong("classId", classId);
        outState.putString("className", className);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.doctor_detail_loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.doctor_detail_scroll;
    }

    @Override
    public void onLoadFinish(DoctorDetail data) {
        // Each text field of the result is trimmed before it is shown, so every one of them must
        // be non-null.
        name.setText(data.name.trim());
        position.setText(data.position.trim());
        goodAt.setText(data.goodAt.trim());
        outPatientTime.setText(data.outPatientTime.trim());
        outPatientPlace.setText(data.outPatientPlace.trim());
        outPatientFee.setText(data.outPatientFee.trim());

        // The fallback drawable is looked up through the theme attribute bg_default_doctor on the
        // photo view before it is handed to the options.
        photo.loadImage(data.photo, new PicassoBitmapOptions(photo)
                .b(Utils.resolveAttrResourceId(photo, R.attr.bg_default_doctor)), null);
    }
}
