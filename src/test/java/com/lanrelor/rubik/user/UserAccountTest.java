/*
 * Robolectric tests of the account screens against HospitalServer. setUp calls UserScreens'
 * freshStart and tearDown calls forget, so every test starts signed out with no remembered login.
 * Tests act on the screens, wait for the network work with waitUntil or waitFinished, and then
 * check three places: the static login state in AbsHttpContext, the values AppConfig keeps on the
 * device, and the user record in the server's store read through serverUser.
 */
package com.lanrelor.rubik.user;

import static com.lanrelor.rubik.user.UserScreens.*;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.text;
import static zj.health.patient.AppScreens.type;
import static zj.health.patient.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RadioButton;

import com.lanrelor.resource.AppConfig;
import com.pelvofen.httpclient.abs.AbsHttpContext;
import com.pelvofen.utils.AesUtils;

import java.util.concurrent.Callable;

import hospital.stub.HospitalServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The account against the server stand-in: sign in from the user centre (remembered for the next
 * start), sign up and reset with an SMS code, change the password, the personal details, logout.
 */
@RunWith(RobolectricTestRunner.class)
public class UserAccountTest {

    /**
     * Device settings read through AppConfig, fetched after freshStart so they reflect the cleared
     * state.
     */
    private AppConfig config;

    @After
    public void tearDown() {
        forget();
    }

