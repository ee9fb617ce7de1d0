/*
 * Opens the stock screen from the purchase module and checks its paging by category. The first
 * category's records load on entry, and choosing another category in the picker dialog moves the
 * ViewPager to that page, whose records then load. The whole class runs on an h1200dp screen.
 */
package com.talrator.app.huideduo.android.activity.Purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.HomeActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** 采购 → 库存: the stock-in records of each category, and the category picker. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class PurchaseStockTest {

    @Rule
    public AppSession app = new AppSession();

    @Test
    public void eachCategoryShowsItsStockInRecordsAndThePickerSwitchesCategory() throws Exception {
        app.signIn("13800000149");
        Activity home = app.open(HomeActivity.class);
        app.tap(home, "采购");
        Activity purchase = app.follow(home);
        app.press(purchase, R.id.pur_stock);
        Activity stock = app.follow(purchase);
        assertNotNull(app.waitForText(stock, "RK0001"));
        app.press(stock, R.id.tv_more);
        View item = AppSession.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "牛肉");
        while (!item.isClickable()) item = (View) item.getParent();
        app.press(item);
        // Picking 牛肉 must land on page index 1, and RK0003 is then expected on that page.
        assertEquals(1, ((ViewPager) stock.findViewById(R.id.view_pager)).getCurrentItem());
        assertNotNull(app.waitForText(stock, "RK0003"));
    }
}
