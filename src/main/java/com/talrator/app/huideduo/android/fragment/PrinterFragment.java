/*
 * Lists devices of type "1002" in a pull-to-refresh list and, for a tapped device, shows a bottom
 * popup of devices it can be bound to or unbound from. Every request follows one pattern: user and
 * device numbers go into PostParams, a request bean is turned into JSON and DES-encoded with the
 * stored key as the data field, and the whole is Base64-packed and sent through the presenter
 * under the single map key "data". The presenter's callbacks (updateDeviceListUi,
 * updateRelationListUi, updateRelationSuccess, updateShopInfoUi) decode the replies. The fields
 * type, deviceId and index carry the tapped device and the popup mode from the click through to
 * the later bind or unbind request. Adding a device first checks the shop profile through
 * setAddData.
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
import com.talrator.app.huideduo.android.ada.PrinterAda;
import com.talrator.app.huideduo.android.ada.RalateDeviceNewAda;
import com.talrator.app.huideduo.android.apiBean.PostEquiManageBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostRalateDeviceBean;
import com.talrator.app.huideduo.android.apiBean.UpdateRalateDeviceBean;
import com.talrator.app.huideduo.android.bean.DeviceBean;
import com.talrator.app.huideduo.android.bean.RalateDeviceBean;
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
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;

import java.util.List;
import java.util.Map;

public class PrinterFragment extends BaseMVPFragment<DeviceContract.IDevicePresenter, DeviceContract.IDeviceModel>
        implements DeviceContract.IDeviceView, ConfirmListener {


    @BindView(R.id.recycle)
    XRecyclerView recycle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;

    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    @BindView(R.id.llDoc)
    LinearLayout llDoc;
    /**
     * Adapter for the main device list; its item click supplies the device number and type that
     * the relation requests use.
     */
    private PrinterAda ada;
    /**
     * Number of the tapped device as text (a click with 12 gives "12"); sent as otherdev_id when
     * listing and when changing relations.
     */
    private String deviceId;
    /**
     * Type of the tapped device, sent as DType in getData and as otherdev_type in
     * updateRalateDevice.
     */
    private String type;
    /**
     * Popup mode for showqualipop: 0 builds and shows the popup for a newly tapped device, and 1
     * only swaps the rows of the popup already built, after a bind or unbind has succeeded.
     */
    private int index;

    /**
     * Created on the first popup request and reused for later ones, so its inflated view and child
     * views persist between taps.
     */
    private MyPopupWindow pp1;
    /**
     * Adapter of the popup list; replaced each time the popup is built with index 0 and reused
     * when index is 1.
     */
    RalateDeviceNewAda adas;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_manage;
    }


    /**
     * 返回实例
     */
    public static PrinterFragment newInstance() {
        Bundle args = new Bundle();
        PrinterFragment fragment = new PrinterFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getLoadView(LoadDataView mLoadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new DevicePresenter();
    }

    /**
     * Sets the empty-view text and image and wires up the list, then calls refresh so that the
     * refresh listener runs getList for the first load.
     */
    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        tvEmpty.setText("\u6682\u65e0\u8bbe\u5907\uff0c\u8bf7\u6dfb\u52a0\u8bbe\u5907\u54e6");
        ivEmpty.setImageResource(R.mipmap.ic_empty_eq);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        ada = new PrinterAda();
        // A tap records the device and resets index to 0, so the reply opens a fresh popup rather
        // than updating an old one.
        ada.setOnItemClickListeners(new PrinterAda.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(int i, String type) {
                PrinterFragment.this.type = type;
                deviceId = i + "";
                index = 0;
                getData();
            }
        });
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
        recycle.refresh();
    }

    /**
     * Requests the devices related to the tapped device; the reply arrives in
     * updateRelationListUi. Needs type and deviceId to have been set by an item click first.
     */
    private void getData() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());

        PostRalateDeviceBean bean = new PostRalateDeviceBean();
        bean.setDType(type);
        bean.setOtherdev_id(deviceId);
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String base64Params = AppUtils.base64Params(params);


        Map<String, String> stringStringMap = new ArrayMap<>();
        stringStringMap.put("data", base64Params);
        mPresenter.getRelationList(stringStringMap);
    }

    /**
     * Requests the device list with dType "1002"; the reply arrives in updateDeviceListUi. Runs on
     * pull-to-refresh, after a relation change and on the "addDevice" event.
     */
    private void getList() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostEquiManageBean bean = new PostEquiManageBean();
        bean.setdType("1002");
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String base64Params = AppUtils.base64Params(params);
        Map<String, String> stringStringMap = new ArrayMap<>();
        stringStringMap.put("data", base64Params);
        mPresenter.getDeviceList(stringStringMap);
    }

    @Override
    public void updateDeviceListUi(String data) {
        // Ends the refresh spinner before parsing, so it stops even when the reply holds no
        // devices.
        recycle.refreshComplete();
        // Decoded with the same stored key used to encode the request; the relation and shop
        // replies use the one-argument decode instead.
        String json = DesUtil.decode(StringUtils.getKey(), data);
        Log.e("json", json);
        List<DeviceBean> list = new Gson().fromJson(json, new TypeToken<List<DeviceBean>>() {
        }.getType());


        // An empty list shows the empty view; the adapter is still reset, so old rows are cleared.
        if (list.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }
        ada.resetItems(list);

    }

    @Override
    public void saveDeviceSuccess() {

    }

    @Override
    public void bindDeviceSuccess(String data) {

    }

    @Override
    public void bindDeviceFail(String data) {

    }

    /**
     * Parses the relation list and hands it to showqualipop, which uses index to decide whether to
     * build the popup or refresh it.
     */
    @Override
    public void updateRelationListUi(String data) {
        recycle.reset();
        String json = DesUtil.decode(data);
        Log.e("json", json);
        List<RalateDeviceBean> list = new Gson().fromJson(json, new TypeToken<List<RalateDeviceBean>>() {
        }.getType());

        showqualipop(list);


    }

    //显示绑定设备弹窗
    private void showqualipop(List<RalateDeviceBean> list) {
        // With index 0 the popup is shown and its list is rebuilt with a new adapter and fresh
        // bind and unbind listeners. The else branch reuses adas, so it needs an earlier index-0
        // call to have created it.
        if (index == 0) {
            if (pp1 == null) {
                pp1 = PopWindowHelp.getSingleton().getMyPopWindow(getActivity(), R.layout.activity_new_auth_device, llDoc);
            }
            PopWindowHelp.getSingleton().showPopBottom(pp1, getActivity());
            LinearLayout iv_point = pp1.getView().findViewById(R.id.iv_point);
            XRecyclerView recycles = pp1.getView().findViewById(R.id.recycle);
            TextView tvTitleAndCount = pp1.getView().findViewById(R.id.tvTitleAndCount);
            TextView tvConfirms = pp1.getView().findViewById(R.id.tvConfirm);
            // The popup's own confirm button is hidden; each row's bind or unbind action opens its
            // own confirmation dialog instead.
            tvConfirms.setVisibility(View.GONE);
            adas = new RalateDeviceNewAda("\u667a\u80fd\u6253\u5370\u673a");
            // Pull-to-refresh is off in the popup; its rows change only through index-1 updates
            // after a relation change.
            recycles.setPullRefreshEnabled(false);
            recycles.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycles.setAdapter(adas);
            tvTitleAndCount.setText("\u7ed1\u5b9a\u8bbe\u5907");
            adas.resetItems(list);


            // Bind and unbind both go to setdialog, which picks the dialog wording from the row's
            // relate flag.
            adas.setOnBindItemClickListeners(new RalateDeviceNewAda.OnBindItemClickListeners() {
                @Override
                public void setOnBindItemClickListeners(RalateDeviceBean bean) {
                    setdialog(bean);
                }
            });
            adas.setOnUnBindItemClickListeners(new RalateDeviceNewAda.OnUnBindItemClickListeners() {
                @Override
                public void setOnUnBindItemClickListeners(RalateDeviceBean bean) {
                    setdialog(bean);
                }
            });

            // The close control only dismisses the popup; pp1 is kept for the next tap.
            iv_point.setOnClickListener(v -> {
                pp1.dismiss();
            });


        } else {
            adas.resetItems(list);
        }


    }

    /**
     * A relate flag of "0" gives the bind wording and any other value gives the unbind wording.
     * Both pass the row's device id as the third argument, and on confirm both send a relation
     * update with the string handed to confirm. The flag must not be null, since equals is called
     * on it.
     */
    private void setdialog(RalateDeviceBean bean) {
        ConfirmDialogFragment fragment;
        if (bean.getRelate_flag().equals("0")) {
            fragment = ConfirmDialogFragment.newInstance("\u786e\u5b9a\u7ed1\u5b9a\u8bbe\u5907", "\u60a8\u5373\u5c06\u7ed1\u5b9a" + bean.getRemark() + "\u7535\u5b50\u79f0\u8bbe\u5907", bean.getDevice_id() + "");
            fragment.setListener(new ConfirmListener() {
                @Override
                public void confirm(String s) {
                    updateRalateDevice(s);
                }

                @Override
                public void cancel() {
                    fragment.dismiss();
                }
            });
            // Both variants use the tag "dialog" in the child fragment manager.
            fragment.show(getChildFragmentManager(), "dialog");
        } else {
            fragment = ConfirmDialogFragment.newInstance("\u786e\u5b9a\u89e3\u9664\u7ed1\u5b9a\u8bbe\u5907", "\u60a8\u5c06\u89e3\u9664\u7ed1\u5b9a" + bean.getRemark() + "\u7535\u5b50\u79f0\u8bbe\u5907", bean.getDevice_id() + "");
            fragment.setListener(new ConfirmListener() {
                @Override
                public void confirm(String s) {
                    updateRalateDevice(s);
                }

                @Override
                public void cancel() {
                    fragment.dismiss();
                }
            });
            fragment.show(getChildFragmentManager(), "dialog");
        }
    }

    /**
     * Sends a bind or unbind change: dev_id is the string from the dialog, and otherdev_id and
     * otherdev_type are the tapped device kept from the item click. The body carries no bind or
     * unbind flag; the same fields are sent for both.
     */
    private void updateRalateDevice(String s) {
        PostParams params = new PostParams();


        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());

        UpdateRalateDeviceBean bean = new UpdateRalateDeviceBean();
        bean.setDev_id(s);
        bean.setOtherdev_id(deviceId);
        bean.setOtherdev_type(type);

        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String base64Params = AppUtils.base64Params(params);
        Map<String, String> stringStringMap = new ArrayMap<>();
        stringStringMap.put("data", base64Params);
        // A loading indicator is shown while the update is pending.
        Loading.show(getActivity());
        mPresenter.updateRelation(stringStringMap);
    }

    /**
     * Sets index to 1 so that the reloaded relation list updates the open popup in place, then
     * also refreshes the main device list.
     */
    @Override
    public void updateRelationSuccess(String data) {
        index = 1;
        getData();
        recycle.refresh();
    }

    /**
     * A null or empty merchant name blocks adding a device and shows a dialog whose confirm,
     * handled by this fragment's confirm, opens MyStoreActivity. Otherwise AddNewEquipmentActivity
     * opens with type "1002", the same type the list requests.
     */
    @Override
    public void updateShopInfoUi(String data) {
        String json = DesUtil.decode(data);
        Log.e("json", json);
        StoreInfoBean bean = new Gson().fromJson(json, StoreInfoBean.class);
        if (bean.getShopInfo().getMerchantName() == null || bean.getShopInfo().getMerchantName().isEmpty()) {
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("\u63d0\u793a", "\u60a8\u7684\u5546\u94fa\u4fe1\u606f\u4e0d\u5168\uff0c\u8bf7\u53bb\u5b8c\u5584", "\u8bbe\u7f6e");
            fragment.setListener(this);
            fragment.show(getChildFragmentManager(), "addDevice");
        } else {
            startActivity(new Intent(mContext, AddNewEquipmentActivity.class).putExtra("type", "1002"));
        }
    }


    /**
     * An "addDevice" message reloads the device list; other messages reach only the superclass
     * handler.
     */
    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        if ("addDevice".equals(event.getMessage())) {
            getList();
        }
    }

    /**
     * Only the incomplete-shop dialog registers this fragment as its listener, so this runs when
     * that dialog is confirmed.
     */
    @Override
    public void confirm(String s) {
        startActivity(new Intent(getActivity(), MyStoreActivity.class));
    }

    @Override
    public void cancel() {

    }

    /**
     * Public and not called within this class. A fast repeated click does nothing; otherwise a
     * shop-info request is sent with only the user and device numbers and no data field, and the
     * reply goes to updateShopInfoUi.
     */
    public void setAddData() {
        if (ClickUtil.isFastClick()) {

        } else {
            PostParams params = new PostParams();


            params.setuNo(StringUtils.getuNo());
            params.setdNo(StringUtils.getdNo());


            String base64Params = AppUtils.base64Params(params);


            Map<String, String> stringStringMap = new ArrayMap<>();
            stringStringMap.put("data", base64Params);
            Loading.show(getActivity(), "\u8bf7\u6c42\u4e2d...");
            mPresenter.getShopInfo(stringStringMap);
        }
    }
}
