/*
 * Lists inspection results for one merchant, whose id is passed in the "merchantid" intent extra.
 * A single request goes out on open, with paging and pull-to-refresh turned off. The reply is
 * decrypted with the stored key, parsed into a list for the adapter, and tapping an item's picture
 * opens it in BigPicDialogFragment. The other OrderContract view callbacks are left empty.
 */
package com.talrator.app.huideduo.android.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.OrderCheckAda;
import com.talrator.app.huideduo.android.apiBean.PostOrderCheckInfoBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.OrderCheckListBean;
import com.talrator.app.huideduo.android.contract.OrderContract;
import com.talrator.app.huideduo.android.fragment.BigPicDialogFragment;
import com.talrator.app.huideduo.android.presenter.OrderPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

/**
 * 商户抽检信息：订单详情页的“抽检”入口，按 merchantid 列出抽检结果，点击查看大图
 */
public class OrderMrchantCheckListActivity extends BaseMVPActivity<OrderContract.IOrderPresenter, OrderContract.IOrderModel> implements OrderContract.IOrderView {

    private LinearLayout llEmpty;
    private XRecyclerView recycle;

    private OrderCheckAda ada;
    /**
     * Read once in initData and sent as bu_merchant_id. A missing extra is sent as null.
     */
    private String merchantid;

    @Override
    public BasePresenter initPresenter() {
        return new OrderPresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        llEmpty = findViewById(R.id.ll_empty);
        recycle = findViewById(R.id.recycle);
        merchantid = getIntent().getStringExtra("merchantid");
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        ada = new OrderCheckAda();
        // The adapter passes back the tapped image URL, which opens a full-size dialog under the
        // tag "dialog".
        ada.setListerner(url -> BigPicDialogFragment.newInstance(url).show(getSupportFragmentManager(), "dialog"));
        // Paging and pull-to-refresh are both off, so getList runs only once per screen.
        recycle.setLoadingMoreEnabled(false);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setPullRefreshEnabled(false);
        recycle.setAdapter(ada);
        getList();
    }

    private void getList() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostOrderCheckInfoBean bean = new PostOrderCheckInfoBean();
        bean.setBu_merchant_id(merchantid);
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        // The encrypted payload and identifiers are base64-encoded into the single "data" field,
        // like the app's other requests.
        String data = AppUtils.base64Params(params);
        Map<String, String> objectHashMap = new ArrayMap<>();
        objectHashMap.put("data", data);
        mPresenter.getOrderCheckList(objectHashMap);
    }

    @Override
    public void updateOrderCheckList(String json) {
        String s = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", s);
        // A TypeToken is needed because generic type arguments are erased at runtime, so a plain
        // List.class could not tell Gson which element type to build.
        Type type = new TypeToken<List<OrderCheckListBean>>() {
        }.getType();
        List<OrderCheckListBean> data = new Gson().fromJson(s, type);
        // A null or empty list shows the empty view. Otherwise the empty view is hidden.
        if (data != null && !data.isEmpty()) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
        ada.resetItems(data);
    }

    /**
     * Callbacks from here on serve other order screens and do nothing here.
     */
    @Override
    public void updateOrderPhotoList(String json) {

    }

    @Override
    public void updateOrderDetailUi(String json) {

    }

    @Override
    public void updateOrderProductInfo(String json) {

    }

    @Override
    public void updataBuyOrderUi(String json) {

    }

    @Override
    public void updataSaleOrderUi(String json) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_check_list;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView mLoadView) {

    }
}
