/*
 * Provides a search form for one report type. Types 0 and 1 each show their own layout block and
 * code links and open different result screens. The type comes from the newInstance arguments or
 * from saved state. The submit button is enabled only while the barcode field holds non-blank
 * text, and this is checked again on every edit and on resume. A card name and number stored in
 * AppConfig, or a card picked in the card manager screen, fill the name and id views, and a picked
 * card also fills the barcode. Submitting can validate the card number first and then starts the
 * matching screen with the barcode as "patientCode".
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
import android.widget.TextView;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.lanrelor.resource.AppConfig;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.activitys.base.BaseFragment;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.utils.Toaster;

public class ReportSearchFragment extends BaseFragment implements View.OnClickListener {

    EditText barcode;
    Button submit;
    String number;
    /**
     * Report kind: 0 and 1 are handled below, and any other value leaves both layout blocks and
     * all code links as the layout inflates them.
     */
    int type;

    TextView codeLink1;

    TextView codeLink2;
    TextView codeLink3;
    TextView codeLink4;
    TextView codeLink5;

    TextView tv_name;
    TextView tv_patient_id;

    TextView tv_card_tip;

    /**
     * Static switch read by submit. While it is true the barcode must pass the ValidUtils card
     * check before any screen opens.
     */
    public static boolean is_treat_card_need_checking = false;

    LinearLayout ll_1;
    LinearLayout ll_2;

    private final String USERS = "users";
    private final String ASSAY_USER = "assay_user";
    private final String EXAMITION_USER = "examition_users";

    /**
     * Stores the type under "type", which onCreate reads back on first creation.
     */
    public static ReportSearchFragment newInstance(int type) {

        ReportSearchFragment fragment = new ReportSearchFragment();

        Bundle args = new Bundle();
        args.putInt("type", type);

        fragment.setArguments(args);

        return fragment;
    }

    public ReportSearchFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the type comes from the saved bundle instead of the arguments.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                type = args.getInt("type");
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
        return inflater.inflate(R.layout.layout_fragment_report, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        submit = (Button) BK.findView(view, R.id.submit);
        barcode = (EditText) BK.findView(view, R.id.barcode_input);
        tv_name = (TextView) BK.findView(view, R.id.tv_name);
        tv_patient_id = (TextView) BK.findView(view, R.id.tv_patient_id);
        tv_card_tip = (TextView) BK.findView(view, R.id.tv_card_tip);
        ll_1=(LinearLayout)BK.findView(view, R.id.ll_1);
        ll_2=(LinearLayout)BK.findView(view, R.id.ll_2);

        // Type 0 shows ll_1 and hides ll_2, and type 1 does the reverse.
        switch (type) {
            case 0//检验
                    :
                ll_1.setVisibility(View.VISIBLE);
                ll_2.setVisibility(View.GONE);
                break;
            case 1://检查
                ll_1.setVisibility(View.GONE);
                ll_2.setVisibility(View.VISIBLE);
                break;
        }
        // Only the code links for the current type are looked up, made visible and given this
        // listener.
        if (type == 0) {
            codeLink1 = (TextView) BK.findView(view, R.id.code_link1);
            codeLink1.setVisibility(View.VISIBLE);
            codeLink1.setOnClickListener(this);
            barcode.setHint("请输入检查单号");
        } else if (type == 1) {
            barcode.setHint("请输入检查单号");
            codeLink2 = (TextView) BK.findView(view, R.id.code_link2);
            codeLink3 = (TextView) BK.findView(view, R.id.code_link3);
            codeLink4 = (TextView) BK.findView(view, R.id.code_link4);
            codeLink5 = (TextView) BK.findView(view, R.id.code_link5);
            codeLink2.setVisibility(View.VISIBLE);
            codeLink3.setVisibility(View.VISIBLE);
            codeLink4.setVisibility(View.VISIBLE);
            codeLink5.setVisibility(View.VISIBLE);
            codeLink2.setOnClickListener(this);
            codeLink3.setOnClickListener(this);
            codeLink4.setOnClickListener(this);
            codeLink5.setOnClickListener(this);
        }

        submit.setOnClickListener(this);
        // Sets the starting state before the watcher is attached, so a field that already has text
        // starts with the button enabled.
        submit.setEnabled(isEnable());

        // Only afterTextChanged acts: it re-evaluates isEnable after every edit, including the
        // setText call made in onActivityResult.
        TextWatcher submitEnableWatcher = new TextWatcher() {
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

        barcode.addTextChangedListener(submitEnableWatcher);


        // When both the stored name and the stored card are non-empty, they replace the tip text,
        // and the four "c_" values are then overwritten with empty strings.
        AppConfig appConfig = AppConfig.getInstance(getActivity());
        String user_name = appConfig.getValue("t_name");
        String user_t_card = appConfig.getValue("t_card");
        // If either value is empty, the tip stays visible and the name and id views keep their
        // layout state.
        if (!TextUtils.isEmpty(user_name) && !TextUtils.isEmpty(user_t_card)) {
            tv_card_tip.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
            tv_patient_id.setVisibility(View.VISIBLE);
            tv_name.setText(user_name);
            tv_patient_id.setText(user_t_card);

            appConfig.putValue("c_name", "");
            appConfig.putValue("c_t_card", "");
            appConfig.putValue("c_id_card", "");
            appConfig.putValue("c_phone", "");
        }

        // The tip and the patient id both open the card manager by class name with the action
        // "select_treate_card", and the pick comes back in onActivityResult with request code 200.
        tv_card_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(getActivity(),
                        "com.lanrelor.rubik.user.TreateCardManagerActivity"));
                intent.setAction("select_treate_card");
                startActivityForResult(intent, 200);
            }
        });
        tv_patient_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(getActivity(),
                        "com.lanrelor.rubik.user.TreateCardManagerActivity"));
                intent.setAction("select_treate_card");
                startActivityForResult(intent, 200);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any returned data is read as a card pick from its "data" extra, which is expected to
        // hold a TreateCardModel.
        if (data != null) {
            tv_card_tip.setVisibility(View.GONE);
            tv_name.setVisibility(View.VISIBLE);
            tv_patient_id.setVisibility(View.VISIBLE);
            TreateCardModel model = data.getParcelableExtra("data");
            tv_name.setText(model.name);
            tv_patient_id.setText(model.patient_id);

            // Setting the barcode fires the watcher, so submit becomes enabled whenever the card's
            // patient_id is non-blank.
            barcode.setText(model.patient_id);
        }
    }

    /**
     * Whitespace-only input counts as empty because of trim: "  " becomes "" and the button is
     * disabled.
     */
    private boolean isEnable() {
        return !TextUtils.isEmpty(barcode.getText().toString().trim());
    }

    private void submit() {
        if (is_treat_card_need_checking) {
            // A failed check shows a toast and returns, so no screen opens.
            if (!ValidUtils.isValidYongKangMediCard(barcode.getText().toString())) {
                Toaster.showToast(getActivity(), R.string.valid_medi_card);
                return;
            }
        }

        Intent intent = new Intent();
        // Type 0 opens ReportAssayListActivity and also sends the displayed name as "patientName".
        // Type 1 opens ReportPhysicalExaminationActivity, which reads "patientCode" as its check
        // number.
        switch (type) {
            case 0:
                intent.setClass(getActivity(), ReportAssayListActivity.class);
                //检验列表查询
                intent.putExtra("patientName", tv_name.getText().toString());
                break;
            case 1:
                intent.setClass(getActivity(), ReportPhysicalExaminationActivity.class);
                break;
        }
        // The barcode is sent as typed, without trimming, so " 123 " keeps its spaces.
        intent.putExtra("patientCode", barcode.getText().toString());
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-checks on resume so the button matches the field after returning from another screen.
        submit.setEnabled(isEnable());
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.submit) {
            submit();
        }
    }
}
