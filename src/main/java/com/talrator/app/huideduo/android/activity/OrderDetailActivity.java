/*
 * Order detail screen. It takes the order row passed in the "orderBean" extra and shows its
 * market, merchant and paid amount in a header. It then asks OrderPresenter for the full detail,
 * with the order id encrypted into the standard PostParams envelope. The presenter answers through
 * updateOrderDetailUi, which decrypts the JSON, keeps the merchant id for the check and photo
 * buttons, and fills the goods list and payment rows. Lists longer than two items start collapsed
 * to the first two behind an arrow toggle. postProductInfo and updateOrderProductInfo form a
 * second round trip that ends in a product info dialog.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.OrderGoodsAda;
import com.talrator.app.huideduo.android.apiBean.PostOrderDetailBean;
import com.talrator.app.huideduo.android.apiBean.PostOrderProductBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.OrderInfoBean;
import com.talrator.app.huideduo.android.bean.OrderListBean;
import com.talrator.app.huideduo.android.bean.OrderProductNewInfoBean;
import com.talrator.app.huideduo.android.contract.OrderContract;
import com.talrator.app.huideduo.android.fragment.ProductInfoDialogFragment;
import com.talrator.app.huideduo.android.presenter.OrderPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.util.ToolbarHelper;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 订单详情页
 */
