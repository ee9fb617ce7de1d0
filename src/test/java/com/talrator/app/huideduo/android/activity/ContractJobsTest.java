/*
 * Drives the contract screens reached from the smart-property screen, with every step going
 * through the session rule. Each test signs in and reaches the contract list through
 * openContracts. The first test counts the rows and switches to the expired filter. The second
 * goes from one contract to its term, its picture pages and one large picture. The third drives
 * the filter's date picker through pickYear until both date rules refuse the choice with a toast.
 */
package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.NumberPicker;

import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 智慧物业 - 我的合同: the stall contracts the market holds, filtered by state, one contract and its pictures. */
@RunWith(RobolectricTestRunner.class)
public class ContractJobsTest {

    /**
     * The rule is an instance field, so the helpers that use it are instance methods and each test
     * gets a fresh session.
     */
    @Rule
    public AppSession app = new AppSession();

    /**
     * Signs in, opens the smart-property screen and presses its contract button, then returns the
     * screen that press started, as picked up by follow.
     */
    private Activity openContracts() throws Exception {
        app.signIn("13800000182");
        Activity smart = app.open(SmartPropertyActivity.class);
        app.press(smart, R.id.ht_btn);
        return app.follow(smart);
    }

    @Test
    public void theContractListShowsEachContractAndFiltersByState() throws Exception {
        Activity list = openContracts();
        app.waitForText(list, "1243-3456-5786-0");
        RecyclerView rows = list.findViewById(R.id.rcy);
        assertNotNull(AppSession.find(rows, "已签约"));
        // The unfiltered list holds three contracts; the expired filter below must drop the signed
        // one and keep an expired one.
        assertEquals(3, rows.getAdapter().getItemCount());

        // the screen loads the list twice as it opens: let the second answer land before filtering
        Thread.sleep(1000);
        app.press(list, R.id.tvExpired);
        // The filtered answer arrives asynchronously, so each round idles once and checks both
        // rows; checking only one of them could pass on a half-updated list.
        app.waitFor(() -> {
            app.idle(1);
            return AppSession.find(rows, "1243-3456-5786-0") == null && AppSession.find(rows, "1243-3456-4021-0") != null;
        });
        assertNotNull(AppSession.find(rows, "已过期"));
    }

    @Test
    public void aContractShowsItsTermAndItsPictures() throws Exception {
        Activity list = openContracts();
        app.tap(list, "1243-3456-5786-0");
        Activity detail = app.follow(list);
        app.waitForText(detail, "已签约剩余165天到期");
        assertNotNull(app.waitForText(detail, "110101********1234"));

        app.press(detail, R.id.tvBrowserPic);
        Activity pictures = app.follow(detail);
        RecyclerView pages = pictures.findViewById(R.id.mRcy);
        assertEquals(2, pages.getAdapter().getItemCount());
        // One idle lets the RecyclerView lay out its rows; before that, getChildAt(0) returns
        // null.
        app.idle(1);
        View page = pages.getChildAt(0);
        app.press(page);
        Activity big = app.follow(pictures);
        assertNotNull(big.findViewById(R.id.ivContractPic));
    }

    @Test
    public void theFilterRefusesAStartAfterTheEndAndMoreThanNinetyDays() throws Exception {
        Activity list = openContracts();
        app.press(((TMBlueToolbar) list.findViewById(R.id.tmToolBar)).getBtnRight());
        app.press(list, R.id.tv_time_start);
        // Moving the start one year forward puts it after the end, and the toast appears as soon
        // as the picker is confirmed, with no press on the filter's confirm.
        pickYear(1);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        app.press(list, R.id.tv_time_start);
        // One year back from the wheel's current value gives a span far over ninety days; that
        // limit is only checked when the filter is confirmed, hence the extra press.
        pickYear(-1);
        app.press(list, R.id.tv_confirm);
        assertEquals("订单查询条件时间限制区间最多90天,请重新选择时间", ShadowToast.getTextOfLatestToast());
    }

    /** Moves the open date picker's year by years and confirms. */
    private void pickYear(int years) {
        Dialog picker = ShadowDialog.getLatestDialog();
        NumberPicker year = AppSession.pickers(picker.getWindow().getDecorView(), new ArrayList<>()).get(0);
        // NumberPicker.setValue does not call the change listener, so the listener is invoked
        // directly with the old and new values.
        shadowOf(year).getOnValueChangeListener().onValueChange(year, year.getValue(), year.getValue() + years);
        app.press(AppSession.find(picker.getWindow().getDecorView(), "完成"));
    }
}
