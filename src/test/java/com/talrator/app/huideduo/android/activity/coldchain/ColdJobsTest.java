/*
 * Robolectric tests for the cold-chain screens, signed in as one merchant through AppSession
 * against the test API server. module opens a home entry by its text, and row forces a
 * RecyclerView to lay out so that a row's holder exists. porkStockIn and newSpec build a stock-in
 * form step by step: the spec page is opened directly from the intent the form started, and its
 * result is handed back to the form by hand. Some tests also check what the server stored, through
 * server.merchant.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.HomeActivity;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** 冷链：入库、冷链存货、从我的商品下单（超卖检查）、仓库出库、子账号资料。 */
@RunWith(RobolectricTestRunner.class)
public class ColdJobsTest {

    @Rule
    public AppSession app = new AppSession();

    private Activity module(String name) throws InterruptedException {
        app.signIn("13800007777");
        Activity home = app.open(HomeActivity.class);
        app.tap(home, name);
        return app.follow(home);
    }

    /**
     * Measuring with unspecified sizes and laying out to a fixed 1080 by 1920 area creates holders
     * for the visible positions; the lookup returns a holder only for a laid-out position.
     */
    private static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The cold inventory's stock-in form, with 猪肉 picked as its goods. */
    private Activity porkStockIn() throws InterruptedException {
        // Waiting for the starting total of 300 makes sure the inventory has loaded before the add
        // form is opened.
        Activity inventory = module("冷链存货管理");
        app.waitForText(inventory, "300");
        app.press(((TMBlueToolbar) inventory.findViewById(R.id.tmToolBar)).getBtnRight());
        Activity add = app.follow(inventory);
        app.press(add, R.id.tv_small_model);
        Activity filter = app.follow(add);
        ((EditText) filter.findViewById(R.id.et_search)).setText("猪");
        app.tap(filter, "猪肉");
        return add;
    }

    /** Adds the spec on the first row's spec page and picks it for that row. */
    private void newSpec(Activity add, RecyclerView specs, String name) throws InterruptedException {
        app.press(row(specs, 0).findViewById(R.id.norm_text));
        Intent pick = shadowOf(add).getNextStartedActivity();
        // The spec page is built from the very intent the form started, so that intent can be
        // passed back as the request in receiveResult.
        Activity norm = app.open(AddNormActivity.class, pick);
        ((EditText) norm.findViewById(R.id.et_add)).setText(name);
        app.press(norm, R.id.tv_add);
        // The page clears its input once the server accepts the new spec, so an empty field means
        // the spec now exists and can be tapped.
        app.waitFor(() -> AppSession.text(norm, R.id.et_add).isEmpty());
        app.tap(norm, name);
        app.press(norm, R.id.tv_ok);
        shadowOf(add).receiveResult(pick, shadowOf(norm).getResultCode(), shadowOf(norm).getResultIntent());
    }

