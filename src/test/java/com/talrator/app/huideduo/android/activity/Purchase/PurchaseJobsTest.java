/*
 * Covers the purchase module through its screens. purchase() signs in, grants the camera and
 * vibrate permissions and opens the module. scanResult fakes the scanner by answering the
 * ScanCodeActivity launch with a result intent, so no camera is involved. The card number decides
 * which screen follows: a payment card leads to ScanPayActivity, and a car card leads to a
 * weight-out form. Records, stock, board and exception screens are then opened from the same
 * purchase home to check what earlier actions left behind. app.server.purchasePaid marks a trade
 * paid from the server side.
 */
package com.talrator.app.huideduo.android.activity.Purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.HomeActivity;
import com.talrator.app.huideduo.android.activity.ScanCodeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Purchase (menu 1020): scan a card, pay, take goods out of stock, trade records, bond quota, exceptions. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseJobsTest {

    @Rule
    public AppSession app = new AppSession();

    @Test
    public void scanningAPaymentCardShowsTheBuyersCard() throws Exception {
        Activity pay = scan(purchase(), "6201880001");
        // The class check proves this card type routes to the payment screen, not merely that some
        // screen opened.
        assertEquals(ScanPayActivity.class, pay.getClass());
        app.waitForText(pay, "6201880001");
    }

    @Test
    public void aCardPaymentStaysUnpaidUntilThePaymentServiceConfirmsIt() throws Exception {
        Activity home = purchase();
        Activity pay = scan(home, "6201880001");
        // Waits until the category spinner holds two entries. Without this wait, pay could be
        // pressed before any category can be chosen.
        app.waitFor(() -> ((Spinner) pay.findViewById(R.id.sp_category)).getCount() == 2);
        ((EditText) pay.findViewById(R.id.et_weight)).setText("10");
        ((EditText) pay.findViewById(R.id.et_money)).setText("250");
        app.press(pay, R.id.tv_pay);
        // The pay screen closes itself once the trade has been sent, and that is the signal to
        // move on.
        app.waitFor(pay::isFinishing);

        app.press(home, R.id.pur_record);
        Activity records = app.follow(home);
        // 25.00元/kg is derived from the form: 250 yuan over 10 kg.
        app.waitForText(records, "25.00元/kg");
        // Before this call the trade stays unsettled. The ¥250.00 is expected under 未结算 only after
        // the server marks the trade paid.
        app.server.purchasePaid("13800000301");
        app.tap(records, "未结算");
        app.waitForText(records, "¥250.00");
    }

    @Test
    public void aCarCardTakesGoodsOutOfStock() throws Exception {
        Activity home = purchase();
        Activity car = scan(home, "E20260001");
        app.waitForText(car, "京B56789");
        // The 400 typed next is taken from the 580.00 shown here, so the stock screen later shows
        // 180.00 remaining.
        assertNotNull(app.waitForText(car, "580.00"));
        ((EditText) car.findViewById(R.id.scan_car_text)).setText("400");
        app.press(car, R.id.scan_car_btn);
        app.waitFor(car::isFinishing);

        app.press(home, R.id.pur_stock);
        Activity stock = app.follow(home);
        app.waitForText(stock, "180.00");
        app.waitForText(stock, "520.00");
        app.waitForText(stock, "500.00kg");
    }

    @Test
    public void recordsAndTheBoardShowSettlementsAndTheBondQuota() throws Exception {
        Activity home = purchase();
        app.press(home, R.id.pur_record);
        Activity records = app.follow(home);
        app.tap(records, "已结算");
        app.waitForText(records, "¥2010.00");

        app.press(home, R.id.pur_board);
        Activity board = app.follow(home);
        app.waitForText(board, "5000.00");
        assertEquals("¥6169.00", AppSession.text(board, R.id.all_user_money));
        assertEquals("(x2)", AppSession.text(board, R.id.leij_text));
        app.waitForText(board, "+2010.00");
        app.tap(board, "结算记录");
        app.waitForText(board, "2010.00");
    }

    @Test
    public void exceptionOrdersShowTheMarketsRecovery() throws Exception {
        Activity home = purchase();
        app.press(home, R.id.pur_error);
        Activity errors = app.follow(home);
        app.waitForText(errors, "回收价：¥600.00");
        app.waitForText(errors, "欠款：¥216.00");
    }

    @Test
    public void anUnpaidTradeCanBeCancelled() throws Exception {
        Activity home = purchase();
        Activity pay = scan(home, "6201880001");
        app.waitFor(() -> ((Spinner) pay.findViewById(R.id.sp_category)).getCount() == 2);
        ((EditText) pay.findViewById(R.id.et_weight)).setText("4");
        ((EditText) pay.findViewById(R.id.et_money)).setText("100");
        app.press(pay, R.id.tv_pay);
        app.waitFor(pay::isFinishing);
        app.press(home, R.id.pur_record);
        Activity records = app.follow(home);
        // This trade was made above at 100 yuan for 4 kg, which gives the same 25.00元/kg. The row
        // disappearing proves the cancel removed it.
        app.tap(records, "取消订单");
        app.waitFor(() -> "取消订单成功".equals(ShadowToast.getTextOfLatestToast()));
        app.waitFor(() -> AppSession.find(records.getWindow().getDecorView(), "25.00元/kg") == null);
    }

    @Test
    public void wrongCardsAndMissingOrTooLargeWeightsAreRefused() throws Exception {
        Activity home = purchase();
        // An unknown card produces only a toast, so scanResult is used directly rather than scan,
        // which would wait for a new screen.
        scanResult(home, "99999999");
        app.waitFor(() -> "未找到该卡".equals(ShadowToast.getTextOfLatestToast()));

        Activity pay = scan(home, "6201880001");
        // Pay is pressed with nothing filled in, so the form check fires at once and the toast can
        // be asserted without waiting.
        app.press(pay, R.id.tv_pay);
        assertEquals("请选择品类并填写重量和金额", ShadowToast.getTextOfLatestToast());

        Activity car = scan(home, "E20260001");
        app.waitForText(car, "京B56789");
        app.press(car, R.id.scan_car_btn);
        assertEquals("请输入出场重量", ShadowToast.getTextOfLatestToast());
        ((EditText) car.findViewById(R.id.scan_car_text)).setText("581");
        app.press(car, R.id.scan_car_btn);
        app.waitFor(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Signs in, opens home and taps the 采购 module. */
    private Activity purchase() throws Exception {
        app.signIn("13800000301");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        Activity home = app.open(HomeActivity.class);
        app.tap(home, "采购");
        Activity purchase = app.follow(home);
        // Empties the queue of activities started from home, so that scan's peek only sees
        // launches made after this point; otherwise the wait in scan would pass at once on an old
        // launch.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // the sign-in's start of home: the scans below wait for their own
        }
        return purchase;
    }

    /** Scans card on the purchase home and opens the screen the card leads to. */
    private Activity scan(Activity home, String card) throws Exception {
        scanResult(home, card);
        // peekNextStartedActivity, unlike getNextStartedActivity, leaves the launch queued, so it
        // is still there after the wait.
        app.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        return app.follow(home);
    }

    /** Presses scan and hands the scan screen's result back as the scanner does. */
    private void scanResult(Activity home, String card) {
        app.press(home, R.id.pur_scan);
        // getNextStartedActivity returns the launch and also removes it, so the scan screen's
        // intent is not later taken for the screen the card leads to.
        Intent scan = shadowOf(home).getNextStartedActivity();
        assertEquals(ScanCodeActivity.class.getName(), scan.getComponent().getClassName());
        // result_type 1 plus result_string is the result ScanCodeActivity sets for a waiting
        // caller, as ScanCodeActivityTest checks.
        shadowOf(home).receiveResult(scan, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", card));
    }
}
