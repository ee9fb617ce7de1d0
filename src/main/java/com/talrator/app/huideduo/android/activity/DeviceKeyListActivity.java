/*
 * Shows a device's keys in two three-column grids: an A grid for every key type, and a B grid that
 * is only filled when keyType is "0". initData reads the intent extras and wires up the toolbar,
 * the grids and the expand toggle. initList then fills dataA and dataB with named placeholder
 * keys. getKeyList fetches the saved keys and swaps each placeholder for the server key of the
 * same name before handing both lists to the adapters. An "editKey" event runs getKeyList again,
 * so the grids refresh after an edit.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.KeyAda;
import com.talrator.app.huideduo.android.ada.KeyBAda;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostDeviceKeyListBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.DeviceBean;
import com.talrator.app.huideduo.android.bean.KeyBean;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DeviceKeyListActivity extends BaseActivity {
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    private KeyAda ada;
    /**
     * Placeholder A keys named A1 to An, where n depends on type; getKeyList replaces entries in
     * place with server keys.
     */
    private List<KeyBean> dataA = new ArrayList<>();
    /**
     * Filled with B1 to B12 only when type is "0"; for every other type it stays empty.
     */
    private List<KeyBean> dataB = new ArrayList<>();

    @BindView(R.id.recycle_b)
    RecyclerView recycleB;
    private KeyBAda adaB;
    /**
     * Comes from the "type" extra; only 0 lets a tapped key open EditKeyActivity, so any other
     * value makes both grids read-only.
     */
    private int showType = 0;
    private String deviceId;
    /**
     * Comes from the "keyType" extra; it is dereferenced with equals in initList, getKeyList and
     * the toggle, so the intent must supply it.
     */
    private String type;
    /**
     * Defaults to 1 when the extra is absent; it is forwarded unchanged to CopyKeyActivity and
     * EditKeyActivity.
     */
    private int devType = 1;

    @Override
    protected void initData() {
        super.initData();

        devType = getIntent().getIntExtra("devType", 1);
        // d is used only by the right toolbar button, which passes it on to CopyKeyActivity.
        DeviceBean d = (DeviceBean) getIntent().getSerializableExtra("device");
        showType = getIntent().getIntExtra("type", 0);
        type = getIntent().getStringExtra("keyType");
        deviceId = getIntent().getStringExtra("deviceId");


        tmToolBar.getBtnLeft().setOnClickListener(v -> {
            finish();
        });
        tmToolBar.getBtnRight().setOnClickListener(v -> {
            // Drops rapid repeat taps so a double tap does not start two CopyKeyActivity
            // instances.
            if (ClickUtil.isFastClick()) {
                return;
            }
            startActivity(new Intent(mContext, CopyKeyActivity.class).putExtra("device", d).putExtra("devType", devType).putExtra("type", type));
        });

        recycle.setLayoutManager(new GridLayoutManager(this, 3));
        recycleB.setLayoutManager(new GridLayoutManager(this, 3));
        ada = new KeyAda();
        adaB = new KeyBAda();
        recycle.setAdapter(ada);
        recycleB.setAdapter(adaB);
        // Must run after both adapters exist, because the response handler in getKeyList calls
        // resetItems on ada and adaB.
        initList();

        Drawable arrow_down = getResources().getDrawable(R.mipmap.icon_arrow_open);
        arrow_down.setBounds(0, 0, arrow_down.getMinimumWidth(), arrow_down.getMinimumHeight());
        tvOpen.setCompoundDrawables(null, null, arrow_down, null);
        tvOpen.setCompoundDrawablePadding(30);
        tvOpen.setGravity(Gravity.CENTER_VERTICAL);
        //添加对应的监听事件
        tvOpen.setOnClickListener(v -> {
            // A count of exactly 12 counts as collapsed and any other count as expanded. Expanding
            // restores the full size built by initList: 40 for "1", 42 for "0", 108 for "3", 78
            // for "4" and 54 otherwise. For example, with type "3" a tap goes from 12 to 108 and
            // the next tap goes back to 12.
            if (ada.getItemCount() == 12) {
                if (type.equals("1")) {
                    ada.setItemCount(40);

                } else if (type.equals("0")) {
                    ada.setItemCount(42);
                } else if (type.equals("3")) {
                    ada.setItemCount(108);
                } else if (type.equals("4")) {
                    ada.setItemCount(78);
                } else {
                    ada.setItemCount(54);
                }
                ada.notifyDataSetChanged();
                tvOpen.setText("收起全部A键");
                // The close arrow and the open arrow are given bounds from their own minimum size,
                // so setCompoundDrawables can draw them.
                Drawable arrow_down2 = getResources().getDrawable(R.mipmap.icon_arrow_close);
                arrow_down2.setBounds(0, 0, arrow_down2.getMinimumWidth(), arrow_down2.getMinimumHeight());
                tvOpen.setCompoundDrawables(null, null, arrow_down2, null);
                tvOpen.setCompoundDrawablePadding(30);
                tvOpen.setGravity(Gravity.CENTER_VERTICAL);
            } else {
                ada.setItemCount(12);
                ada.notifyDataSetChanged();
                tvOpen.setText("展开全部A键");
                Drawable arrow_down2 = getResources().getDrawable(R.mipmap.icon_arrow_open);
                arrow_down2.setBounds(0, 0, arrow_down2.getMinimumWidth(), arrow_down2.getMinimumHeight());
                tvOpen.setCompoundDrawables(null, null, arrow_down2, null);
                tvOpen.setCompoundDrawablePadding(30);
                tvOpen.setGravity(Gravity.CENTER_VERTICAL);
            }
        });

        ada.setOnItemOnListener((view, postion) -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            if (showType == 0) {
                // postion indexes ada's current list, which is dataA after getKeyList, so the
                // editor receives the server's KeyBean when one matched and the blank placeholder
                // otherwise.
                startActivity(new Intent(this, EditKeyActivity.class).putExtra("keyBean", ada.getDataList().get(postion)).putExtra("devType", devType));
            }
        });
        adaB.setOnItemOnListener((view, postion) -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            if (showType == 0) {

                startActivity(new Intent(this, EditKeyActivity.class).putExtra("keyBean", adaB.getDataList().get(postion)).putExtra("devType", devType));
            }
        });


    }

    /**
     * Each placeholder is KeyBean(deviceId, "", 0, name). The loop bounds are exclusive, so i < 41
     * yields A1 through A40. The fetch starts only after the lists are built, because the response
     * handler matches against them.
     */
    private void initList() {
        if (type.equals("1")) {
            for (int i = 1; i < 41; i++) {
                KeyBean keyBean = new KeyBean(deviceId, "", 0, "A" + i);
                dataA.add(keyBean);
            }
        } else if (type.equals("0")) {
            for (int i = 1; i < 43; i++) {
                KeyBean keyBean = new KeyBean(deviceId, "", 0, "A" + i);
                dataA.add(keyBean);
            }
            // Only keyType "0" gets a B list, B1 to B12.
            for (int i = 1; i < 13; i++) {
                KeyBean keyBean = new KeyBean(deviceId, "", 0, "B" + i);
                dataB.add(keyBean);
            }
        } else if (type.equals("3")) {
            for (int i = 1; i < 109; i++) {
                KeyBean keyBean = new KeyBean(deviceId, "", 0, "A" + i);
                dataA.add(keyBean);
            }
        } else if (type.equals("4")) {
            for (int i = 1; i < 79; i++) {
                KeyBean keyBean = new KeyBean(deviceId, "", 0, "A" + i);
                dataA.add(keyBean);
            }
        } else {
            for (int i = 1; i < 55; i++) {
                KeyBean keyBean = new KeyBean(deviceId, "", 0, "A" + i);
                dataA.add(keyBean);
            }
        }

        getKeyList();
    }


    /**
     * The device id is serialized to JSON and encoded with DesUtil.encode under
     * StringUtils.getKey(). It is wrapped in PostParams together with uNo and dNo, then passed
     * through AppUtils.base64Params and sent as the single form field "data".
     */
    private void getKeyList() {

        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());

        PostDeviceKeyListBean postDeviceKeyListBean = new PostDeviceKeyListBean();
        postDeviceKeyListBean.setDevice_id(deviceId);

        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postDeviceKeyListBean)));

        String datas = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", datas);

        Loading.show(this, "请求中");
        RetrofitCreateHelper.createApi(AppApi.class, "https://app.example/")
                .post("device/deviceKeyList", map)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean bean) {
                // Loading is dismissed here, in the response handler, when a response arrives.
                Loading.dismiss();
                // The response is unwrapped twice: AppUtils.desDatas turns the outer data into a
                // second BaseBean's JSON, and DesUtil.decode turns that bean's data into the key
                // list JSON.
                String data = AppUtils.desDatas(bean.getData());

                BaseBean bean1 = new Gson().fromJson(data, BaseBean.class);

                // "0000" marks success; any other state toasts the server message and leaves both
                // grids unchanged.
                if (bean1.getState().equals("0000")) {
                    String json = DesUtil.decode(bean1.getData());

                    Log.e("json", json);

                    List<KeyBean> keyBeanList = new Gson().fromJson(json, new TypeToken<List<KeyBean>>() {
                    }.getType());

                    // Replace placeholder keys with the server's keys of the same name
                    for (int i = 0; i < dataA.size(); i++) {
                        // Scanning j from the end keeps the unvisited indices valid after
                        // remove(j). Removing each matched key means a server key fills at most
                        // one slot and is not offered to the B pass. For example, a reply of A3
                        // and B2 puts A3 into dataA[2] and leaves only B2 for dataB. Server keys
                        // whose names match no placeholder are ignored.
                        for (int j = keyBeanList.size() - 1; j >= 0; j--) {
                            if (dataA.get(i).getKeysName().equals(keyBeanList.get(j).getKeysName())) {
                                dataA.set(i, keyBeanList.get(j));
                                keyBeanList.remove(j);
                                break;
                            }
                        }
                    }
                    ada.resetItems(dataA);
                    // The B pass runs only for type "0" and sees only the server keys left over
                    // from the A pass.
                    if (type.equals("0")) {
                        for (int i = 0; i < dataB.size(); i++) {
                            for (int j = keyBeanList.size() - 1; j >= 0; j--) {
                                if (dataB.get(i).getKeysName().equals(keyBeanList.get(j).getKeysName())) {
                                    dataB.set(i, keyBeanList.get(j));
                                    keyBeanList.remove(j);
                                    break;
                                }
                            }
                        }
                    }

                    // Runs for every type; outside type "0", dataB is still the empty list.
                    adaB.resetItems(dataB);
                } else {
                    ToastUtils.showToast(bean1.getMsg());
                }


            }
        }, new BaseErrorObserver());
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_key_list;
    }

    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        // Only the "editKey" message triggers a refetch; every other event is left to the
        // superclass.
        if ("editKey".equals(event.getMessage())) {
            getKeyList();
        }
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        // Supplies no load-data container, matching the empty getLoadView above.
        return null;
    }
}
