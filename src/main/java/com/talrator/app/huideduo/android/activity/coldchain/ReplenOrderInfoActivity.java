/*
 * Shows the details of one replenishment order whose id arrives in the "info_id" extra. initData
 * sets up the goods list and sends an encoded detail request through the presenter. The presenter
 * returns an encoded string to updateOrderInfoUI, which decodes and parses it. When the order has
 * more than two goods, only the first two are shown and an arrow row toggles between that short
 * view and the full list, with allData as the list currently given to the adapter. The order code
 * and creation time come from the first goods entry.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.ReplenOrderInfoAda;
import com.talrator.app.huideduo.android.apiBean.PostParamsClod;
import com.talrator.app.huideduo.android.bean.MyGoodsBean;
import com.talrator.app.huideduo.android.bean.ReplenishHistoryBean;
import com.talrator.app.huideduo.android.bean.ReplentOrderInfoBean;
import com.talrator.app.huideduo.android.contract.OrdersClodContract;
import com.talrator.app.huideduo.android.presenter.OrdersClodPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ReplenOrderInfoActivity extends BaseMVPActivity<OrdersClodContract.IAccountManageClodPresenter, OrdersClodContract.IAccountManageClodModel> implements OrdersClodContract.IAccountManageClodView {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.recycle_goods)
    RecyclerView recycleGoods;
    @BindView(R.id.ivGoodsArrow)
    ImageView ivGoodsArrow;
    @BindView(R.id.llArrow)
    LinearLayout llArrow;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * The rows currently shown, either the first two items or all items. Its size tells the toggle
     * which state is active.
     */
    List<ReplentOrderInfoBean.DataBean> allData = new ArrayList<>();

    private ReplenOrderInfoAda ada;
    private static final String TAG = "ReplenOrderInfoActivity";

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));

        // This is null when the extra is missing, and it is sent in the request unchanged.
        String id = getIntent().getStringExtra("info_id");
        // Keeps the goods list from taking focus.
        recycleGoods.setFocusable(false);
        recycleGoods.setLayoutManager(new LinearLayoutManager(this));
        ada = new ReplenOrderInfoAda(this);
        recycleGoods.setAdapter(ada);


        // The request is sent once per initData call. The adapter stays empty until the response
        // arrives.
        requestOrderInfo(id);
    }

    private void requestOrderInfo(String id) {
        PostParamsClod params = new PostParamsClod();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        params.setUrl("/createOrder/replenishDetail");
        Map<String, String> paramMap = new ArrayMap<>();
        paramMap.put("orderId", id);
        // The order id is serialized as a one-key JSON object and encoded with the key from
        // StringUtils, then wrapped the same way as the list request.
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(paramMap)));
        String data = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        mPresenter.getOrderInfo(map);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_replen_order_info;
    }

    @Override
    public void updateOrderInfoUI(String ordersInfo) {
        // The response is decoded with the same key used to encode the request, then parsed as
        // JSON.
        String decodeInfo = DesUtil.decode(StringUtils.getKey(), ordersInfo);
        ReplentOrderInfoBean replentOrderInfoBean = getGson().fromJson(decodeInfo, ReplentOrderInfoBean.class);
        // Collapsing applies only above two items. With two or fewer, or a null list, the list is
        // shown as is and the arrow is hidden.
        if (replentOrderInfoBean.getData() != null && replentOrderInfoBean.getData().size() > 2) {
            llArrow.setVisibility(View.VISIBLE);

            // The list starts collapsed, showing the first two items.
            allData.add(replentOrderInfoBean.getData().get(0));
            allData.add(replentOrderInfoBean.getData().get(1));
            ada.resetItems(allData);

            // toggle between the first two items and the full list
            llArrow.setOnClickListener(v -> {
                // More than two rows means the list is expanded, so a tap collapses it to two rows
                // and shows the down arrow. Otherwise the tap expands it to every item and shows
                // the up arrow. Example: with 5 items the first tap shows 5 and the next tap shows
                // 2.
                if (allData.size() > 2) {
                    if (allData.size() > 0) {
                        allData.clear();
                    }
                    allData.add(replentOrderInfoBean.getData().get(0));
                    allData.add(replentOrderInfoBean.getData().get(1));
                    ada.resetItems(allData);
                    ivGoodsArrow.setImageResource(R.drawable.ic_keyboard_arrow_down_black_24dp);
                } else {
                    if (allData.size() > 0) {
                        allData.clear();
                    }
                    ivGoodsArrow.setImageResource(R.drawable.ic_keyboard_arrow_up_black_24dp);
                    allData.addAll(replentOrderInfoBean.getData());
                    ada.resetItems(allData);
                }
            });

        } else {
            // The response list goes to the adapter directly, so allData stays empty in this
            // branch.
            ada.resetItems(replentOrderInfoBean.getData());
            llArrow.setVisibility(View.GONE);
        }
        // Checked separately because the branch above also covers a null or empty list. In that
        // case the header text is left unchanged.
        if (replentOrderInfoBean.getData() != null && !replentOrderInfoBean.getData().isEmpty()) {
            // Header values are read from the first entry only.
            tvNumber.setText(replentOrderInfoBean.getData().get(0).getOrderCode());
            tvTime.setText(replentOrderInfoBean.getData().get(0).getCreateTime());
        }
    }

    @Override
    public void updateReplenishHistoryList(ReplenishHistoryBean orderList) {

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
