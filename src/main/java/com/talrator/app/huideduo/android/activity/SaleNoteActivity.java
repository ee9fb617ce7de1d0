/*
 * Lists the sales of one stock-in batch, ten per page. initData fills the header from the batch
 * passed in the intent, then starts a refresh. The refresh and load-more callbacks set page and
 * call getList, which encrypts the batch id and paging fields. updateInventorySaleNote parses the
 * "rows" array, replaces or appends items depending on page, and enables load-more only after a
 * full page. The remaining inventory callbacks do no work here.
 */
package com.talrator.app.huideduo.android.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.SaleNoteAda;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.InventoryInfoBean;
import com.talrator.app.huideduo.android.bean.InventorySaleListBean;
import com.talrator.app.huideduo.android.contract.InventoryContract;
import com.talrator.app.huideduo.android.presenter.InventoryPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.List;
import java.util.Map;

/**
 * 库存->列表->销售记录：一个入库批次的销售单，分页加载
 */
public class SaleNoteActivity extends BaseMVPActivity<InventoryContract.IInventoryPresenter, InventoryContract.IInventoryModel>
        implements InventoryContract.IInventoryView {

    private XRecyclerView recycle;
    private TextView tvEmpty;

    private SaleNoteAda ada;
    /**
     * The batch from the "bean" extra. It fills the header, and its id goes into every list
     * request.
     */
    private InventoryInfoBean.RowsBean bean;
    /**
     * One-based page number: refresh resets it to 1 and load-more adds 1 before each request.
     */
    private int page = 1;

    @Override
    public BasePresenter initPresenter() {
        return new InventoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_sale_note;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadView) {

    }

    @Override
    protected void initData() {
        super.initData();
        // Dereferenced right away below, so this screen needs the "bean" extra.
        bean = (InventoryInfoBean.RowsBean) getIntent().getSerializableExtra("bean");
        String name = getIntent().getStringExtra("name");
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        tmToolBar.getTvTitle().setText(name + "销售记录");
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_number)).setText(bean.getId() + "");
        ((TextView) findViewById(R.id.tv_time)).setText(bean.getCreate_time());
        ((TextView) findViewById(R.id.tv_name)).setText(bean.getSupplier_name());
        ((TextView) findViewById(R.id.tv_in_total)).setText(bean.getTotal_weight_v2());
        ((TextView) findViewById(R.id.tv_last_total)).setText(bean.getCurr_weight_v2() + "" + bean.getCurr_remark_v2());
        tvEmpty = findViewById(R.id.tv_empty);
        recycle = findViewById(R.id.recycle);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        ada = new SaleNoteAda();
        recycle.setAdapter(ada);
        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getList();
            }

            @Override
            public void onLoadMore() {
                page += 1;
                getList();
            }
        });
        // Triggers onRefresh, which loads page 1 and so performs the first load.
        recycle.refresh();
    }

    private void getList() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> map = new ArrayMap<>();
        map.put("id", bean.getId() + "");
        map.put("pageNum", page + "");
        // The page size must match the full-page check in updateInventorySaleNote.
        map.put("pageSize", "10");
        // The paging fields are encrypted with the key and wrapped in PostParams, then
        // base64-encoded under "data".
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        Map<String, String> data = new ArrayMap<>();
        data.put("data", AppUtils.base64Params(postParams));
        mPresenter.getInventorySaleNoteList(data);
    }

    @Override
    public void updateInventorySaleNote(String data) {
        // Ends the refresh or load-more state before the rows are applied.
        recycle.reset();
        String json = DesUtil.decode(StringUtils.getKey(), data);
        Log.e("json", json);
        // Reads only the "rows" array from the decoded object.
        List<InventorySaleListBean.RowsBean> rows = new Gson().fromJson(
                JsonParser.parseString(json).getAsJsonObject().get("rows"),
                new TypeToken<List<InventorySaleListBean.RowsBean>>() {
                }.getType());
        // Page 1 replaces the items; later pages append to them.
        if (page == 1) {
            ada.resetItems(rows);
        } else {
            ada.addItems(rows);
        }
        // A full page of 10 enables load-more, while 7 rows or null disables it. When the total is
        // an exact multiple of 10, one more request returns an empty page, and that disables it.
        recycle.setLoadingMoreEnabled(rows != null && rows.size() == 10);
        // The empty hint shows only when the adapter holds no items after this update.
        tvEmpty.setVisibility(ada.getItemCount() == 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * The remaining inventory view callbacks do no work on this screen.
     */
    @Override
    public void updateInVentoryInfoUi(String data) {

    }

    @Override
    public void updateInventotyList(String data) {

    }

    @Override
    public void updateInventoryManageListUi(String data) {

    }

    @Override
    public void updateStockInfo(String data) {

    }

    @Override
    public void updateCateListUi(String data) {

    }

    @Override
    public void updateCopyInfo(String data) {

    }

    @Override
    public void getInventoryExcee(String data) {

    }

    @Override
    public void getInventoryPendingStorage(String data) {

    }

    @Override
    public void saveInventorySuccess() {

    }

    @Override
    public void querySwitchStatus(String data) {

    }

    @Override
    public void saveOrderToBeWarehoused(String data) {

    }
}
