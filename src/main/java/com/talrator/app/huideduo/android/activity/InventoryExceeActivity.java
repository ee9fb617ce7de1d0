/*
 * Shows a paged list of rows for the goods class passed in the launching intent, with a title and
 * total weight also taken from the intent. initData wires the toolbar, the pull-to-refresh header
 * and a scroll listener. Both refreshing and scrolling to the bottom go through getList, which
 * checks connectivity; getData then builds the encoded request for the presenter. The answer
 * arrives in getInventoryExcee, which fills alldata3, the list the adapter was built over. pageNum
 * and isLodingMore are the shared state: refresh resets the page to 1, and a further page is
 * requested only after a full page of 15 rows arrived.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.InventoryExceeAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.InventoryExceeBean;
import com.talrator.app.huideduo.android.contract.InventoryContract;
import com.talrator.app.huideduo.android.presenter.InventoryPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class InventoryExceeActivity extends BaseMVPActivity<InventoryContract.IInventoryPresenter, InventoryContract.IInventoryModel> implements InventoryContract.IInventoryView {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    @BindView(R.id.tvWeight)
    TextView tvWeight;

    InventoryExceeAdapter recommendGoodsAdapter;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    /**
     * Page to request next; when it is 1, the next response replaces the list instead of appending
     * to it.
     */
    private int pageNum = 1;
    private String index;
    /**
     * True only after the last response held a full page, and cleared as soon as a further page is
     * requested.
     */
    private boolean isLodingMore = false;
    private String goods_pclass_num;
    List<InventoryExceeBean.RowsBean> alldata3 = new ArrayList<>();

    @Override
    public BasePresenter initPresenter() {
        return new InventoryPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        String name = getIntent().getStringExtra("name");
        goods_pclass_num = getIntent().getStringExtra("goods_pclass_num");
        String totalweight = getIntent().getStringExtra("totalweight");
        // Trailing zeros are removed with StringUtil.trimZero before the unit is appended; the
        // else branch appends the unit to the raw extra.
        if (!StringUtil.isEmpty(totalweight)) {
            String s = StringUtil.trimZero(totalweight);
            tvWeight.setText(s + "kg");
        } else {
            tvWeight.setText(totalweight + "kg");

        }
        tmToolBar.getTvTitle().setText(name);
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        // Only the pull-down header is used; further pages come from the scroll listener below,
        // not from the refresh layout's load-more.
        Fresh.setEnableLoadmore(false);
        Fresh.startRefresh();
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // A pull-down always restarts at page 1, so the response clears the old rows.
                pageNum = 1;
                index = "2";
                getList();

            }
        });
        //给RecyclerView设置布局管理器
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        // The adapter holds alldata3 itself, so getInventoryExcee changes what it shows by editing
        // this list.
        recommendGoodsAdapter = new InventoryExceeAdapter(this, alldata3, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(recommendGoodsAdapter);
        //滑动监听
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
//判断滑动到了底部，加载数据.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore == true) {
                        // Cleared before the request, so the many onScrolled calls while the list
                        // sits at the bottom send only one request; the next response sets the
                        // flag again.
                        isLodingMore = false;
                        pageNum++;
                        getList();
                    }
                }
            }
        });
    }

    private void getList() {
        // With no connection no request is sent, so the refresh indicator is stopped here because
        // no response will stop it.
        if (!NetworkConnectionUtils.isConnected(InventoryExceeActivity.this)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
            return;
        }
        getData();
    }


    private void getData() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        Map<String, String> map = new ArrayMap<>();
        // The pageSize must match the 15 compared in getInventoryExcee, which treats a full page
        // as the sign that more may follow.
        map.put("pageNum", pageNum + "");
        map.put("pageSize", "15");
        map.put("goods_pclass_num", goods_pclass_num);
        // The paging parameters are serialized to JSON and encoded with DesUtil under
        // StringUtils.getKey(). The user and device numbers stay outside in PostParams, and the
        // whole object then goes through AppUtils.base64Params and is sent under the single "data"
        // key.
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        String data = AppUtils.base64Params(postParams);
        Map<String, String> map1 = new ArrayMap<>();
        map1.put("data", data);
        mPresenter.getInventoryExcee(map1);

    }

    @Override
    public void updateStockInfo(String result) {

    }

    @Override
    public void updateInventorySaleNote(String result) {

    }

    @Override
    public void updateInVentoryInfoUi(String result) {

    }

    @Override
    public void updateInventoryManageListUi(String result) {

    }

    @Override
    public void updateCopyInfo(String result) {

    }

    @Override
    public void updateCateListUi(String result) {

    }

    @Override
    public void updateInventotyList(String result) {

    }

    @Override
    public void saveOrderToBeWarehoused(String result) {

    }



    @Override
    public void getInventoryPendingStorage(String result) {

    }
    @Override
    public void getInventoryExcee(String result) {
        // Unlike the category reply in InventoryManageActivity, this result is parsed straight
        // with Gson, with no DesUtil.decode step.
        InventoryExceeBean inventoryExceeBean = getGson().fromJson(result, InventoryExceeBean.class);
        List<InventoryExceeBean.RowsBean> rows = inventoryExceeBean.rows;
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        // Page 1 replaces the shown rows; later pages append to them.
        if (pageNum == 1) {
            if (alldata3.size() > 0) {
                alldata3.clear();
            }
        }
        // For example, a page of 15 rows keeps loading enabled, so reaching the bottom asks for
        // page pageNum + 1. A page of 9 rows ends loading until the next refresh.
        if (rows.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata3.addAll(rows);
        // The rows are already in the adapter's list; setType receives the has-more flag along
        // with them.
        recommendGoodsAdapter.setType(isLodingMore, true);
    }
    @Override
    public void querySwitchStatus(String result) {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_inventoryexcee;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind fills the @BindView fields through InventoryExceeActivity_ViewBinding.
        ButterKnife.bind(this);
    }
    @Override
    public void saveInventorySuccess() {
    }




}
