/*
 * Collects name, phone and ID card, checks the phone and ID card, and asks for matching cards
 * through RequestPagerBuilder. This activity is the loading listener, and its onLoadFinish opens
 * TreateCardBindActivity with the cards under "datas". onCreate finds the three fields, may
 * prefill them from the parcelable "info" extra, and wires the submit button to search().
 */
package com.lanrelor.rubik.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.pelvofen.valid.ValidUtils;

import java.util.ArrayList;

import zj.health.patient.BK;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.ui.RequestPagerBuilder;
import zj.health.patient.utils.Toaster;

/**
 * Finds the treatment cards that the hospital holds for a name, phone and ID card (U001010), then
 * lets TreateCardBindActivity bind one. A card passed as "info" fills the form.
 */
public class TreateCardBindWithPhoneActivity extends BaseLoadingActivity<ArrayList<TreateCardModel>> {

    /**
     * Looked up once in onCreate. search() reads their current text on every submit.
     */
    EditText nameEdit;
    EditText phoneEdit;
    EditText idCardEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_treate_card_bind_with_phone);
        new HeaderView(this).setTitle(R.string.treate_card_select);
        nameEdit = BK.findView(this, R.id.name);
        phoneEdit = BK.findView(this, R.id.phone);
        idCardEdit = BK.findView(this, R.id.id_card);
        // "info" is optional. Without it the fields keep what the layout gives them.
        TreateCardModel info = getIntent().getParcelableExtra("info");
        if (info != null) {
            nameEdit.setText(info.name);
            phoneEdit.setText(info.phone);
            idCardEdit.setText(info.idCard);
        }
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    private void search() {
        // The phone is checked before the ID card, so only the first failing field's message
        // shows. The name is not validated.
        if (!ValidUtils.isValidPhoneNumber(phoneEdit)) {
            Toaster.showToast(this, R.string.valid_phone);
        } else if (!ValidUtils.isValidIdCard(idCardEdit)) {
            Toaster.showToast(this, R.string.valid_idcard);
        } else {
            // The name is trimmed, but the phone and ID card are sent as typed. The entries under
            // "list" are parsed as TreateCardModel, and that list is what onLoadFinish receives.
            new RequestPagerBuilder(this)
                    .api("U001010")
                    .param("name", nameEdit.getText().toString().trim())
                    .param("phone", phoneEdit.getText().toString())
                    .param("id_card", idCardEdit.getText().toString())
                    .setParse("list", TreateCardModel.class)
                    .requestIndex();
        }
    }

    @Override
    public void onLoadFinish(ArrayList<TreateCardModel> cards) {
        Intent intent = new Intent(this, TreateCardBindActivity.class);
        intent.putParcelableArrayListExtra("datas", cards);
        startActivity(intent);
    }
}