    @Test
    public void goodsTakenInWithANewSpecShowInTheColdInventory() throws Exception {
        Activity add = porkStockIn();
        app.press(add, R.id.tv_commit);
        // Committing with no spec or weight only raises the required-fields toast.
        assertEquals("请输入必填项!", ShadowToast.getTextOfLatestToast());

        RecyclerView specs = add.findViewById(R.id.count_recycle);
        newSpec(add, specs, "5公斤/箱");
        ((EditText) row(specs, 0).findViewById(R.id.weight_text)).setText("50");
        // 称重时只显示称重的规格列表：添加规格后第二行照样选规格、填重量
        app.press(add, R.id.add_view_img);
        assertFalse(add.findViewById(R.id.weight_recycle).isShown());
        app.press(row(specs, 1).findViewById(R.id.norm_text));
        Intent pick2 = shadowOf(add).getNextStartedActivity();
        Activity norm2 = app.open(AddNormActivity.class, pick2);
        app.tap(norm2, "10公斤/箱");
        app.press(norm2, R.id.tv_ok);
        shadowOf(add).receiveResult(pick2, shadowOf(norm2).getResultCode(), shadowOf(norm2).getResultIntent());
        ((EditText) row(specs, 1).findViewById(R.id.weight_text)).setText("30");
        // The two weights add up as 50 + 30 = 80, shown as 80kg.
        assertEquals("80kg", AppSession.text(add, R.id.total_size));
        app.press(add, R.id.tv_commit);
        app.waitFor(() -> "入库成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity again = app.follow(add);
        // The screen started after a successful stock-in shows the new total, 300 + 80 = 380.
        app.waitForText(again, "380");
    }

    @Test
    public void specsPickedForTheSecondRowFirstStayWithTheirRows() throws Exception {
        Activity add = porkStockIn();
        RecyclerView specs = add.findViewById(R.id.count_recycle);
        app.press(add, R.id.add_view_img);
        String[] picked = {"10公斤/箱", "20公斤/箱"};
        // Row 1 is filled before row 0, and picked is indexed by row, so each row gets its own
        // spec whatever the order.
        for (int position : new int[]{1, 0}) {
            app.press(row(specs, position).findViewById(R.id.norm_text));
            Intent pick = shadowOf(add).getNextStartedActivity();
            Activity norm = app.open(AddNormActivity.class, pick);
            app.tap(norm, picked[position]);
            app.press(norm, R.id.tv_ok);
            shadowOf(add).receiveResult(pick, shadowOf(norm).getResultCode(), shadowOf(norm).getResultIntent());
        }
        ((EditText) row(specs, 0).findViewById(R.id.weight_text)).setText("50");
        ((EditText) row(specs, 1).findViewById(R.id.weight_text)).setText("30");
        app.press(add, R.id.tv_commit);
        app.waitFor(() -> "入库成功".equals(ShadowToast.getTextOfLatestToast()));

        // The newest batch is the one just committed; its specs must be stored in row order, with
        // row 0 holding spec 1 and weight 50.
        JsonArray batches = app.server.merchant("13800007777").getAsJsonArray("coldBatches");
        JsonArray saved = batches.get(batches.size() - 1).getAsJsonObject().getAsJsonArray("specsList");
        assertEquals("1", saved.get(0).getAsJsonObject().get("specsId").getAsString());
        assertEquals("50", saved.get(0).getAsJsonObject().get("weight").getAsString());
        assertEquals("2", saved.get(1).getAsJsonObject().get("specsId").getAsString());
        assertEquals("30", saved.get(1).getAsJsonObject().get("weight").getAsString());
    }

    @Test
    public void aSpecDeletedAfterItWasPickedIsRefusedWithTheServersWord() throws Exception {
        Activity add = porkStockIn();
        RecyclerView specs = add.findViewById(R.id.count_recycle);
        newSpec(add, specs, "5公斤/箱");
        ((EditText) row(specs, 0).findViewById(R.id.weight_text)).setText("50");
        // 再打开规格页删掉这个规格，不选就返回
        app.press(row(specs, 0).findViewById(R.id.norm_text));
        // The spec page is opened again, the spec is deleted and the page is closed without a
        // result, so the form still holds the deleted spec.
        Activity again = app.open(AddNormActivity.class, shadowOf(add).getNextStartedActivity());
        app.tap(again, "5公斤/箱");
        app.press(again, R.id.tv_del);
        app.waitFor(() -> AppSession.find(again.getWindow().getDecorView(), "5公斤/箱") == null);
        again.finish();

        app.press(add, R.id.tv_commit);
        // The server refuses the commit, the form shows the server's message as a toast and stays
        // open.
        app.waitFor(() -> "规格不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(add.isFinishing());
    }

    @Test
    public void anOrderFromMyGoodsIsCheckedAgainstStockAndWaitsInTheWarehouseUntilPickedUp() throws Exception {
        Activity orders = module("创建订单");
        app.waitForText(orders, "猪肉");
        app.press(row(orders.findViewById(R.id.rcy), 0).findViewById(R.id.orderclod_choose));
        // The spec dialog is a support DialogFragment tagged norm, and the test waits for it to be
        // added before reading its view.
        app.waitFor(() -> ((FragmentActivity) orders).getSupportFragmentManager().findFragmentByTag("norm") != null);
        View dialog = ((DialogFragment) ((FragmentActivity) orders).getSupportFragmentManager().findFragmentByTag("norm")).requireView();
        app.tap(dialog, "20公斤/箱");
        ((EditText) dialog.findViewById(R.id.norm_num)).setText("150");
        ((EditText) dialog.findViewById(R.id.norm_price)).setText("30");
        app.press(dialog.findViewById(R.id.norm_commit));
        // 150 exceeds the 100 left in stock, so the order line is refused with the remaining
        // amount in the toast.
        app.waitFor(() -> "库存不足，库房剩余100".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) dialog.findViewById(R.id.norm_num)).setText("40");
        app.press(dialog.findViewById(R.id.norm_commit));
        // 40 at 30 each gives the order total 40 × 30 = 1200.
        app.waitFor(() -> "￥1200.00".equals(AppSession.text(orders, R.id.order_money)));
        app.press(orders, R.id.order_submit);
        app.waitFor(() -> "下单成功".equals(ShadowToast.getTextOfLatestToast()));

        Activity warehouse = app.open(WareHouseActivity.class);
        app.tap(warehouse, "LL100001");
        Activity detail = app.follow(warehouse);
        RecyclerView goods = detail.findViewById(R.id.recycle_goods);
        app.waitFor(() -> goods.getAdapter().getItemCount() == 1);
        app.press(detail, R.id.tv_commit);
        app.waitFor(() -> shadowOf(detail.getApplication()).getLatestPopupWindow() != null);
        View clerk = shadowOf(detail.getApplication()).getLatestPopupWindow().getContentView();
        app.press(clerk.findViewById(R.id.tv_commit));
        assertEquals("请上传物流凭证", ShadowToast.getTextOfLatestToast());
        // The log count is taken before the photo, so a new json log line marks the finished
        // upload.
        int logs = ShadowLog.getLogsForTag("json").size();
        app.pickPhoto(detail, clerk.findViewById(R.id.add_account_img));
        app.waitFor(() -> ShadowLog.getLogsForTag("json").size() > logs);
        app.press(clerk.findViewById(R.id.tv_commit));
        app.waitFor(detail::isFinishing);
        assertEquals("提货完成", ShadowToast.getTextOfLatestToast());

        // The out tab must list the order once it has been picked up.
        app.press(warehouse, R.id.tv_out);
        app.waitForText(warehouse, "LL100001");
    }

    @Test
    public void aClerksHealthPapersAreKeptAndTheMenusHeMayOpenAreTicked() throws Exception {
        // Signing in with the clerk's number first and then the owner's leaves the owner signed
        // in.
        app.signIn("13800007778");
        app.signIn("13800007777");
        Activity home = app.open(HomeActivity.class);
        app.press(home, R.id.tv_me);
        app.tap(home, "账号管理");
        Activity accounts = app.follow(home);
        assertEquals(AccountManaActivity.class, accounts.getClass());
        app.press(((TMBlueToolbar) accounts.findViewById(R.id.tmToolBar)).getBtnRight());
        Activity add = app.follow(accounts);
        ((EditText) add.findViewById(R.id.et_phone)).setText("13800007778");
        app.waitFor(() -> AppSession.text(add, R.id.tv_auth_name).equals("13800007778"));
        app.press(add, R.id.tv_code);
        // The verification code goes to the owner's phone, not the clerk's.
        app.waitFor(() -> app.server.sentCode("13800007777") != null);
        ((EditText) add.findViewById(R.id.et_code)).setText(app.server.sentCode("13800007777"));
        app.press(add, R.id.tv_confirm);
        app.waitForText(accounts, "未上传");

        app.press(accounts, R.id.edit_info);
        Activity papers = app.follow(accounts);
        app.press(papers, R.id.tv_save);
        assertEquals("请输入必填项!", ShadowToast.getTextOfLatestToast());
        ((EditText) papers.findViewById(R.id.et_idcard)).setText("370102199001011234");
        app.press(papers, R.id.tv_test_time);
        app.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "完成");
        app.pickPhoto(papers, papers.findViewById(R.id.iv_report));
        // A log line under this tag marks that the report photo has been handled before saving.
        app.waitFor(() -> !ShadowLog.getLogsForTag("AddAccountManActivity").isEmpty());
        app.press(papers, R.id.tv_save);
        // The accounts list then shows the health papers' validity of 365 days.
        app.waitForText(accounts, "365天");

        app.press(accounts, R.id.is_commit);
        Activity rights = app.follow(accounts);
        RecyclerView menus = rights.findViewById(R.id.rcy_menu);
        app.waitForText(rights, "数据中心");
        app.press(row(menus, 0).findViewById(R.id.iv_state));
        // A ticked menu shows the icon_checked drawable, read back through its resource id.
        app.waitFor(() -> shadowOf(((ImageView) row(menus, 0).findViewById(R.id.iv_state)).getDrawable())
                .getCreatedFromResId() == R.mipmap.icon_checked);
    }

