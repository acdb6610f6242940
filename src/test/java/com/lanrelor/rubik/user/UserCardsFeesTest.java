/*
 * Drives the signed-in user's card manager, bind, fee and pay-in screens under Robolectric against
 * HospitalServer, and checks both what the screens show and what the server store holds
 * afterwards. setUp gives each test a reset server, a fresh home screen and a completed sign-in,
 * and tearDown signs out again. Screens are reached by tapping through from the user centre and
 * following the started intent with open, or by building TreateCardManagerActivity directly with
 * an intent action. The tests wait through rows or waitUntil because every request answers on a
 * background thread.
 */
package com.lanrelor.rubik.user;

import static com.lanrelor.rubik.user.UserScreens.*;
import static zj.health.patient.AppScreens.count;
import static zj.health.patient.AppScreens.open;
import static zj.health.patient.AppScreens.rows;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.tapRow;
import static zj.health.patient.AppScreens.text;
import static zj.health.patient.AppScreens.type;
import static zj.health.patient.AppScreens.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanrelor.resource.AppConfig;
import com.lanrelor.rubik.payin.PayInListActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

import hospital.stub.HospitalServer;

import com.squareup.otto.Subscribe;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import zj.health.patient.BusProvider;
import zj.health.patient.model.TreateCardModel;
import zj.health.patient.tasks.GetTreateCardListTask;

/**
 * Treatment cards and fees of the signed-in account against the server stand-in: the card list,
 * unbind, pick, find and bind; outpatient bills with items and refund, inpatient deposits; the
 * pay-in list of a picked card.
 */
@RunWith(RobolectricTestRunner.class)
public class UserCardsFeesTest {

    /**
     * Clears the login flags and saved credentials after every test, so later tests and test
     * classes start signed out.
     */
    @After
    public void tearDown() {
        forget();
    }

    /**
     * Order matters: freshStart stores the home screen that signIn taps through to reach the user
     * centre and its login button.
     */
    @Before
    public void setUp() throws Exception {
        freshStart();
        signIn();
    }

