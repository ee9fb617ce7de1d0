/*
 * Screen that lists the managed accounts, lets the user remove one or edit its remark, and shows
 * the devices authorized for a chosen account in a bottom popup. Requests are built the same way
 * each time: a PostParams carrying uNo and dNo, an optional JSON payload passed through
 * DesUtil.encode with StringUtils.getKey(), then AppUtils.base64Params. The result is sent to the
 * presenter as the single map entry "data". Presenter results come back through the view
 * callbacks, which decode the reply and refresh the list or the popup. The appId and index fields
 * tie the device flow together: an item click sets both before the device list is fetched, and a
 * device update reuses them.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.collection.ArrayMap;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jcodecraeer.xrecyclerview.SlideRecyclerView;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.AccountManageAda;
import com.talrator.app.huideduo.android.ada.AuthDeviceAda;
import com.talrator.app.huideduo.android.apiBean.PostAuthDeviceBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostSetAccountBean;
import com.talrator.app.huideduo.android.apiBean.PostUpdateAuthDeviceBean;
import com.talrator.app.huideduo.android.bean.AccountListBean;
import com.talrator.app.huideduo.android.bean.AuthDeviceBean;
import com.talrator.app.huideduo.android.contract.AccountManageContract;
import com.talrator.app.huideduo.android.contract.DeviceContract;
import com.talrator.app.huideduo.android.fragment.ConfirmDialogFragment;
import com.talrator.app.huideduo.android.fragment.RemarkDialogFragment;
import com.talrator.app.huideduo.android.presenter.AccountManagePresenter;
import com.talrator.app.huideduo.android.presenter.ConfirmListener;
import com.talrator.app.huideduo.android.presenter.RemarkListener;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Also acts as the device-selection listener, whose callback sends an update for the account held
 * in appId.
 */