    @Test
    public void aMallOrderWaitingToBeSentIsSentWithItsLogisticsProof() throws Exception {
        app.signIn("13800007777");
        Activity mall = app.open(HomeActivity.class);
        app.press(mall, R.id.tv_order);
        app.press(mall, R.id.tab_2);
        app.tap(mall, "赵女士");
        Activity unpaid = app.follow(mall);
        app.waitForText(unpaid, "SC1801");
        // The unpaid order must show no payment time.
        assertNull(AppSession.find(unpaid.getWindow().getDecorView(), "支付时间"));
        app.tap(mall, "待发货");
        app.tap(mall, "发货");
        Activity ship = app.follow(mall);
        app.waitForText(ship, "钱先生");
        app.press(ship, R.id.tv_ok);
        app.waitFor(() -> shadowOf(ship.getApplication()).getLatestPopupWindow() != null);
        View clerk = shadowOf(ship.getApplication()).getLatestPopupWindow().getContentView();
        int logs = ShadowLog.getLogsForTag("json").size();
        app.pickPhoto(ship, clerk.findViewById(R.id.add_account_img));
        app.waitFor(() -> ShadowLog.getLogsForTag("json").size() > logs);
        app.press(clerk.findViewById(R.id.tv_commit));
        app.waitFor(ship::isFinishing);
        assertEquals("物流信息已保存", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aGoodsBatchOpensWithItsSpecsAndASpecItHoldsCannotBeDeleted() throws Exception {
        Activity inventory = module("冷链存货管理");
        app.waitForText(inventory, "猪肉");
        app.tap(inventory, "详情");
        Activity batches = app.follow(inventory);
        app.tap(batches, "1001");
        Activity batch = app.follow(batches);
        app.waitForText(batch, "山东省济南市");
        assertEquals("猪肉(鲜肉)", AppSession.text(batch, R.id.tv_name));

        // The spec page is opened directly for the batch's goods category and unit, and deleting a
        // spec that has stock is refused with a toast.
        Activity norm = app.open(AddNormActivity.class, new Intent(batch, AddNormActivity.class)
                .putExtra("categoryId", "301").putExtra("unit", "0"));
        app.tap(norm, "10公斤/箱");
        app.press(norm, R.id.tv_del);
        app.waitFor(() -> "该规格已有库存，不能删除".equals(ShadowToast.getTextOfLatestToast()));
    }
}
