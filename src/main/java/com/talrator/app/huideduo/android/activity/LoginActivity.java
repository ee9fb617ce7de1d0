/*
 * Logs a merchant in with a phone number and an SMS code. Both requests go through the same chain:
 * a bean is turned into JSON and encrypted with the stored key, then wrapped with the device
 * identifiers in PostParams, base64-encoded and posted as a single "data" form field. Each
 * response is decrypted and checked against state "0000". A successful code request starts a
 * 60-second resend countdown. A successful login stores the new key and identifiers, starts
 * HomeActivity, broadcasts "loginOk" and closes this screen.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.api.ApiUrl;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostSmsCodeBean;
import com.talrator.app.huideduo.android.bean.LoginBean;
import com.talrator.app.huideduo.android.bean.WXLoginBean;
import com.talrator.app.huideduo.android.sdk.XgLogin;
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
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 手机号登录：获取短信验证码，用手机号和验证码登录；登录返回 uNo、dNo、key（LoginBean），
 * data 用新 key 加密（WXLoginBean）。
 */
public class LoginActivity extends BaseActivity {

    /**
     * View references are assigned in initData, so every other method assumes initData has already
     * run.
     */
    private EditText etPhone;
    private EditText etCode;
    private TextView tvCode;
    private TextView tvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        etPhone = findViewById(R.id.et_phone);
        etCode = findViewById(R.id.et_code);
        tvCode = findViewById(R.id.tv_code);
        tvLogin = findViewById(R.id.tv_login);
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tvCode.setOnClickListener(v -> {
            // ClickUtil.isFastClick drops repeated taps, so a double tap does not send two SMS
            // requests.
            if (ClickUtil.isFastClick()) {
                return;
            }
            getSmsCode();
        });
        tvLogin.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            login();
        });
        // One watcher serves both inputs, so editing either field re-evaluates the same condition
        // over both fields.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // 手机号和验证码都填了才能登录
                boolean filled = !StringUtils.isEmpty(etPhone.getText().toString())
                        && !StringUtils.isEmpty(etCode.getText().toString());
                // The button is enabled or disabled, not hidden, and its background switches
                // between two drawables to match.
                tvLogin.setEnabled(filled);
                tvLogin.setBackground(ResourcesUtils.getDrawable(filled ? R.drawable.shape_login_blue2 : R.drawable.shape_login_blue1));
            }
        };
        etPhone.addTextChangedListener(watcher);
        etCode.addTextChangedListener(watcher);
    }

    /**
     * Only the trimmed length is checked: " 13800000000 " trims to 11 characters and passes, while
     * a 10-character entry fails. Characters are not checked to be digits, and inner spaces count
     * toward the length.
     */
    private boolean checkPhone() {
        String phone = etPhone.getText().toString().trim();
        if (phone.isEmpty()) {
            ToastUtils.showToast("请填写手机号");
            return false;
        } else if (phone.length() != 11) {
            ToastUtils.showToast("请填写正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * 获取验证码
     */
    private void getSmsCode() {
        if (!checkPhone()) {
            return;
        }
        // The SMS request carries only uNo, not dNo. The phone number is encrypted with the
        // currently stored key before the whole PostParams is base64-encoded.
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        PostSmsCodeBean bean = new PostSmsCodeBean();
        bean.setPhoneNum(etPhone.getText().toString().trim());
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        Map<String, String> data = new ArrayMap<>();
        data.put("data", AppUtils.base64Params(params));
        RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post(ApiUrl.GET_SMS_CODE, data)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        // The SMS response is parsed with LoginBean, but only its state and msg
                        // are read here. Any state other than "0000" shows the server's message
                        // and leaves the button as it was.
                        LoginBean loginBean = new Gson().fromJson(AppUtils.desDatas(baseBean.getData()), LoginBean.class);
                        if (loginBean.getState().equals("0000")) {
                            ToastUtils.showToast("短信发送成功");
                            smsCodeSuccess();
                        } else {
                            ToastUtils.showToast(loginBean.getMsg());
                        }
                    }
                }, new BaseErrorObserver());
    }

    /**
     * Disables the button before the timer starts, so a second request cannot be sent while the
     * countdown runs. Only onFinish re-enables it.
     */
    private void smsCodeSuccess() {
        tvCode.setEnabled(false);
        tvCode.setText("重新获取60s");
        tvCode.setTextColor(Color.parseColor("#AEB3C1"));
        // The countdown runs 60000 ms with a tick every 1000 ms. Integer division truncates the
        // remaining time, so 59500 ms shows "59s".
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvCode.setText("重新获取" + millisUntilFinished / 1000 + "s");
            }

            public void onFinish() {
                tvCode.setText("获取验证码");
                tvCode.setEnabled(true);
                tvCode.setTextColor(Color.parseColor("#FF6F00"));
            }
        }.start();
    }

    /**
     * 手机号 + 验证码登录
     */
    private void login() {
        if (!checkPhone()) {
            return;
        }
        // The code is checked only for being empty after trimming. Its length and format are left
        // to the server.
        if (etCode.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast("请填写手机验证码");
            return;
        }
        String phone = etPhone.getText().toString().trim();
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        // Unlike the SMS request, login sends both uNo and dNo.
        params.setdNo(StringUtils.getdNo());
        Map<String, String> bean = new ArrayMap<>();
        bean.put("phoneNum", phone);
        bean.put("code", etCode.getText().toString().trim());
        params.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        Map<String, String> data = new ArrayMap<>();
        data.put("data", AppUtils.base64Params(params));
        // The dialog is dismissed at the start of setData, before the state is checked, so a
        // rejected login also clears it.
        Loading.show(this, "登录中");
        RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post(ApiUrl.SMS_LOGIN, data)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        Gson gson = new Gson();
                        // The decrypted text is parsed twice. As LoginBean it gives state, key,
                        // uNo and dNo; as BaseBean it gives the nested data field, which needs a
                        // second decryption.
                        String decrypt = AppUtils.desDatas(baseBean.getData());
                        LoginBean loginBean = gson.fromJson(decrypt, LoginBean.class);
                        if (!loginBean.getState().equals("0000")) {
                            ToastUtils.showToast(loginBean.getMsg());
                            return;
                        }
                        // data 用本次登录下发的新 key 加密
                        String json = DesUtil.decode(loginBean.getKey(), gson.fromJson(decrypt, BaseBean.class).getData());
                        // Merchant type and the cold-chain flag come only from this inner payload,
                        // which cannot be read until the new key has been taken from the outer
                        // response.
                        WXLoginBean wxLoginBean = gson.fromJson(json, WXLoginBean.class);
                        // All six values are written before XgLogin.xglogin runs and before
                        // HomeActivity starts, so both follow the stored state of this login. The
                        // merchant type is stored under the name "token".
                        SP.put("key", loginBean.getKey());
                        SP.put("uNo", loginBean.getUNo());
                        SP.put("dNo", loginBean.getDNo());
                        SP.put("token", wxLoginBean.getMerchant_type());
                        SP.put("phone", phone);
                        SP.put("coldchain", wxLoginBean.getIscoldchain());//冷链
                        XgLogin.xglogin(LoginActivity.this);
                        ToastUtils.showToast("登录成功");
                        startActivity(new Intent(mContext, HomeActivity.class));
                        // Subscribers elsewhere learn of the login through this event. finish()
                        // then removes this screen, so Back from HomeActivity does not return to
                        // it.
                        EventBus.getDefault().post(new MessageEvent("loginOk"));
                        finish();
                    }
                }, new BaseErrorObserver());
    }
}
