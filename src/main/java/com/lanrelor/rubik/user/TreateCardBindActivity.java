/*
 * Lets the user pick one treatment card from a list and bind it. The cards arrive in the starting
 * Intent under "datas" and are kept across recreation under "cardList". A tapped card with a valid
 * phone number and ID card number gets a confirmation dialog and then a TreateCardBindTask. Any
 * other card goes to TreateCardBindWithPhoneActivity under "info". A successful bind shows a toast
 * and opens TreateCardManagerActivity.
 */
package com.lanrelor.rubik.user;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.rubik.user.adapter.ListItemTreatCardAdapter;
import com.lanrelor.rubik.user.task.TreateCardBindTask;
import com.pelvofen.utils.ActivityUtils;
import com.pelvofen.valid.ValidUtils;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.Toaster;

public class TreateCardBindActivity extends BaseLoadingActivity<Integer> {

    /**
     * Feeds both the adapter rows and the tapped card, so list view positions map directly to
     * indices here.
     */
    ArrayList<TreateCardModel> cardList;

    private ListView cardListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_bind);
        new HeaderView(this).setTitle(R.string.treate_card_bind_title);
        // A fresh start reads the Intent, and a recreated one reads the list saved by
        // onSaveInstanceState. Either way, the list is set before initDialog builds the adapter.
        if (savedInstanceState == null)
            cardList = getIntent().getParcelableArrayListExtra("datas");
        else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            cardList = savedInstanceState.getParcelableArrayList("cardList");
        }
        initDialog();
    }

    private void initDialog() {
        cardListView = BK.findView(this, R.id.treat_card_list);
        cardListView.setAdapter(new ListItemTreatCardAdapter(this, cardList));
        cardListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                TreateCardModel card = cardList.get(position);
                // Only a card whose phone and ID card numbers both pass validation is bound
                // directly from here.
                if (ValidUtils.isValidPhoneNumber(card.phone) && ValidUtils.isValidIdCard(card.idCard)) {
                    bindCard(card);
                } else {
                    Intent i = new Intent(TreateCardBindActivity.this, TreateCardBindWithPhoneActivity.class);
                    i.putExtra("info", card);
                    startActivity(i);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putParcelableArrayList("cardList", cardList);
    }

    /**
     * Nothing is sent until the positive button is pressed. Cancel just closes the dialog.
     */
    private void bindCard(final TreateCardModel model) {
        AlertDialog.Builder builder = new AlertDialog.Builder(TreateCardBindActivity.this);
        builder.setTitle(R.string.tip);
        builder.setMessage(R.string.tip_bind);
        builder.setPositiveButton(R.string.tip_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TreateCardBindTask task = new TreateCardBindTask(TreateCardBindActivity.this, TreateCardBindActivity.this);
                // All four parameters come straight from the chosen card.
                task.addParam("patientId", model.patient_id);
                task.addParam("name", model.name);
                task.addParam("phone", model.phone);
                task.addParam("idCard", model.idCard);
                task.request();
                dialog.dismiss();
            }
        });
        builder.setNegativeButton(R.string.tip_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onLoadFinish(Integer result) {
        Toaster.showToast(this, R.string.tip_bind_success);
        ActivityUtils.startActivity(TreateCardBindActivity.this, TreateCardManagerActivity.class);
    }
}
