/*
 * Grants or revokes a sub-account's access to menus and devices; the sub-account is identified by
 * the app_id passed in the intent. initData wires the two lists to MenuAda and DeviceauthAda, then
 * requests both lists through the presenter. A tick in either list reaches updateMenu or
 * updateAuthDeviceSelecter, which send the change. The success callbacks never patch rows locally;
 * they reload the whole list, so the screen shows what the server stored. Request bodies are any
 * object turned into JSON and passed through AppUtils.postData. Responses are decoded with DesUtil
 * before Gson parses them.
 */
package com.talrator.app.huideduo.android.activity.coldchain;

import android.util.Log;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.DeviceauthAda;
import com.talrator.app.huideduo.android.ada.MenuAda;
import com.talrator.app.huideduo.android.apiBean.PostAuthDeviceBean;
import com.talrator.app.huideduo.android.apiBean.PostUpdateAuthDeviceBean;
import com.talrator.app.huideduo.android.bean.AuthDeviceBean;
import com.talrator.app.huideduo.android.bean.AuthMenuBean;
import com.talrator.app.huideduo.android.bean.SubAccountBean;
import com.talrator.app.huideduo.android.contract.AccountManageClodContract;
import com.talrator.app.huideduo.android.presenter.AccountManageClodPresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.List;
import java.util.Map;

/**
 *    desc   :  冷链子账号授权：勾选子账号可用的菜单和设备
 */
public class AuthorizationActivity extends BaseMVPActivity<AccountManageClodContract.IAccountManageClodPresenter, AccountManageClodContract.IAccountManageClodModel>
        implements AccountManageClodContract.IAccountManageClodView, AccountManageClodContract.UpdateMenuListener, AccountManageClodContract.UpdateAuthDeviceSelecteListener {
    private static final String TAG = "AuthorizationActivity";
    /**
     * Read from the intent in initData before the first request; every request on this screen
     * carries it.
     */
    private String appId;
    private MenuAda menuAda;
    private DeviceauthAda deviceauthAda;

    @Override
    protected void initData() {
        super.initData();
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        RecyclerView rcyMenu = findViewById(R.id.rcy_menu);
        RecyclerView rcyDevice = findViewById(R.id.rcy_device);
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        appId = getIntent().getStringExtra("app_id");

        menuAda = new MenuAda(this);
        rcyMenu.setLayoutManager(new LinearLayoutManager(this));
        rcyMenu.setAdapter(menuAda);
        deviceauthAda = new DeviceauthAda(this);
        rcyDevice.setLayoutManager(new LinearLayoutManager(this));
        rcyDevice.setAdapter(deviceauthAda);

        getMenuList();
        getDeviceList();
    }

    /**
     * Accepts either a map or a request bean, serializes it to JSON, and lets AppUtils.postData
     * turn that into the form fields the presenter posts.
     */
    private Map<String, String> params(Object data) {
        return AppUtils.postData(new Gson().toJson(data));
    }

    private void getMenuList() {
        Map<String, String> map = new ArrayMap<>();
        map.put("app_id", appId);
        mPresenter.getMenuList(params(map));
    }

    private void getDeviceList() {
        PostAuthDeviceBean bean = new PostAuthDeviceBean();
        bean.setApp_id(appId);
        mPresenter.getAuthDeviceList(params(bean));
    }

    /**
     * 点菜单的勾：未授权的授予，已授权的收回
     */
    @Override
    public void updateMenu(String menuId, String isChecked) {
        Map<String, String> map = new ArrayMap<>();
        map.put("app_id", appId);
        map.put("menu_id", menuId);
        Loading.show(this);
        // isChecked is the row's current state as a string. "0" means the menu is not granted yet,
        // so the tap adds it; any other value removes it. A null value throws here.
        if (isChecked.equals("0")) {
            mPresenter.getAddMenu(params(map));
        } else {
            mPresenter.getDelMenu(params(map));
        }
    }

    /**
     * 点设备的勾：切换这台设备对子账号的授权
     */
    @Override
    public void updateAuthDeviceSelecter(String deviceId) {
        PostUpdateAuthDeviceBean bean = new PostUpdateAuthDeviceBean();
        bean.setApp_id(appId);
        bean.setDevice_id(deviceId);
        Loading.show(this);
        // The request carries only the device id and no target state, so the server decides the
        // direction of the change.
        mPresenter.updateAuthDevice(params(bean));
    }

    @Override
    public void updateMenuListUi(String data) {
        // The data arrives encoded and is decoded with DesUtil into a JSON array. The anonymous
        // TypeToken keeps the element type, so Gson builds AuthMenuBean objects rather than plain
        // maps.
        String json = DesUtil.decode(data);
        Log.e(TAG, "menu json:" + json);
        List<AuthMenuBean> menus = getGson().fromJson(json, new TypeToken<List<AuthMenuBean>>() {
        }.getType());
        // Replaces every row, so stale ticks from before a change disappear.
        menuAda.resetItems(menus);
    }

    @Override
    public void updateAddMenuUi(String data) {
        // Adding and deleting both end in a full menu reload rather than an in-place row edit.
        getMenuList();
    }

    @Override
    public void updateDelMenuUi(String data) {
        getMenuList();
    }

    @Override
    public void updateAuthDeviceListUi(String data) {
        String json = DesUtil.decode(data);
        Log.e(TAG, "device json:" + json);
        List<AuthDeviceBean> devices = getGson().fromJson(json, new TypeToken<List<AuthDeviceBean>>() {
        }.getType());
        deviceauthAda.resetItems(devices);
    }

    @Override
    public void updateAuthDeviceSuccess() {
        // The device list is reloaded instead of flipping the tapped row, so the tick matches the
        // server's result.
        getDeviceList();
    }

    /**
     * The sub-account, delete, account info and upload callbacks belong to the shared contract and
     * have nothing to do on this screen.
     */
    @Override
    public void updateSubAccountList(SubAccountBean subAccount) {

    }

    @Override
    public void delAccountSuccess() {

    }

    @Override
    public void updateAddAccountInfoUI(String data) {

    }

    @Override
    public void uploadSuccess(String data) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_authorization;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        // Null means this screen supplies no container for the base class's load-state view.
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new AccountManageClodPresenter();
    }
}
