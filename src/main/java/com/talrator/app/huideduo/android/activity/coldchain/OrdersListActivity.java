/*
 * Shows a paged list of replenishment history orders, with pull-to-refresh and automatic loading
 * of the next page when the list is scrolled to its end. Each request builds an encoded,
 * base64-wrapped parameter map and hands it to the presenter. The presenter answers through
 * updateReplenishHistoryList, which merges the page into alldata, the same list the adapter holds.
 * pageNum and isLodingMore are the state shared by the refresh listener, the scroll listener and
 * that callback: refresh resets to page 1, scrolling advances the page, and a full page re-enables
 * loading. Tapping an item opens the detail screen for that order id.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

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
import com.talrator.app.huideduo.android.ada.ReplenishHistoryAdapter;
import com.talrator.app.huideduo.android.apiBean.PostMsgBean;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.MyGoodsBean;
import com.talrator.app.huideduo.android.bean.ReplenishHistoryBean;
import com.talrator.app.huideduo.android.contract.OrdersClodContract;
import com.talrator.app.huideduo.android.presenter.OrdersClodPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrdersListActivity extends BaseMVPActivity<OrdersClodContract.IAccountManageClodPresenter, OrdersClodContract.IAccountManageClodModel> implements OrdersClodContract.IAccountManageClodView {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    /**
     * Scratch values rewritten on every scroll event and read only inside onScrolled.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;

    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    private ReplenishHistoryAdapter replenishHistoryAdapter;
    /**
     * 1-based page index sent with each request. Refresh resets it to 1.
     */
    private int pageNum = 1;
    /**
     * True only after a full page has arrived, meaning more pages may exist. It is cleared before
     * each next-page request, so repeated scroll events do not send duplicate requests.
     */
    private boolean isLodingMore = false;
    /**
     * The adapter receives this same list instance, so it is cleared and appended in place rather
     * than replaced.
     */
    private List<ReplenishHistoryBean.DataBean.ListBean> alldata = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));

        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        // The layout's built-in load-more is off; paging is driven by the scroll listener below
        // instead.
        Fresh.setEnableLoadmore(false);

        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 1;
                getList();
            }
        });

        // Fires the refresh listener, which performs the first page load. Rows only appear once
        // the presenter calls back.
        Fresh.startRefresh();
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        replenishHistoryAdapter = new ReplenishHistoryAdapter(this, alldata, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(replenishHistoryAdapter);

        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // load the next page once the end of the list is visible
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // True when the last adapter item is on screen. Example: 7 visible children
                // starting at position 8 with 15 items gives 7 + 8 = 15 >= 15, so the next page is
                // requested.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) {
                        isLodingMore = false;
                        // The page number is advanced before the request so that getData sends the
                        // next page.
                        pageNum++;
                        getList();
                    }
                }
            }
        });
        replenishHistoryAdapter.setOnItemClickListeners(ReplenOrderList -> {
            // Passes the order id under "info_id", the extra that ReplenOrderInfoActivity reads to
            // request the details.
            startActivity(new Intent(mContext, ReplenOrderInfoActivity.class).putExtra("info_id", ReplenOrderList.getOrderId()));
        });
    }

    /*获取数据*/
    private void getList() {
        // Without a network connection no request is sent. The refresh animation is stopped so the
        // header does not keep spinning.
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
        } else {
            getData();
        }
    }

    private void getData() {

        PostParamsClod params = new PostParamsClod();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        params.setUrl("/createOrder/replenishHistory");

        PostMsgBean msg = new PostMsgBean();
        msg.setPageNum(pageNum);
        // This page size of 15 must match the full-page check in updateReplenishHistoryList.
        msg.setPageSize(15);
        // The paging object is serialized to JSON and encoded with the key from StringUtils before
        // it goes into the envelope.
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(msg)));

        // The whole envelope is base64-wrapped and sent as a single "data" value.
        String data = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        mPresenter.getReplenishHistoryList(map);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orderlist;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    public void updateReplenishHistoryList(ReplenishHistoryBean orderList) {

        List<ReplenishHistoryBean.DataBean.ListBean> list = orderList.getData().getList();
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }

        // A page-1 response replaces the existing rows; later pages are appended.
        if (pageNum == 1 && alldata.size() > 0) {
            alldata.clear();
        }
        // Exactly 15 items means another page may exist; any shorter page ends paging. Example: 15
        // rows set isLodingMore to true, 9 rows set it to false.
        if (list.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata.addAll(list);
        // Tells the adapter the load-more state only after alldata has been updated in place.
        replenishHistoryAdapter.setType(isLodingMore, true);
    }

    @Override
    public void updateMyGoodsList(MyGoodsBean goodsList) {

    }

    @Override
    public void updateAddGoodsList(String addGoodsList) {

    }

    @Override
    public void updateIsOverSoldUI(String isSold) {

    }

    @Override
    public void updateCreatOrderList(String orderID) {

    }

    @Override
    public void updateOrderInfoUI(String ordersInfo) {

    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    public BasePresenter initPresenter() {
        return new OrdersClodPresenter();
    }
}
