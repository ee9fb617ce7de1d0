/*
 * Shows the user's orders in one of two scrolling lists, buy orders in buyRecycle and sale orders
 * in recycle, and a toolbar icon switches between them. Each request is built from a page counter
 * shared by both lists and from filter state kept on the host HomeActivity (date range and
 * online/offline pay type). The request is serialized with Gson, passed through DesUtil.encode and
 * AppUtils.base64Params, and handed to the presenter. The presenter calls back updataBuyOrderUi or
 * updataSaleOrderUi with the encoded response. That response is decoded, parsed into
 * OrderListBean, and then either replaces or extends the matching adapter's items depending on
 * page. An empty-state panel covers the cases of no login, no network and no results.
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

/**
 * Must be hosted by HomeActivity, because initUI casts getActivity() to it and every request reads
 * that activity's filter fields.
 */
@Deprecated
public class OrderFragment extends BaseMVPFragment<OrderContract.IOrderPresenter, OrderContract.IOrderModel>
        implements OrderContract.IOrderView {
    /**
     * These fields are filled by OrderFragment_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu2)
    ImageView ivMenu2;
    @BindView(R.id.iv_menu1)
    ImageView ivMenu1;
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

    @Override
    public BasePresenter initPresenter() {
        return new OrderPresenter();
    }

    /**
     * Separate adapters keep the two lists independent; each one is filled only by its own show
     * method.
     */
    private OrderBuyAda buyAda;
    private OrderSellAda sellAda;

    /**
     * The arguments bundle is empty, and nothing in this fragment reads from it.
     */
    public static OrderFragment newInstance() {
        Bundle args = new Bundle();
        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 1 while the buy list is shown, 2 while the sale list is shown; it starts at 1, to match
     * buyRecycle being the list that is refreshed on start, and changes only when the toolbar icon
     * is clicked.
     */
    public int showType = 1;

    /**
     * Page number shared by both lists and sent as pageNum. It is reset to 1 on refresh and on
     * switching lists, and incremented on load-more. Because it is shared, its value when a
     * response arrives decides whether the rows replace or append.
     */
    private int page = 1;
    /**
     * Host activity, which also owns the filter state read by each request: startTime, endTime,
     * tvOnline, tvOffline and isSearch.
     */
    HomeActivity ha;

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        ha = (HomeActivity) getActivity();
        tvEmpty.setText("暂时没有订单哦");
        ivEmpty.setImageResource(R.mipmap.ic_empty_order);
        tvTitle.setText("订单");
        ivMenu1.setVisibility(View.VISIBLE);
        ivMenu1.setImageResource(R.mipmap.icon_buy);
        ivMenu2.setVisibility(View.VISIBLE);
        ivMenu2.setImageResource(R.mipmap.icon_choose1);
        // Switching lists clears isSearch and resets the activity's filter before loading page 1
        // of the other list, so a filter set for one list never carries over. Example: with
        // showType 1, a click sets showType to 2, shows recycle with the sale adapter and calls
        // getSaleOrderList.
        ivMenu1.setOnClickListener(view -> {
            page = 1;
            ha.isSearch = false;
            if (showType == 1) {
                showType = 2;
                ivMenu1.setImageResource(R.mipmap.icon_sell);
                recycle.setVisibility(View.VISIBLE);
                buyRecycle.setVisibility(View.GONE);
                ha.resetFilter();
                getSaleOrderList();
            } else {
                showType = 1;
                ivMenu1.setImageResource(R.mipmap.icon_buy);
                buyRecycle.setVisibility(View.VISIBLE);
                recycle.setVisibility(View.GONE);
                ha.resetFilter();
                getBuyOrderList();
            }
        });
        ivMenu2.setOnClickListener(view -> {
            ha.setdrawer();
        });
        buyRecycle.setLayoutManager(new LinearLayoutManager(mContext));
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        buyAda = new OrderBuyAda();
        sellAda = new OrderSellAda();
        recycle.setAdapter(sellAda);
        buyRecycle.setAdapter(buyAda);
        // A tap opens OrderDetailActivity and passes, as the orderBean extra, the row found by
        // position in the adapter's current data.
        buyAda.setOnItemOnListener((viewId, position) -> {
            startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderBean", buyAda.getDataList().get(position)));
        });
        sellAda.setOnItemOnListener((viewId, position) -> {
            startActivity(new Intent(mContext, OrderDetailActivity.class).putExtra("orderBean", sellAda.getDataList().get(position)));
        });
        // Pull-to-refresh starts again at page 1 and resets filters; load-more keeps the filters
        // and only advances page. Both clear isSearch, so an empty result shows the no-orders
        // message rather than the no-search-results one.
        buyRecycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                ha.resetFilter();
                ha.isSearch = false;
                getBuyOrderList();
            }

            @Override
            public void onLoadMore() {
                page++;
                ha.isSearch = false;
                getBuyOrderList();
            }
        });
        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                ha.resetFilter();
                ha.isSearch = false;
                getSaleOrderList();
            }

            @Override
            public void onLoadMore() {
                page++;
                ha.isSearch = false;
                getSaleOrderList();
            }
        });
        // Without a stored token no request is made and the empty panel stays visible; with one,
        // refresh() runs the buy list's onRefresh, which loads page 1.
        if (SP.contains("token")) {
            buyRecycle.refresh();
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            buyRecycle.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));
            showToast("您还没有登录，请先登录");
        }
    }


    /**
     * Builds and sends the sale-order request for the current page. When offline it only shows the
     * no-network panel and returns; tapping that panel refreshes the sale list.
     */
    public void getSaleOrderList() {
        if (!NetworkConnectionUtils.isNetworkConnected(getActivity())) {
            tvEmpty.setText("暂时没有网络");
            ivEmpty.setImageResource(R.mipmap.ic_empty_neteoor);
            llEmpty.setVisibility(View.VISIBLE);
            llEmpty.setOnClickListener(view -> {
                recycle.refresh();
            });
            buyRecycle.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));
            return;
        }
        // PostParams carries uNo and dNo alongside the encoded query in data. The whole object is
        // then wrapped by base64Params into the single data form field.
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        PostBuyOrderListBean rBean = new PostBuyOrderListBean();
        rBean.setPageNum(page);
        // Page size is fixed at 10, and the response handlers use this same number to decide
        // whether another page may exist.
        rBean.setPageSize(10);
        rBean.setStart_date(ha.startTime);
        rBean.setEnd_date(ha.endTime);
        // Pay type: both chips selected or neither gives an empty string, only tvOnline gives
        // online, and only tvOffline gives offline. The four branches cover every combination, so
        // pay_type is always set.
        if (ha.tvOnline.isSelected() && ha.tvOffline.isSelected()) {
            rBean.setPay_type("");
        } else if (!ha.tvOnline.isSelected() && !ha.tvOffline.isSelected()) {
            rBean.setPay_type("");
        } else if (ha.tvOnline.isSelected() && !ha.tvOffline.isSelected()) {
            rBean.setPay_type("online");
        } else if (!ha.tvOnline.isSelected() && ha.tvOffline.isSelected()) {
            rBean.setPay_type("offline");
        }
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(rBean)));
        String base64Params = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", base64Params);
        mPresenter.getSaleOrderList(params);
    }

    /**
     * Same request as getSaleOrderList but for buy orders, and here the offline panel refreshes
     * the buy list; the two methods have to be changed together when the request format changes.
     */
    public void getBuyOrderList() {
        if (!NetworkConnectionUtils.isNetworkConnected(getActivity())) {
            tvEmpty.setText("暂时没有网络");
            ivEmpty.setImageResource(R.mipmap.ic_empty_neteoor);
            llEmpty.setVisibility(View.VISIBLE);
            llEmpty.setOnClickListener(view -> {
                buyRecycle.refresh();
            });
            buyRecycle.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));
            return;
        }
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        PostBuyOrderListBean rBean = new PostBuyOrderListBean();
        rBean.setPageNum(page);
        rBean.setPageSize(10);
        rBean.setStart_date(ha.startTime);
        rBean.setEnd_date(ha.endTime);

        if (ha.tvOnline.isSelected() && ha.tvOffline.isSelected()) {
            rBean.setPay_type("");
        } else if (!ha.tvOnline.isSelected() && !ha.tvOffline.isSelected()) {
            rBean.setPay_type("");
        } else if (ha.tvOnline.isSelected() && !ha.tvOffline.isSelected()) {
            rBean.setPay_type("online");
        } else if (!ha.tvOnline.isSelected() && ha.tvOffline.isSelected()) {
            rBean.setPay_type("offline");
        }
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(rBean)));
        String base64Params = AppUtils.base64Params(postParams);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", base64Params);
        mPresenter.getBuyOrderList(params);
    }

    /**
     * These view callbacks are left empty; this fragment reacts only to the two list results.
     */
    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public void updateOrderDetailUi(String orderDetailList) {

    }

    @Override
    public void updateOrderProductInfo(String skuDetailsBean) {

    }

    @Override
    public void updateOrderPhotoList(String detailsList) {

    }

    @Override
    public void updateOrderCheckList(String checkBean) {

    }

    @Override
    public void updataSaleOrderUi(String orderSaleList) {
        // reset() ends the list's refresh or load-more indicator before the response is handled.
        recycle.reset();
        // The response is decoded with the same key used to encode requests and logged in full
        // before Gson parses it.
        String decode = DesUtil.decode(StringUtils.getKey(), orderSaleList);
        Log.e("json", decode);
        OrderListBean listBean = new Gson().fromJson(decode, OrderListBean.class);
        showSellUi(listBean);
        // Load-more stays enabled only when a full page of 10 rows came back. Example: 10 rows
        // enables it, while 7 rows or null rows disable it, so a final partial page ends paging.
        if (listBean.getRows() != null && listBean.getRows().size() == 10) {
            recycle.setLoadingMoreEnabled(true);
        } else {
            recycle.setLoadingMoreEnabled(false);
        }
    }

    @Override
    public void updataBuyOrderUi(String buyList) {
        buyRecycle.reset();
        String decode = DesUtil.decode(StringUtils.getKey(), buyList);
        Log.e("json", decode);
        OrderListBean listBean = new Gson().fromJson(decode, OrderListBean.class);
        showBuyUi(listBean);
        if (listBean.getRows() != null && listBean.getRows().size() == 10) {
            buyRecycle.setLoadingMoreEnabled(true);
        } else {
            buyRecycle.setLoadingMoreEnabled(false);
        }
    }

    /**
     * On page 1, when there are no rows, it picks the empty-panel text from isSearch; otherwise it
     * hides the panel. It then replaces the adapter items on page 1 or appends them on later
     * pages. A null rows list leaves the adapter unchanged.
     */
    private void showBuyUi(OrderListBean listBean) {
        if (page == 1) {
            if (listBean.getRows() == null || listBean.getRows().size() == 0) {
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
            if (listBean.getRows() != null) {
                buyAda.resetItems(listBean.getRows());
            }
        } else {
            if (listBean.getRows() != null) {
                buyAda.addItems(listBean.getRows());
            }
        }
    }

    /**
     * Follows the same steps as showBuyUi, but fills sellAda.
     */
    private void showSellUi(OrderListBean listBean) {
        if (page == 1) {
            if (listBean.getRows() == null || listBean.getRows().size() == 0) {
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
            if (listBean.getRows() != null) {
                sellAda.resetItems(listBean.getRows());
            }
        } else {
            if (listBean.getRows() != null) {
                sellAda.addItems(listBean.getRows());
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_order;
    }


}
