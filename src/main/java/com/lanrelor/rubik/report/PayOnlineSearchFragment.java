/*
 * Lets the patient pick a treatment card and, in one of two modes, fill in extra details before
 * opening a payment screen. The mode (type 0 or 1) comes from the arguments and is restored from
 * saved state after recreation. It is used twice: onCreateView uses it to choose which input block
 * is visible, and submit uses it to choose the target activity. The card name and patient id are
 * first read from AppConfig, and onActivityResult can replace them with the card picked in the
 * card manager. A shared TextWatcher on the patient id and on et_zyh re-runs isEnable, so the
 * submit button tracks whether both texts are non-empty.
 */
package com.lanrelor.rubik.report;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.report.R;
import com.lanrelor.resource.AppConfig;

import zj.health.patient.BK;
import zj.health.patient.activitys.base.BaseFragment;
import zj.health.patient.model.TreateCardModel;

public class PayOnlineSearchFragment extends BaseFragment implements View.OnClickListener {
    private Button submit;
    /**
     * Starts false. While it is false, onCreateView hides the ll_pi block and fills patientId with
     * a fixed value.
     */
    private boolean isShowPatientId = false;
    private EditText patientId;

    TextView tv_name;
    TextView tv_patient_id;
    Spinner spinner2;
    LinearLayout ll_zyh;
    LinearLayout ll_jjk;
    EditText et_zyh;
    String number;
    TextView tv_card_tip;
    /**
     * Mode chosen by the caller. 0 shows ll_jjk and opens PayListActivity; 1 shows ll_zyh and
     * opens InHospitalPrePayRecordActivity. Any other value matches neither switch case.
     */
    int type;
    /**
     * Set only from the card picker result, so it stays null when the card came from AppConfig. It
     * is passed as the sex extra either way.
     */
    String sex;

    /**
     * Stores type in the arguments under the key that onCreate reads, so the mode is still there
     * when the system recreates the fragment.
     */
    public static PayOnlineSearchFragment newInstance(int type) {
        PayOnlineSearchFragment fragment = new PayOnlineSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the mode comes from the arguments; after recreation it comes from the
        // value written in onSaveInstanceState. With no arguments, type keeps its default of 0.
        if (savedInstanceState == null) {
            Bundle bundle = getArguments();
            if (bundle != null) {
                type = bundle.getInt("type");
            }
        } else {
            Bundles.restoreInstanceState(this, savedInstanceState);
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        outState.putInt("type", type);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.layout_fragment_pay_online, container, false);
        submit = BK.findView(view, R.id.submit);
        submit.setOnClickListener(this);
        patientId = BK.findView(view, R.id.patient_id);
        tv_name = BK.findView(view, R.id.tv_name);
        spinner2 = BK.findView(view, R.id.spinner2);
        tv_patient_id = BK.findView(view, R.id.tv_patient_id);
        tv_card_tip = BK.findView(view, R.id.tv_card_tip);
        ll_zyh = BK.findView(view, R.id.ll_zyh);
        ll_jjk = BK.findView(view, R.id.ll_jjk);
        et_zyh = BK.findView(view, R.id.et_zyh);
        // Mode 0 gives the hidden et_zyh fixed text, and mode 1 gives tv_patient_id fixed text.
        // isEnable checks both tv_patient_id and et_zyh, so it can pass once the other field is
        // filled.
        switch (type) {
            case 0:
                ll_zyh.setVisibility(View.GONE);
                ll_jjk.setVisibility(View.VISIBLE);
                et_zyh.setText("123");
                break;
            case 1:
                ll_zyh.setVisibility(View.VISIBLE);
                ll_jjk.setVisibility(View.GONE);
                tv_patient_id.setText("123");
                break;
        }
        AppConfig appConfig = AppConfig.getInstance(getActivity());
        String t_name = appConfig.getValue("c_name");
        String t_card = appConfig.getValue("c_t_card");
        // A stored card replaces the tip with its name and id only when both c_name and c_t_card
        // are non-empty; otherwise the tip stays as laid out.
        if (!TextUtils.isEmpty(t_name) && !TextUtils.isEmpty(t_card)) {
            tv_card_tip.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
            tv_patient_id.setVisibility(View.VISIBLE);
            tv_name.setText(t_name);
            tv_patient_id.setText(t_card);
        }
        // The tip and the id text both open the card manager with the select_treate_card action.
        // The chosen card comes back through onActivityResult.
        tv_card_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(getActivity(), "com.lanrelor.rubik.user.TreateCardManagerActivity"));
                intent.setAction("select_treate_card");
                startActivityForResult(intent, 200);
            }
        });
        tv_patient_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(getActivity(), "com.lanrelor.rubik.user.TreateCardManagerActivity"));
                intent.setAction("select_treate_card");
                startActivityForResult(intent, 200);
            }
        });
        if (!isShowPatientId) {
            LinearLayout layout = (LinearLayout) view.findViewById(R.id.ll_pi);
            layout.setVisibility(View.GONE);
            patientId.setText("123");
        }
        return view;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any non-null result intent is treated as a chosen card, whatever the request or result
        // code. It must carry the data parcelable, because its fields are read directly.
        if (data != null) {
            tv_card_tip.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
            tv_patient_id.setVisibility(View.VISIBLE);
            TreateCardModel treateCardModels = data.getParcelableExtra("data");
            tv_name.setText(treateCardModels.name);
            // Setting the id text fires the watcher added in onViewCreated, which refreshes the
            // submit button.
            tv_patient_id.setText(treateCardModels.patient_id);
            sex = treateCardModels.sex;
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BK.bind(this, view);
        // Sets the starting button state from the values pre-filled in onCreateView, before any
        // edit happens.
        submit.setEnabled(isEnable());
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                submit.setEnabled(isEnable());
            }
        };
        tv_patient_id.addTextChangedListener(watcher);
        et_zyh.addTextChangedListener(watcher);
    }

    /**
     * True only when both trimmed texts are non-empty. For example, an id of three spaces trims to
     * an empty string and keeps the button disabled.
     */
    private boolean isEnable() {
        return !TextUtils.isEmpty(tv_patient_id.getText().toString().trim()) && !TextUtils.isEmpty(et_zyh.getText().toString().trim());
    }


    private void submit() {
        Intent intent = new Intent();
        // Picks the target activity by mode, matching the layout choice made in onCreateView.
        switch (type) {
            case 0:
                intent.setClass(getActivity(), PayListActivity.class);
                break;
            case 1:
                intent.setClass(getActivity(), InHospitalPrePayRecordActivity.class);
                break;
        }
        intent.putExtra("name", tv_name.getText().toString());
        intent.putExtra("sex", sex);
        intent.putExtra("patientId", tv_patient_id.getText().toString());
        intent.putExtra("inNum", et_zyh.getText().toString());
        // area is the spinner position plus two, sent as a string: position 0 sends "2" and
        // position 1 sends "3".
        intent.putExtra("area", (spinner2.getSelectedItemPosition() + 2) + "");
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only the submit button is registered with this listener, in onCreateView.
        if (id == R.id.submit) {
            submit();
        }
    }
}
