/*
 * Shows a paged list of shipping orders filtered by an order state passed in the fragment
 * arguments, using pull-to-refresh and scroll-triggered paging. The refresh listener, the scroll
 * listener and setdata all set paging state and call getList, which checks the network and calls
 * getData. getData encrypts the page and filter parameters and sends them through the presenter.
 * The presenter's answer arrives in updataOrderUi, which decrypts it, replaces or extends the
 * shared list alldata3 and records whether another page may exist. Tapping a row opens the order
 * detail screen with that order's id.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.HomeActivity;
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
import com.talrator.app.huideduo.android.sdk.view.TMProgressDialog;
import com.talrator.app.huideduo.android.sdk.view.ViewStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class OrderListFragment extends BaseMVPFragment<OrderListContract.IOrderPresenter,
        OrderListContract.IOrderModel> implements OrderListContract.IOrderView {

    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    /**
     * One-based page number sent to the server; reset to 1 by every refresh and by setdata, raised
     * by one for each scroll-triggered load.
     */
    private int pageNum = 1;
    private final static String TAG = "OrderListFragment";
    private OrderListAdapter recommendGoodsAdapter;
    /**
     * Backing list handed to the adapter at construction; updataOrderUi clears it on page 1 and
     * appends later pages.
     */
    private List<OrdersListsBean.DataBean.ListBean> alldata3 = new ArrayList<>();
    /**
     * Gate for scroll paging: true only after a full page of 15 rows has arrived, and cleared
     * before the next request so repeated scroll events do not send duplicates.
     */
    private boolean isLodingMore = false;
    private String endTime, startTime, commodityName;
    /**
     * Request mode: 1 for the plain list from pull-to-refresh, 2 for the date-filtered list from
     * setdata; only 2 adds the time fields to the request.
     */
    private int index;
    HomeActivity declareLogActivity;
    int visibleItemCount;
    int totalItemCount;
    int pastVisiblesItems;
    private int order_state;
    private LoadDataView mLoadView;
    TMProgressDialog mTMProgressDialog;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_declare;
    }

    @Override
    public BasePresenter initPresenter() {
        return new OrderListPresenter();
    }

    @Override
    public void getLoadView(LoadDataView loadView) {
        this.mLoadView = loadView;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        mTMProgressDialog = new TMProgressDialog(getActivity());
        // getArguments() must be non-null here; without an "order_state" entry the value -1 is
        // sent to the server.
        order_state = getArguments().getInt("order_state", -1);
        // The cast fails with ClassCastException if the fragment is hosted by any activity other
        // than HomeActivity.
        declareLogActivity = (HomeActivity) getActivity();
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        // The layout's own load-more is off; later pages come only from the scroll listener below.
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 1;
                index = 1;
                getList();
            }
        });
        CustomDecoration customDecoration = new CustomDecoration(getActivity(),
                LinearLayoutManager.VERTICAL);
        customDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_inset));
        rcy.addItemDecoration(customDecoration);
        // Starts the first refresh; the listener above then resets paging to page 1 in plain mode
        // and requests it.
        Fresh.startRefresh();

        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        rcy.setLayoutManager(mLayoutManager);
        recommendGoodsAdapter = new OrderListAdapter(getActivity(), alldata3, false);
        rcy.setAdapter(recommendGoodsAdapter);
        // Load the next page once the end of the list is reached
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // True when the last adapter item is on screen, e.g. first visible 10 plus 5
                // visible children reaches a total of 15.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) {
                        isLodingMore = false;
                        pageNum++;
                        getList();
                    }
                }
            }
        });

        recommendGoodsAdapter.setOnItemClickListener(new OrderListAdapter.OnItemClickListener() {
            @Override
            public void setOnItemClickListener(OrdersListsBean.DataBean.ListBean bean, int position) {
                // The order id is sent as a string, and the adapter position is sent under
                // "presence_state", with request code 100.
                startActivityForResult(new Intent(getActivity(), ShippOrderListInfoActivity.class)
                        .putExtra("order_id", bean.getOrderId() + "")
                        .putExtra("presence_state", position), 100);
            }
        });

    }

    private void getList() {
        // When offline, a toast is shown and the refresh spinner is stopped so it does not spin
        // forever.
        if (!NetworkConnectionUtils.isConnected(getActivity())) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));

            if (null != Fresh) {
                Fresh.finishRefreshing();
            }
            return;
        }
        // No request is sent until the base class has supplied the load view through getLoadView.
        if (null != mLoadView) {
            getData();
        }
    }

    private void getData() {
        PostParamsClod postParamsClod = new PostParamsClod();
        postParamsClod.setuNo(StringUtils.getuNo());
        postParamsClod.setdNo(StringUtils.getdNo());
        postParamsClod.setUrl("/order/shippingList");
        Map<String, String> params = new ArrayMap<>();
        params.put("pageNum", pageNum + "");
        // Page size 15 must match the full-page check in updataOrderUi, or paging would stop early
        // or never stop.
        params.put("pageSize", 15 + "");
        params.put("order_state", order_state + "");
        if (index == 2) {
            // In filter mode, keyword is always sent empty; commodityName is stored by setdata but
            // not included.
            params.put("keyword", "");
            params.put("endTime", endTime);
            params.put("startTime", startTime);
        }
        // The parameters are serialized to JSON, DES-encrypted with the shared key, wrapped with
        // the user and device numbers and the endpoint path, base64-encoded, and sent as the
        // single "data" field.
        String mString = new Gson().toJson(params);
        String encode = DesUtil.encode(StringUtils.getKey(), mString);
        postParamsClod.setData(encode);
        String s = AppUtils.base64Params(postParamsClod);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", s);
        mPresenter.getOrderList(map);
    }

    /**
     * Applies a date filter from outside: switches to mode 2 and reloads from page 1.
     * Pull-to-refresh later switches back to the unfiltered mode 1.
     */
    public void setdata(String StartTime, String EndTime, String CommodityName) {
        this.startTime = StartTime;
        this.endTime = EndTime;
        this.commodityName = CommodityName;
        this.pageNum = 1;
        index = 2;
        getList();
    }

    @Override
    public void updataOrderUi(String data) {
        // Reverses the encryption used in getData; an undecodable response or a null data or list
        // inside it would throw here.
        String decode = DesUtil.decode(StringUtils.getKey(), data);
        OrdersListsBean ordersListsBean = getGson().fromJson(decode, OrdersListsBean.class);
        List<OrdersListsBean.DataBean.ListBean> data1 = ordersListsBean.getData().getList();

        if (null != Fresh) {
            Fresh.finishRefreshing();
        }
        if (null != mLoadView) {
            mLoadView.changeStatusView(ViewStatus.SUCCESS);
        }
        // A first-page response replaces the old rows, whether it came from refresh or from a new
        // filter.
        if (pageNum == 1) {
            if (alldata3.size() > 0) {
                alldata3.clear();
            }
        }
        // Exactly 15 rows means another page may exist, so the next scroll to the bottom will
        // request pageNum + 1; fewer rows end paging until the next refresh.
        if (data1.size() == 15) {
            isLodingMore = true;
        } else {
            isLodingMore = false;
        }
        alldata3.addAll(data1);
        recommendGoodsAdapter.setType(isLodingMore, true);
    }

    /**
     * The remaining contract callbacks do nothing in this fragment; only the order list result is
     * used.
     */
    @Override
    public void updataOrderDetailUi(String data) {

    }

    @Override
    public void updataOrderListDetailsUi(String data) {

    }

    @Override
    public void updateLogistics(String data) {

    }

    @Override
    public void updateOrderProductInfo(String data) {

    }

    @Override
    public void updateSavePerInfo(String data) {

    }

    @Override
    public void updateGoodsClerk(String data) {

    }

    @Override
    public void updataShopListUi(OrderListClodBean data) {

    }

    @Override
    public void updataShopDetailUi(String data3) {

    }

    @Override
    public void uploadSuccess(String data) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

    }
}
