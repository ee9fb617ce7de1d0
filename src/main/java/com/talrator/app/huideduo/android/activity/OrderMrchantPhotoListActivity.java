/*
 * Shows the photo list for one merchant, whose id comes from the launching intent's "merchantid"
 * extra. initData sets up the empty view and a plain list, then calls getList, which sends an
 * encrypted request through the presenter. The presenter later calls updateOrderPhotoList with an
 * encrypted reply, which is decrypted, parsed into OrderPhtotBean items and handed to the adapter.
 * The other view callbacks required by the two order contracts do nothing here.
 */
package com.talrator.app.huideduo.android.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.OrderPhotoAda;
import com.talrator.app.huideduo.android.apiBean.PostOrderCheckInfoBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.OrderPhtotBean;
import com.talrator.app.huideduo.android.contract.OrderContract;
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

public class OrderMrchantPhotoListActivity extends BaseMVPActivity<OrderContract.IOrderPresenter, OrderContract.IOrderModel> implements OrderContract.IOrderView, OrderContract.IOrderProductView {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.recycle)
    XRecyclerView recycle;

    private OrderPhotoAda ada;
    private String merchantid;

    @Override
    public BasePresenter initPresenter() {
        return new OrderPresenter();
    }


    @Override
    protected void initData() {
        super.initData();
        // getStringExtra gives null when the extra is absent; the value is used only when getList
        // builds the request.
        merchantid = getIntent().getStringExtra("merchantid");
        tvEmpty.setText("暂无证照信息");
        ivEmpty.setImageResource(R.mipmap.icon_empty_order_photo);
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        ada = new OrderPhotoAda();
        // Both loading more and pull refresh are off, so the list is filled once, by the single
        // getList call at the end of initData.
        recycle.setLoadingMoreEnabled(false);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setPullRefreshEnabled(false);
        recycle.setAdapter(ada);
        getList();
    }

    /**
     * Request envelope: the merchant id is serialized to JSON, encrypted with DesUtil under the
     * StringUtils key, and wrapped in PostParams with the uNo and dNo values. That wrapper is then
     * base64-encoded by AppUtils and sent as the single "data" field.
     */
    private void getList() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostOrderCheckInfoBean bean = new PostOrderCheckInfoBean();
        bean.setBu_merchant_id(merchantid);
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String data = AppUtils.base64Params(params);
        Map<String, String> objectHashMap = new ArrayMap<>();
        objectHashMap.put("data", data);
        mPresenter.getOrderPhotoList(objectHashMap);
    }

    @Override
    public void postProductInfo(String json) {

    }

    @Override
    public void updateOrderCheckList(String json) {

    }

    @Override
    public void updateOrderPhotoList(String json) {
        // The reply is decrypted with the same key the request used, and only then parsed.
        String s = DesUtil.decode(StringUtils.getKey(), json);
        Log.e("json", s);
        Gson gson = new Gson();
        // A TypeToken is needed because List<OrderPhtotBean> loses its element type at runtime,
        // and Gson would otherwise not build OrderPhtotBean items.
        Type type = new TypeToken<List<OrderPhtotBean>>() {
        }.getType();
        List<OrderPhtotBean> data = gson.fromJson(s, type);
        // A null result (Gson returns null for an empty or literal null body) and an empty list
        // both show the empty view; the adapter is given data in every case.
        if (data != null && !data.isEmpty()) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
        ada.resetItems(data);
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
        return R.layout.activity_order_photo_list;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView mLoadView) {

    }
}
