/*
 * Shows the devices returned for type "1001" in a pull-to-refresh list, and lets the user bind or
 * unbind related devices against a tapped one through a bottom popup. Every request is built the
 * same way: a request bean is turned into JSON with Gson, encoded by DesUtil with the key from
 * StringUtils, wrapped in PostParams with uNo and dNo, passed through AppUtils.base64Params and
 * sent to the presenter under the single map key "data". The presenter answers through the
 * IDeviceView callbacks, which decode the reply, parse it with Gson and refill either the main
 * list or the popup. A row tap stores that row's id and type in fields, and all later relation
 * requests reuse them, so a row must be tapped before any bind or unbind.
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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.AddNewEquipmentActivity;
import com.talrator.app.huideduo.android.activity.MyStoreActivity;
import com.talrator.app.huideduo.android.ada.CarNumAdapter;
import com.talrator.app.huideduo.android.ada.RalateDeviceNewAda;
import com.talrator.app.huideduo.android.ada.SpeakersAda;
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

public class SpeakersFragment  extends BaseMVPFragment<DeviceContract.IDevicePresenter, DeviceContract.IDeviceModel> implements DeviceContract.IDeviceView, ConfirmListener {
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
     * Adapter of the main device list, fully replaced with new items by updateDeviceListUi on
     * every load.
     */
    private SpeakersAda ada;
    /**
     * Id of the row last tapped, kept as a string made from the adapter's int flag and sent as
     * otherdev_id by getData and updateRalateDevice.
     */
    private String deviceId;
    /**
     * Chooses in showqualipop between building the popup from scratch (0) and only refilling its
     * list (any other value); a row tap resets it to 0.
     */
    private int index;
    /**
     * Type of the row last tapped, sent as DType when listing relations and as otherdev_type when
     * binding or unbinding.
     */
    private String type;
    /**
     * Popup used by showdialog, which dereferences it, so it has to be assigned before that method
     * runs.
     */
    private MyPopupWindow pp;
    /**
     * Adapter of the popup list; a new one is created on every full popup build, and refills with
     * other index values reuse it.
     */
    RalateDeviceNewAda adas;
    /**
     * Bottom popup for related devices, created lazily on first use and kept for every later
     * opening.
     */
    private MyPopupWindow pp1;

    /**
     * Creates the fragment with an empty argument bundle; no arguments are read anywhere in this
     * class.
     */
    public static SpeakersFragment newInstance() {
        Bundle args = new Bundle();
        SpeakersFragment fragment = new SpeakersFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_equipment_manage;
    }

    @Override
    public void getLoadView(LoadDataView loadView) {
    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {
        // The empty-state hint and icon are set once here; updateDeviceListUi only toggles whether
        // llEmpty is visible.
        tvEmpty.setText("暂无设备，请添加设备哦");
        ivEmpty.setImageResource(R.mipmap.ic_empty_eq);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        ada = new SpeakersAda();
        ada.setOnItemClickListeners(new SpeakersAda.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(int flag, String a_type) {
                type = a_type;
                deviceId = "" + flag;
                index = 0;
                getData();

            }
        });
        recycle.setAdapter(ada);
        // Pull-to-refresh reloads the whole list; load-more is left empty because each reply
        // replaces every row at once.
        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getList();
            }

            @Override
            public void onLoadMore() {

            }
        });

        // Starts the first load through the same onRefresh path as a manual pull, so the indicator
        // shows and getList runs.
        recycle.refresh();
    }

    //获取新的关联设备数据
    private void getData() {
        // Lists devices that can be related to the tapped row, sending its type and id; the reply
        // arrives in updateRelationListUi.
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostRalateDeviceBean bean = new PostRalateDeviceBean();
        bean.setDType(type);
        bean.setOtherdev_id(deviceId);
        // The bean is encoded on its own first, and only then is the whole PostParams, with uNo
        // and dNo, run through base64Params.
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String json = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", json);
        mPresenter.getRelationList(map);
    }

    /**
     * Requests the device list filtered by dType "1001"; the reply arrives in updateDeviceListUi,
     * which also ends the pull-to-refresh state.
     */
    private void getList() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostEquiManageBean bean = new PostEquiManageBean();
        bean.setdType("1001");
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String json = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", json);
        mPresenter.getDeviceList(map);
    }

    @Override
    public BasePresenter initPresenter() {
        return new DevicePresenter();
    }

    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        if ("addDevice".equals(event.getMessage())) {
            getList();
        }
    }


    /**
     * Resets the main list's refresh state, decodes the reply with the one-argument DesUtil.decode
     * (unlike updateDeviceListUi, which passes the key), parses a RalateDeviceBean list and hands
     * it to the popup.
     */
    @Override
    public void updateRelationListUi(String result) {
        recycle.reset();
        String json = DesUtil.decode(result);
        Log.e("json", json);
        final List<RalateDeviceBean> array = new Gson().fromJson(json,
                new TypeToken<List<RalateDeviceBean>>() {

                }.getType());
        showqualipop(array);

    }


    /**
     * With index 0 the popup is shown and rebuilt from scratch: a new adapter, new row listeners
     * and the close action. With any other value only the existing adapter gets the new items, so
     * adas must already exist from an earlier call made with index 0.
     */
    private void showqualipop(List<RalateDeviceBean> list) {

        if (index == 0) {
            if (pp1 == null) {
                pp1 = PopWindowHelp.getSingleton().getMyPopWindow(getActivity(), R.layout.activity_new_auth_device, llDoc);
            }
            PopWindowHelp.getSingleton().showPopBottom(pp1, getActivity());
            LinearLayout back = pp1.getView().findViewById(R.id.iv_point);
            // This local recycle is the popup's own list and shadows the fragment's bound field of
            // the same name.
            XRecyclerView recycle = pp1.getView().findViewById(R.id.recycle);
            TextView tvTitleAndCount = pp1.getView().findViewById(R.id.tvTitleAndCount);
            TextView tvConfirm = pp1.getView().findViewById(R.id.tvConfirm);
            // The popup's confirm button is hidden because each row's bind or unbind action opens
            // its own confirmation dialog.
            tvConfirm.setVisibility(View.GONE);
            adas = new RalateDeviceNewAda("智能音箱");
            recycle.setPullRefreshEnabled(false);
            recycle.setLayoutManager(new LinearLayoutManager(getActivity()));
            recycle.setAdapter(adas);
            adas.resetItems(list);
            tvTitleAndCount.setText("绑定设备");
            // Both bind and unbind row actions go to setdialog, which decides from the bean's
            // relate_flag which action to offer.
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
            back.setOnClickListener(v -> pp1.dismiss());
        } else {
            adas.resetItems(list);
        }
    }


    //弹框提示
    private void setdialog(RalateDeviceBean bean) {
        // relate_flag "0" offers binding and any other value offers unbinding. Both dialogs pass
        // the device id as their value, and confirm sends it on to updateRalateDevice; for
        // example, device_id 7 becomes the value "7" and then dev_id "7". Cancel only closes the
        // dialog.
        if (bean.getRelate_flag().equals("0")) {
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("确定绑定设备", "您即将绑定" + bean.getRemark() + "电子秤设备", bean.getDevice_id() + "");
            fragment.setListener(new ConfirmListener() {
                @Override
                public void cancel() {
                    fragment.dismiss();
                }

                @Override
                public void confirm(String value) {
                    updateRalateDevice(value);

                }
            });
            fragment.show(getChildFragmentManager(), "dialog");
        } else {
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("确定解除绑定设备", "您将解除绑定" + bean.getRemark() + "电子秤设备", bean.getDevice_id() + "");
            fragment.setListener(new ConfirmListener() {
                @Override
                public void cancel() {
                    fragment.dismiss();
                }

                @Override
                public void confirm(String value) {
                    updateRalateDevice(value);
                }
            });
            fragment.show(getChildFragmentManager(), "dialog");
        }
    }

    /**
     * Pairs the device id chosen in the dialog with the id and type of the tapped row, shows the
     * loading indicator and asks the presenter to change the relation; success comes back through
     * updateRelationSuccess.
     */
    private void updateRalateDevice(String dev_id) {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        UpdateRalateDeviceBean bean = new UpdateRalateDeviceBean();
        bean.setDev_id(dev_id);
        bean.setOtherdev_id(deviceId);
        bean.setOtherdev_type(type);
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String json = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", json);
        Loading.show(getActivity());
        mPresenter.updateRelation(map);
    }

    @Override
    public void updateRelationSuccess(String result) {
        getData();
        recycle.refresh();
    }

    @Override
    public void updateShopInfoUi(String result) {

        String json = DesUtil.decode(result);
        Log.e("json", json);
        final StoreInfoBean shopInfo = new Gson().fromJson(json,
                StoreInfoBean.class);
        if (shopInfo.getShopInfo().getMerchantName() == null || shopInfo.getShopInfo().getMerchantName().isEmpty()) {
            ConfirmDialogFragment fragment = ConfirmDialogFragment.newInstance("提示", "您的商铺信息不全，请去完善", "设置");
            fragment.setListener(this);
            fragment.show(getChildFragmentManager(), "addDevice");
        } else {
            Intent intent = new Intent(mContext, AddNewEquipmentActivity.class).putExtra("type", "1001");
            startActivity(intent);

        }
    }

    /**
     * Only the shop-info prompt uses this fragment as its listener; the bind and unbind dialogs
     * have their own anonymous listeners.
     */
    @Override
    public void confirm(String value) {
        startActivity(new Intent(getActivity(), MyStoreActivity.class));
    }

    /**
     * Entry point for adding a device: a quick repeat tap is dropped, and the shop info is
     * requested with only uNo and dNo and no encoded data body.
     */
    public void setAddData() {
        if (ClickUtil.isFastClick()) {
            return;
        }
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        String json = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", json);
        Loading.show(getActivity(), "请求中...");

        mPresenter.getShopInfo(map);
    }

    @Override
    public void updateDeviceListUi(String result) {
        recycle.refreshComplete();
        String json = DesUtil.decode(StringUtils.getKey(), result);
        Log.e("json", json);
        final List<DeviceBean> array = new Gson().fromJson(json,
                new TypeToken<List<DeviceBean>>() {

                }.getType());
        if (array.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {

            llEmpty.setVisibility(View.GONE);

        }
        ada.resetItems(array);

    }

    /**
     * Save and bind results need no handling on this screen, so these callbacks are left empty.
     */
    @Override
    public void saveDeviceSuccess() {
    }

    @Override
    public void bindDeviceFail(String msg) {

    }

    /**
     * Declining the shop-info prompt triggers no action in this fragment.
     */
    @Override
    public void cancel() {

    }

    @Override
    public void bindDeviceSuccess(String msg) {
    }


    /**
     * Same request as getData but with an empty bean, so no type or device id is sent.
     */
    private void getDatas() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostRalateDeviceBean bean = new PostRalateDeviceBean();
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String json = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", json);
        mPresenter.getRelationList(map);
    }

    /**
     * Shows the pp popup with the R.array.nums strings in a ten-column grid; item taps are
     * received but do nothing.
     */
    private void showdialog() {
        PopWindowHelp.getSingleton().showPopBottom(pp, getActivity());
        RecyclerView c = pp.getView().findViewById(R.id.text1);
        c.setLayoutManager(new GridLayoutManager(getActivity(), 10));
        c.setItemAnimator(new DefaultItemAnimator());
        String[] str = getResources().getStringArray(R.array.nums);
        CarNumAdapter cda = new CarNumAdapter(getActivity(), str);
        c.setAdapter(cda);
        cda.setOnItemClickListeners(new CarNumAdapter.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(String value) {

            }
        });
    }
}
