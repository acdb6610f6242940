/*
 * Test helper that takes a screen which has just started the card picker, drives that picker to a
 * picked card and hands the picker's result back to the screen. pickCard builds the picker from
 * the intent `from` started, signs in, runs the picker through restart so it is shown again, taps
 * a row, and checks that the picker is finishing. It then delivers the picker's result code and
 * data to `from`.
 */
package com.lanrelor.rubik.report;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static zj.health.patient.AppScreens.rows;
import static zj.health.patient.AppScreens.signIn;
import static zj.health.patient.AppScreens.started;
import static zj.health.patient.AppScreens.tapRow;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.lanrelor.rubik.user.TreateCardManagerActivity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** What the report and payment tests share: picking a card. */
final class ReportScreens {

    /**
     * Private constructor: the class only holds the static helper.
     */
    private ReportScreens() {
    }

    /**
     * Picks the card of the row in the card picker that `from` opened: the picker asks for an
     * account (signs in as 张三 on the login screen), lists the account's cards when shown again,
     * and hands the picked one back to `from`.
     */
    static void pickCard(Activity from, int row) throws Exception {
        Intent ask = started(from, TreateCardManagerActivity.class);
        // Built from the intent `from` started, so the picker sees the same extras, and the result
        // goes back under the same request.
        ActivityController<TreateCardManagerActivity> picker = Robolectric.buildActivity(TreateCardManagerActivity.class, ask).setup();
        signIn(picker.get());
        picker.pause().stop().restart().start().resume();
        View cards = picker.get().findViewById(com.lanrelor.rubik.user.R.id.treat_card_list);
        rows(cards);
        tapRow(cards, row);
        assertTrue(picker.get().isFinishing());
        // Robolectric does not pass results between activities by itself, so receiveResult
        // delivers the picker's result code and intent to `from`'s onActivityResult for the
        // request `ask`.
        shadowOf(from).receiveResult(ask, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
    }
}