    /**
     * Builds the card manager directly with the given action. In these tests select_treate_card
     * makes a row tap return the card as the result, select_card_goto_payin makes it open the
     * pay-in list, and null leaves the plain manager with its add button.
     */
    private static TreateCardManagerActivity cards(String action) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreateCardManagerActivity.class).setAction(action);
        return Robolectric.buildActivity(TreateCardManagerActivity.class, intent).setup().get();
    }

    /**
     * Reads the bindings under user_id 1 straight from the server store, so the assertions check
     * the server's records rather than the list on screen.
     */
    private static List<JSONObject> boundCards() {
        return HospitalServer.get().store().findAll("user_cards", "user_id", "1");
    }

    /**
     * A long press on the second row and the dialog's positive button unbind that card. The test
     * polls the list count because the unbind and the reload of the list finish off the main
     * thread, and only the first card's patient id stays in the store.
     */
    @Test
    public void listsAndUnbindsTheCards() throws Exception {
        UserCenterActivity center = userCentre();
        center.findViewById(R.id.treate_card_manager).performClick();
        TreateCardManagerActivity manager = open(center, TreateCardManagerActivity.class);
        final ListView list = (ListView) manager.findViewById(R.id.treat_card_list);
        assertEquals(Arrays.asList("张三 13800000001 100001 11010519890307123X",
                "王小明 13800000001 100003 330106201506010312"), rows(list));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return count(list) == 1;
            }
        });
        assertEquals(1, boundCards().size());
        assertEquals("100001", boundCards().get(0).optString("patient_id"));
    }

    @Test
    public void returnsThePickedCard() throws Exception {
        // In select mode a tap finishes the manager with RESULT_OK and the card parcelled as the
        // data extra. The card's patient id is also saved under c_t_card in AppConfig.
        TreateCardManagerActivity manager = cards("select_treate_card");
        ListView list = (ListView) manager.findViewById(R.id.treat_card_list);
        // Called only for its wait: rows blocks until the adapter has rows, so tapRow has
        // something to tap.
        rows(list);
        tapRow(list, 1);
        assertTrue(manager.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(manager).getResultCode());
        TreateCardModel card = shadowOf(manager).getResultIntent().getParcelableExtra("data");
        assertEquals("100003", card.patient_id);
        assertEquals("王小明", card.name);
        assertEquals("100003", AppConfig.getInstance(manager).getValue("c_t_card"));
    }

    @Test
    public void findsAndBindsAHospitalCard() throws Exception {
        // With no action the manager keeps its add button. Searching by name, phone and id card
        // opens the bind screen, which lists the one matching hospital card.
        TreateCardManagerActivity manager = cards(null);
        rows((ListView) manager.findViewById(R.id.treat_card_list));
        manager.findViewById(R.id.add_btn).performClick();
        TreateCardBindWithPhoneActivity find = open(manager, TreateCardBindWithPhoneActivity.class);
        type(find, R.id.name, "李四");
        type(find, R.id.phone, "13900000002");
        type(find, R.id.id_card, "330102196205142224");
        find.findViewById(R.id.submit).performClick();
        TreateCardBindActivity bind = open(find, TreateCardBindActivity.class);
        ListView list = (ListView) bind.findViewById(R.id.treat_card_list);
        assertEquals(Arrays.asList("李四 13900000002 100002 330102196205142224"), rows(list));

        // Tapping the found card and confirming the dialog binds it, toasts success and starts the
        // manager again. The store then holds three bindings instead of two.
        tapRow(list, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent cards = started(bind, TreateCardManagerActivity.class);
        assertEquals("就诊卡绑定成功", ShadowToast.getTextOfLatestToast());
        assertEquals(3, boundCards().size());
        // Building the restarted manager from that exact intent checks that it opens without an
        // exception.
        Robolectric.buildActivity(TreateCardManagerActivity.class, cards).setup();
    }

    /** Booking looks up the card saved as its patient id among the bound cards. */
    @Test
    public void findsTheSavedCardByItsPatientId() throws Exception {
        // The anonymous subscriber collects every TreateCardModel posted on the bus, and the same
        // object is handed to the task.
        final List<TreateCardModel> posted = new ArrayList<TreateCardModel>();
        Object booking = new Object() {
            @Subscribe
            public void onCard(TreateCardModel card) {
                posted.add(card);
            }
        };
        // Registered before the request is sent, so a post that arrives early is not missed.
        BusProvider.getInstance().register(booking);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        new GetTreateCardListTask(activity, booking).setTargetCard("100003").request();
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return !posted.isEmpty();
            }
        });
        // Unregistered so that this subscriber does not stay on the shared bus for later tests.
        BusProvider.getInstance().unregister(booking);
        assertEquals("王小明", posted.get(0).name);
    }

    @Test
    public void showsTheBillsAndRefundsOne() throws Exception {
        // lv_fee_mz holds the outpatient bills and lv_fee_zy the deposits. Row 2 of the outpatient
        // list is the bill whose detail and refund are checked.
        UserCenterActivity center = userCentre();
        center.findViewById(R.id.user_fee_history).performClick();
        FeeMainSearchActivity fees = open(center, FeeMainSearchActivity.class);
        ListView outpatient = (ListView) fees.findViewById(R.id.lv_fee_mz);
        assertEquals("儿科门诊 MZ240312005 ￥58.20", rows(outpatient).get(0));
        assertEquals(3, rows(outpatient).size());
        List<String> deposits = rows((ListView) fees.findViewById(R.id.lv_fee_zy));
        assertEquals(2, deposits.size());
        assertTrue(deposits.get(1), deposits.get(1).contains("预缴金余额：￥1260.50"));

        tapRow(outpatient, 2);
        final FeeDetailActivity detail = open(fees, FeeDetailActivity.class);
        // Waits for tf to become visible before reading the detail, taking that as the sign that
        // the detail request has answered.
        waitUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return detail.findViewById(R.id.tf).getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("【单据号】MZ2403050011", text(detail, R.id.no));
        assertEquals("总计:36.50", text(detail, R.id.fee));
        assertEquals(Arrays.asList("西药 1 18.50 门诊一楼西药房", "检验费 1 18.00 门诊二楼检验科"),
                rows((ListView) detail.findViewById(R.id.lv_fee_detail)));

        // The refund finishes the detail screen. The server store then holds status_code 3 for
        // order DD240305001.
        detail.findViewById(R.id.tf).performClick();
        waitFinished(detail);
        assertEquals("退费成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("3", HospitalServer.get().store().find("fee_bills", "order_id", "DD240305001").optString("status_code"));
    }

    @Test
    public void listsTheUnpaidItemsOfThePickedCard() throws Exception {
        // In pay-in mode, tapping row 0 opens PayInListActivity. That screen's list id comes from
        // the registration module's R, and each row's texts are joined by spaces, with the time on
        // the line after the newline.
        TreateCardManagerActivity manager = cards("select_card_goto_payin");
        ListView list = (ListView) manager.findViewById(R.id.treat_card_list);
        rows(list);
        tapRow(list, 0);
        PayInListActivity payIn = open(manager, PayInListActivity.class);
        List<String> items = rows((ListView) payIn.findViewById(com.lanrelor.rubik.registration.R.id.list_view));
        assertEquals(Arrays.asList("检验  内科门诊  王建国\n2024-03-21 09:35  ￥25.00",
                "西药  内科门诊  王建国\n2024-03-21 09:30  ￥42.80"), items);
    }
}
