/*
 * Lists the devices authorized for one app and lets the user change the selected device. initData
 * reads the app id from the intent, sets up the adapter and the collapse toggle, then fetches the
 * list, and updateAuthDeviceListUi fills the adapter and the count from the reply. A selection
 * goes out through updateAuthDeviceSelecter, and updateAuthDeviceSuccess fetches the list again so
 * it shows the change. Both requests use the same envelope: a JSON payload encrypted with DesUtil
 * under StringUtils.getKey(), wrapped in PostParams with uNo and dNo, then base64-encoded and sent
 * as the single form field "data".
 */
package com.talrator.app.huideduo.android.activity;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.AuthDeviceAda;
import com.talrator.app.huideduo.android.apiBean.PostAuthDeviceBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostUpdateAuthDeviceBean;
import com.talrator.app.huideduo.android.bean.AccountListBean;
import com.talrator.app.huideduo.android.bean.AuthDeviceBean;
import com.talrator.app.huideduo.android.contract.AccountManageContract;
import com.talrator.app.huideduo.android.contract.DeviceContract;
import com.talrator.app.huideduo.android.presenter.AccountManagePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToolbarHelper;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;

public class AuthManagerActivity extends BaseMVPActivity<AccountManageContract.IAccountManagePresenter, AccountManageContract.IAccountManageModel>
        implements AccountManageContract.IAccountManageView, DeviceContract.UpdateAuthDeviceSelecteListener {
    /**
     * App id taken from the launching intent and sent in both the list request and the update
     * request, so it must be set before getData runs.
     */
    private String appId;
    /**
     * Built with this activity, which is also the UpdateAuthDeviceSelecteListener that
     * updateAuthDeviceSelecter implements.
     */
    private AuthDeviceAda ada;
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
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_point)
    ImageView ivPoint;
    @BindView(R.id.ll_count)
    LinearLayout llCount;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_auth_device;
    }


    @Override
    protected void getLoadView(LoadDataView mLoadDataView) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new AccountManagePresenter();
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        // This is read before anything else because getData, at the end of this method, puts it
        // into the request.
        appId = getIntent().getStringExtra("appId");
        ToolbarHelper.init(this, "设备管理", R.mipmap.icon_back, v -> finish());
        ada = new AuthDeviceAda(this);
        // Pull-to-refresh is off, so the list reloads only when the screen opens and after a
        // successful update.
        recycle.setPullRefreshEnabled(false);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        recycle.setAdapter(ada);
        // Tapping the count row collapses or expands the list and keeps the arrow in step: a
        // visible list shows the up icon and a hidden list shows the down icon.
        llCount.setOnClickListener(v -> {
            if (recycle.getVisibility() == View.VISIBLE) {
                recycle.setVisibility(View.GONE);
                ivPoint.setImageResource(R.mipmap.icon_auth_down);
            } else {
                recycle.setVisibility(View.VISIBLE);
                ivPoint.setImageResource(R.mipmap.icon_auth_up);
            }
        });
        getData();
    }

    private void getData() {
        // uNo and dNo travel in clear. The PostAuthDeviceBean JSON is encrypted as the data field,
        // and AppUtils.base64Params then encodes the whole PostParams into the value of "data".
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostAuthDeviceBean bean = new PostAuthDeviceBean();
        bean.setApp_id(appId);
        String json = new Gson().toJson(bean);
        String encode = DesUtil.encode(StringUtils.getKey(), json);
        params.setData(encode);
        String strParams = AppUtils.base64Params(params);
        Map<String, String> data = new ArrayMap<>();
        data.put("data", strParams);
        mPresenter.getAuthDeviceList(data);
    }

    @Override
    public void updateAuthDeviceSelecter(String deviceId) {
        // Same envelope as getData, with the chosen device id added to the encrypted payload.
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostUpdateAuthDeviceBean bean = new PostUpdateAuthDeviceBean();
        bean.setApp_id(appId);
        bean.setDevice_id(deviceId);
        String json = new Gson().toJson(bean);
        String encode = DesUtil.encode(StringUtils.getKey(), json);
        params.setData(encode);
        String strParams = AppUtils.base64Params(params);
        Map<String, String> data = new ArrayMap<>();
        data.put("data", strParams);
        // The loading indicator is shown before the request, and on success
        // updateAuthDeviceSuccess reloads the list.
        Loading.show(this);
        mPresenter.updateAuthDevice(data);
    }

    /**
     * The account-related callbacks of the shared view contract are left empty; this screen only
     * acts on the device list and the device update results.
     */
    @Override
    public void updateAccountList(String decrypt) {

    }

    @Override
    public void updateAuthDeviceListUi(String decrypt) {
        // The incoming string is still encrypted. It is decrypted with the single-argument
        // DesUtil.decode rather than the keyed form used for requests, then parsed as a JSON array
        // of AuthDeviceBean.
        decrypt = DesUtil.decode(decrypt);
        Log.e("json", decrypt);
        Gson gson = new Gson();
        Type type = new TypeToken<List<AuthDeviceBean>>() {
        }.getType();
        List<AuthDeviceBean> items = gson.fromJson(decrypt, type);
        // The count label shows the list size, so a three-element array shows "3". resetItems then
        // replaces the adapter contents.
        tvCount.setText(items.size() + "");
        ada.resetItems(items);
    }

    @Override
    public void updateAccountId(String s) {

    }

    @Override
    public void getAccountIdFail(String s) {

    }

    @Override
    public void deauthorize(AccountListBean bean) {

    }

    @Override
    public void saveRemark() {

    }

    @Override
    public void addAccountSuccess() {

    }

    @Override
    public void delAccountSuccess() {

    }

    @Override
    public void getSmsCodeSuccess() {

    }

    @Override
    public void updateAuthDeviceSuccess() {
        // The list is fetched again after a successful selection so it shows the new state.
        getData();
    }
}
