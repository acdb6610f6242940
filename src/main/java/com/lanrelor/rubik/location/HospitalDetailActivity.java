/*
 * Loads hospital details through HospitalDetailTask and fills seven text fields when onLoadFinish
 * is called. Two buttons open the surroundings screen and the location screen, passing a
 * HospitalLocationModel. The buttons ignore taps until loadFinish is set, because locationModel is
 * only created in onLoadFinish. The location values are copied from BaiduMapInit's static fields,
 * not from the loaded detail.
 */
package com.lanrelor.rubik.location;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.location.model.HospitalDetail;
import com.lanrelor.rubik.location.model.HospitalLocationModel;
import com.lanrelor.rubik.location.task.HospitalDetailTask;
import com.lanrelor.rubik.location.utils.BaiduMapInit;
import com.lanrelor.rubik.location_hbzy.R;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadViewActivity;

public class HospitalDetailActivity extends BaseLoadViewActivity<HospitalDetail> {

    TextView name, place, traffic, web, phone, depart, descrip;
    private HospitalLocationModel locationModel;
    /**
     * Stays false until onLoadFinish runs, and keeps the navigation buttons from sending a null
     * model.
     */
    private boolean loadFinish;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_hospital_description_1);
        ui();
        new HeaderView(this).setTitle(R.string.hospital_detail_title);
        // The activity is passed as both the context and the result target, so the task's result
        // reaches onLoadFinish here.
        new HospitalDetailTask(this, this).requestIndex();
    }

    private void ui() {
        name = (TextView) BK.findView(this, R.id.hospital_detail_name);
        place = (TextView) BK.findView(this, R.id.hospital_detail_place);
        traffic = (TextView) BK.findView(this, R.id.hospital_detail_traffic);
        web = (TextView) BK.findView(this, R.id.hospital_detail_web);
        phone = (TextView) BK.findView(this, R.id.hospital_detail_phone);
        depart = (TextView) BK.findView(this, R.id.hospital_detail_depart);
        descrip = (TextView) BK.findView(this, R.id.hospital_detail_descrip);
        findViewById(R.id.hospital_detail_navigation_perihery).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Taps made before the data loads are silently dropped.
                if (loadFinish) {
                    Intent intent = new Intent(HospitalDetailActivity.this, HospitalperiheryActivity.class);
                    intent.putExtra("model", locationModel);
                    startActivity(intent);
                }
            }
        });
        findViewById(R.id.hospital_detail_navigation).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (loadFinish) {
                    Intent intent = new Intent(HospitalDetailActivity.this, HospitalLocationActivity.class);
                    intent.putExtra("model", locationModel);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
    }

    @Override
    protected int getLoadViewId() {
        return R.id.hospital_detail_loading;
    }

    @Override
    protected int getContentViewId() {
        return R.id.hospital_detail_scroll;
    }

    @Override
    public void onLoadFinish(HospitalDetail model) {
        // A new location model is built on every load from BaiduMapInit's static fields, so it
        // reflects whatever they hold at that moment.
        locationModel = new HospitalLocationModel();
        locationModel.latitude = BaiduMapInit.latitude;
        locationModel.longitude = BaiduMapInit.longitude;
        locationModel.name = BaiduMapInit.hospitalName;
        locationModel.city = BaiduMapInit.city;
        loadFinish = true;
        name.setText(model.name);
        place.setText(model.address);
        traffic.setText(model.traffic);
        web.setText(model.webSite);
        phone.setText(model.tel);
        depart.setText(model.specialty);
        // The description is treated as HTML, so markup in it is rendered rather than shown as
        // text.
        descrip.setText(Html.fromHtml(model.description));
        loadFinish = true;
    }
}
