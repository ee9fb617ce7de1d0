/*
 * Screen for adding one device of the kind given by the "type" extra. It labels the toolbar and
 * name field for that kind, fills the device code from launch extras or from a scan result, and
 * sends the code, the filtered name and the type to the presenter. Launch extras (setdata) and the
 * scanner's reply (onActivityResult) go through the same branching: kind "1000" asks the server
 * for an id through getDeviceId and bindDeviceSuccess, and other kinds put the scanned text
 * straight into tvCode. A save finishes in saveDeviceSuccess, which closes the screen and posts
 * "addDevice". A "closePage" broadcast or event also closes it.
 */
package com.talrator.app.huideduo.android.activity;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.google.gson.Gson;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostDeciveIdBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostSaveDeviceBean;
import com.talrator.app.huideduo.android.bean.DeviceIdBean;
import com.talrator.app.huideduo.android.contract.DeviceContract;
import com.talrator.app.huideduo.android.presenter.DevicePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.KeyboardStateObserver;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class AddEquipmentActivity extends BaseMVPActivity<DeviceContract.IDevicePresenter, DeviceContract.IDeviceModel> implements DeviceContract.IDeviceView {


    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_save)
    TextView tvSave;
    @BindView(R.id.tv_scan)
    TextView tvScan;

    /**
     * Request code that ties the ScanCodeActivity launch to its reply in onActivityResult; a reply
     * with any other code is ignored there.
     */
    private static final int REQUEST_CODE = 1000;
    /**
     * Both permissions are requested together when the scan button is tapped.
     */
    private static final String[] permissionsGroup = {
            Manifest.permission.CAMERA,
            Manifest.permission.VIBRATE
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_equipment;
    }

    /**
     * Device kind from the "type" extra. It is read in initData before setdata, saveDevice and the
     * scan result handlers, which all branch on it or send it.
     */
    String type;

    @Override
    protected void initData() {
        super.initData();
        // The receiver stays registered for the life of the screen and is unregistered in
        // onDestroy; a "closePage" broadcast finishes the activity.
        myReceiver = new MyReceiver();
        intentFilter = new IntentFilter("closePage");
        registerReceiver(myReceiver,intentFilter); //注册
        Intent intent = getIntent();
        String types = intent.getStringExtra("types");
        // Only when "types" is "input_code" is the "strs" extra shown as the device code;
        // otherwise tvCode keeps its layout text until a scan fills it.
        if (!StringUtils.isEmpty(types)){
            if (types.equals("input_code")){
                String  strs = intent.getStringExtra("strs");
                //绑定设备入参
                tvCode.setText(strs);
            }
        }
        // The cursor shows only while the soft keyboard is up, so the name field looks idle once
        // the keyboard is dismissed.
        KeyboardStateObserver.getKeyboardStateObserver(this).setKeyboardVisibilityListener(new KeyboardStateObserver.OnKeyboardVisibilityListener() {
            @Override
            public void onKeyboardShow() {
                etName.setCursorVisible(true);
            }
            @Override
            public void onKeyboardHide() {
                etName.setCursorVisible(false);
            }
        });
        // This must be read before setdata below, which branches on it. The switch sets the title,
        // label and hint for the four known kinds and leaves the layout defaults for any other
        // value.
        type = getIntent().getStringExtra("type");
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        switch (type) {
            case "1000":
                tmToolBar.getTvTitle().setText("电子秤");
                tvName.setText("智能电子秤");
                etName.setHint("智能电子秤");
                break;
            case "1001":
                tmToolBar.getTvTitle().setText("音箱");
                tvName.setText("智能音箱");
                etName.setHint("智能音箱");
                break;
            case "1002":
                tmToolBar.getTvTitle().setText("打印机");
                tvName.setText("智能打印机");
                etName.setHint("智能打印机");
                break;
            case "2001":
                tmToolBar.getTvTitle().setText("抬头屏");
                tvName.setText("抬头屏");
                etName.setHint("抬头屏");
                break;
        }
        // Handles a scan result passed in at launch, the same way onActivityResult handles one
        // returned later.
        setdata();
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());

        etName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips disallowed characters as they are typed, e.g. "Scale #1" becomes
                // "Scale1". setText fires this listener again, but the second pass finds the text
                // unchanged and stops, which is what ends the recursion.
                String editable = etName.getText().toString();
                String str = stringFilter2(editable);
                if (!editable.equals(str)) {
                    etName.setText(str);
                    //设置新的光标所在位置
                    etName.setSelection(str.length());
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tvScan.setOnClickListener(v->{
            // A tap that ClickUtil.isFastClick flags is dropped, so the permission request and
            // scanner are not started twice.
            if (ClickUtil.isFastClick()) {
                // 双击事件
                return;
            }
            // RxPermissions emits one Boolean for the group, true only when every requested
            // permission is granted. On true the scanner is opened for a result tagged
            // REQUEST_CODE, carrying the device type and a starttype flag.
            new RxPermissions(this)
                    .request(permissionsGroup)
                    .subscribe(new Observer<Boolean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                startActivityForResult(new Intent(AddEquipmentActivity.this, ScanCodeActivity.class).putExtra("type", type).putExtra("starttype", true), REQUEST_CODE);
                            } else {
                                Toast.makeText(AddEquipmentActivity.this, "主人，我被禁止啦，去设置权限设置那把我打开哟", Toast.LENGTH_LONG).show();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        });
        // Save sends whatever tvCode and etName hold at that moment; no check for an empty code or
        // name is made here.
        tvSave.setOnClickListener(v -> saveDevice());
    }

    /**
     * Reads a scan outcome from the launch extras. result_type 1 carries the decoded text in
     * result_string and 2 means decoding failed. Any other value, including an absent key read as
     * 0, does nothing.
     */
    private void setdata() {
        final Bundle bundle = getIntent().getExtras();
        if (bundle == null) {
            return;
        }
        if (bundle.getInt("result_type") == 1) {
            String result = bundle.getString("result_string");
            // Scales (type "1000") send the raw text to the server to resolve an id. For other
            // kinds, a link with the fixed host prefix is cut to its last path segment, e.g.
            // ".../d/AB12" gives "AB12", and any other text is used as is.
            if (type.equals("1000")) {
                getDeviceId(result);
            } else {
                if (result.indexOf("https://iotwx.cloudentify.com") != -1) {
                    int i = result.lastIndexOf("/");
                    String sub = result.substring(i + 1);
                    tvCode.setText(sub);
                } else {
                    tvCode.setText(result);
                }
            }
        } else if (bundle.getInt("result_type") == 2) {
            showToast("解析二维码失败");
        }
    }

    /**
     * Removes every character that is not an ASCII letter, a digit or a CJK ideograph in
     * U+4E00..U+9FA5, so spaces and punctuation go too; e.g. "A-1 秤!" returns "A1秤".
     */
    private String stringFilter2(String str) throws PatternSyntaxException {
        String regEx = "[^a-zA-Z0-9\u4E00-\u9FA5]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        return m.replaceAll("").trim();
    }


    @Override
    protected void getLoadView(LoadDataView loadView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    /**
     * Only a RESULT_OK reply to REQUEST_CODE is handled. A cancelled scan, a null intent or
     * missing extras leave the screen unchanged, and the rest mirrors setdata.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                return;
            }
            final Bundle bundle = data.getExtras();
            if (bundle == null) {
                return;
            }
            if (bundle.getInt("result_type") == 1) {
                String result = bundle.getString("result_string");
                if (type.equals("1000")) {
                    getDeviceId(result);
                } else {
                    if (result.indexOf("https://iotwx.cloudentify.com") != -1) {
                        int i = result.lastIndexOf("/");
                        String sub = result.substring(i + 1);
                        tvCode.setText(sub);
                    } else {
                        tvCode.setText(result);
                    }
                }
            } else if (bundle.getInt("result_type") == 2) {
                showToast("解析二维码失败");
            }
        }
    }

    /**
     * 电子秤获取设备ID
     */
    private void getDeviceId(String binUrl) {
        // Request envelope: the fields become JSON, encoded with DesUtil under StringUtils.getKey
        // and stored as the params data. The whole params object then goes through
        // AppUtils.base64Params into a single "data" form field, and the answer arrives in
        // bindDeviceSuccess.
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostDeciveIdBean postDeciveIdBean = new PostDeciveIdBean();
        postDeciveIdBean.setBinurl(binUrl);
        String json = new Gson().toJson(postDeciveIdBean);
        String odj = DesUtil.encode(StringUtils.getKey(), json);//加密
        params.setData(odj);
        String json1 = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", json1);
        Loading.show(AddEquipmentActivity.this);
        mPresenter.bindDevice(map);
    }

    /**
     * 保存设备
     */
    public void saveDevice() {
        // Same envelope as getDeviceId, here carrying the code, the entered name and the type;
        // success arrives in saveDeviceSuccess.
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostSaveDeviceBean postSaveDeviceBean = new PostSaveDeviceBean();
        postSaveDeviceBean.setDevice_id(tvCode.getText().toString());
        postSaveDeviceBean.setDevice_name(etName.getText().toString());
        postSaveDeviceBean.setDevice_type(type);
        String json = new Gson().toJson(postSaveDeviceBean);
        String odj = DesUtil.encode(StringUtils.getKey(), json);//加密
        params.setData(odj);
        String json1 = AppUtils.base64Params(params);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", json1);
        Loading.show(AddEquipmentActivity.this);
        mPresenter.saveDeviceData(map);
    }

    @Override
    public void updateDeviceListUi(String deviceData) {

    }

    @Override
    public void updateShopInfoUi(String shopData) {

    }

    @Override
    public void bindDeviceSuccess(String s) {
        // The response is DesUtil-decoded to JSON before parsing. The resolved id replaces
        // whatever tvCode held, so a later save sends it.
        String json = DesUtil.decode(s);
        Log.e("json", json);
        DeviceIdBean deviceIdBean = new Gson().fromJson(json, DeviceIdBean.class);
        tvCode.setText(deviceIdBean.getDeviceId());

    }

    @Override
    public void bindDeviceFail(String msg) {

    }

    @Override
    public void saveDeviceSuccess() {
        // The screen closes and then posts "addDevice", so subscribers to that message can react
        // to the new device.
        showToast("设备添加成功！");
        finish();
        EventBus.getDefault().post(new MessageEvent("addDevice"));
    }

    @Override
    public void updateRelationListUi(String relation) {

    }

    @Override
    public void updateRelationSuccess(String relation) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new DevicePresenter();
    }

    /**
     * Closes the screen when an EventBus event tagged "closePage" arrives, delivered on the main
     * thread; MyReceiver does the same for broadcasts.
     */
    @Subscriber(mode =ThreadMode.MAIN, tag = "closePage")
    public void closePage(){
        finish();
    }

    MyReceiver myReceiver;
    IntentFilter intentFilter;
    /**
     * Registered in initData with a filter that admits only the "closePage" action, so the action
     * check here is a second guard.
     */
    class MyReceiver extends BroadcastReceiver{
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("closePage")){
               finish();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registerReceiver call in initData.
        unregisterReceiver(myReceiver);
    }
}