public class OrderDetailActivity extends BaseMVPActivity<OrderContract.IOrderPresenter, OrderContract.IOrderModel> implements OrderContract.IOrderView, OrderContract.IOrderProductView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.ll_store_info)
    LinearLayout llStoreInfo;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.tv_store_info)
    TextView tvStoreInfo;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;

    @BindView(R.id.total_amount)
    TextView totalAmount;
    @BindView(R.id.tv_discount_fee)
    TextView tvDiscountFee;
    @BindView(R.id.total_fee)
    TextView totalFee;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_photo)
    TextView tvPhoto;
    @BindView(R.id.tv_check)
    TextView tvCheck;

    /**
     * Goods adapter. Each refresh replaces its whole item list through resetItems.
     */
    private OrderGoodsAda ada;
    private OrderListBean.RowsBean orderBean;
    /**
     * Set in updateOrderDetailUi. The check and photo screens receive whatever it holds when
     * tapped. It is null before the detail arrives or when the response has no merchant info.
     */
    private String merchantid;
    private String merchantType;

    @Override
    protected void initData() {
        super.initData();
        ToolbarHelper.init(this, "订单详情", R.mipmap.back_icon, v -> {
            finish();
        });
        // The extra must be a serialized OrderListBean.RowsBean. Its id is the order id that
        // getOrderDetail sends.
        orderBean = (OrderListBean.RowsBean) getIntent().getSerializableExtra("orderBean");
        recycleGoods.setFocusable(false);
        recycleGoods.setLayoutManager(new LinearLayoutManager(this));
        ada = new OrderGoodsAda(this);
        recycleGoods.setAdapter(ada);


        // The header is hidden when the market name is null or empty. The merchant name and amount
        // are filled only together with it.
        if (orderBean.getMarket_name() == null || orderBean.getMarket_name().isEmpty()) {
            llStoreInfo.setVisibility(View.GONE);
        } else {
            llStoreInfo.setVisibility(View.VISIBLE);
            tvStoreInfo.setText(orderBean.getMarket_name());
            tvStoreName.setText(orderBean.getMerchant_name());
            tvOrderAmount.setText("￥" + orderBean.getPay_amount());
        }
        // Taps that ClickUtil.isFastClick reports as too quick are dropped, so one burst of taps
        // starts the screen once.
        tvCheck.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            startActivity(new Intent(OrderDetailActivity.this, OrderMrchantCheckListActivity.class)
                    .putExtra("merchantid", merchantid));
        });

        tvPhoto.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            startActivity(new Intent(OrderDetailActivity.this, OrderMrchantPhotoListActivity.class)
                    .putExtra("merchantid", merchantid));
        });

        // The detail request is sent last, after the adapter exists, because its response fills
        // that adapter.
        getOrderDetail();
    }

    /**
     * Builds the envelope: the order id as JSON, encrypted with the session key, wrapped with uNo
     * and dNo, base64-encoded, and sent as the "data" field.
     */
    private void getOrderDetail() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        PostOrderDetailBean postOrderDetailBean = new PostOrderDetailBean();
        postOrderDetailBean.setOrderId(orderBean.getId());
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postOrderDetailBean)));
        String json = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", json);
        mPresenter.getOrderDetail(map);
    }

    /**
     * Items currently shown when the list is long. Its size also holds the toggle state: two means
     * collapsed, more than two means expanded.
     */
    final List<OrderInfoBean.OrderDetailBean> allData = new ArrayList<>();
    @BindView(R.id.ivGoodsArrow)
    ImageView ivGoodsArrow;
    @BindView(R.id.llArrow)
    LinearLayout llArrow;

    /**
     * The order-list, check-list and photo-list callbacks of the shared contract do nothing on
     * this screen.
     */
    @Override
    public void updataBuyOrderUi(String json) {

    }

    @Override
    public void updataSaleOrderUi(String json) {

    }

    @Override
    public void updateOrderDetailUi(String json) {
        // The response is decrypted with the session key before Gson parses it.
        String decode = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", decode);
        OrderInfoBean orderInfoBean = new Gson().fromJson(decode, OrderInfoBean.class);
        if (orderInfoBean.getMerchantInfo() != null) {
            merchantid = orderInfoBean.getMerchantInfo().getMerchant_id();
            merchantType = orderInfoBean.getMerchantInfo().getMerchant_type();
        }
        final List<OrderInfoBean.OrderDetailBean> orderDetail = orderInfoBean.getOrderDetail();
        // Only a list of more than two items enables the toggle. Example with five items: the list
        // starts with items 0 and 1. A tap sees size 2, refills with all five and shows the up
        // arrow. The next tap sees size 5 and cuts back to two with the down arrow.
        if (orderDetail != null && orderDetail.size() > 2) {
            llArrow.setVisibility(View.VISIBLE);
            allData.add(orderDetail.get(0));
            allData.add(orderDetail.get(1));
            ada.resetItems(allData);
            llArrow.setOnClickListener(view -> {
                // The listener captures orderDetail from this response, so it always toggles
                // against that list.
                if (allData.size() > 2) {
                    if (allData.size() > 0) {
                        allData.clear();
                    }
                    allData.add(orderDetail.get(0));
                    allData.add(orderDetail.get(1));
                    ada.resetItems(allData);
                    ivGoodsArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);

                } else {
                    if (allData.size() > 0) {
                        allData.clear();
                    }
                    ivGoodsArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                    allData.addAll(orderDetail);
                    ada.resetItems(allData);
                }
            });
        } else {
            // Zero to two items, or a null list, go straight to the adapter, and the arrow is
            // hidden.
            ada.resetItems(orderInfoBean.getOrderDetail());
            llArrow.setVisibility(View.GONE);
        }

        // The payment rows show the order_pay values as they are, with a "￥" prefix. The creation
        // time is formatted by TimeUtil with its default date pattern.
        totalAmount.setText("￥" + orderInfoBean.getOrder_pay().getTotal_amount());
        totalFee.setText("￥" + orderInfoBean.getOrder_pay().getTotal_fee());
        tvDiscountFee.setText("￥" + orderInfoBean.getOrder_pay().getDiscount_fee());
        tvNumber.setText(orderInfoBean.getOrder_pay().getCode());
        tvTime.setText(TimeUtil.getTime(orderInfoBean.getOrder_pay().getCreate_time(), TimeUtil.DEFAULT_DATE_FORMAT));
    }

    @Override
    public void updateOrderCheckList(String json) {

    }

    @Override
    public void updateOrderPhotoList(String json) {

    }

    /**
     * Ends the product round trip: decrypts the product JSON and shows it in a
     * ProductInfoDialogFragment tagged "dialog".
     */
    @Override
    public void updateOrderProductInfo(String json) {
        String decode = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", decode);
        OrderProductNewInfoBean orderProductNewInfoBean = new Gson().fromJson(decode, OrderProductNewInfoBean.class);
        ProductInfoDialogFragment.newInstance(orderProductNewInfoBean)
                .show(getSupportFragmentManager(), "dialog");
    }

    /**
     * Supplies the OrderPresenter that receives mPresenter's getOrderDetail and
     * getOrderProductInfo calls.
     */
    @Override
    public BasePresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {
    }

    /**
     * Starts the product round trip for one product id, using the same encrypted envelope as the
     * detail request. The reply comes back through updateOrderProductInfo.
     */
    @Override
    public void postProductInfo(String productId) {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        PostOrderProductBean postOrderProductBean = new PostOrderProductBean();
        postOrderProductBean.setId(productId);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postOrderProductBean)));
        String json = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", json);
        mPresenter.getOrderProductInfo(map);
    }
}
