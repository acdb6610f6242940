/*
 * Edits the user's profile: name, id card, treatment card, address and sex. onCreate starts
 * GetUserInfoTask, and onUserInfoLoaded fills the form from the reply and stores it locally as a
 * UserModel. Submit checks the id card, then sends the form through UpdateUserInfoTask. When a
 * RegisterSuccessEvent arrives while the screen is resumed, the entered values are written to
 * AppConfig and the screen finishes. UserCenterActivity's static flags decide whether the
 * treatment card is required and whether the case entry is shown.
 */
package com.lanrelor.rubik.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.github.frankiesardo.icepick.bundle.Bundles;
import com.squareup.otto.Subscribe;
import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.user.event.RegisterSuccessEvent;
import com.lanrelor.rubik.user.model.UserInfoModel;
import com.lanrelor.rubik.user.model.UserModel;
import com.lanrelor.rubik.user.task.GetUserInfoTask;
import com.lanrelor.rubik.user.task.UpdateUserInfoTask;
import com.pelvofen.valid.ValidUtils;

import zj.health.patient.BK;
import zj.health.patient.BusProvider;
import zj.health.patient.HeaderView;
import zj.health.patient.activitys.base.BaseLoadingActivity;
import zj.health.patient.ui.TextWatcherAdapter;
import zj.health.patient.utils.Toaster;

public class UpdateUserInfoActivity extends BaseLoadingActivity<Void> implements View.OnClickListener {

    EditText nameEdit;
    EditText treateCardEdit;
    EditText idCardEdit;
    EditText addressEdit;
    /**
     * Taken from the "from" intent extra on first launch and restored from the saved state after
     * recreation. A non-zero value makes success() set result 1003.
     */
    int fromSource;
    ImageView caseImage;
    Button submitButton;
    RadioButton maleRadio;
    RadioButton femaleRadio;
    
    private AppConfig config;

    private TextWatcherAdapter textWatcher = new TextWatcherAdapter() {

        @Override
        public void afterTextChanged(Editable s) {
            submitButton.setEnabled(isFormFilled());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_user_change_info);
        initViews();
        new HeaderView(this).setTitle(R.string.user_change_info_title);
        config = AppConfig.getInstance(this);
        initState(savedInstanceState);
        new GetUserInfoTask(this, this).start();
    }

    private void initViews() {
        // The same flag that shows this marker also makes the treatment card field mandatory in
        // isFormFilled.
        if (UserCenterActivity.treateSignVisible) findViewById(R.id.treate_sign).setVisibility(View.VISIBLE);
        submitButton = BK.findView(this, R.id.submit);
        nameEdit = BK.findView(this, R.id.user_update_name);
        treateCardEdit = BK.findView(this, R.id.user_update_treate);
        idCardEdit = BK.findView(this, R.id.user_update_idcard);
        addressEdit = BK.findView(this, R.id.user_update_address);
        maleRadio = BK.findView(this, R.id.user_update_sex);
        femaleRadio = BK.findView(this, R.id.user_update_sex_1);
        caseImage = BK.findView(this, R.id.trcard_case);
        // When caseEnabled is false, the image keeps its layout visibility and gets no click
        // listener.
        if (UserCenterActivity.caseEnabled) {
            caseImage.setVisibility(View.VISIBLE);
            caseImage.setOnClickListener(this);
        }

        submitButton.setOnClickListener(this);
    }
    
