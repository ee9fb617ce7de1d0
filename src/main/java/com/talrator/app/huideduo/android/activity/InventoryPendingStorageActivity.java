/*
 * Pending-stock screen for one goods class, given by the name and goods_class_id extras. A
 * pull-to-refresh header and a scroll listener drive getList in pages of 15.
 * getInventoryPendingStorage replaces the list on page 1, appends on later pages, and enables the
 * next page only when a full page arrived. Tapping an order opens a confirm dialog whose
 * confirmation calls saveOrderToBeWarehoused, and its success restarts the refresh from page 1.
 * Every request is wrapped by params into an encoded PostParams.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.InventoryRKListAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.InventoryExceeBean;
import com.talrator.app.huideduo.android.contract.InventoryContract;
import com.talrator.app.huideduo.android.fragment.ConfirmDialogFragment;
import com.talrator.app.huideduo.android.presenter.ConfirmListener;
import com.talrator.app.huideduo.android.presenter.InventoryPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 库存管理->待入库：某分类下待入库的采购订单，逐笔确认入库
 */
public class InventoryPendingStorageActivity extends BaseMVPActivity<InventoryContract.IInventoryPresenter, InventoryContract.IInventoryModel>
        implements InventoryContract.IInventoryView {

    /**
     * Refresh layout with load-more disabled; paging is done by the RecyclerView scroll listener
     * instead.
     */
    private TwinklingRefreshLayout Fresh;
    private InventoryRKListAdapter adapter;
    /**
     * Shared with InventoryRKListAdapter, which is told to redraw through setType after each page
     * is merged.
     */
    private final List<InventoryExceeBean.RowsBean> alldata = new ArrayList<>();
    /**
     * Current page, counted from 1; every pull refresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * True only while the last page was full. It is cleared before a next-page request so
     * continued scrolling cannot fire the same page twice.
     */
    private boolean isLodingMore = false;
    private String goods_class_id;

    @Override
    public BasePresenter initPresenter() {
        return new InventoryPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventory_pending_storage;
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
        String name = getIntent().getStringExtra("name");
        goods_class_id = getIntent().getStringExtra("goods_class_id");
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        tmToolBar.getTvTitle().setText(name + "待入库");
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        Fresh = findViewById(R.id.Fresh);
        BottomRecyclerView rcy = findViewById(R.id.rcy);
        Fresh.setHeaderView(new SinaRefreshView(this));
        Fresh.setOverScrollRefreshShow(false);
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A refresh always restarts at page 1, and the response handler then clears the
                // old rows.
                pageNum = 1;
                getList();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        adapter = new InventoryRKListAdapter(this, alldata, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(adapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                int visibleItemCount = mLayoutManager.getChildCount();
                int totalItemCount = mLayoutManager.getItemCount();
                int pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Fires once the last item is visible. For example, 5 visible items from position
                // 10 with 15 items gives 15 >= 15, so page 2 is requested if page 1 was full.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount && isLodingMore) {
                    isLodingMore = false;
                    pageNum++;
                    getList();
                }
            }
        });
        // 点“入库”先确认，确认后保存该笔待入库单
        adapter.setOnItemClickListener((id, weight, type) -> {
            // The dialog shows type and weight in kg and carries the order id as a string, which
            // confirm hands back as orderId.
            ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance("确认入库",
                    type + " " + weight + "kg", id + "");
            dialog.setListener(new ConfirmListener() {
                @Override
                public void confirm(String orderId) {
                    save(orderId);
                }

                @Override
                public void cancel() {

                }
            });
            dialog.show(getSupportFragmentManager(), "confirm");
        });
        // Starting the refresh triggers onRefresh, which makes the first page request.
        Fresh.startRefresh();
    }

    private void getList() {
        // Without a connection the refresh is ended so the header does not keep spinning.
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            Fresh.finishRefreshing();
            return;
        }
        Map<String, String> map = new ArrayMap<>();
        map.put("pageNum", pageNum + "");
        // Page size 15 must match the full-page check in getInventoryPendingStorage.
        map.put("pageSize", "15");
        map.put("goods_class_id", goods_class_id);
        mPresenter.getInventoryPendingStorage(params(map));
    }

    private void save(String id) {
        Map<String, String> map = new ArrayMap<>();
        map.put("id", id);
        // The loading indicator covers the save; on success the list is reloaded from page 1.
        Loading.show(this);
        mPresenter.saveOrderToBeWarehoused(params(map));
    }

    private Map<String, String> params(Map<String, String> map) {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        // The JSON map is encoded with StringUtils.getKey(), placed beside uNo and dNo, and the
        // PostParams is sent as one base64 data field.
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        Map<String, String> data = new ArrayMap<>();
        data.put("data", AppUtils.base64Params(postParams));
        return data;
    }

    @Override
    public void getInventoryPendingStorage(String result) {
        Fresh.finishRefreshing();
        InventoryExceeBean bean = getGson().fromJson(result, InventoryExceeBean.class);
        // Null rows count as an empty page.
        List<InventoryExceeBean.RowsBean> rows = bean.rows == null ? new ArrayList<>() : bean.rows;
        if (pageNum == 1) {
            alldata.clear();
        }
        // A page of exactly 15 rows allows loading more; 14 or fewer, or an empty page, ends
        // paging. If the last page holds exactly 15 rows, one more request is made and returns
        // fewer.
        isLodingMore = rows.size() == 15;
        alldata.addAll(rows);
        adapter.setType(isLodingMore, true);
    }

    @Override
    public void saveOrderToBeWarehoused(String msg) {
        ToastUtils.showToast(msg);
        // Reloading from page 1 drops the stored order from the list once the server no longer
        // returns it.
        Fresh.startRefresh();
    }

    @Override
    public void updateInVentoryInfoUi(String result) {

    }

    @Override
    public void updateInventotyList(String result) {

    }

    @Override
    public void updateInventorySaleNote(String result) {

    }

    @Override
    public void updateInventoryManageListUi(String result) {

    }

    @Override
    public void updateStockInfo(String result) {

    }

    @Override
    public void updateCateListUi(String result) {

    }

    @Override
    public void updateCopyInfo(String result) {

    }

    @Override
    public void getInventoryExcee(String result) {

    }

    @Override
    public void saveInventorySuccess() {

    }

    @Override
    public void querySwitchStatus(String result) {

    }
}
