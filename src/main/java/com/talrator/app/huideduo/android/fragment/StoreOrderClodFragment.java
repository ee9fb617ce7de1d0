/*
 * Lists sales orders in pages of 15 and opens an order's detail screen when a row is tapped.
 * Filter state lives in the hosting HomeActivity: its start and end times and three order-type
 * views feed each request, and its drawer opens from the menu icon. Refresh goes back to page 1
 * and clears the filters, while load-more adds one to the page. Both reach the presenter's
 * getShopList through loadSaleOrderList. updataShopListUi then resets the list control, fills or
 * extends the adapter, shows or hides the empty view and turns load-more on or off.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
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
import com.talrator.app.huideduo.android.activity.coldchain.OrderDetailClodActivity;
import com.talrator.app.huideduo.android.ada.OrderSellClodAda;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.OrderListClodBean;
import com.talrator.app.huideduo.android.contract.OrderListContract;
import com.talrator.app.huideduo.android.presenter.OrderListPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.Map;

public class StoreOrderClodFragment extends BaseMVPFragment<OrderListContract.IOrderPresenter, OrderListContract.IOrderModel> implements OrderListContract.IOrderView {
    @BindView(R.id.iv_menu2)
    ImageView ivMenu2;
    @BindView(R.id.recycle)
    XRecyclerView recycle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * The current page, starting at 1. showSellUi uses page == 1 to choose between replacing and
     * appending.
     */
    private int page = 1;
    private OrderSellClodAda sellAda;
    /**
     * Host activity, cast in initUI. Requests read its dates, type views and isSearch flag, so
     * this fragment only works inside HomeActivity.
     */
    HomeActivity ha;

    @Override
    public BasePresenter initPresenter() {
        return new OrderListPresenter();
    }

    public static OrderFragment newInstance() {

        Bundle args = new Bundle();

        OrderFragment fragment = new OrderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_clod;
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

        ha = (HomeActivity) getActivity();
        tvEmpty.setText("暂时没有订单哦");
        ivEmpty.setImageResource(R.mipmap.ic_empty_order);
        tvTitle.setText("销售订单");
        ivMenu2.setImageResource(R.mipmap.sell_order_choose);
        ivMenu2.setOnClickListener(v -> {
            ha.setdrawer();
        });


        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        sellAda = new OrderSellClodAda();
        recycle.setAdapter(sellAda);
        // The tapped position indexes the adapter's current data list to pick the order id and
        // order type passed to the detail screen.
        sellAda.setOnItemOnListener((view1, pos) ->
                startActivity(new Intent(mContext, OrderDetailClodActivity.class)
                        .putExtra("orderId", sellAda.getDataList().get(pos).getOrderId())
                        .putExtra("orderType", sellAda.getDataList().get(pos).getOrderType())));

        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Refresh clears HomeActivity's filters and search flag before loading page 1, so
                // an empty reply then shows the plain empty message.
                page = 1;
                ha.resetFilter();
                ha.isSearch = false;
                getSaleOrderList();
            }

            @Override
            public void onLoadMore() {
                // Calls loadSaleOrderList directly, because getSaleOrderList would reset page back
                // to 1.
                page += 1;
                ha.isSearch = false;
                loadSaleOrderList();
            }
        });
        // Without a stored token, a toast is shown in place of the list's refresh. The
        // getSaleOrderList call below runs either way.
        if (SP.contains("token")) {
            recycle.refresh();
        } else {
            recycle.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));
            showToast("您还没有登录，请先登录");
        }
        getSaleOrderList();




    }



    /**
     * Loads the first page and resets page, so that showSellUi replaces the adapter contents.
     */
    public void getSaleOrderList() {
        page = 1;
        loadSaleOrderList();
    }

    private void loadSaleOrderList() {
        PostParamsClod p = new PostParamsClod();
        p.setuNo(StringUtils.getuNo());
        p.setdNo(StringUtils.getdNo());
        p.setUrl("/order/shopList");
        Map<String, String> jsonMap = new ArrayMap<>();
        jsonMap.put("pageNum", "" + page);
        // Page size requested is 15; updataShopListUi enables load-more only for exactly 15
        // rows.
        jsonMap.put("pageSize", 15 + "");
        jsonMap.put("end_date", ha.endTime);
        jsonMap.put("start_date", ha.startTime);
        //按订单类型
        String orderTypes = "";

        // Each selected type view adds its code with a trailing comma. For example, tvOnline and
        // tvline selected give "1,3,". With none selected, an empty string is sent.
        if (ha.tvOnline.isSelected()) {
            orderTypes = orderTypes + "" + 1 + ",";
        }
        if(ha.tvOffline.isSelected()) {
            orderTypes = orderTypes + "" + 2 + ",";
        }
        if (ha.tvline.isSelected()) {
            orderTypes = orderTypes + "" + 3 + ",";
        }

        jsonMap.put("order_type", orderTypes);

        // DesUtil.encode encodes the JSON with StringUtils.getKey() and it is set on
        // PostParamsClod next to uNo, dNo and the /order/shopList url. base64Params then turns it
        // into the single form field "data".
        String json = new Gson().toJson(jsonMap);
        String key = StringUtils.getKey();
        p.setData(DesUtil.encode(key, json));
        String map = AppUtils.base64Params(p);
        Map<String, String> formData = new ArrayMap<>();
        formData.put("data", map);
        mPresenter.getShopList(formData);
    }


    /**
     * On page 1, a null or empty list shows the empty view, with the search text and image when
     * ha.isSearch is set, and a non-null list replaces the adapter contents. Later pages only
     * append, and a null list there changes nothing.
     */
    private void showSellUi(OrderListClodBean result) {
        if (page == 1) {
            if (result.getData().getList() == null || result.getData().getList().size() == 0) {
                if (ha.isSearch){
                    tvEmpty.setText("搜索不到您要找的内容");
                    ivEmpty.setImageResource(R.mipmap.ic_empty_search);
                }else {
                    tvEmpty.setText("暂无订单");
                    ivEmpty.setImageResource(R.mipmap.ic_empty_order);
                }
                llEmpty.setVisibility(View.VISIBLE);
                recycle.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));
            } else {
                llEmpty.setVisibility(View.GONE);
                recycle.setBackgroundColor(ResourcesUtils.getColor(R.color.transparent));
            }
        }
        if (page == 1) {
            if (result.getData().getList() != null) {
                sellAda.resetItems(result.getData().getList());
            }
        } else {
            if (result.getData().getList() != null) {
                sellAda.addItems(result.getData().getList());
            }

        }
    }

    /**
     * reset ends the list's refresh or load-more indicator before the rows are shown.
     */
    @Override
    public void updataShopListUi(OrderListClodBean result) {
        recycle.reset();

        showSellUi(result);
        // Load-more stays on only when exactly 15 rows came back.
        if (result.getData().getList() == null || result.getData().getList().size() != 15) {
            recycle.setLoadingMoreEnabled(false);
        } else {
            recycle.setLoadingMoreEnabled(true);
        }
    }

    /**
     * Not used here, like the other empty order-view callbacks below.
     */
    @Override
    public void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public void updataShopDetailUi(String object) {

    }

    @Override
    public void uploadSuccess(String object) {

    }

    @Override
    public void updataOrderListDetailsUi(String object) {

    }

    @Override
    public void updataOrderDetailUi(String object) {

    }


    @Override
    public void updataOrderUi(String object) {

    }

    @Override
    public void updateSavePerInfo(String object) {

    }

    @Override
    public void updateGoodsClerk(String object) {

    }

    @Override
    public void updateOrderProductInfo(String object) {

    }

    @Override
    public void updateLogistics(String object) {

    }
}