public class AccountManagementActivity extends BaseMVPActivity<AccountManageContract.IAccountManagePresenter,
        AccountManageContract.IAccountManageModel> implements
        AccountManageContract.IAccountManageView, DeviceContract.UpdateAuthDeviceSelecteListener, ConfirmListener {
    /**
     * Id of the account whose devices are shown, kept as a string. Only the item click sets it,
     * and getData and setdata read it, so device calls must follow a click.
     */
    private String appId;
    private AccountManageAda ada;
    /**
     * Decides what showqualipop does: 0 builds and shows the popup, 1 only reloads its adapter. An
     * item click sets 0 and a finished device update sets 1.
     */
    private int index;
    /**
     * Adapter of the device popup, replaced each time the popup is built; it must exist before
     * index becomes 1.
     */
    AuthDeviceAda adas;
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.recycle)
    SlideRecyclerView recycle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.llAc)
    LinearLayout llAc;
    /**
     * Device popup, created on first use and reused for later clicks.
     */
    private MyPopupWindow pp1;

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadView) {

    }
    @Override
    protected void initData() {
        super.initData();
        // Back closes the screen; the right button opens AddAccountActivity.
        tmToolBar.getBtnLeft().setOnClickListener(view -> finish());
        tmToolBar.getBtnRight().setOnClickListener(view -> startActivity(new Intent(mContext, AddAccountActivity.class)));
        tvEmpty.setText("暂无分管账户");
        ivEmpty.setImageResource(R.mipmap.ic_empty_account);
        recycle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.divider_inset);
        itemDecoration.setDrawable(drawable);
        recycle.addItemDecoration(itemDecoration);
        ada = new AccountManageAda(this);
        // Clicking an account row stores its id, resets index to 0 so the reply opens a fresh
        // popup, and requests that account's devices.
        ada.setOnItemClickListeners(new AccountManageAda.OnItemClickListeners() {
            @Override
            public void setOnItemClickListeners(int id) {
                appId = id + "";
                index = 0;
                getData();
            }
        });
        ada.setOnDeleteClickListener(new AccountManageAda.OnDeleteClickLister() {
            @Override
            public void onDeleteClick(AccountListBean bean) {
                // The third argument is the account id, but confirm below ignores its action
                // parameter and reads the id from bean directly.
                ConfirmDialogFragment dialog = ConfirmDialogFragment.newInstance("解除授权", "您将给" + bean.getName() + "解除授权", bean.getId() + "");
                dialog.setListener(new ConfirmListener() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm(String action) {
                        // Builds the delete request: the account id goes in as app_id inside the
                        // encoded payload, wrapped with uNo and dNo.
                        PostParams params = new PostParams();
                        params.setuNo(StringUtils.getuNo());
                        params.setdNo(StringUtils.getdNo());
                        PostSetAccountBean setAccountBean = new PostSetAccountBean();
                        setAccountBean.setApp_id(bean.getId() + "");
                        Gson gson = new Gson();
                        String json = gson.toJson(setAccountBean);
                        String data = DesUtil.encode(StringUtils.getKey(), json);
                        params.setData(data);
                        String json1 = AppUtils.base64Params(params);
                        Map<String, String> m = new ArrayMap<>();
                        m.put("data", json1);
                        Loading.show(AccountManagementActivity.this);
                        mPresenter.delAccount(m);
                    }
                });
                dialog.show(getSupportFragmentManager(), "confirm");
            }
        });
        ada.setOnRemarkClickListeners(new AccountManageAda.OnRemarkClickListeners() {
            @Override
            public void setOnRemarkClickListeners(int id) {
                RemarkDialogFragment dialog = RemarkDialogFragment.newInstance(id + "");
                dialog.setListener(new RemarkListener() {
                    @Override
                    public void cancel() {
                        dialog.dismiss();
                    }

                    @Override
                    public void confirm(String remark, String appId) {
                        PostParams params = new PostParams();
                        params.setuNo(StringUtils.getuNo());
                        params.setdNo(StringUtils.getdNo());
                        // The payload is a plain map of app_id and remark, serialized by Gson
                        // before encoding, rather than a request bean.
                        Map<String, String> m = new ArrayMap<>();
                        m.put("app_id", appId);
                        m.put("remark", remark);
                        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(m)));
                        String json1 = AppUtils.base64Params(params);
                        Map<String, String> m1 = new ArrayMap<>();
                        m1.put("data", json1);
                        Loading.show(AccountManagementActivity.this);
                        mPresenter.saveRemark(m1);
                    }
                });
                dialog.show(getSupportFragmentManager(), "dialog");
            }
        });
        recycle.setAdapter(ada);
        // Loads the account list once setup is done; the reply arrives in updateAccountList.
        getList();
    }

    /**
     * Requests the devices authorized for appId; the reply goes to updateAuthDeviceListUi, which
     * hands it to showqualipop.
     */
    private void getData() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostAuthDeviceBean bean = new PostAuthDeviceBean();
        bean.setApp_id(appId + "");
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String data = DesUtil.encode(StringUtils.getKey(), json);
        params.setData(data);
        String json1 = AppUtils.base64Params(params);
        Map<String, String> m = new ArrayMap<>();
        m.put("data", json1);
        mPresenter.getAuthDeviceList(m);
    }

    /**
     * The account list request carries only uNo and dNo, with no encoded data payload.
     */
    private void getList() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        String json1 = AppUtils.base64Params(params);
        Map<String, String> m = new ArrayMap<>();
        m.put("data", json1);
        mPresenter.getAccountList(m);
    }

    @Override
    public void getAccountIdFail(String msg) {

    }

    @Override
    public void deauthorize(AccountListBean bean) {

    }

    @Override
    public void updateAccountList(String datas) {
        // The reply is decoded with the same key used for encoding, then parsed as a JSON array of
        // AccountListBean.
        String json = DesUtil.decode(StringUtils.getKey(), datas);
        Log.e("json", json);
        Gson gson = new Gson();
        List<AccountListBean> beans = gson.fromJson(json, new TypeToken<List<AccountListBean>>() {
        }.getType());
        // An empty array shows the empty view and hides the list; otherwise the reverse. The
        // adapter is reset either way.
        if (beans.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            recycle.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.GONE);
            recycle.setVisibility(View.VISIBLE);
        }
        ada.resetItems(beans);
    }

    @Override
    public void delAccountSuccess() {
        Toast.makeText(this, "已删除", Toast.LENGTH_SHORT).show();
        // Closes the open swipe menu of the removed row before reloading the list.
        recycle.closeMenu();
        getList();
    }

    @Override
    public void updateAuthDeviceListUi(String data) {
        // Decoded and parsed as a JSON array of AuthDeviceBean, then passed to showqualipop, whose
        // behaviour depends on index.
        String json = DesUtil.decode(data);
        Log.e("json", json);
        Gson gson = new Gson();
        List<AuthDeviceBean> beans = gson.fromJson(json, new TypeToken<List<AuthDeviceBean>>() {
        }.getType());
        showqualipop(beans);
    }

    @Override
    public void updateAuthDeviceSuccess() {
        // Setting index to 1 before refetching makes the reply refresh the open popup's list
        // instead of rebuilding it.
        index = 1;
        getData();
    }

    @Override
    public void saveRemark() {
        Toast.makeText(this, "已修改", Toast.LENGTH_SHORT).show();
        // Reloads the list so the row shows the new remark.
        getList();
    }

    @Override
    public void addAccountSuccess() {

    }

    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        // Only the "refresh" message reloads the list; other events go just to the base handler.
        if ("refresh".equals(event.getMessage()))
            getList();
    }

    @Override
    public void updateAuthDeviceSelecter(String datas) {
        // The selected devices arrive as one string and are sent as device_id for the current
        // appId.
        setdata(datas);
    }

    private void showqualipop(List<AuthDeviceBean> action) {
        // With index 0, it creates pp1 on first use anchored on llAc, shows it from the bottom,
        // looks up its views each time and installs a new AuthDeviceAda. With any other index,
        // only the existing adapter gets the new items.
        if (index == 0) {
            if (pp1 == null)
                pp1 = PopWindowHelp.getSingleton().getMyPopWindow(this, R.layout.activity_auth_device, llAc);
            PopWindowHelp.getSingleton().showPopBottom(pp1, this);
            LinearLayout iv_point = pp1.getView().findViewById(R.id.iv_point);
            XRecyclerView recycle = pp1.getView().findViewById(R.id.recycle);
            TextView tvTitleAndCount = pp1.getView().findViewById(R.id.tvTitleAndCount);
            TextView tvConfirm = pp1.getView().findViewById(R.id.tvConfirm);
            adas = new AuthDeviceAda(this);
            recycle.setPullRefreshEnabled(false);
            recycle.setLayoutManager(new LinearLayoutManager(this));
            recycle.setAdapter(adas);
            adas.resetItems(action);
            // The title shows the device count; for example, three devices give "授权设备(3)".
            tvTitleAndCount.setText("授权设备(" + action.size() + ")");
            // Both the confirm text and iv_point only dismiss the popup. Device changes are sent
            // through the selection callback, not here.
            tvConfirm.setOnClickListener(v -> pp1.dismiss());
            iv_point.setOnClickListener(view -> pp1.dismiss());
        } else {
            adas.resetItems(action);
        }

    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public BasePresenter initPresenter() {
        // Supplies AccountManagePresenter as this screen's presenter.
        return new AccountManagePresenter();
    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void getSmsCodeSuccess() {

    }

    /**
     * Builds the device update request: appId and the selected device string go into a
     * PostUpdateAuthDeviceBean, encoded and wrapped like the other calls. On success the presenter
     * calls updateAuthDeviceSuccess.
     */
    private void setdata(String datas) {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostUpdateAuthDeviceBean bean = new PostUpdateAuthDeviceBean();
        bean.setApp_id(appId);
        bean.setDevice_id(datas);
        Gson gson = new Gson();
        String json = gson.toJson(bean);
        String data = DesUtil.encode(StringUtils.getKey(), json);
        params.setData(data);
        String json1 = AppUtils.base64Params(params);
        Map<String, String> m = new ArrayMap<>();
        m.put("data", json1);
        mPresenter.updateAuthDevice(m);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_manage;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields to this activity's views after the base onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public void updateAccountId(String msg) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void confirm(String action) {

    }

    List<String> all = new ArrayList<>();

    public String listToString03(List<String> list) {
        if (list == null || list.size() <= 0) {
            System.out.println("list内容为空！");
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 1) {
                sb.append(list.get(i)).append(",");
            } else {
                sb.append(list.get(i));
            }
        }
        return sb.toString();
    }
}
