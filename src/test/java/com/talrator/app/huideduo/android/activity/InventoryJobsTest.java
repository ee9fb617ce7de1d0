/*
 * Runs the stock screens reached from home's 存货管理 entry against merchant data the test server
 * keeps per phone. It covers the list and its category pager, a product's batches and sales,
 * oversold alerts, stocking in vegetables, pork and goods counted by pieces, copying a batch,
 * stocking in pending purchases, and stock takes. openStock() signs in and waits for the list to
 * load, stocks() reads the batches the server holds for a phone, and pick() taps a button in the
 * latest dialog. Tests assert both on screen text and on what the server stored.
 */
package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** 存货管理: the stock list by category, batches and sales, oversold sales, stock in, stock take. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class InventoryJobsTest {

    @Rule
    public AppSession app = new AppSession();

    private Activity openStock(String phone) throws Exception {
        app.signIn(phone);
        Activity home = app.open(HomeActivity.class);
        app.tap(home, "存货管理");
        Activity stock = app.follow(home);
        // Waits for 白菜 so the list has loaded before the caller taps into it.
        app.waitForText(stock, "白菜");
        return stock;
    }

    private JsonArray stocks(String phone) {
        // Reads the batches the server stored for that merchant, so a test can check what a form
        // actually sent; each merchant starts with two, since a new batch is read at index 2 and a
        // refused submit leaves the size at 2.
        return app.server.merchant(phone).getAsJsonArray("stocks");
    }

    @Test
    public void theStockListShowsEachProductAndItsBatchesAndTheirSales() throws Exception {
        Activity stock = openStock("13800000141");
        assertNotNull(app.waitForText(stock, "120kg"));
        app.press(stock, R.id.tv_more);
        // Choosing 蔬菜 from the category dialog moves the pager to page 1.
        pick("蔬菜");
        assertEquals(1, ((ViewPager) stock.findViewById(R.id.view_pager)).getCurrentItem());
        app.tap(stock, "白菜");
        Activity detail = app.follow(stock);
        app.waitForText(detail, "绿源蔬菜");
        // 销售记录 on the batch detail screen lists that batch's sales.
        app.tap(detail, "销售记录");
        Activity sales = app.follow(detail);
        assertNotNull(app.waitForText(sales, "200.0"));
    }

    @Test
    public void aSaleBeyondTheStockIsShownAsAnAlert() throws Exception {
        Activity stock = openStock("13800000142");
        // The link text carries the count of oversold sales, and tapping it opens the alert list.
        app.tap(stock, "超出库存销售1笔");
        Activity alerts = app.follow(stock);
        assertNotNull(app.waitForText(alerts, "4"));
    }

    @Test
    public void vegetablesAreStockedInByCategoryAndOrigin() throws Exception {
        Activity stock = openStock("13800000143");
        app.press(((TMBlueToolbar) stock.findViewById(R.id.tmToolBar)).getBtnRight());
        Activity add = app.follow(stock);
        app.press(add, R.id.tv_small_model);
        Activity filter = app.follow(add);
        app.waitForText(filter, "白菜");
        ((EditText) filter.findViewById(R.id.et_search)).setText("qc");
        // The search text qc hides 白菜, while 芹菜 stays in the list to be tapped.
        app.waitFor(() -> AppSession.find(filter.getWindow().getDecorView(), "白菜") == null);
        app.tap(filter, "芹菜");
        app.waitForText(add, "芹菜");
        app.press(add, R.id.tv_address);
        // The region dialog is confirmed with whatever it already shows, and the stored place
        // checked below is that selection.
        pick("确认");
        ((EditText) add.findViewById(R.id.et_store)).setText("绿源蔬菜");
        ((EditText) add.findViewById(R.id.et_store_name)).setText("王五");
        ((EditText) add.findViewById(R.id.et_weight)).setText("80");
        ((EditText) add.findViewById(R.id.et_price)).setText("2.5");
        app.press(add, R.id.tv_commit);
        app.waitFor(() -> "添加成功".equals(ShadowToast.getTextOfLatestToast()));
        // The new batch is the third one stored, after the merchant's two; its class id and place
        // show what the form sent.
        JsonObject batch = stocks("13800000143").get(2).getAsJsonObject();
        assertEquals("106", batch.get("goods_class_id").getAsString());
        assertEquals("北京市 北京市 东城区", batch.get("goods_place").getAsString());
    }

    @Test
    public void aBatchIsCopiedIntoANewStockIn() throws Exception {
        Activity stock = openStock("13800000144");
        app.tap(stock, "白菜");
        Activity detail = app.follow(stock);
        app.tap(detail, "复制");
        Activity add = app.follow(detail);
        app.waitForText(add, "白菜");
        // Copying prefills the store field from the batch, so only weight and price are typed
        // again.
        assertEquals("绿源蔬菜店", AppSession.text(add, R.id.et_store));
        ((EditText) add.findViewById(R.id.et_weight)).setText("60");
        ((EditText) add.findViewById(R.id.et_price)).setText("1.5");
        app.press(add, R.id.tv_commit);
        app.waitFor(() -> stocks("13800000144").size() == 3);
        // The detail screen that is still open picks up the new 60kg batch.
        app.waitForText(detail, "60kg");
    }

    @Test
    public void boughtGoodsWaitingAreStockedIn() throws Exception {
        Activity stock = openStock("13800000145");
        app.tap(stock, "1笔采购订单待入库");
        Activity pending = app.follow(stock);
        app.tap(pending, "入库");
        // Confirming the dialog stocks the pending order in: a third batch appears and
        // stockPending empties.
        pick("确定");
        app.waitFor(() -> stocks("13800000145").size() == 3);
        assertEquals(0, app.server.merchant("13800000145").getAsJsonArray("stockPending").size());
    }

    @Test
    public void aStockTakeSetsWhatIsLeft() throws Exception {
        Activity stock = openStock("13800000146");
        app.tap(stock, "详情");
        Activity take = app.follow(stock);
        // The stock take screen puts a tab between the number and the unit.
        app.waitForText(take, "120\tkg");
        app.press(take, R.id.tv_add_inventory);
        View popup = shadowOf(take.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_count)).setText("100");
        app.press(popup.findViewById(R.id.tv_confirm));
        app.waitForText(take, "100\tkg");
        // Counting 100 against 120 in stock records a difference of -20.
        assertNotNull(app.waitForText(take, "-20"));
    }

    @Test
    public void porkIsStockedInWithItsTwoCertificatePhotos() throws Exception {
        Activity stock = openStock("13800000147");
        app.press(((TMBlueToolbar) stock.findViewById(R.id.tmToolBar)).getBtnRight());
        Activity add = app.follow(stock);
        app.tap(add, "大肉");
        // After tapping 大肉, the pager's second child holds the pork form; its fields share ids
        // with the first page, so they are looked up within it.
        View pork = ((ViewPager) add.findViewById(R.id.view_pager)).getChildAt(1);
        app.press(pork.findViewById(R.id.tv_address));
        pick("确认");
        ((EditText) pork.findViewById(R.id.et_store)).setText("双汇冷鲜");
        ((EditText) pork.findViewById(R.id.et_store_name)).setText("赵六");
        ((EditText) pork.findViewById(R.id.et_weight)).setText("120");
        ((EditText) pork.findViewById(R.id.et_price)).setText("22");
        for (int id : new int[]{R.id.fl_photo1, R.id.fl_photo2}) {
            // Each photo pick must log at least two more upload entries than the count taken just
            // before it, which keeps the second pick from starting before the first is done.
            int uploads = ShadowLog.getLogsForTag("upload").size();
            app.pickPhoto(add, pork.findViewById(id));
            app.waitFor(() -> ShadowLog.getLogsForTag("upload").size() > uploads + 1);
        }
        app.press(pork.findViewById(R.id.tv_commit));
        app.waitFor(() -> stocks("13800000147").size() == 3);
        JsonObject batch = stocks("13800000147").get(2).getAsJsonObject();
        assertEquals("301", batch.get("goods_class_id").getAsString());
        // Both certificate fields hold paths of the uploaded files.
        assertTrue(batch.get("animal_check_url").getAsString().contains("/files/"));
        assertTrue(batch.get("quality_check_url").getAsString().contains("/files/"));
    }

    @Test
    public void theFormsSayWhatIsMissingOrTooMuch() throws Exception {
        Activity stock = openStock("13800000148");
        app.press(((TMBlueToolbar) stock.findViewById(R.id.tmToolBar)).getBtnRight());
        Activity add = app.follow(stock);
        app.press(add, R.id.tv_commit);
        // Committing an empty form stops at the class check.
        assertEquals("请选择小类", ShadowToast.getTextOfLatestToast());
        app.tap(add, "大肉");
        View pork = ((ViewPager) add.findViewById(R.id.view_pager)).getChildAt(1);
        app.press(pork.findViewById(R.id.tv_address));
        pick("确认");
        ((EditText) pork.findViewById(R.id.et_store)).setText("双汇冷鲜");
        ((EditText) pork.findViewById(R.id.et_store_name)).setText("赵六");
        ((EditText) pork.findViewById(R.id.et_weight)).setText("120");
        ((EditText) pork.findViewById(R.id.et_price)).setText("22");
        app.press(pork.findViewById(R.id.tv_commit));
        assertEquals("请上传动物检验合格证", ShadowToast.getTextOfLatestToast());

        app.tap(stock, "详情");
        Activity take = app.follow(stock);
        app.waitForText(take, "120\tkg");
        app.press(take, R.id.tv_add_inventory);
        View popup = shadowOf(take.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_count)).setText("600");
        app.press(popup.findViewById(R.id.tv_confirm));
        // A count of 600 exceeds the 120 stocked in and is refused, and no stock check is stored.
        assertEquals("库存数量不能超过入库数量", ShadowToast.getTextOfLatestToast());
        assertEquals(0, app.server.merchant("13800000148").getAsJsonArray("stockChecks").size());
    }

    @Test
    public void aProductKeepsItsUnitAndADeclarationListsOnlyItsTypeOfGoods() throws Exception {
        Activity add = potatoForm("13800000150");
        // For 土豆 the weight option is hidden and the piece-count row is shown; the wait covers the
        // form updating after the choice.
        app.waitFor(() -> add.findViewById(R.id.rb_weight).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_count).getVisibility());

        // Opened with type 2, the class filter lists 猪肉 and not 白菜.
        Activity meat = app.open(FilterNewClassActivity.class,
                new Intent(add, FilterNewClassActivity.class).putExtra("type", "2"));
        app.waitForText(meat, "猪肉");
        assertNull(AppSession.find(meat.getWindow().getDecorView(), "白菜"));
    }

    @Test
    public void goodsCountedByPiecesNeedMoreThanNoPieces() throws Exception {
        Activity add = potatoForm("13800000151");
        app.waitFor(() -> add.findViewById(R.id.ll_count).getVisibility() == View.VISIBLE);
        app.press(add, R.id.tv_address);
        pick("确认");
        ((EditText) add.findViewById(R.id.et_store)).setText("张记土豆");
        ((EditText) add.findViewById(R.id.et_store_name)).setText("张立");
        ((EditText) add.findViewById(R.id.et_weight_count)).setText("25");
        ((EditText) add.findViewById(R.id.et_count)).setText("0");
        ((EditText) add.findViewById(R.id.et_price_count)).setText("30");
        app.press(add, R.id.tv_commit);
        // A zero piece count is refused with its toast, and the merchant keeps only its two
        // batches.
        assertEquals("商品数量必须大于0件", ShadowToast.getTextOfLatestToast());
        assertEquals(2, stocks("13800000151").size());
    }

    /**
     * Opens the stock-in form and picks 土豆 in the class filter, then returns the form without
     * waiting; callers wait for it to update.
     */
    private Activity potatoForm(String phone) throws Exception {
        Activity stock = openStock(phone);
        app.press(((TMBlueToolbar) stock.findViewById(R.id.tmToolBar)).getBtnRight());
        Activity add = app.follow(stock);
        app.press(add, R.id.tv_small_model);
        Activity filter = app.follow(add);
        app.tap(filter, "土豆");
        return add;
    }

    private void pick(String button) throws InterruptedException {
        // Taps the view with that text inside the latest dialog's window.
        app.tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button);
    }
}
