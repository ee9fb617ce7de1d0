/*
 * Builds a purchase order from the user's own goods list. The goods list is paged, loading through
 * pull-to-refresh and through scrolling to the bottom. Picking a goods row starts a chain: the
 * isOverSold check, then addGoods for that category, then a NormDialogFragment whose result is
 * appended to the in-memory cart carList. showCar redraws the badge, the total and the cart panel
 * after every cart change. Submitting sends the whole cart with its summed money to creatOrder and
 * clears the cart on success. Every request goes through params, which packs a server path and an
 * encoded JSON body into one data field.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.CommClodAdapter;
import com.talrator.app.huideduo.android.ada.OrdersClodsAdapter;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.AddGoodsBean;
import com.talrator.app.huideduo.android.bean.CommodityBean;
import com.talrator.app.huideduo.android.bean.DefultBean;
import com.talrator.app.huideduo.android.bean.MyGoodsBean;
import com.talrator.app.huideduo.android.bean.ReplenishHistoryBean;
import com.talrator.app.huideduo.android.contract.OrdersClodContract;
import com.talrator.app.huideduo.android.fragment.NormDialogFragment;
import com.talrator.app.huideduo.android.presenter.OrdersClodPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.NetworkConnectionUtils;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.BottomRecyclerView;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *    desc   :  创建订单：我订货的商品列表，选择规格加入购物车，提交生成订单
 */
