/*
 * Shows the device list for one device type and starts the add-device flow. Pull-to-refresh and an
 * "addDevice" event both run getList, which sends an encoded request through the presenter.
 * updateDeviceListUi decodes the reply, toggles the empty-state layout and hands the list to the
 * adapter. Adding a device goes through setAddData, which asks for the shop info. updateShopInfoUi
 * then either opens the add-device screen or, when the merchant name is missing, shows a confirm
 * dialog whose confirm button leads to the store screen.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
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
import com.talrator.app.huideduo.android.activity.AddNewEquipmentActivity;
import com.talrator.app.huideduo.android.activity.MyStoreActivity;
import com.talrator.app.huideduo.android.ada.ElectronicScaleAda;
import com.talrator.app.huideduo.android.apiBean.PostEquiManageBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.DeviceBean;
import com.talrator.app.huideduo.android.bean.StoreInfoBean;
import com.talrator.app.huideduo.android.contract.DeviceContract;
import com.talrator.app.huideduo.android.presenter.ConfirmListener;
import com.talrator.app.huideduo.android.presenter.DevicePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.List;
import java.util.Map;

/**
 * 设备管理
 */
public class ElectronicScaleFragment extends BaseMVPFragment<DeviceContract.IDevicePresenter, DeviceContract.IDeviceModel> implements
        DeviceContract.IDeviceView, ConfirmListener {

    @BindView(R.id.recycle)
    XRecyclerView recycle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    private ElectronicScaleAda ada;
    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        tvEmpty.setText("暂无设备，请添加设备哦");
        ivEmpty.setImageResource(R.mipmap.ic_empty_eq);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        ada = new ElectronicScaleAda();
        // Only pull-to-refresh is used, since the request carries no page parameters; that is why
        // onLoadMore is left empty.
        recycle.setLoadingMoreEnabled(false);
        recycle.setAdapter(ada);
        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getList();

            }

            @Override
            public void onLoadMore() {

            }
        });
        // Starts the refresh from code, so onRefresh does the first load as soon as the view is
        // set up.
        recycle.refresh();
    }

    private void getList() {
        // The request has two layers. The inner payload (the device type) is turned into JSON and
        // encoded with DesUtil using StringUtils.getKey(). The outer PostParams, holding the user
        // and device numbers, is then passed through AppUtils.base64Params and sent as the single
        // "data" field.
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostEquiManageBean postBean = new PostEquiManageBean();
        // Same type value that updateShopInfoUi passes to AddNewEquipmentActivity, so the list and
        // the add screen refer to one device type.
        postBean.setdType("1000");
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postBean)));
        String json = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", json);
        mPresenter.getDeviceList(map);
    }

    @Override
    public void bindDeviceSuccess(String msg) {

    }

    @Override
    public void bindDeviceFail(String msg) {

    }

    @Override
    public void updateDeviceListUi(String data) {
        // Ends the refresh header before parsing, so the spinner stops whatever the reply holds.
        recycle.refreshComplete();
        // Decoded with the same key used to encode the request in getList.
        String rData2 = DesUtil.decode(StringUtils.getKey(), data);
        Log.e("json", rData2);
        List<DeviceBean> deviceList = new Gson().fromJson(rData2, new TypeToken<List<DeviceBean>>() {
        }.getType());
        // An empty list shows the empty-state layout set up in initUI; any device hides it.
        if (deviceList.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }

        // Replaces the adapter's contents rather than appending, which matches the unpaged
        // request.
        ada.resetItems(deviceList);
    }

    @Override
    public void saveDeviceSuccess() {

    }

    @Override
    public void updateRelationSuccess(String data) {

    }

    @Override
    public void updateRelationListUi(String json) {

    }

    @Override
    public void updateShopInfoUi(String data) {
        // Reply to the getShopInfo request sent in setAddData; it is decoded without an explicit
        // key, unlike the device list.
        String rData = DesUtil.decode(data);
        Log.e("json", rData);

        StoreInfoBean storeInfo = new Gson().fromJson(rData, StoreInfoBean.class);
        // A null or empty merchant name counts as incomplete shop info and stops the add flow. The
        // user is sent on to the store screen through confirm instead.
        if (storeInfo.getShopInfo().getMerchantName() == null || storeInfo.getShopInfo().getMerchantName().isEmpty()) {
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance("提示", "您的商铺信息不全，请去完善", "设置");
            dialogFragment.setListener(this);
            dialogFragment.show(getChildFragmentManager(), "addDevice");
            return;
        }
        startActivity(new Intent(mContext, AddNewEquipmentActivity.class).putExtra("type","1000"));//跳转添加页面
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_manage;
    }

    @Override
    public BasePresenter initPresenter() {
        return new DevicePresenter();
    }

    @Override
    public void getLoadView(LoadDataView load) {

    }

    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        if ("addDevice".equals(event.getMessage())) {
            getList();
        }
    }

    @Override
    public void confirm(String extra) {
        startActivity(new Intent(getActivity(), MyStoreActivity.class));
    }

    @Override
    public void cancel() {

    }

    /**
     * Entry point for adding a device, called from outside this fragment. The fast-click check
     * drops repeated taps so only one shop-info request goes out. The request carries only the
     * user and device numbers, with no encoded payload.
     */
    public void setAddData() {
        if (ClickUtil.isFastClick()) return;
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        String json = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", json);
        Loading.show(getActivity());
        mPresenter.getShopInfo(map);
    }
}
