/*
 * Runs the goods-declaration flow. openDeclare reaches the declaring screen from the home menu,
 * openForm goes on into the form and waits for its default type, and openLog opens the record
 * list. Tests fill the form through popup keys and lists chosen with pick. They also change,
 * cancel, search, filter and pay logged declarations. Payment ends at the toast saying the payment
 * app is not installed, so declarationPaid and declarationGate set on the test server the state
 * that the next screen reads.
 */
package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 报单 (menu 1013): declaring goods to enter the market, the log, changing and cancelling, paying. */
@RunWith(RobolectricTestRunner.class)
public class DeclareJobsTest {

    @Rule
    public AppSession app = new AppSession();

    private Activity openDeclare(String phone) throws Exception {
        app.signIn(phone);
        Activity home = app.open(HomeActivity.class);
        app.tap(home, "报单");
        return app.follow(home);
    }

    private Activity openForm(String phone) throws Exception {
        Activity declare = openDeclare(phone);
        app.press(declare, R.id.tvIntoDeclare);
        // The form is started asynchronously after the press, so the test waits for the started
        // intent before following it.
        app.waitFor(() -> shadowOf(declare).peekNextStartedActivity() != null);
        Activity form = app.follow(declare);
        app.waitForText(form, "申报类型：果蔬及其他");
        return form;
    }

