/*
 * Drives the order screens end to end through the AppSession rule. Each test signs in with its own
 * phone number, opens HomeActivity and works the screens by view id and visible text, waiting for
 * text wherever a list or detail has to load. The first test chains filter, reset and tab presses
 * on one home screen, so each step starts from the state the previous one left. Detail screens are
 * reached by tapping a row and then calling follow. Dates are picked through the pick helper
 * shared with DataJobsTest.
 */
package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Activity;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** 订单：订单页的销售订单与筛选、商城订单；购买订单按支付方式、详情里的商品追溯、证照与检测报告。 */
@RunWith(RobolectricTestRunner.class)
public class OrderJobsTest {

    /**
     * JUnit builds a new test instance for every test method, so each test gets its own
     * AppSession.
     */
    @Rule
    public AppSession app = new AppSession();

    @Test
    public void theOrderTabListsTheSaleOrdersFiltersThemOpensOneAndShowsTheMallOrders() throws Exception {
        app.signIn("13800001501");
        HomeActivity home = app.open(HomeActivity.class);
        app.press(home, R.id.tv_order);
        app.waitForText(home, "XS2001");

        // 结束日期往前一天：今日两单不再列出
        app.press(home, R.id.iv_menu2);
        app.press(home, R.id.tv_time_end);
        DataJobsTest.pick(app, 2, -1);
        app.press(home, R.id.tv_confirm);
        // XS1902 still showing proves the filter was applied rather than the list emptied.
        // Checking that XS2001 is gone only after this wait keeps the check from passing on a list
        // that is still loading.
        app.waitForText(home, "XS1902");
        assertNull(AppSession.find(home.getWindow().getDecorView(), "XS2001"));
        // 库房自提（类型 1）只列出冷库那一单，打开后是它的商品与合计
        app.press(home, R.id.iv_menu2);
        // The date filter set above is not reset before this press, so XS1001 has to pass both the
        // date and the type condition.
        app.press(home, R.id.tv_online);
        app.press(home, R.id.tv_confirm);
        app.waitForText(home, "XS1001");
        assertNull(AppSession.find(home.getWindow().getDecorView(), "XS1902"));
        app.tap(home, "XS1001");
        // The home screen stays open behind the detail, which is why later presses on home still
        // reach the filter menu.
        Activity pickUp = app.follow(home);
        app.waitForText(pickUp, "猪肉(鲜肉)");
        assertEquals("未出库", AppSession.text(pickUp, R.id.whoutState_tv));
        // Amounts here use the ¥ sign with two decimals, but the sale-order detail below shows the
        // full-width ￥, so one string cannot match both screens.
        assertEquals("¥515.00", AppSession.text(pickUp, R.id.totalfee));
        assertEquals("¥5.00", AppSession.text(pickUp, R.id.discountfee));

        app.press(home, R.id.iv_menu2);
        // Reset clears both the date and the type filter, which brings XS2001 back so it can be
        // tapped.
        app.press(home, R.id.tv_reset);
        app.tap(home, "XS2001");
        Activity detail = app.follow(home);
        app.waitForText(detail, "￥50.00");
        assertNotNull(AppSession.find(detail.getWindow().getDecorView(), "XS2001"));

        // tab_2 holds the mall orders. 赵女士 must appear there, and 钱先生 is checked as absent only
        // after that list has loaded.
        app.press(home, R.id.tab_2);
        app.waitForText(home, "赵女士");
        assertNull(AppSession.find(home.getWindow().getDecorView(), "钱先生"));
    }

    @Test
    public void boughtOrdersFilterByPayAndOpenWithTraceLicencesAndChecks() throws Exception {
        app.signIn("13800001502");
        Activity home = app.open(HomeActivity.class);
        app.tap(home, "购买订单");
        Activity bought = app.follow(home);
        app.waitForText(bought, "CG1801");
        app.press(bought, R.id.tv_offline);
        app.waitFor(() -> AppSession.find(bought.getWindow().getDecorView(), "CG1801") == null);

        app.tap(bought, "CG1501");
        Activity detail = app.follow(bought);
        app.waitForText(detail, "土豆");
        assertEquals("老陈蔬菜", AppSession.text(detail, R.id.tv_store_name));
        assertEquals("￥25.00", AppSession.text(detail, R.id.total_fee));

        app.press(detail, R.id.tv_goods_info);
        app.waitFor(() -> ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("dialog") != null);
        DialogFragment trace = (DialogFragment) ((FragmentActivity) detail).getSupportFragmentManager().findFragmentByTag("dialog");
        app.idle(0);
        assertNotNull(AppSession.find(trace.getDialog().getWindow().getDecorView(), "PC9002"));
        trace.dismiss();

        app.press(detail, R.id.tv_check);
        Activity checks = app.follow(detail);
        app.waitForText(checks, "农残检测");
        app.press(detail, R.id.tv_photo);
        Activity photos = app.follow(detail);
        app.waitFor(() -> photos.findViewById(R.id.ll_empty).getVisibility() != android.view.View.VISIBLE);
    }

    @Test
    public void theOrderFilterRefusesAStartAfterTheEndAndOver90Days() throws Exception {
        app.signIn("13800001503");
        Activity home = app.open(HomeActivity.class);
        app.press(home, R.id.tv_order);
        app.waitForText(home, "XS2001");
        app.press(home, R.id.iv_menu2);

        app.press(home, R.id.tv_time_start);
        // The toast is read straight after picking, with no confirm press, so the start-after-end
        // check runs as soon as the date is chosen.
        DataJobsTest.pick(app, 0, +1);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());

        app.press(home, R.id.tv_time_start);
        DataJobsTest.pick(app, 0, -1);
        // The 90-day limit is checked only on confirm, so this press has to come before the
        // assertion.
        app.press(home, R.id.tv_confirm);
        assertEquals("订单查询条件时间限制区间最大90天,请重新选择时间", ShadowToast.getTextOfLatestToast());
    }
}
