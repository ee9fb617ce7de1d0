/*
 * Lists the devices that can be linked to the device given by the "deviceId" and "type" intent
 * extras, and binds or unbinds one after the user confirms. A pull-to-refresh calls getDatas,
 * which asks the presenter for the list; the reply arrives in updateRelationListUi, which decrypts
 * it, parses it and hands it to the adapter. A bind or unbind request goes out from the confirm
 * callback, and updateRelationSuccess then reloads the list. Each request serializes a bean to
 * JSON, encrypts it with DesUtil under StringUtils.getKey(), puts it in PostParams with uNo and
 * dNo, base64-encodes the whole and sends it as the single "data" field.
 */
package com.talrator.app.huideduo.android.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.RalateDeviceAda;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostRalateDeviceBean;
import com.talrator.app.huideduo.android.apiBean.UpdateRalateDeviceBean;
import com.talrator.app.huideduo.android.bean.RalateDeviceBean;
import com.talrator.app.huideduo.android.contract.DeviceContract;
import com.talrator.app.huideduo.android.fragment.ConfirmDialogFragment;
import com.talrator.app.huideduo.android.presenter.ConfirmListener;
import com.talrator.app.huideduo.android.presenter.DevicePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToolbarHelper;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.List;
import java.util.Map;

public class RelatedDeviceListActivity extends BaseMVPActivity<DeviceContract.IDevicePresenter, DeviceContract.IDeviceModel> implements DeviceContract.IDeviceView, DeviceContract.UpdateRalateDeviceListener, ConfirmListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycle)
    XRecyclerView recycle;
    private RalateDeviceAda ada;
    /**
     * Read from the intent in initData and sent with every request as the other device's id. Both
     * fields stay null if the extras are missing.
     */
    private String deviceId;
    /**
     * Sent as DType when listing and as otherdev_type when binding or unbinding.
     */
    private String type;

    @Override
    public BasePresenter initPresenter() {
        return new DevicePresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        deviceId = getIntent().getStringExtra("deviceId");
        type = getIntent().getStringExtra("type");
        ToolbarHelper.init(this, "关联设备", R.mipmap.icon_back, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ada = new RalateDeviceAda(this);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(ada);
        // Only onRefresh loads data; onLoadMore is empty, so the list is always fetched whole and
        // never paged.
        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                getDatas();
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Starts the first load: refresh() triggers onRefresh and so getDatas. The listener must
        // therefore be set before this call.
        recycle.refresh();
    }

    private void getDatas() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());

        PostRalateDeviceBean bean = new PostRalateDeviceBean();
        bean.setDType(type);
        bean.setOtherdev_id(deviceId);
        // Order matters: the bean JSON is encrypted first, and the encrypted text is then
        // base64-encoded together with uNo and dNo.
        String json = new Gson().toJson(bean);
        params.setData(DesUtil.encode(StringUtils.getKey(), json));
        String data = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        // The call returns at once; the result comes back later through updateRelationListUi.
        mPresenter.getRelationList(map);
    }

    @Override
    public void updateRelationListUi(String data) {
        // Ends the refresh state that refresh() started before the reply is parsed.
        recycle.reset();
        data = DesUtil.decode(data);
        Log.e("json", data);
        // The anonymous TypeToken subclass keeps the generic List<RalateDeviceBean> type at
        // runtime, so Gson builds beans rather than maps.
        List<RalateDeviceBean> list = new Gson().fromJson(data, new TypeToken<List<RalateDeviceBean>>() {
        }.getType());
        // Replaces the whole list, so every reload fully redraws the relate flags.
        ada.resetItems(list);

    }

    @Override
    public void updateRelationSuccess(String data) {
        // After a bind or unbind succeeds, the list is fetched again so that each row shows the
        // flag the server now holds.
        getDatas();
    }


    /**
     * These callbacks belong to the shared IDeviceView contract and have no work to do on this
     * screen.
     */
    @Override
    public void updateShopInfoUi(String data) {

    }

    @Override
    public void updateDeviceListUi(String data) {

    }

    @Override
    public void bindDeviceSuccess(String data) {

    }

    @Override
    public void bindDeviceFail(String message) {

    }

    @Override
    public void saveDeviceSuccess() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ralated_device_list;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    /**
     * goodId is the device id string that the confirm dialog returns. The request has no bind or
     * unbind flag, so both actions send the same payload: dev_id, otherdev_id and otherdev_type.
     */
    private void updateRalateDevice(String goodId) {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        UpdateRalateDeviceBean bean = new UpdateRalateDeviceBean();
        bean.setDev_id(goodId);
        bean.setOtherdev_id(deviceId);
        bean.setOtherdev_type(type);

        String json = new Gson().toJson(bean);
        params.setData(DesUtil.encode(StringUtils.getKey(), json));
        String data = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", data);
        // Shows the loading indicator before the asynchronous call, so it covers the whole round
        // trip.
        Loading.show(this);
        mPresenter.updateRelation(map);
    }

    @Override
    public void updateRalateDevice(RalateDeviceBean bean) {
        // A relate_flag of "0" opens the bind dialog, and any other value opens the unbind dialog.
        // Both dialogs carry the device id as a string (an id of 42 becomes "42"), and confirm()
        // receives it back as content.
        if (bean.getRelate_flag().equals("0")) {
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance("确定绑定设备", "您即将绑定" + bean.getRemark() + "电子称设备", bean.getDevice_id() + "");
            dialogFragment.setListener(RelatedDeviceListActivity.this);
            dialogFragment.show(getSupportFragmentManager(), "dialog");
        } else {
            ConfirmDialogFragment dialogFragment = ConfirmDialogFragment.newInstance("确定解除绑定设备", "您将解除绑定" + bean.getRemark() + "电子称设备", bean.getDevice_id() + "");
            dialogFragment.setListener(RelatedDeviceListActivity.this);
            dialogFragment.show(getSupportFragmentManager(), "dialog");
        }
    }

    @Override
    public void confirm(String content) {
        // Turns the confirmed dialog's content, the device id, into the update request.
        updateRalateDevice(content);
    }

    /**
     * Cancelling sends no request.
     */
    @Override
    public void cancel() {

    }
}