    /** Taps the item showing text in the popup window shown last. */
    private void pick(String text) throws InterruptedException {
        // Idling first runs pending work so that the popup and its contents exist before the
        // lookup.
        app.idle(0);
        app.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), text);
    }

    @Test
    public void aDeclarationIsFilledInWithItsFeeAndSubmitted() throws Exception {
        Activity form = openForm("13800001901");

        app.press(form, R.id.SpCarType);
        pick("机动车");
        // Choosing the vehicle type fills in the model on its own, and the wait covers that
        // update.
        app.waitFor(() -> "小型货车".equals(AppSession.text(form, R.id.SpCarModel)));
        app.press(form, R.id.tvSmallModel);
        Activity cates = app.follow(form);
        app.tap(cates, "白菜");
        app.waitFor(() -> "计重".equals(AppSession.text(form, R.id.tvUnit)));
        // the weight's watcher asks the price 2 s after an edit (none within the double-click
        // guard's half second), with the unit the category's answer set: type it again, as a user
        // would, if that answer was still on its way
        app.waitFor(() -> {
            app.idle(1);
            ((EditText) form.findViewById(R.id.etTotalWeight)).setText("200");
            // Three idle units outlast the watcher's delay, so the price has had time to arrive
            // before the total is read.
            app.idle(3);
            return "￥20".equals(AppSession.text(form, R.id.tvTotalsMoney));
        });

        app.press(form, R.id.tvAddressSelector);
        // The address dialog is confirmed with whatever it preselects.
        app.press(AppSession.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认"));
        app.press(form, R.id.etCarP);
        pick("鲁");
        app.press(form, R.id.etCarC);
        pick("B");
        app.press(form, R.id.etCarNo);
        // Each plate character is one tap in the popup keyboard, and the popup is looked up again
        // for each one.
        for (String c : new String[]{"1", "2", "3", "4", "5"}) pick(c);
        ((EditText) form.findViewById(R.id.etStreetDetails)).setText("正阳路8号");
        app.press(form, R.id.tv_login);
        app.waitFor(form::isFinishing);
        // The form finishes before the success toast is checked, so the toast read is the one
        // shown on submit.
        assertEquals("申报成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoodsCountedInPiecesSwitchesTheFormToPieces() throws Exception {
        Activity form = openForm("13800001907");
        app.press(form, R.id.tvSmallModel);
        Activity cates = app.follow(form);
        app.tap(cates, "苹果");
        app.waitFor(() -> "计件".equals(AppSession.text(form, R.id.tvUnit)));
        // a throw while switching the form to pieces ends in the request's error toast
        assertNotEquals("网络连接失败，请检查网络", ShadowToast.getTextOfLatestToast());
        // Even in pieces mode the weight row stays visible.
        assertEquals(View.VISIBLE, form.findViewById(R.id.llGoodsWeight).getVisibility());
    }

    private Activity openLog(String phone) throws Exception {
        Activity declare = openDeclare(phone);
        app.press(declare, R.id.tvDeclareLog);
        return app.follow(declare);
    }

    @Test
    public void theLogSharesTheCompletionPageAndCancelsADeclaration() throws Exception {
        Activity log = openLog("13800001902");
        app.waitForText(log, "白菜");
        app.tap(log, "补全信息");
        // The share action ends at the not-installed toast, since no such app is installed in the
        // test environment.
        app.waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));

        app.tap(log, "取消申报");
        app.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        // After a successful cancel the only declaration is gone and the list shows its empty
        // state.
        app.waitForText(log, "暂无数据");
    }

    @Test
    public void aDeclarationWaitingToEnterIsChangedAndTheLogSearched() throws Exception {
        Activity log = openLog("13800001903");
        app.tap(log, "修改");
        Activity change = app.follow(log);
        // The change screen is prefilled from the declaration, and both fields are awaited because
        // they may fill at different times.
        app.waitFor(() -> "鲁".equals(AppSession.text(change, R.id.etCarP)) && "100".equals(AppSession.text(change, R.id.etTotalWeight)));
        assertEquals("三轮车", AppSession.text(change, R.id.SpCarType));
        ((android.widget.TextView) change.findViewById(R.id.etTotalWeight)).setText("150");
        app.press(change, R.id.tv_login);
        app.waitFor(change::isFinishing);
        assertEquals(120, shadowOf(change).getResultCode());

        // The log is opened afresh rather than resumed, so the saved weight must come from a new
        // load.
        Activity again = app.open(DeclareLogActivity.class);
        app.waitForText(again, "150公斤");
        ((EditText) again.findViewById(R.id.et_search)).setText("菠菜");
        app.press(again, R.id.tv_confirm);
        // A search for goods that are not in the log must end in the empty state.
        app.idle(1);
        assertNotNull(app.waitForText(again, "暂无数据"));
    }

    @Test
    public void resettingTheFilterAfterPickingAStateKeepsTheLog() throws Exception {
        Activity log = openLog("13800001908");
        app.waitForText(log, "白菜");
        app.press(((TMBlueToolbar) log.findViewById(R.id.tmToolBar)).getBtnRight());
        app.tap(log.findViewById(R.id.mRcyTag), "待出场");
        // Resetting after a state tag was picked must bring the full list back, not an empty one.
        app.press(log, R.id.tv_reset);
        app.waitForText(log, "白菜");
    }

    @Test
    public void aDeclarationInTheMarketShowsItsFeesAndIsPaid() throws Exception {
        Activity log = openLog("13800001904");
        app.tap(log, "待出场");
        app.waitForText(log, "￥34");
        // A declaration already in the market offers no cancel action.
        assertNull(AppSession.find(log.getWindow().getDecorView(), "取消申报"));
        app.tap(log, "苹果");
        Activity details = app.follow(log);
        app.waitForText(details, "￥34");
        // The 34 total is the 30 transport fee plus the 4 parking fee.
        assertEquals("￥30", AppSession.text(details, R.id.tvTranFee));
        assertEquals("￥4", AppSession.text(details, R.id.tvParkFee));
        app.press(details, R.id.tvPay);
        app.waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));

        app.server.declarationPaid("13800001904");
        // The details screen is reopened with the same intent so that it reloads after the server
        // marks the declaration paid, and the pay button must then be hidden.
        Activity again = app.open(WaittingOutDetailsActivity.class, details.getIntent());
        app.waitForText(again, "￥34");
        assertEquals(View.GONE, again.findViewById(R.id.tvPay).getVisibility());
    }

    @Test
    public void aDeclarationThatLeftUnpaidBlocksDeclaringUntilItsExceptionIsPaid() throws Exception {
        Activity declare = openDeclare("13800001905");
        // The gate is set only after the declaring screen is open, so it takes effect on the next
        // press of the declare button.
        app.server.declarationGate("13800001905", 2);
        app.press(declare, R.id.tvIntoDeclare);
        app.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && AppSession.find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "您有一笔订单未支付") != null);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The dialog's pay button leads to the exception screen for the unpaid declaration.
        app.press(AppSession.find(dialog, "去支付"));
        Activity exception = app.follow(declare);
        app.waitFor(() -> "￥34".equals(AppSession.text(exception, R.id.tvTotalPayMoney)));
        assertEquals("苹果", AppSession.text(exception, R.id.tvSmallModel));
        app.press(exception, R.id.tvPay);
        app.waitFor(() -> "您还没有安装微信".equals(ShadowToast.getTextOfLatestToast()));

        app.server.declarationPaid("13800001905");
        app.press(declare, R.id.tvIntoDeclare);
        app.waitFor(() -> shadowOf(declare).peekNextStartedActivity() != null);
        // Once the declaration is paid, the same press goes straight to the form;
        // getNextStartedActivity also consumes the intent.
        assertEquals(IntoDeclareActivity.class.getName(), shadowOf(declare).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theFormSaysWhatIsMissing() throws Exception {
        Activity form = openForm("13800001906");
        app.press(form, R.id.SpCarModel);
        // Picking a model before a vehicle type is refused, and submitting an empty form first
        // asks for the goods category.
        assertEquals("请先选择车辆类别", ShadowToast.getTextOfLatestToast());
        app.press(form, R.id.tv_login);
        assertEquals("请选择商品小类", ShadowToast.getTextOfLatestToast());
    }
}
