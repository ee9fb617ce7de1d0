/*
 * Checks the data-centre report, its sales records and the bill tab against the amounts the test
 * server holds. Each test signs in its own account, and openReport reaches the report from the
 * home menu. The report test reads the totals and the chart axes, taps the chart and switches the
 * period through a popup. The record tests open a day, its orders and one order, and check the
 * ninety-day limit through the static pick helper, which takes the session as a parameter.
 */
package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.View;
import android.widget.NumberPicker;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 数据中心：今日与所选时段的销售额、图表、交易金额按日、当日订单、打开一单。 */
@RunWith(RobolectricTestRunner.class)
public class DataJobsTest {

    @Rule
    public AppSession app = new AppSession();

    @Test
    public void theReportShowsTodaysSalesByHourAndThePickedPeriodByDay() throws Exception {
        Activity report = openReport("13800001201");
        // 今日两单：50.00 + 36.00；昨日 60.00，环比 +43%
        app.waitFor(() -> "￥86.00".equals(AppSession.text(report, R.id.tvMoney)));
        assertEquals("2", AppSession.text(report, R.id.tvSaleNum));
        // A change of 26 on 60 is 43.33%, which this field shows as 43%.
        assertEquals("43%", AppSession.text(report, R.id.tvEqamount));
        LineChart chart = report.findViewById(R.id.lineChart);
        XAxis hours = chart.getXAxis();
        // resolveMaximum is given 0 as the data maximum, so the 24 must come from a maximum set on
        // the axis itself.
        assertEquals(24f, hours.resolveMaximum(0f), 0f);
        assertEquals("08:00", hours.getValueFormatter().getFormattedValue(8));
        // 点一下图表，连同标记（MyMarkView）一起画出
        Canvas canvas = new Canvas(Bitmap.createBitmap(chart.getWidth(), chart.getHeight(), Bitmap.Config.ARGB_8888));
        chart.draw(canvas);
        // A down and an up at the same point, a third of the way across and halfway down, make a
        // tap on the chart.
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, chart.getWidth() / 3f, chart.getHeight() / 2f, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, chart.getWidth() / 3f, chart.getHeight() / 2f, 0));
        chart.draw(canvas);

        app.press(report, R.id.tvTitle);
        View week = AppSession.find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "最近7天");
        while (!week.isClickable()) week = (View) week.getParent();
        // The matched text view need not be clickable; the loop climbs to the first clickable
        // ancestor and presses that.
        app.press(week);
        // 七天六单共 249.00 元，以万元显示
        app.waitFor(() -> "￥0.02".equals(AppSession.text(report, R.id.tvMoney)));
        assertEquals("6", AppSession.text(report, R.id.tvSaleNum));
        XAxis days = ((LineChart) report.findViewById(R.id.lineChart2)).getXAxis();
        assertEquals(7f, days.resolveMaximum(0f), 0f);
        // Index 6 is the last of the seven day slots and carries today's date, so the expected
        // label follows the device clock.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM.dd")), days.getValueFormatter().getFormattedValue(6));
    }

    @Test
    public void aDayOfTheRecordsListsItsOrdersAndOpensOne() throws Exception {
        Activity report = openReport("13800001202");
        app.press(report, R.id.ivRecords);
        Activity sales = app.follow(report);
        app.waitForText(sales, "￥86.00");
        // 有销售的日子，新的在前：今日 86.00（比昨日 60.00 多 43.33%）
        app.waitForText(sales, "43.33%");

        // Tapping a day's amount opens that day's orders, and one of them is then opened.
        app.tap(sales, "￥86.00");
        Activity orders = app.follow(sales);
        app.waitForText(orders, "XS2002");
        app.tap(orders, "XS2001");
        Activity detail = app.follow(orders);
        app.waitForText(detail, "排骨");
        // Total 52.00 less the 2.00 discount leaves the 50.00 paid.
        assertEquals("￥52.00", AppSession.text(detail, R.id.total_amount));
        assertEquals("￥50.00", AppSession.text(detail, R.id.total_fee));
        assertEquals("￥2.00", AppSession.text(detail, R.id.tv_discount_fee));
    }

    @Test
    public void aPeriodOver90DaysIsRefused() throws Exception {
        Activity report = openReport("13800001203");
        app.press(report, R.id.ivRecords);
        Activity sales = app.follow(report);
        app.waitForText(sales, "￥86.00");

        app.press(sales, R.id.tv_time_start);
        // Moving the start one year back from the wheel's current value makes the span exceed
        // ninety days; the check runs only when confirm is pressed.
        pick(app, 0, -1);
        app.press(sales, R.id.tv_confirm);
        assertEquals("日期最大区间不能超过90天", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theBillTabListsTheOnlineCollectionsAndOpensOne() throws Exception {
        app.signIn("13800001204");
        HomeActivity home = app.open(HomeActivity.class);
        app.press(home, R.id.tv_bill);
        app.tap(home, "XS2001");
        Activity detail = app.follow(home);
        app.waitForText(detail, "五花肉");
        assertEquals("￥50.00", AppSession.text(detail, R.id.total_fee));

        app.press(home, R.id.tab_2);
        // Switching to the second tab must drop the order shown on the first.
        app.waitFor(() -> AppSession.find(home.getWindow().getDecorView(), "XS2001") == null);
    }

    private Activity openReport(String phone) throws Exception {
        app.signIn(phone);
        Activity home = app.open(HomeActivity.class);
        app.tap(home, "数据中心");
        return app.follow(home);
    }

    /** Moves the open date picker's column (0 year, 1 month, 2 day) by by and confirms. */
    static void pick(AppSession app, int column, int by) {
        Dialog picker = ShadowDialog.getLatestDialog();
        // column indexes the pickers in the order AppSession.pickers returns them.
        NumberPicker wheel = AppSession.pickers(picker.getWindow().getDecorView(), new ArrayList<>()).get(column);
        // setValue would not notify the listener, so the change listener is called directly.
        shadowOf(wheel).getOnValueChangeListener().onValueChange(wheel, wheel.getValue(), wheel.getValue() + by);
        app.press(AppSession.find(picker.getWindow().getDecorView(), "完成"));
    }
}
