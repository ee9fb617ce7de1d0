/*
 * Implements the screen for adding an authorised account: the user types a phone number and a
 * verification code, the screen looks up the account for that number, and then it submits the add
 * request. Every request is built the same way. A request bean is turned into JSON with Gson and
 * encoded by DesUtil with StringUtils.getKey(). That result becomes the data of a PostParams
 * carrying uNo and dNo, which AppUtils.base64Params wraps into the single "data" form field handed
 * to mPresenter. The presenter answers through the view callbacks updateAccountId,
 * getAccountIdFail, getSmsCodeSuccess and addAccountSuccess. The app_id field links the lookup to
 * commit().
 */
package com.talrator.app.huideduo.android.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.apiBean.PostGetAccountIdBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostSetAccountBean;
import com.talrator.app.huideduo.android.apiBean.PostSmsCodeBean;
import com.talrator.app.huideduo.android.bean.AccountBean;
import com.talrator.app.huideduo.android.bean.AccountListBean;
import com.talrator.app.huideduo.android.contract.AccountManageContract;
import com.talrator.app.huideduo.android.presenter.AccountManagePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * Description:添加授权账号页
 */

public class AddAccountActivity extends BaseMVPActivity<AccountManageContract.IAccountManagePresenter, AccountManageContract.IAccountManageModel>
        implements AccountManageContract.IAccountManageView {

    /**
     * Assigned by AddAccountActivity_ViewBinding from the layout ids, and set back to null by its
     * unbind().
     */
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_unauth)
    TextView tvUnauth;
    @BindView(R.id.tv_auth_name)
    TextView tvAuthName;
    @BindView(R.id.ll_can_auth)
    LinearLayout llCanAuth;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * Holds the id from the last lookup that found an enabled-for-authorising account (is_enable
     * 0). It is empty otherwise, and commit() sends whatever it holds.
     */
    private String app_id = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_account;
    }

    @Override
    public BasePresenter initPresenter() {
        return new AccountManagePresenter();
    }


    /**
     * Left empty, so this screen adds nothing to the base class's load view.
     */
    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    /**
     * Wires the toolbar back button, the two text watchers, the confirm button and the code
     * button.
     */
    @Override
    protected void initData() {
        super.initData();

        tmToolBar.getBtnLeft().setOnClickListener(view -> finish());

        // Confirm starts disabled. Only the text watchers enable it, once both fields have
        // content.
        tvConfirm.setEnabled(false);
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {
                // The edited field is checked by its raw length and the phone field after trim(),
                // so a code made only of spaces still enables confirm.
                if (charSequence.length() == 0 || etPhone.getText().toString().trim().isEmpty()) {
                    tvConfirm.setSelected(false);
                    tvConfirm.setEnabled(false);
                } else {
                    tvConfirm.setSelected(true);
                    tvConfirm.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the confirm background in step after every edit; setdata() trims both
                // fields before deciding.
                setdata();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before,
                                      int count) {
                if (charSequence.length() == 0 || etCode.getText().toString().trim().isEmpty()) {
                    tvConfirm.setSelected(false);
                    tvConfirm.setEnabled(false);
                } else {
                    tvConfirm.setSelected(true);
                    tvConfirm.setEnabled(true);
                }

                // Cleared on every phone edit, so an id found for an earlier number is never
                // submitted with a different one.
                app_id = "";
                // Any length other than 11 hides both the account panel and the message. Reaching
                // exactly 11, for example by typing the 11th digit, starts a lookup, and an edit
                // that keeps the length at 11 starts another.
                if (charSequence.length() != 11) {
                    llCanAuth.setVisibility(View.INVISIBLE);
                    tvUnauth.setVisibility(View.GONE);
                }
                if (charSequence.length() == 11) {
                    getAccountId();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                setdata();
            }
        });
        tvConfirm.setOnClickListener(view -> {
            // ClickUtil.isFastClick() drops repeated taps so a rapid double tap does not send two
            // add requests.
            if (ClickUtil.isFastClick()) {
                return;
            }
            commit();
        });
        // The typed number is checked for being non-empty and exactly 11 characters, but
        // getSmsCode() sends the number stored under "phone" in SP.
        tvCode.setOnClickListener(v -> {
            if (etPhone.getText().toString().isEmpty()) {
                showToast("请填写手机号");
                return;
            }
            if (etPhone.getText().toString().length() != 11) {
                showToast("请填写正确的手机号");
                return;
            }
            getSmsCode();
        });
    }

    @Override
    public void updateAuthDeviceSuccess() {

    }

    @Override
    public void saveRemark() {

    }

    @Override
    public void delAccountSuccess() {

    }

    @Override
    public void updateAccountList(String s) {

    }

    /**
     * Chooses shape_login_blue2 when both trimmed fields are non-empty and shape_login_blue1
     * otherwise. It changes only the look; enabling is done in the watchers.
     */
    void setdata() {
        String s2 = etPhone.getText().toString().trim();
        String s1 = etCode.getText().toString().trim();
        if (StringUtils.isEmpty(s2) || StringUtils.isEmpty(s1)) {
            tvConfirm.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_login_blue1));
        } else {
            tvConfirm.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_login_blue2));
        }
    }

    @Override
    public void updateAuthDeviceListUi(String s) {

    }

    @Override
    public void deauthorize(AccountListBean accountListBean) {

    }

    /**
     * Sends the typed phone as the account to look up. The result arrives in updateAccountId or
     * getAccountIdFail.
     */
    private void getAccountId() {
        PostParams entries = new PostParams();
        entries.setuNo(StringUtils.getuNo());
        entries.setdNo(StringUtils.getdNo());
        PostGetAccountIdBean postGetAccountIdBean = new PostGetAccountIdBean();
        postGetAccountIdBean.setAccount(etPhone.getText().toString());
        // The order is fixed: JSON first, then DesUtil.encode with the key, then base64Params over
        // the whole PostParams.
        entries.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postGetAccountIdBean)));
        String s = AppUtils.base64Params(entries);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", s);
        mPresenter.getAccountId(map);
    }

    /**
     * Sends the looked-up app_id with the typed phone and code. The loading dialog is shown before
     * the presenter call.
     */
    private void commit() {
        PostParams entries = new PostParams();
        entries.setuNo(StringUtils.getuNo());
        entries.setdNo(StringUtils.getdNo());
        PostSetAccountBean postSetAccountBean = new PostSetAccountBean();
        postSetAccountBean.setApp_id(app_id);
        postSetAccountBean.setPhoneNum(etPhone.getText().toString());
        postSetAccountBean.setCode(etCode.getText().toString());
        entries.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postSetAccountBean)));
        String s = AppUtils.base64Params(entries);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", s);
        Loading.show(this, "提交中...");
        mPresenter.addAccount(map);
    }


    private void getSmsCode() {
        // Concatenating with "" turns the stored value into a String. If it is empty, a toast is
        // shown and no request is sent.
        String mobile = SP.get("phone", "") + "";
        if (StringUtil.isEmpty(mobile)) {
            ToastUtils.showToast("请重新登录后尝试");
            return;
        }
        PostParams entries = new PostParams();
        entries.setuNo(StringUtils.getuNo());
        entries.setdNo(StringUtils.getdNo());
        PostSmsCodeBean postGetBindWxBean = new PostSmsCodeBean();
        postGetBindWxBean.setPhoneNum(mobile);
        entries.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(postGetBindWxBean)));
        String s = AppUtils.base64Params(entries);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", s);
        mPresenter.getSmsCode(map);
    }

    /**
     * Posts a "refresh" MessageEvent on the default EventBus so subscribers can reload, then
     * closes the screen.
     */
    @Override
    public void addAccountSuccess() {
        showToast("添加成功");
        EventBus.getDefault().post(new MessageEvent("refresh"));
        finish();
    }

    /**
     * Disables the code button for a 60000 ms countdown that ticks every 1000 ms. onTick shows
     * whole seconds by integer division, for example 59999 / 1000 = 59, and onFinish restores the
     * label, the colour and the enabled state.
     */
    @Override
    public void getSmsCodeSuccess() {
        tvCode.setEnabled(false);
        tvCode.setText("重新获取60s");
        tvCode.setTextColor(Color.parseColor("#AEB3C1"));
        new CountDownTimer(60000, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText("重新获取" + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setText("发送验证码");
                tvCode.setEnabled(true);
                tvCode.setTextColor(Color.parseColor("#FF6F00"));
            }
        }.start();
    }

    /**
     * Shows the given message in place of the account panel. It does not set app_id, which stays
     * empty from the last phone edit.
     */
    @Override
    public void getAccountIdFail(String string) {
        tvUnauth.setVisibility(View.VISIBLE);
        llCanAuth.setVisibility(View.GONE);
        tvUnauth.setText(string);
    }

    /**
     * Decodes the reply with DesUtil.decode and parses it as AccountBean. An is_enable of 0 stores
     * the id as a string and shows the account name; any other value goes through getAccountIdFail
     * with a fixed message.
     */
    @Override
    public void updateAccountId(String string) {
        String json = DesUtil.decode(string);
        Log.e("json", json);
        AccountBean accountBean = new Gson().fromJson(json, AccountBean.class);
        if (accountBean.getIs_enable() == 0) {
            app_id = accountBean.getId() + "";
            llCanAuth.setVisibility(View.VISIBLE);
            tvUnauth.setVisibility(View.GONE);
            tvAuthName.setText(accountBean.getAccount());
        } else {
            getAccountIdFail("该账号已被授权");
        }
    }
}
