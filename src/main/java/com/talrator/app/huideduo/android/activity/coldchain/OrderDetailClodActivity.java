/*
 * Shows the detail screen for one order, choosing between two request and display paths from the
 * "orderType" intent extra. Type "0" sends getOrderDetail and fills recycletGoods through
 * OrderGoodsAda. Any other type sends shopDetail and fills recycleGoods through
 * OrderDetailClodAda. Each request serializes its payload with Gson, encodes it with DesUtil and
 * StringUtils.getKey(), wraps it through AppUtils.base64Params and hands the presenter a map with
 * one "data" entry. The view callbacks decode their JSON argument with the same key before parsing
 * it. Lists longer than two items start collapsed to their first two, and llArrow toggles between
 * that view and the full list.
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
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.OrderDetailClodAda;
import com.talrator.app.huideduo.android.ada.OrderGoodsAda;
import com.talrator.app.huideduo.android.apiBean.PostOrderDetailBean;
import com.talrator.app.huideduo.android.apiBean.PostOrderProductBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.OrderInfoBean;
import com.talrator.app.huideduo.android.bean.OrderListClodBean;
import com.talrator.app.huideduo.android.bean.OrderProductNewInfoBean;
import com.talrator.app.huideduo.android.bean.ShopDetailBean;
import com.talrator.app.huideduo.android.contract.OrderContract;
import com.talrator.app.huideduo.android.contract.OrderListContract;
import com.talrator.app.huideduo.android.fragment.ProductInfoDialogFragment;
import com.talrator.app.huideduo.android.presenter.OrderListPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 冷链宅配 和 仓库自提 订单详情
 */
public class OrderDetailClodActivity extends BaseMVPActivity<OrderListContract.IOrderPresenter, OrderListContract.IOrderModel> implements OrderListContract.IOrderView, OrderContract.IOrderProductView {

