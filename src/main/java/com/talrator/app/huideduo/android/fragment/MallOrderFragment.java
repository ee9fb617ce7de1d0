/*
 * Shows a paged list of shipping orders filtered by one of three order states, requested through
 * the presenter and shown by OrderListAdapter. Every load goes through getList, which checks
 * connectivity, then getData, which encodes the page number, the fixed page size 15 and
 * order_state before passing them to the presenter. Results arrive in updataOrderUi, which decodes
 * them and replaces or extends alldata3. pageNum, order_state and isLodingMore are shared by the
 * refresh handler, the tab listeners, the scroll listener and onActivityResult, each of which sets
 * pageNum before calling getList.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RadioButton;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.coldchain.ShippOrderListInfoActivity;
import com.talrator.app.huideduo.android.ada.OrderListAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.OrderListClodBean;
import com.talrator.app.huideduo.android.bean.OrdersListsBean;
import com.talrator.app.huideduo.android.contract.OrderListContract;
import com.talrator.app.huideduo.android.presenter.OrderListPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.CustomDecoration;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MallOrderFragment extends BaseMVPFragment<OrderListContract.IOrderPresenter, OrderListContract.IOrderModel> implements OrderListContract.IOrderView {

    private static final String TAG = "MallOrderFragment";
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    @BindView(R.id.tab_1)
    RadioButton tab1;
    @BindView(R.id.tab_2)
    RadioButton tab2;
    @BindView(R.id.tab_3)
    RadioButton tab3;

    /**
     * 1-based page index sent as pageNum; reset to 1 whenever the list is rebuilt from the top,
     * and incremented by the scroll listener to fetch the next page.
     */
    private int pageNum = 1;
    /**
     * Filter sent as order_state: tab1 sets 1, tab2 sets 2, tab3 sets 4; also stamped onto every
     * received row as its presence_state.
     */
    private int order_state = 1;

    /**
     * Built over alldata3 in initData; it must exist before updataOrderUi runs, since that method
     * calls ada.setType.
     */
    private OrderListAdapter ada;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mallorder;
    }

    @Override
    public BasePresenter initPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void updataOrderUi(String result) {
        // The response is decoded with the same key getData uses to encode the request, and only
        // then parsed as JSON.
        String decode = DesUtil.decode(StringUtils.getKey(), result);

        OrdersListsBean bean = getGson().fromJson(decode, OrdersListsBean.class);
        List<OrdersListsBean.DataBean.ListBean> data = new ArrayList<>();
        List<OrdersListsBean.DataBean.ListBean> list = bean.getData().getList();
        if (list.size() > 0) {
            for (OrdersListsBean.DataBean.ListBean listBean : list) {
                // Each row carries the order_state that was active when the response was handled.
                listBean.setPresence_state(order_state);
                data.add(listBean);
            }
        }
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        // Page 1 replaces the rows (refresh, tab change or return from the detail screen); any
        // later page is appended to them.
        if (pageNum == 1 && alldata3.size() > 0) {
            alldata3.clear();
        }
        // a full page means there may be more to load
        if (list.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        // For example, a 15-row response leaves isLodingMore true, so reaching the bottom requests
        // the next page; a 7-row response ends paging.
        alldata3.addAll(data);
        // Called after addAll, so the adapter sees the new rows together with the paging flag.
        ada.setType(isLodingMore, true);
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        super.initData();

        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        // Only pull-down refresh is used; further pages are requested by the scroll listener
        // below, not by the layout's load-more.
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                // Restarting at page 1 makes updataOrderUi clear the old rows before adding new
                // ones.
                pageNum = 1;
                getList();
            }
        });
        CustomDecoration decoration = new CustomDecoration(getActivity(), LinearLayoutManager.VERTICAL);
        decoration.setDrawable(getResources().getDrawable(R.drawable.divider_inset));
        rcy.addItemDecoration(decoration);
        // Starts the first load through onRefresh with pageNum 1.
        Fresh.startRefresh();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        ada = new OrderListAdapter(getActivity(), alldata3, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(ada);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();

                // True once the last item is on screen; e.g. 5 visible children starting at
                // position 10 with 15 items gives 15 >= 15.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    //加载更多
                    if (isLodingMore) {
                        // Cleared before the request so that repeated onScrolled calls don't fetch
                        // the same page again; updataOrderUi sets it again after a full page.
                        isLodingMore = false;
                        pageNum++;
                        getList();

                    }


                }

            }
        });
        ada.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(OrdersListsBean.DataBean.ListBean address, int presence_state) {
                // Request code 100 is what onActivityResult checks for; the order id is sent as a
                // string.
                startActivityForResult(new Intent(getActivity(), ShippOrderListInfoActivity.class)
                        .putExtra("order_id", "" + address.getOrderId())
                        .putExtra("presence_state", presence_state), 100);
            }
        });


        // Each tab sets its state and restarts at page 1, so the list is replaced rather than
        // appended.
        tab1.setOnClickListener(v -> {
            pageNum = 1;
            order_state = 1;

            getList();
        });
        tab2.setOnClickListener(v -> {
            pageNum = 1;
            order_state = 2;

            getList();
        });
        tab3.setOnClickListener(v -> {
            pageNum = 1;
            order_state = 4;
            getList();
        });


    }

    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    private boolean isLodingMore = false;//是否可以加载更多
    /**
     * All loaded rows across pages; cleared when page 1 arrives and extended for every later page.
     */
    private List<OrdersListsBean.DataBean.ListBean> alldata3 = new ArrayList<>();

    /**
     * Entry point for every load; without a connection it shows a toast and stops the refresh
     * header so it doesn't keep spinning.
     */
    public void getList() {
        if (!NetworkConnectionUtils.isConnected((getActivity()))) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
            return;
        }
        getData();
    }

    private void getData() {

        PostParamsClod params = new PostParamsClod();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        params.setUrl("/order/shippingList");
        // The query fields are serialized to JSON, encoded with the key, then wrapped with the
        // user and device numbers and passed through AppUtils.base64Params into the data field.
        Map<String, String> m = new ArrayMap<>();
        m.put("pageNum", "" + pageNum);
        m.put("pageSize", "15");
        m.put("order_state", "" + order_state);
        String con = new Gson().toJson(m);
        String s = DesUtil.encode(StringUtils.getKey(), con);
        params.setData(s);
        String json = AppUtils.base64Params(params);
        Map<String, String> b = new ArrayMap<>();
        b.put("data", json);
        mPresenter.getOrderList(b);
    }

    @Override
    public void getLoadView(LoadDataView loadDataView) {
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result code of 120 from the detail screen reloads page 1 of the current tab; any other
        // result leaves the list unchanged.
        if (requestCode == 100 && resultCode == 120) {
            pageNum = 1;
            getList();
        }
    }

    @Override
    public void updataShopDetailUi(String result) {

    }

    @Override
    public void updataOrderDetailUi(String result) {

    }

    @Override
    public void updataShopListUi(OrderListClodBean bean) {

    }

    @Override
    public void uploadSuccess(String result) {

    }

    @Override
    public void updateSavePerInfo(String s) {

    }

    @Override
    public void updataOrderListDetailsUi(String result) {

    }

    @Override
    public void updateLogistics(String result) {

    }

    @Override
    public void updateOrderProductInfo(String result) {

    }

    @Override
    public void updateGoodsClerk(String result) {

    }
}
