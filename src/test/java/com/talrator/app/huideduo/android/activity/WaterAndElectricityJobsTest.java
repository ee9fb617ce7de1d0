/*
 * Drives the property payment screen through AppSession for one signed-in account, and waits for
 * text instead of asserting at once, because screen data arrives asynchronously. The app never
 * completes a payment by itself: the pay step ends in a toast about the missing payment client.
 * The test then settles the pending item on the server with markPaid and opens a fresh payment
 * screen to see the new state. The assertions expect markPaid to return true when something
 * pending was settled and false when nothing was left.
 */
package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.google.android.material.tabs.TabLayout;
import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 智慧物业 - 水电缴费: the water bill and paying it, recharging the prepaid meter, the recharge history and payment records. */
@RunWith(RobolectricTestRunner.class)
public class WaterAndElectricityJobsTest {

    /**
     * Every test signs in with this number, so the bill, meter and records kept for it on the
     * server are what the screens show.
     */
    private static final String PHONE = "13800000181";

    @Rule
    public AppSession app = new AppSession();

    /**
     * Starts a new smart-property screen and follows the activity its payment button launches. It
     * is called again after markPaid so the new screen reloads from the server instead of keeping
     * the old screen's state.
     */
    private Activity openPayment() {
        Activity smart = app.open(SmartPropertyActivity.class);
        app.press(smart, R.id.ele_water_btn);
        return app.follow(smart);
    }

    /** The electricity tab's page (the second fragment). */
    private View electricity(Activity pay) throws InterruptedException {
        TabLayout tabs = pay.findViewById(R.id.tabLayout);
        // Tabs are added after loading, so pressing index 1 before two tabs exist would hit a null
        // tab.
        app.waitFor(() -> tabs.getTabCount() > 1);
        app.press(tabs.getTabAt(1).view);
        // Fragment index 1 is assumed to match tab index 1, with the water page listed first.
        return ((FragmentActivity) pay).getSupportFragmentManager().getFragments().get(1).getView();
    }

    @Test
    public void theWaterBillStaysUnpaidUntilTheBillingServiceSaysItIsPaid() throws Exception {
        app.signIn(PHONE);
        Activity pay = openPayment();
        // The device number appearing shows the bill has loaded before any status is checked.
        app.waitForText(pay, "设备编号:W20240011");
        app.waitForText(pay, "已支付");
        // Tapping pay only reaches the missing-client toast, so nothing is settled and the next
        // screen must still offer to pay.
        app.tap(pay, "去支付");
        app.waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = openPayment();
        app.waitForText(again, "去支付");
        assertTrue(app.server.markPaid(PHONE));
        Activity paid = openPayment();
        app.waitForText(paid, "已支付");
        assertNull(AppSession.find(paid.getWindow().getDecorView(), "去支付"));
        // A second markPaid finds nothing pending, because the first call already settled the
        // bill.
        assertFalse(app.server.markPaid(PHONE));
    }

    @Test
    public void aRechargeIsAddedToTheMeterAndListedOnceItIsPaid() throws Exception {
        app.signIn(PHONE);
        Activity pay = openPayment();
        app.waitForText(pay, "设备编号:W20240011");
        View ele = electricity(pay);
        // 35.5 is the reading before the recharge; typing 10 then shows ￥12.00, which means 1.20
        // per unit.
        app.waitFor(() -> AppSession.find(ele, "35.5") != null);
        ((EditText) ele.findViewById(R.id.etUserInput)).setText("10");
        assertNotNull(AppSession.find(ele, "￥12.00"));
        app.press(ele.findViewById(R.id.tv_login));
        app.waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.server.markPaid(PHONE));

        View paid = electricity(openPayment());
        // After payment the reading rises by the recharged 10, from 35.5 to 45.5.
        app.waitFor(() -> AppSession.find(paid, "45.5") != null);
        // Records are opened from the first screen, pay, which is still alive beneath the newer
        // one.
        app.press(pay, R.id.ivRecords);
        Activity history = app.follow(pay);
        app.waitForText(history, "充值模式");
        // History shows the amount with one decimal, ￥12.0, unlike the two-decimal figure on the
        // input page.
        assertNotNull(app.waitForText(history, "￥12.0"));

        // The same recharge must also appear under the home screen's bill tab and in the payment
        // records.
        Activity home = app.open(HomeActivity.class);
        app.press(home, R.id.tv_bill);
        app.press(home, R.id.tab_2);
        assertNotNull(app.waitForText(home, "充值模式"));

        Activity records = app.open(PaymentRecordsActivity.class);
        app.waitForText(records, "电费");
        assertNotNull(app.waitForText(records, "卫生费"));
    }

    @Test
    public void aRechargeNeedsAQuantity() throws Exception {
        app.signIn(PHONE);
        View ele = electricity(openPayment());
        app.press(ele.findViewById(R.id.tv_login));
        // An empty field is refused at once, so its toast is asserted directly; the zero amount's
        // toast is waited for.
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        ((EditText) ele.findViewById(R.id.etUserInput)).setText("0");
        app.press(ele.findViewById(R.id.tv_login));
        app.waitFor(() -> "请输入正确的充值量".equals(ShadowToast.getTextOfLatestToast()));
        // Neither refused attempt left anything pending to settle.
        assertFalse(app.server.markPaid(PHONE));
    }
}
