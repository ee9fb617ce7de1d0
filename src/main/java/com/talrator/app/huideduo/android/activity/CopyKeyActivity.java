/*
 * Screen that asks the server to copy key bindings between the device it was opened for and
 * another device picked from a list. On start it reads the device and keyboard mode from the
 * intent, fills the header, and asks the presenter for the device list; updateDeviceListUi drops
 * the current device and fills the selectable list. Tapping a row stores that row's values and
 * calls getKeyList, which builds blank key slots, merges the server's keys into them and shows
 * them in a three-column preview popup. The copy button sends the current device id with the first
 * selected device's id. Every request serialises a JSON payload, DES-encrypts it, wraps it with
 * the uNo/dNo values, base64-encodes the envelope and posts it as one "data" field.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.KeyDeviceAda;
import com.talrator.app.huideduo.android.ada.KeyBAda;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostCopyKeyBean;
import com.talrator.app.huideduo.android.apiBean.PostDeviceKeyListBean;
import com.talrator.app.huideduo.android.apiBean.PostEquiManageBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.DeviceBean;
import com.talrator.app.huideduo.android.bean.KeyBean;
import com.talrator.app.huideduo.android.contract.DeviceContract;
import com.talrator.app.huideduo.android.presenter.DevicePresenter;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.util.ToolbarHelper;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CopyKeyActivity extends BaseMVPActivity<DeviceContract.IDevicePresenter, DeviceContract.IDeviceModel> implements DeviceContract.IDeviceView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_copy)
    TextView tvCopy;

    @BindView(R.id.recycle)
    RecyclerView recycle;
    @BindView(R.id.llDoc)
    RelativeLayout llDoc;
    @BindView(R.id.tvKeyNum)
    TextView tvKeyNum;
    /**
     * Holds the other devices; copy reads the selection back from its data list.
     */
    private KeyDeviceAda keyDeviceAda;

    private DeviceBean deviceBean;
    /**
     * Created on the first preview and reused after that.
     */
    private MyPopupWindow popWindow;
    private KeyBAda previewKeysAda;
    /**
     * Taken from the intent, falling back to 1 when the extra is absent, and handed unchanged to
     * KeyDeviceAda.
     */
    private int devType=1;
    /**
     * type, keyType, deviceId and deviceTypes are set together by the row click listener;
     * getKeyList reads type and deviceId, so it runs only after a click has set them.
     */
    private String type;
    private String keyType;
    private String deviceId;
    private String deviceTypes;

    private List<KeyBean> dataA=new ArrayList<KeyBean>();//A键盘
    private List<KeyBean> dataB=new ArrayList<KeyBean>();//B键盘
    /**
     * dataA followed by dataB after the merge; it is refilled on each key-list response and handed
     * to the preview adapter.
     */
    private List<KeyBean> allKeys=new ArrayList<KeyBean>();
    /**
     * Read from the intent's "type" extra; it only changes the key-count label.
     */
    private String keyMode;
    @Override
    public BasePresenter initPresenter() {
        return new DevicePresenter();
    }

    @Override
    protected void initData() {
        super.initData();

        ToolbarHelper.init(this, "复制键盘", R.mipmap.icon_back, v -> finish());

        devType=getIntent().getIntExtra("devType",1);

        //键盘模式
        keyMode=getIntent().getStringExtra("type");

        // An empty or missing mode, or any value other than "0" and "1", leaves the label as the
        // layout defines it.
        if(StringUtils.isEmpty(keyMode)){

        }else{
            if(keyMode.equals("0")){
                tvKeyNum.setText("(54键)");
            }else if(keyMode.equals("1")){
                tvKeyNum.setText("(40键)");
            }
        }

        // The device passed in supplies the header text, the first id sent by copy and the id
        // filtered out of the device list.
        deviceBean= (DeviceBean) getIntent().getSerializableExtra("device");

        tvName.setText(deviceBean.getRemark());
        tvContent.setText("智能电子秤");
        tvNumber.setText(deviceBean.getDevice_id());

        recycle.setLayoutManager(new LinearLayoutManager(this));

        keyDeviceAda=new KeyDeviceAda(devType);

        // The callback gets the clicked row's mode flag, id, key type and device type; each is
        // stored as a string, then the preview request starts straight away.
        keyDeviceAda.setOnItemClickListeners((isOpen, string, keyType, deviceType) -> {
            type=isOpen+"";//1是40键，否则54键
            deviceId=string+"";
            this.keyType=keyType;
            deviceTypes=deviceType+"";//设备的类型
            getKeyList();

        });
        recycle.setAdapter(keyDeviceAda);

        tvCopy.setOnClickListener(v -> copy());

        // Nothing can be copied until this response has filled keyDeviceAda.
        getList();
    }

    /**
     * 获取设备的键值并预览
     */
    private void getKeyList() {
        // Clearing first keeps slots from an earlier preview out of this one.
        dataA.clear();
        dataB.clear();
        // Mode "1" gives 40 slots, A1 to A40; any other value gives 42 A slots plus 12 B slots, 42
        // + 12 = 54. Each slot starts with the device id, an empty string and 0, so keys the
        // server does not return still appear in the preview.
        if(type.equals("1")){//40键

            for (int i = 1; i < 41; i++) {
                KeyBean keyBean=new KeyBean(deviceId,"",0,"A"+i);
                dataA.add(keyBean);
            }

        }else{//54键

            for (int i = 1; i < 43; i++) {
                KeyBean keyBean=new KeyBean(deviceId,"",0,"A"+i);
                dataA.add(keyBean);
            }
            for (int i = 1; i < 13; i++) {
                KeyBean keyBean=new KeyBean(deviceId,"",0,"B"+i);
                dataB.add(keyBean);
            }
        }

        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        PostDeviceKeyListBean postDeviceKeyListBean = new PostDeviceKeyListBean();
        postDeviceKeyListBean.setDevice_id(deviceId);

        // The payload holds only device_id and is encrypted with the key from StringUtils.getKey
        // before base64Params encodes the whole envelope.
        String jsonData = new Gson().toJson(postDeviceKeyListBean);
        String desData = DesUtil.encode(StringUtils.getKey(), jsonData);
        postParams.setData(desData);

        String strParams = AppUtils.base64Params(postParams);

        Map<String, String> map = new ArrayMap<>();
        map.put("data", strParams);
        // The loading dialog is dismissed first thing in setData.
        Loading.show(this, "请求中");
        RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("device/deviceKeyList", map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void setData(BaseBean response) {
                        Loading.dismiss();
                        // The response is unwrapped twice: desDatas yields the outer BaseBean
                        // JSON, and that bean's data field is DES-decoded again into the key list
                        // JSON.
                        String json = AppUtils.desDatas(response.getData());
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        // Only a state equal to "0000" opens the preview; any other state shows
                        // the server's message instead.
                        if (baseBean.getState().equals("0000")) {

                            String json1 = baseBean.getData();

                            String result = DesUtil.decode(json1);
                            Log.e("json", result);
                            List<KeyBean> KeyBeans = new Gson().fromJson(result, new TypeToken<List<KeyBean>>(){}.getType());

                            if(allKeys.size()>0){
                                allKeys.clear();
                            }

                            // Each slot is matched by key name against the server list, scanning
                            // from its end; the first hit replaces the slot and is removed so it
                            // cannot fill another slot. For example, in 40-key mode a server entry
                            // named B3 matches no slot and is left out, while slot A7 with no
                            // server entry stays blank.
                            for (int i = 0; i < dataA.size(); i++) {

                                for (int j = KeyBeans.size()-1; j >=0 ; j--) {
                                    if(dataA.get(i).getKeysName().equals(KeyBeans.get(j).getKeysName())){
                                        dataA.set(i,KeyBeans.get(j));
                                        KeyBeans.remove(j);
                                        break;
                                    }
                                }
                            }

                            // A slots go in before B slots, so the preview lists A1 onward and
                            // then B1 onward.
                            allKeys.addAll(dataA);

                            for (int i = 0; i < dataB.size(); i++) {

                                for (int j = KeyBeans.size()-1; j >=0 ; j--) {
                                    if(dataB.get(i).getKeysName().equals(KeyBeans.get(j).getKeysName())){
                                        dataB.set(i,KeyBeans.get(j));
                                        KeyBeans.remove(j);
                                        break;
                                    }
                                }
                            }

                            allKeys.addAll(dataB);

                            showqualipop(allKeys);

                        } else {
                            ToastUtils.showToast(baseBean.getMsg());
                        }
                    }


                }, new BaseErrorObserver());
    }

    /**
     * 预览键盘
     */
    private void showqualipop(List<KeyBean> dataList) {
        // The popup is anchored to llDoc.
        if (popWindow == null) {
            popWindow = PopWindowHelp.getSingleton().getMyPopWindow(CopyKeyActivity.this, R.layout.dialog_layout_keylistpreview, llDoc);

        }
        PopWindowHelp.getSingleton().showPop(popWindow, CopyKeyActivity.this);
        RecyclerView mRcy = popWindow.getView().findViewById(R.id.mRcy);

        ImageView close_img = popWindow.getView().findViewById(R.id.close_img);

        // A fresh adapter and a three-column grid are set on every preview, so 54 keys show as 18
        // rows and 40 keys as 14 rows, the last holding one key.
        previewKeysAda =new KeyBAda();
        mRcy.setLayoutManager(new GridLayoutManager(CopyKeyActivity.this, 3));
        mRcy.setAdapter(previewKeysAda);

        previewKeysAda.resetItems(dataList);

        close_img.setOnClickListener(v ->  popWindow.dismiss());
    }

    //复制
    private void copy() {

        // Takes the first selected row; any later selected rows are ignored.
        String sel_device_id = "";
        for (int i = 0; i < keyDeviceAda.getDataList().size(); i++) {
            if (keyDeviceAda.getDataList().get(i).isSelect()) {
                sel_device_id = keyDeviceAda.getDataList().get(i).getDevice_id();
                break;
            }

        }

        // With no selection, a toast is shown and no request is sent.
        if(sel_device_id.isEmpty()){
            showToast("请选择你要复制的设备");
            return;
        }

        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        PostCopyKeyBean postCopyKeyBean = new PostCopyKeyBean();
        // Both ids go out: the device this screen was opened for and the one chosen in the list.
        postCopyKeyBean.setDevice_id(deviceBean.getDevice_id());
        postCopyKeyBean.setSel_device_id(sel_device_id);

        String jsonData = new Gson().toJson(postCopyKeyBean);
        String desData = DesUtil.encode(StringUtils.getKey(), jsonData);
        postParams.setData(desData);

        String strParams = AppUtils.base64Params(postParams);

        Map<String, String> map = new ArrayMap<>();
        map.put("data", strParams);
        // No loading dialog is shown here, and the server's message is toasted without checking
        // the state field, so success and failure look alike.
        RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("device/copyDeviceBindkey", map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void setData(BaseBean response) {
                        String json = AppUtils.desDatas(response.getData());
                        BaseBean baseBean = new Gson().fromJson(json, BaseBean.class);
                        CopyKeyActivity.this.showToast(baseBean.getMsg());
                    }


                }, new BaseErrorObserver());

    }


    /**
     * 获取设备列表
     */
    private void getList() {
        // Unlike the other two requests, this one goes through the presenter, so its result
        // reaches the screen through the IDeviceView callbacks; updateDeviceListUi is the one
        // filled in here.
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        PostEquiManageBean postEquiManageBean = new PostEquiManageBean();
        postEquiManageBean.setdType("1000");

        String jsonData = new Gson().toJson(postEquiManageBean);
        String desData = DesUtil.encode(StringUtils.getKey(), jsonData);
        postParams.setData(desData);

        String strParams = AppUtils.base64Params(postParams);

        Map<String, String> map = new ArrayMap<>();
        map.put("data", strParams);
        mPresenter.getDeviceList(map);
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_copy_key;
    }

    /**
     * Callbacks of the shared device view contract that this screen has no use for are left empty.
     */
    @Override
    public void updateRelationListUi(String json) {
    }

    @Override
    public void updateRelationSuccess(String json) {

    }

    @Override
    public void saveDeviceSuccess() {

    }

    @Override
    public void bindDeviceFail(String msg) {
    }

    @Override
    public void bindDeviceSuccess(String msg) {
    }

    @Override
    public void updateShopInfoUi(String json) {
    }
    //复制设备列表
    @Override
    public void updateDeviceListUi(String json) {
        // The json handed in is still encrypted and is DES-decoded here before parsing.
        String result = DesUtil.decode(json);
        Log.e("json", result);
        List<DeviceBean> offBeans = new Gson().fromJson(result, new TypeToken<List<DeviceBean>>() {
        }.getType());

        // Removes the device this screen was opened for, matched by id, so it cannot be picked as
        // the other device; the loop stops after the first match.
        for (int i = 0; i < offBeans.size(); i++) {
            if (offBeans.get(i).getId() == deviceBean.getId()) {
                offBeans.remove(i);
                break;
            }
        }

        // The filtered list becomes the adapter's data, which copy later reads back through
        // getDataList.
        keyDeviceAda.resetItems(offBeans);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields from the inflated layout through CopyKeyActivity_ViewBinding.
        ButterKnife.bind(this);

    }

}
