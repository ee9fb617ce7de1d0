/*
 * Displays a store's purchase orders and sales orders as two paged lists, each in its own
 * XRecyclerView, inside a HomeActivity host. Pull-to-refresh and load-more listeners change a page
 * counter and call getBuyOrderList or getSaleOrderList. Those methods build a request from the
 * host's date range and pay-type toggles, encode it, and pass it to the presenter. The presenter
 * answers through updataBuyOrderUi or updataSaleOrderUi, which decode and parse the reply, replace
 * or append rows, and turn load-more on only while pages come back full. The page counters and the
 * host's isSearch flag are shared between the request and response paths, so each response is read
 * against the page it was requested for.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.HomeActivity;
import com.talrator.app.huideduo.android.activity.OrderDetailActivity;
import com.talrator.app.huideduo.android.ada.OrderBuyAda;
import com.talrator.app.huideduo.android.ada.OrderSellAda;
import com.talrator.app.huideduo.android.apiBean.PostBuyOrderListBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.OrderListBean;
import com.talrator.app.huideduo.android.contract.OrderContract;
import com.talrator.app.huideduo.android.presenter.OrderPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.Map;

public class StoreOrderFragment extends BaseMVPFragment<OrderContract.IOrderPresenter, OrderContract.IOrderModel> implements OrderContract.IOrderView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_menu2)
    ImageView ivMenu2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    XRecyclerView recycle;
    @BindView(R.id.buy_recycle)
    XRecyclerView buyRecycle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    /**
     * Host activity, set by a cast in initUI. It holds the filter state read on every request:
     * startTime, endTime, tvOnline, tvOffline and isSearch.
     */
    HomeActivity ha;
    public int showType=2;
    private OrderBuyAda buyAda;
    private OrderSellAda sellAda;
    /**
     * One-based page number for the sales list, read by both getSaleOrderList and showSellUi. A
     * value of 1 means the reply replaces the list; any higher value means the reply is appended.
     */
    private int page=1;
    /**
     * Page counter for the purchase list. It follows the same rules as page but is used only by
     * the purchase request and response path.
     */
    private int buyPage=1;

    public StoreOrderFragment() {
    }




    @Override
    public BasePresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }

    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        // The cast throws a ClassCastException unless the fragment is attached to a HomeActivity;
        // every request below depends on ha.
        ha= (HomeActivity) getActivity();

        tvEmpty.setText("暂时没有订单哦");
        ivEmpty.setImageResource(R.mipmap.ic_empty_order);

        tvTitle.setText("销售订单");
        ivMenu2.setImageResource(R.mipmap.sell_order_choose);
        ivMenu2.setOnClickListener(v -> {
            ha.setdrawer();
        });

        buyRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        buyAda = new OrderBuyAda();
        sellAda = new OrderSellAda();
        recycle.setAdapter(sellAda);
        buyRecycle.setAdapter(buyAda);

        // The clicked position indexes the adapter's current data list, and that row object is
        // passed whole to OrderDetailActivity as the "orderBean" extra.
        buyAda.setOnItemOnListener((view, position) -> {
            startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderBean",buyAda.getDataList().get(position)));
        });
        sellAda.setOnItemOnListener((view, position) -> {
            startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderBean",sellAda.getDataList().get(position)));
        });

        // A refresh sets buyPage back to 1, calls the host's resetFilter and clears isSearch, so
        // an empty reply shows the plain no-orders message. Load-more only increments buyPage and
        // keeps the current filters.
        buyRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                buyPage = 1;
                ha.resetFilter();
                ha.isSearch=false;
                getBuyOrderList();
            }

            @Override
            public void onLoadMore() {
                buyPage++;
                ha.isSearch=false;
                getBuyOrderList();
            }
        });

        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                ha.resetFilter();
                ha.isSearch=false;
                getSaleOrderList();
            }

            @Override
            public void onLoadMore() {
                page++;
                ha.isSearch=false;
                getSaleOrderList();
            }
        });
        // XRecyclerView.refresh() fires the onRefresh listener above, so the purchase list loads
        // only when a "token" is stored. Without one, the empty view and a login prompt are shown
        // and no request is sent.
        if (SP.contains("token")) {
            buyRecycle.refresh();
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            buyRecycle.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));
            showToast("您还没有登录，请先登录");
        }

        // The sales list is requested whatever the login state. It goes through this direct call
        // instead of refresh(), so the host filter is not reset first.
        getSaleOrderList();


    }


    public void getSaleOrderList() {
        // With no network the method shows the no-network empty view and returns without
        // contacting the presenter. Tapping the empty view calls recycle.refresh(), which
        // re-enters through the sales onRefresh listener.
        if (!NetworkConnectionUtils.isNetworkConnected(getActivity())) {
            tvEmpty.setText("暂时没有网络");
            ivEmpty.setImageResource(R.mipmap.ic_empty_neteoor);
            llEmpty.setVisibility(View.VISIBLE);
            llEmpty.setOnClickListener(v -> {
                recycle.refresh();
            });
            buyRecycle.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));


            return;
        }
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostBuyOrderListBean bean = new PostBuyOrderListBean();
        bean.setPageNum(page);
        // Page size 10 must match the size-10 check in updataSaleOrderUi and updataBuyOrderUi,
        // which decides whether another page may exist.
        bean.setPageSize(10);
        bean.setStart_date(ha.startTime);
        bean.setEnd_date(ha.endTime);
        // Maps the two host toggles to pay_type. Both selected or neither selected sends "" (no
        // filter), online only sends "online", and offline only sends "offline". For example,
        // tvOnline selected with tvOffline unselected reaches the third branch and sends "online".
        if (ha.tvOnline.isSelected()&ha.tvOffline.isSelected()){
            bean.setPay_type("");
        }else if (!ha.tvOnline.isSelected()&!ha.tvOffline.isSelected()){
            bean.setPay_type("");
        }else if (ha.tvOnline.isSelected()&!ha.tvOffline.isSelected()){
            bean.setPay_type("online");
        }else if (!ha.tvOnline.isSelected()&ha.tvOffline.isSelected()){
            bean.setPay_type("offline");
        }
        // The bean is serialized with Gson and encoded with DesUtil under StringUtils.getKey().
        // The wrapped params then go through AppUtils.base64Params and travel as the single "data"
        // form field.
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String json = AppUtils.base64Params(params);

        Map<String, String> map = new ArrayMap<>();
        map.put("data", json);

        mPresenter.getSaleOrderList(map);
    }


    /**
     * Builds the same request as getSaleOrderList, but uses buyPage and is routed to the
     * presenter's getBuyOrderList.
     */
    public void getBuyOrderList() {
        if (!NetworkConnectionUtils.isNetworkConnected(getActivity())) {
            tvEmpty.setText("暂时没有网络");
            ivEmpty.setImageResource(R.mipmap.ic_empty_neteoor);
            llEmpty.setVisibility(View.VISIBLE);
            llEmpty.setOnClickListener(v -> {
                recycle.refresh();
            });
            buyRecycle.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));

            return;
        }
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostBuyOrderListBean bean = new PostBuyOrderListBean();
        bean.setPageNum(buyPage);
        bean.setPageSize(10);
        bean.setStart_date(ha.startTime);
        bean.setEnd_date(ha.endTime);
        if (ha.tvOnline.isSelected()&ha.tvOffline.isSelected()){
            bean.setPay_type("");
        }else if (!ha.tvOnline.isSelected()&!ha.tvOffline.isSelected()){
            bean.setPay_type("");
        }else if (ha.tvOnline.isSelected()&!ha.tvOffline.isSelected()){
            bean.setPay_type("online");
        }else if (!ha.tvOnline.isSelected()&ha.tvOffline.isSelected()){
            bean.setPay_type("offline");
        }

        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String json = AppUtils.base64Params(params);

        Map<String, String> map = new ArrayMap<>();
        map.put("data", json);

        mPresenter.getBuyOrderList(map);
    }


    /**
     * The empty-state view is updated only for page 1, so a short or empty later page never hides
     * rows already shown. When rows are null the adapter is left untouched. An empty non-null list
     * on page 1 still goes to resetItems and clears the list. For example, page 1 with 0 rows
     * shows the empty view and clears the adapter, while page 3 with null rows changes nothing.
     */
    private void showBuyUi(OrderListBean bean) {
        if (buyPage == 1) {
            if (bean.getRows() == null || bean.getRows().size() == 0) {
                // The isSearch flag is set outside this fragment and cleared by every refresh or
                // load-more here. It picks the "no search results" message and image over the "no
                // orders" one.
                if (ha.isSearch) {
                    tvEmpty.setText("搜索不到您要找的内容");
                    ivEmpty.setImageResource(R.mipmap.ic_empty_search);
                } else {
                    tvEmpty.setText("暂无订单");
                    ivEmpty.setImageResource(R.mipmap.ic_empty_order);
                }
                llEmpty.setVisibility(View.VISIBLE);
                buyRecycle.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));

            } else {
                llEmpty.setVisibility(View.GONE);
                buyRecycle.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
            }

        }

        if (buyPage == 1) {
            if (bean.getRows() == null) {
                return;
            }
            buyAda.resetItems(bean.getRows());
        } else {
            if (bean.getRows() == null) {
                return;
            }
            buyAda.addItems(bean.getRows());
        }
    }

    /**
     * Mirrors showBuyUi, keyed on page and sellAda. It also applies the transparent or white
     * background to buyRecycle.
     */
    private void showSellUi(OrderListBean bean) {
        if (page == 1) {
            if (bean.getRows() == null || bean.getRows().size() == 0) {
                if (ha.isSearch) {
                    tvEmpty.setText("搜索不到您要找的内容");
                    ivEmpty.setImageResource(R.mipmap.ic_empty_search);
                } else {
                    tvEmpty.setText("暂无订单");
                    ivEmpty.setImageResource(R.mipmap.ic_empty_order);
                }
                llEmpty.setVisibility(View.VISIBLE);
                buyRecycle.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));

            } else {
                llEmpty.setVisibility(View.GONE);
                buyRecycle.setBackgroundColor(ResourcesUtils.getColor(R.color.white));
            }

        }


        if (page == 1) {
            if (bean.getRows() == null) {
                return;
            }
            sellAda.resetItems(bean.getRows());
        } else {
            if (bean.getRows() == null) {
                return;
            }
            sellAda.addItems(bean.getRows());
        }
    }


    /**
     * reset() ends the refresh or load-more indicator before the reply is processed. The reply is
     * decoded with the same key used to encode requests, then parsed into OrderListBean and
     * rendered.
     */
    @Override
    public void updataBuyOrderUi(String json) {
        buyRecycle.reset();
        json = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", json);
        OrderListBean bean = new Gson().fromJson(json, OrderListBean.class);
        showBuyUi(bean);

        // Load-more stays enabled only when exactly one full page of 10 rows arrived. For example,
        // a reply of 7 rows is treated as the last page and turns load-more off.
        if (bean.getRows() != null&&bean.getRows().size() == 10) {

            buyRecycle.setLoadingMoreEnabled(true);
        } else {

            buyRecycle.setLoadingMoreEnabled(false);
        }
    }


    /**
     * Same decode, parse, render and load-more gating as updataBuyOrderUi, applied to the sales
     * list, its adapter and the page counter.
     */
    @Override
    public void updataSaleOrderUi(String json) {
        recycle.reset();
        json = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", "首页查询订单：" + json);
        OrderListBean bean = new Gson().fromJson(json, OrderListBean.class);
        showSellUi(bean);
        if (bean.getRows() != null&&bean.getRows().size() == 10) {

            recycle.setLoadingMoreEnabled(true);
        } else {
            recycle.setLoadingMoreEnabled(false);
        }
    }


    /**
     * The remaining IOrderView callbacks have empty bodies, so presenter calls to them have no
     * effect on this screen.
     */
    @Override
    public void getLoadView(LoadDataView view) {

    }

    @Override
    public void updateOrderPhotoList(String json) {

    }

    @Override
    public void updateOrderCheckList(String json) {

    }

    @Override
    public void updateOrderProductInfo(String json) {

    }

    @Override
    public void updateOrderDetailUi(String json) {

    }
}