    private void initState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            fromSource = getIntent().getIntExtra("from", 0);
        } else {
            // Bundles restores the saved fields first; fromSource is then read back from the key
            // written in onSaveInstanceState.
            Bundles.restoreInstanceState(this, savedInstanceState);
            fromSource = savedInstanceState.getInt("fromSource");
        }
        // The address field gets no watcher because it does not affect whether submit is enabled.
        nameEdit.addTextChangedListener(textWatcher);
        idCardEdit.addTextChangedListener(textWatcher);
        treateCardEdit.addTextChangedListener(textWatcher);
    }
    
    /**
     * 有网络获取的数据时使用网络数据，
     * 否则使用本地保存的值填充表单
     */
    private void fillForm(UserInfoModel model) {
        if (model != null) {
            nameEdit.setText(model.name);
            idCardEdit.setText(model.idCard);
            treateCardEdit.setText(model.treateCard);
            addressEdit.setText(model.address);
            // Sex is stored as "2" for femaleRadio. Any other value, including null, checks
            // maleRadio.
            if ("2".equals(model.sex)) {
                femaleRadio.setChecked(true);
            } else {
                maleRadio.setChecked(true);
            }
        } else {
            // Falls back to the values success() saved earlier. The key "addresss" must stay
            // spelled the same as the one written there.
            String idCard= config.getSecureValue("id_card");
            String realName= config.getSecureValue("real_name");
            String treateCard= config.getSecureValue("treate_card");
            addressEdit.setText(config.getSecureValue("addresss"));
            if ("2".equals(config.getValue("user_sex"))) {
                femaleRadio.setChecked(true);
            } else {
                maleRadio.setChecked(true);
            }
            nameEdit.setText(realName);
            idCardEdit.setText(idCard);
            treateCardEdit.setText(treateCard);
        }
    }

    /**
     * The treatment card counts only when treateSignVisible is true. For example, with the flag
     * false, a name and an id card but no treatment card, the form is considered filled.
     */
    private boolean isFormFilled() {
        return !TextUtils.isEmpty(nameEdit.getText()) &&
               !TextUtils.isEmpty(idCardEdit.getText()) &&
               (!UserCenterActivity.treateSignVisible || !TextUtils.isEmpty(treateCardEdit.getText()));
    }

    public void initDialog() {
        // Only the id card's format is checked here. The name and treatment card are already
        // non-empty, because the button is disabled otherwise.
        if (!ValidUtils.isValidIdCard(idCardEdit)) {
            Toaster.showToast(this, R.string.valid_idcard);
            return;
        }
        // Sex is sent as "1" when maleRadio is checked and "2" otherwise, the same encoding
        // fillForm reads back.
        new UpdateUserInfoTask(this, this).setUserInfo(nameEdit.getText().toString(), treateCardEdit.getText().toString(), idCardEdit.getText().toString(), maleRadio.isChecked() ? "1" : "2", addressEdit.getText().toString()).requestIndex();
    }

    @Override
    public void onLoadFinish(Void data) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        BusProvider.getInstance().register(this);
        // Sets the button's starting state, since the watcher only runs when text changes.
        submitButton.setEnabled(isFormFilled());
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Bundles.saveInstanceState(this, outState);
        // fromSource is saved under its own key and read back in initState.
        outState.putInt("fromSource", fromSource);
    }

    @Override
    protected void onPause() {
        super.onPause();
        BusProvider.getInstance().unregister(this);
    }

    @Subscribe
    public void success(RegisterSuccessEvent event) {
        // The values come from the form at the moment of success, not from a server reply. The
        // real_name written here is what UserCenterActivity shows as the user's name.
        config.saveEncryptedValue("real_name", nameEdit.getText().toString());
        config.saveEncryptedValue("id_card", idCardEdit.getText().toString());
        config.saveEncryptedValue("treate_card", treateCardEdit.getText().toString());
        config.saveEncryptedValue("addresss", addressEdit.getText().toString());
        config.putValue("user_sex", maleRadio.isChecked() ? "1" : "2");
        // Without a non-zero "from", the screen finishes without setting a result code.
        if (fromSource != 0) setResult(1003);
        finish();
    }

    /**
     * Reads the model's fields after fillForm, so it needs a non-null model. Each profile field is
     * copied into a UserModel and saved locally.
     */
    public void onUserInfoLoaded(UserInfoModel model) {
        fillForm(model);
        UserModel userModel = new UserModel();
        userModel.id = model.id;
        userModel.address = model.address;
        userModel.account = model.account;
        userModel.name = model.name;
        userModel.idCard = model.idCard;
        userModel.treateCard = model.treateCard;
        userModel.sex = model.sex;
        userModel.save(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.trcard_case) {
            startActivity(new Intent(this, TreateCardCaseActivity.class));
        } else if (id == R.id.submit) {
            initDialog();
        }
    }

}