    private static final String TAG = "OrderDetailClodActivity";
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.recyclet_goods)
    RecyclerView recycletGoods;
    @BindView(R.id.ivGoodsArrow)
    ImageView ivGoodsArrow;
    @BindView(R.id.llArrow)
    LinearLayout llArrow;
    @BindView(R.id.left_layout2)
    LinearLayout leftLayout2;
    @BindView(R.id.right_layout2)
    LinearLayout rightLayout2;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.tv_discount_fee)
    TextView tvDiscountFee;
    @BindView(R.id.pay_fee)
    TextView payFee;
    @BindView(R.id.pay_way)
    TextView payWay;
    @BindView(R.id.pay_type)
    TextView payType;
    @BindView(R.id.pay_num)
    TextView payNum;
    @BindView(R.id.creat_time)
    TextView creatTime;
    @BindView(R.id.pay_time)
    TextView payTime;
    @BindView(R.id.pay_receiver)
    TextView payReceiver;
    @BindView(R.id.pay_tel)
    TextView payTel;
    @BindView(R.id.pay_adress)
    TextView payAdress;
    @BindView(R.id.pay_car_num)
    TextView payCarNum;
    @BindView(R.id.type_tv)
    TextView typeTv;
    @BindView(R.id.whoutState_tv)
    TextView whoutStateTv;
    @BindView(R.id.totalamount)
    TextView totalamount;
    @BindView(R.id.discountfee)
    TextView discountfee;
    @BindView(R.id.totalfee)
    TextView totalfee;
    @BindView(R.id.type_layout)
    LinearLayout typeLayout;
    @BindView(R.id.jieh_layout)
    LinearLayout jiehLayout;
    @BindView(R.id.top_layout)
    RelativeLayout topLayout;
    @BindView(R.id.bottom_layout)
    RelativeLayout bottomLayout;
    @BindView(R.id.pay_layout)
    LinearLayout payLayout;
    @BindView(R.id.fou_layout)
    LinearLayout fouLayout;


    /**
     * Backing list for ada on the shop-detail path. It holds either the first two goods or all of
     * them, and a size above 2 means the list is expanded.
     */
    private List<ShopDetailBean.DataBean.OrderGoodsListBean> allData = new ArrayList<>();
    /**
     * Backing list for adaold on the type "0" path, toggled the same way as allData.
     */
    private List<OrderInfoBean.OrderDetailBean> allDataold = new ArrayList<>();
    /**
     * Only one of ada and adaold is created in initData, chosen by orderType. The other stays null
     * for the life of the screen.
     */
    private OrderDetailClodAda ada;
    private OrderGoodsAda adaold;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_warehouse_sell;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout so the view fields can be used.
        ButterKnife.bind(this);
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new OrderListPresenter();
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // The toolbar's left button closes the screen.
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        String orderId = getIntent().getStringExtra("orderId");
        String orderType = getIntent().getStringExtra("orderType");
        Log.e(TAG, "orderType:" + orderType);
        // Type "0" has no break, so it runs its own block and then the whole "3" block. Both types
        // therefore clear the header background, hide typeLayout, switch the toolbar to a black
        // title and back_icon, and hide jiehLayout. Types "1" and "2" set the type label and a
        // header background, and only "2" shows jiehLayout. Any other value leaves the layout as
        // inflated.
        switch (orderType) {
            case "1"://仓库自提
                typeTv.setText("库房自提");
                topLayout.setBackground(getResources().getDrawable(R.mipmap.zit_bg));
                break;
            case "2"://库房配送
                typeTv.setText("库房配送");
                topLayout.setBackground(getResources().getDrawable(R.mipmap.peis_bg));
                jiehLayout.setVisibility(View.VISIBLE);
                break;
            case "0":
                topLayout.setBackground(null);
                typeLayout.setVisibility(View.GONE);
                tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
                tmToolBar.getBtnLeft().setImageDrawable(getResources().getDrawable(R.mipmap.back_icon));
                // falls through
            case "3":
                topLayout.setBackground(null);
                typeLayout.setVisibility(View.GONE);
                tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.black));
                tmToolBar.getBtnLeft().setImageDrawable(getResources().getDrawable(R.mipmap.back_icon));
                jiehLayout.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Each adapter is attached before its request is sent, because the matching callback
        // writes through that adapter. Type "0" also hides bottomLayout, while every other type
        // shows it.
        if (orderType.equals("0")) {
            recycletGoods.setFocusable(false);
            recycletGoods.setLayoutManager(new LinearLayoutManager(this));
            adaold = new OrderGoodsAda(this);
            recycletGoods.setAdapter(adaold);
            getOrderDetail(orderId);
            recycletGoods.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.GONE);
        } else {
            recycleGoods.setFocusable(false);
            recycleGoods.setLayoutManager(new LinearLayoutManager(this));
            ada = new OrderDetailClodAda(this);
            recycleGoods.setAdapter(ada);
            shopDetail(orderId);
            recycleGoods.setVisibility(View.VISIBLE);
            bottomLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 获取商品的详情
     */
    private void shopDetail(String orderId) {
        // Unlike getOrderDetail, this envelope is a PostParamsClod that names the
        // "/order/shopDetail" path itself.
        PostParamsClod params = new PostParamsClod();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        params.setUrl("/order/shopDetail");
        // The inner payload is a one-entry map {"orderId": orderId}. It is serialized and encoded
        // before the outer envelope is base64-wrapped.
        Map<String, String> orderparams = new ArrayMap<>();
        orderparams.put("orderId", orderId);
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(orderparams)));
        String data = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        mPresenter.getShopDetail(map);
    }

    /**
     * Requests the order detail for type "0" orders using the same envelope as shopDetail, but
     * with PostParams, no URL and a PostOrderDetailBean payload.
     */
    private void getOrderDetail(String orderId) {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostOrderDetailBean postOrderDetailBean = new PostOrderDetailBean();
        postOrderDetailBean.setOrderId(orderId);
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postOrderDetailBean)));
        String data = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        mPresenter.getOrderDetail(map);
    }

    @Override
    public void updataOrderListDetailsUi(String json) {

    }

    @Override
    public void updataOrderDetailUi(String json) {
        // Decodes with the same key used to encode the request before Gson parses the result.
        json = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", json);
        OrderInfoBean orderInfoBean = new Gson().fromJson(json, OrderInfoBean.class);
        List<OrderInfoBean.OrderDetailBean> orderDetail = orderInfoBean.getOrderDetail();
        // With more than two items, only items 0 and 1 are shown at first and llArrow is made
        // visible. With two or fewer items, or a null list, the adapter gets the list unchanged
        // and the arrow is hidden.
        if (orderDetail != null && orderDetail.size() > 2) {
            llArrow.setVisibility(View.VISIBLE);
            allDataold.add(orderDetail.get(0));
            allDataold.add(orderDetail.get(1));
            adaold.resetItems(allDataold);
            // The listener toggles on allDataold's size. For example, with 5 items the first tap
            // finds size 2 and refills all 5 with an up arrow, and the next tap finds size 5 and
            // cuts back to items 0 and 1 with a down arrow. The lambda keeps the parsed
            // orderDetail list as its source for both states.
            llArrow.setOnClickListener(v -> {
                if (allDataold.size() > 2) {
                    if (allDataold.size() > 0)
                        allDataold.clear();
                    allDataold.add(orderDetail.get(0));
                    allDataold.add(orderDetail.get(1));
                    adaold.resetItems(allDataold);
                    ivGoodsArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                } else {
                    if (allDataold.size() > 0)
                        allDataold.clear();

                    ivGoodsArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                    allDataold.addAll(orderDetail);
                    adaold.resetItems(allDataold);
                }

            });
        } else {
            adaold.resetItems(orderInfoBean.getOrderDetail());
            llArrow.setVisibility(View.GONE);
        }
        totalAmount.setText("￥" + orderInfoBean.getOrder_pay().getTotal_amount());
        payFee.setText("￥" + orderInfoBean.getOrder_pay().getTotal_fee());
        tvDiscountFee.setText("￥" + orderInfoBean.getOrder_pay().getDiscount_fee());
        payNum.setText(orderInfoBean.getOrder_pay().getCode());
        // The create time goes through TimeUtil.getTime with DEFAULT_DATE_FORMAT, whereas the
        // shop-detail path shows its createTime string as received.
        creatTime.setText(TimeUtil.getTime(orderInfoBean.getOrder_pay().getCreate_time(), TimeUtil.DEFAULT_DATE_FORMAT));
        // This path hides payLayout and fouLayout, which the shop-detail path leaves as inflated.
        payLayout.setVisibility(View.GONE);
        fouLayout.setVisibility(View.GONE);
    }


    @Override
    public void updataOrderUi(String json) {

    }

    @Override
    public void updateSavePerInfo(String json) {

    }

    @Override
    public void updateLogistics(String json) {

    }

    @Override
    public void uploadSuccess(String json) {
    }

    @Override
    public void updataShopListUi(OrderListClodBean orderListClodBean) {
    }

    /**
     * Requests one product's info by id, using the same encoded "data" envelope with a
     * PostOrderProductBean payload. The answer is shown by updateOrderProductInfo.
     */
    @Override
    public void postProductInfo(String id) {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostOrderProductBean productBean = new PostOrderProductBean();
        productBean.setId(id);
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(productBean)));
        String data = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        mPresenter.getOrderProductInfo(map);
    }

    /**
     * 更新自提或者配送商品列表
     */
    @Override
    public void updataShopDetailUi(String json) {
        json = DesUtil.decode(StringUtils.getKey(), json);
        Log.e(TAG, "json:" + json);
        // Parses with the base class's getGson() rather than a new Gson instance.
        ShopDetailBean shopDetailBean = getGson().fromJson(json, ShopDetailBean.class);
        // For warehouse state "1" and "3", whoutStateTv gets a label, and "3" also turns the text
        // white. State "2" instead clears the header background and hides typeLayout. Any other
        // state changes nothing here.
        switch (shopDetailBean.getData().getWhoutState()) {
            case "1":
                whoutStateTv.setText("未出库");
                break;
            case "2":
                topLayout.setBackground(null);
                typeLayout.setVisibility(View.GONE);
                break;
            case "3":
                whoutStateTv.setText("已出库");
                whoutStateTv.setTextColor(getResources().getColor(R.color.white));
                break;
        }
        // Uses the same collapse-to-two and toggle rule as updataOrderDetailUi, driven by allData
        // and ada.
        if (shopDetailBean.getData().getOrderGoodsList() != null && shopDetailBean.getData().getOrderGoodsList().size() > 2) {
            llArrow.setVisibility(View.VISIBLE);
            allData.add(shopDetailBean.getData().getOrderGoodsList().get(0));
            allData.add(shopDetailBean.getData().getOrderGoodsList().get(1));
            ada.resetItems(allData);
            llArrow.setOnClickListener(v -> {
                if (allData.size() > 2) {
                    if (allData.size() > 0)
                        allData.clear();
                    allData.add(shopDetailBean.getData().getOrderGoodsList().get(0));
                    allData.add(shopDetailBean.getData().getOrderGoodsList().get(1));
                    ada.resetItems(allData);
                    ivGoodsArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                } else {
                    if (allData.size() > 0)
                        allData.clear();
                    ivGoodsArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                    allData.addAll(shopDetailBean.getData().getOrderGoodsList());
                    ada.resetItems(allData);
                }
            });
        } else {
            ada.resetItems(shopDetailBean.getData().getOrderGoodsList());
            llArrow.setVisibility(View.GONE);
        }
        // The three totals are written twice, once to the bottom-bar views (totalamount,
        // discountfee, totalfee) and once to the detail views (totalAmount, tvDiscountFee,
        // payFee).
        totalamount.setText("¥" + shopDetailBean.getData().getTotalAmount());
        discountfee.setText("¥" + shopDetailBean.getData().getDiscountFee());
        totalfee.setText("¥" + shopDetailBean.getData().getTotalFee());

        totalAmount.setText("¥" + shopDetailBean.getData().getTotalAmount());
        tvDiscountFee.setText("¥" + shopDetailBean.getData().getDiscountFee());
        payFee.setText("¥" + shopDetailBean.getData().getTotalFee());
        // The remaining payment, receiver and vehicle fields are shown as the strings the response
        // carries, with no formatting.
        payWay.setText(shopDetailBean.getData().getPayType());
        payNum.setText(shopDetailBean.getData().getOrderCode());
        creatTime.setText(shopDetailBean.getData().getCreateTime());
        payTime.setText(shopDetailBean.getData().getPayTime());
        payReceiver.setText(shopDetailBean.getData().getReceiver());
        payTel.setText(shopDetailBean.getData().getPhone());
        payAdress.setText(shopDetailBean.getData().getShippingAddress());
        payCarNum.setText(shopDetailBean.getData().getCarNumber());

    }

    @Override
    public void updateGoodsClerk(String json) {

    }

    /**
     * 更新商品详情
     */
    @Override
    public void updateOrderProductInfo(String json) {
        // Decodes and parses the product info, then shows it in a ProductInfoDialogFragment under
        // the fragment tag "dialog".
        json = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", json);
        OrderProductNewInfoBean bean = new Gson().fromJson(json, OrderProductNewInfoBean.class);
        ProductInfoDialogFragment productInfoDialogFragment = ProductInfoDialogFragment.newInstance(bean);
        productInfoDialogFragment.show(getSupportFragmentManager(), "dialog");
    }
}