public class OrdersActivity extends BaseMVPActivity<OrdersClodContract.IAccountManageClodPresenter, OrdersClodContract.IAccountManageClodModel> implements OrdersClodContract.IAccountManageClodView {
    private static final String TAG = "OrdersActivity";
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.order_img)
    ImageView orderImg;
    @BindView(R.id.dialog_layout)
    LinearLayout dialogLayout;
    @BindView(R.id.dialog_top)
    View dialogTop;
    @BindView(R.id.rcy)
    BottomRecyclerView rcy;
    @BindView(R.id.Fresh)
    TwinklingRefreshLayout Fresh;
    @BindView(R.id.tv_notifycount)
    TextView tvNotifyCount;
    @BindView(R.id.box_recycle)
    RecyclerView boxRecycle;
    @BindView(R.id.order_money)
    TextView orderMoney;
    @BindView(R.id.order_submit)
    RelativeLayout orderSubmit;
    @BindView(R.id.llContent)
    RelativeLayout llContent;
    @BindView(R.id.order_linearLayout)
    LinearLayout orderLinearLayout;
    /**
     * Scroll snapshots kept as fields; each scroll event refreshes them, and only the scroll
     * listener reads them.
     */
    int visibleItemCount, totalItemCount, pastVisiblesItems;

    private OrdersClodsAdapter ordersClodsAdapter;
    private CommClodAdapter commClodAdapter;
    /**
     * One-based page number: pull-to-refresh resets it to 1, and each bottom reach with more data
     * pending raises it by one.
     */
    private int pageNum = 1;
    /**
     * True only when the last page came back full. The scroll listener clears it before requesting
     * the next page, so repeated scroll events at the bottom cause a single request.
     */
    private boolean isLodingMore = false;
    /**
     * The adapter was given this same list, so it is cleared and appended in place and never
     * replaced.
     */
    private List<MyGoodsBean.DataBean.ListBean> alldata = new ArrayList<>();
    //购物车
    private List<CommodityBean> carList = new ArrayList<>();
    //正在选规格的商品
    private String categoryId = "";
    /**
     * Result of the isOverSold step for the category being picked. It is held between the two
     * responses and handed to the spec dialog.
     */
    private String isOverSold = "";

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));

        SinaRefreshView headerView = new SinaRefreshView(this);
        Fresh.setHeaderView(headerView);
        Fresh.setOverScrollRefreshShow(false);
        // Load-more in the refresh layout stays off; paging is driven by the scroll listener
        // below.
        Fresh.setEnableLoadmore(false);
        Fresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                pageNum = 1;
                getList();
            }
        });
        // Starting the refresh fires onRefresh, which makes the first page request; there is no
        // separate initial load.
        Fresh.startRefresh();

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(AppUtils.getContext());
        ordersClodsAdapter = new OrdersClodsAdapter(this, alldata, false);
        rcy.setLayoutManager(mLayoutManager);
        rcy.setAdapter(ordersClodsAdapter);
        rcy.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                //滑到底部时加载下一页
                visibleItemCount = mLayoutManager.getChildCount();
                totalItemCount = mLayoutManager.getItemCount();
                pastVisiblesItems = mLayoutManager.findFirstVisibleItemPosition();
                // Example: 5 rows visible starting at position 10 out of 15 items gives 5 + 10 >=
                // 15, so the last row is on screen. The next page is requested only if the
                // previous page was full.
                if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                    if (isLodingMore) {
                        isLodingMore = false;
                        pageNum++;
                        getList();
                    }
                }
            }
        });
        //选择：先查能否超卖，再取商品的计量方式，然后弹出规格框
        ordersClodsAdapter.setOnItemClickListeners((position, listBean) -> {
            // Taps that ClickUtil reports as too quick are dropped, so a double tap does not start
            // the request chain twice.
            if (ClickUtil.isFastClick()) {
                return;
            }
            // Stored on the activity because the next request and the dialog need it from separate
            // callbacks. A second pick before the chain ends overwrites it.
            categoryId = listBean.getCategoryId();
            Map<String, String> map = new ArrayMap<>();
            map.put("categoryId", categoryId);
            Loading.show(this);
            mPresenter.getIsOverSold(params("/createOrder/isOverSold", map));
        });

        //购物车
        commClodAdapter = new CommClodAdapter(this, carList);
        boxRecycle.setLayoutManager(new LinearLayoutManager(this));
        boxRecycle.setAdapter(commClodAdapter);
        commClodAdapter.setOnItemClickListeners(position -> {
            // Removes by the tapped row's position, then redraws the list and runs showCar so the
            // badge and total stay in step.
            carList.remove(position);
            commClodAdapter.notifyDataSetChanged();
            showCar();
        });
        orderImg.setOnClickListener(v -> {
            // Toggles the cart panel, but an empty cart always keeps it hidden.
            if (dialogLayout.getVisibility() == View.VISIBLE || carList.isEmpty()) {
                dialogLayout.setVisibility(View.GONE);
            } else {
                dialogLayout.setVisibility(View.VISIBLE);
            }
        });
        dialogTop.setOnClickListener(v -> dialogLayout.setVisibility(View.GONE));
        orderSubmit.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            if (carList.isEmpty()) {
                showToast("请先选择商品");
                return;
            }
            // The cart beans go out as they are under goodsList. totalMoney is sent as a plain
            // decimal string such as 12.50, never in exponent form.
            Map<String, Object> map = new ArrayMap<>();
            map.put("goodsList", carList);
            map.put("totalMoney", totalMoney().toPlainString());
            Loading.show(this, "提交中...");
            mPresenter.getCreatOrderList(params("/createOrder/creatOrder", map));
        });
        showCar();
    }

    /**
     * The body holds the user and device numbers from StringUtils, the server path, and the map as
     * JSON encoded with DesUtil under StringUtils' key. AppUtils base64-packs the whole object
     * into the single data field the presenter posts.
     */
    private Map<String, String> params(String url, Map<String, ?> map) {
        PostParamsClod params = new PostParamsClod();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        params.setUrl(url);
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        Map<String, String> requestMap = new ArrayMap<>();
        requestMap.put("data", AppUtils.base64Params(params));
        return requestMap;
    }

    /*获取数据*/
    private void getList() {
        // Offline, no request is sent and the refresh header is stopped so it does not keep
        // spinning.
        if (!NetworkConnectionUtils.isConnected(this)) {
            ToastUtils.showToast(getResources().getString(R.string.net_error_go));
            if (Fresh != null) {
                Fresh.finishRefreshing();
            }
        } else {
            Map<String, Object> map = new ArrayMap<>();
            map.put("pageNum", pageNum);
            // The page size of 15 must match the full-page test in updateMyGoodsList.
            map.put("pageSize", 15);
            mPresenter.getMyGoodsList(params("/createOrder/myGoods", map));
        }
    }

    /**
     * Adds each cart item's money string with BigDecimal so that prices sum exactly; for example,
     * 1.10 + 2.20 gives 3.30. An empty cart gives 0, and a money string that cannot be parsed
     * throws NumberFormatException.
     */
    private BigDecimal totalMoney() {
        BigDecimal total = new BigDecimal("0");
        for (CommodityBean bean : carList) {
            total = total.add(new BigDecimal(bean.getMoney()));
        }
        return total;
    }

    /**
     * 购物车数量和合计金额
     */
    private void showCar() {
        tvNotifyCount.setText(carList.size() + "");
        tvNotifyCount.setVisibility(carList.isEmpty() ? View.GONE : View.VISIBLE);
        orderMoney.setText("￥" + totalMoney().toPlainString());
        // Emptying the cart also closes the cart panel, for example after removing the last item
        // or after a successful order.
        if (carList.isEmpty()) {
            dialogLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateMyGoodsList(MyGoodsBean goodsList) {
        // The refresh header is stopped before the code check, so an error response also ends the
        // spinner.
        if (Fresh != null) {
            Fresh.finishRefreshing();
        }
        if (goodsList.getCode() != 0) {
            showToast(goodsList.getMsg());
            return;
        }
        List<MyGoodsBean.DataBean.ListBean> list = goodsList.getData().getList();
        // Page 1 replaces the loaded rows; later pages append to them.
        if (pageNum == 1) {
            alldata.clear();
        }
        // A full page of 15 is taken as a sign of more data. A short page, for example 7 rows,
        // ends paging until the next refresh.
        isLodingMore = list.size() == 15;
        alldata.addAll(list);
        ordersClodsAdapter.setType(isLodingMore, true);
    }

    @Override
    public void updateIsOverSoldUI(String isSold) {
        // This response arrives as an encoded string. It is decoded with the same key params uses
        // and read as a generic JsonObject, because only code, msg and data.isOverSold are needed.
        String json = DesUtil.decode(StringUtils.getKey(), isSold);
        Log.e(TAG, "isOverSold json:" + json);
        JsonObject bean = getGson().fromJson(json, JsonObject.class);
        if (bean.get("code").getAsInt() != 0) {
            showToast(bean.get("msg").getAsString());
            return;
        }
        // Saved for the dialog; the second step then fetches the specs of the same category.
        isOverSold = bean.getAsJsonObject("data").get("isOverSold").getAsString();
        Map<String, String> map = new ArrayMap<>();
        map.put("categoryId", categoryId);
        mPresenter.getAddGoodsList(params("/createOrder/addGoods", map));
    }

    @Override
    public void updateAddGoodsList(String addGoodsList) {
        String json = DesUtil.decode(StringUtils.getKey(), addGoodsList);
        Log.e(TAG, "addGoods json:" + json);
        AddGoodsBean bean = getGson().fromJson(json, AddGoodsBean.class);
        // With no specs, no dialog opens and nothing reaches the cart.
        if (bean.getData() == null || bean.getData().isEmpty()) {
            showToast("该商品暂无规格");
            return;
        }
        NormDialogFragment dialog = NormDialogFragment.newInstance(isOverSold, categoryId, bean);
        // Each confirmed spec becomes its own cart entry, so picking the same item twice adds two
        // entries.
        dialog.setListener(commodityBean -> {
            carList.add(commodityBean);
            commClodAdapter.notifyDataSetChanged();
            showCar();
        });
        dialog.show(getSupportFragmentManager(), "norm");
    }

    @Override
    public void updateCreatOrderList(String orderID) {
        String json = DesUtil.decode(StringUtils.getKey(), orderID);
        Log.e(TAG, "creatOrder json:" + json);
        DefultBean bean = getGson().fromJson(json, DefultBean.class);
        // On success the cart is emptied and redrawn. On failure it is kept, so the user can
        // submit again.
        if (bean.getCode() == 0) {
            ToastUtils.showToast(bean.getData().getSuccessMsg());
            carList.clear();
            commClodAdapter.notifyDataSetChanged();
            showCar();
        } else {
            showToast(bean.getMsg());
        }
    }

    /**
     * Replenish history and order info come from the shared contract and are unused on this
     * screen.
     */
    @Override
    public void updateReplenishHistoryList(ReplenishHistoryBean data) {

    }

    @Override
    public void updateOrderInfoUI(String data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_orders;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the activity's content view.
        ButterKnife.bind(this);
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new OrdersClodPresenter();
    }
}