    @Before
    public void setUp() throws Exception {
        freshStart();
        config = AppConfig.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * The user record whose account equals the phone. The sign-up test relies on this being null
     * before registration.
     */
    private static JSONObject serverUser(String phone) {
        return HospitalServer.get().store().find("users", "account", phone);
    }

    @Test
    public void signsInFromTheUserCentreAndRemembersIt() throws Exception {
        UserCenterActivity center = userCentre();
        assertEquals(View.VISIBLE, center.findViewById(R.id.user_center_login).getVisibility());
        // Fee history needs a signed-in user, so tapping it while signed out opens the login
        // screen.
        center.findViewById(R.id.user_fee_history).performClick();
        LoginActivity login = open(center, LoginActivity.class);

        type(login, R.id.user_name, PHONE);
        type(login, R.id.user_pass, PASSWORD);
        ((CheckBox) login.findViewById(R.id.user_auto_login)).performClick();
        login.findViewById(R.id.submit).performClick();
        waitFinished(login);

        assertTrue(AbsHttpContext.isLogin);
        assertNotNull(HospitalServer.get().store().userOf(AbsHttpContext.session));
        assertEquals("1", config.getValue("auto_login"));
        // The password is kept encrypted with the phone as its key, so decrypting with the phone
        // gives back the typed one.
        assertEquals(PASSWORD, AesUtils.decryptValue(PHONE, config.getValue("pass_word")));
        center = userCentre();
        assertEquals("张三", text(center, R.id.user_center_name));
        assertEquals(View.GONE, center.findViewById(R.id.user_center_login).getVisibility());

        // The next start signs in at once with what was remembered.
        AbsHttpContext.isLogin = false;
        AbsHttpContext.session = null;
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals(PASSWORD, text(again, R.id.user_pass));
        waitFinished(again);
        assertTrue(AbsHttpContext.isLogin);
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        final LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(login, R.id.user_name, PHONE);
        type(login, R.id.user_pass, "wrong1");
        login.findViewById(R.id.submit).performClick();
        // The server's error text reaches the user as a toast, and the login stays open and signed
        // out.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertFalse(login.isFinishing());
        assertFalse(AbsHttpContext.isLogin);
    }

    @Test
    public void anExpiredSessionAsksToSignInAgain() throws Exception {
        signIn();
        // Resetting the server drops its sessions, so the client still counts as signed in while
        // the server refuses its session.
        HospitalServer.get().reset();
        UserCenterActivity center = userCentre();
        center.findViewById(R.id.user_fee_history).performClick();
        FeeMainSearchActivity fees = open(center, FeeMainSearchActivity.class);
        LoginActivity login = open(fees, LoginActivity.class);
        assertEquals(1, login.getIntent().getIntExtra("from", 0));
        // Only the password is typed, so the login opened for the expired session keeps the phone
        // already filled.
        type(login, R.id.user_pass, PASSWORD);
        login.findViewById(R.id.submit).performClick();
        waitFinished(login);
        assertEquals(1002, shadowOf(login).getResultCode());
        assertNotNull(HospitalServer.get().store().userOf(AbsHttpContext.session));
    }

    @Test
    public void signsUpWithTheSmsCode() throws Exception {
        UserCenterActivity center = userCentre();
        center.findViewById(R.id.user_center_login).performClick();
        // The controller is kept so the later CLEAR_TOP intent can be delivered with newIntent to
        // this same login screen.
        ActivityController<LoginActivity> below = Robolectric.buildActivity(LoginActivity.class,
                shadowOf(center).getNextStartedActivity()).setup();
        LoginActivity login = below.get();
        login.findViewById(R.id.user_register).performClick();
        UserRegisterActivity register = open(login, UserRegisterActivity.class);
        final String phone = "13500000005";
        type(register, R.id.user_phone, phone);
        final Button fetch = (Button) register.findViewById(R.id.user_config_num);
        fetch.performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Waits until the server has issued a code and the fetch button is disabled for
                // its countdown.
                return HospitalServer.get().store().smsCode(phone) != null && !fetch.isEnabled();
            }
        });
        assertTrue(fetch.getText().toString().endsWith("秒后重新获取"));

        // Types a code sure to differ from the issued one: "111111" if the issued code is
        // "000000", and "000000" otherwise.
        type(register, R.id.user_ver, "000000".equals(code(phone)) ? "111111" : "000000");
        type(register, R.id.user_pass, "pass123");
        type(register, R.id.user_config_pass, "pass123");
        register.findViewById(R.id.submit).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证码错误".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The wrong code creates no user on the server.
        assertEquals(null, serverUser(phone));

        type(register, R.id.user_ver, code(phone));
        register.findViewById(R.id.submit).performClick();
        waitFinished(register);
        Intent next = shadowOf(register).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        // Registration restarts the login with CLEAR_TOP, so the intent goes to the existing
        // login, which fills in the new phone.
        below.newIntent(next);
        assertEquals(phone, text(login, R.id.user_name));
        // The server stores the password in encryptPass form, not as typed.
        assertEquals(AesUtils.encryptPass("pass123"), serverUser(phone).optString("password"));
    }

    private static String code(String phone) {
        return HospitalServer.get().store().smsCode(phone);
    }

    @Test
    public void resetsThePasswordWithTheSmsCode() throws Exception {
        UserCenterActivity center = userCentre();
        center.findViewById(R.id.user_center_login).performClick();
        LoginActivity login = open(center, LoginActivity.class);
        login.findViewById(R.id.user_password_find).performClick();
        UserRegisterActivity reset = open(login, UserRegisterActivity.class);
        // The register screen also serves the password reset, chosen by the "forget_pswd" action.
        assertEquals("forget_pswd", reset.getIntent().getAction());
        type(reset, R.id.user_phone, PHONE);
        reset.findViewById(R.id.user_config_num).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return code(PHONE) != null;
            }
        });
        // The code is read from the server's store once the waitUntil above has seen it.
        type(reset, R.id.user_ver, code(PHONE));
        type(reset, R.id.user_pass, "newpass1");
        type(reset, R.id.user_config_pass, "newpass1");
        reset.findViewById(R.id.submit).performClick();
        waitFinished(reset);
        assertEquals(AesUtils.encryptPass("newpass1"), serverUser(PHONE).optString("password"));
    }

    @Test
    public void changesThePassword() throws Exception {
        signIn();
        UserCenterActivity center = userCentre();
        center.findViewById(R.id.user_change_pass).performClick();
        UpdatePassActivity change = open(center, UpdatePassActivity.class);
        type(change, R.id.user_old_pass, PASSWORD);
        type(change, R.id.user_new_pass, "second2");
        type(change, R.id.user_config_pass, "second2");
        change.findViewById(R.id.submit).performClick();
        waitFinished(change);
        // The new password replaces the old one in encryptPass form on the server.
        assertEquals(AesUtils.encryptPass("second2"), serverUser(PHONE).optString("password"));
    }

    @Test
    public void editsThePersonalDetails() throws Exception {
        signIn();
        UserCenterActivity center = userCentre();
        center.findViewById(R.id.user_change_user_info).performClick();
        final UpdateUserInfoActivity info = open(center, UpdateUserInfoActivity.class);
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "张三".equals(text(info, R.id.user_update_name));
            }
        });
        // The id card comes from the server record along with the name.
        assertEquals("11010519890307123X", text(info, R.id.user_update_idcard));

        type(info, R.id.user_update_name, "张三丰");
        ((RadioButton) info.findViewById(R.id.user_update_sex_1)).setChecked(true);
        info.findViewById(R.id.submit).performClick();
        waitFinished(info);
        assertEquals("张三丰", serverUser(PHONE).optString("name"));
        assertEquals("2", serverUser(PHONE).optString("sex"));
        // The new name is also kept in the secure settings on the device.
        assertEquals("张三丰", config.getSecureValue("real_name"));
    }

    @Test
    public void logsOut() throws Exception {
        signIn();
        UserCenterActivity center = userCentre();
        // The user centre's submit logs out: it clears the login flag, sets auto_login to "0" and
        // closes the screen.
        center.findViewById(R.id.submit).performClick();
        assertFalse(AbsHttpContext.isLogin);
        assertEquals("0", config.getValue("auto_login"));
        assertTrue(center.isFinishing());
    }

    @Test
    public void showsTheCardHelpImage() {
        // Its entry in the details screen shows only with UserCenterActivity.caseEnabled.
        TreateCardCaseActivity help = Robolectric.buildActivity(TreateCardCaseActivity.class).setup().get();
        // The help image is set when the screen is created.
        assertNotNull(((android.widget.ImageView) help.findViewById(R.id.image_layout)).getDrawable());
    }
}
