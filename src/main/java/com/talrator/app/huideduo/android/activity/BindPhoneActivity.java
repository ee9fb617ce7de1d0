/*
 * Binds a phone number to the account given by aos_id from the launching intent, then logs the
 * user in. The user requests an SMS code, which starts a 60-second resend countdown, then types
 * the code and taps login. binding posts the phone, the code and aos_id. On success it calls
 * XgLogin.xglogin, stores results in SP, fetches the union id in the background, opens
 * HomeActivity and posts "loginOk" on the EventBus. Two text watchers keep the login button's
 * enabled, selected and background state matched to whether both fields hold text.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostBindPhoneBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostSmsCodeBean;
import com.talrator.app.huideduo.android.bean.LoginBean;
import com.talrator.app.huideduo.android.bean.UntionIdBean;
import com.talrator.app.huideduo.android.bean.WXLoginBean;
import com.talrator.app.huideduo.android.sdk.XgLogin;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.config.AppConfig;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Base64Util;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ResourcesUtils;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.io.UnsupportedEncodingException;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class BindPhoneActivity extends BaseActivity {
    /**
     * Id passed in by the caller and sent unchanged in the bind request.
     */
    private String aos_id;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_phone;
    }

    @Override
    protected void getLoadView(LoadDataView mLoadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void initData() {
        super.initData();

        aos_id = getIntent().getStringExtra("aos_id");
        // Taps that ClickUtil.isFastClick reports as too quick are dropped before any request is
        // built.
        tvLogin.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            binding();
        });
        tvCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtil.isFastClick()) {
                    return;
                }
                getSmsCode();
            }
        });
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // The button is enabled only when this field is non-empty and the other field is
                // non-empty after trimming. This field's own length is not trimmed, so a phone of
                // one space with the code "1234" still enables it, and binding's validation then
                // rejects the blank phone.
                if (s.length() == 0) {
                    tvLogin.setEnabled(false);
                    tvLogin.setSelected(false);
                } else {
                    if (etCode.getText().toString().trim().length() == 0) {
                        tvLogin.setEnabled(false);
                        tvLogin.setSelected(false);
                    } else {
                        tvLogin.setEnabled(true);
                        tvLogin.setSelected(true);
                    }

                }
                // setdata runs after every change, following the enabled-state update, to pick the
                // matching background.
                setdata();
            }
        });
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone watcher with the two fields swapped.
                if (s.length() == 0) {
                    tvLogin.setEnabled(false);
                    tvLogin.setSelected(false);
                } else {
                    if (etPhone.getText().toString().trim().length() == 0) {
                        tvLogin.setEnabled(false);
                        tvLogin.setSelected(false);
                    } else {
                        tvLogin.setEnabled(true);
                        tvLogin.setSelected(true);
                    }

                }
                setdata();
            }
        });
    }

    /**
     * 设置样式
     */
    void setdata() {
        // The background is shape_login_blue1 while either trimmed field is empty and
        // shape_login_blue2 once both hold text. It is set separately from the enabled flag the
        // watchers manage.
        String code = etCode.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(code) || StringUtils.isEmpty(code) || StringUtils.isEmpty(phone)) {
            tvLogin.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_login_blue1));
        } else {// 设置登录按钮颜色
            tvLogin.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_login_blue2));
        }
    }

    /**
     * 获取验证码
     */
    private void getSmsCode() {

        // The checks use the trimmed phone and require exactly 11 characters, but the value
        // actually sent is the untrimmed text.
        if (etPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast("请填写手机号");
            return;
        } else if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        PostParams params = new PostParams();
        PostSmsCodeBean bean = new PostSmsCodeBean();
        bean.setPhoneNum(etPhone.getText().toString());
        String json = new Gson().toJson(bean);
        // Unlike the other requests, this one reads the key and uNo straight from SP, sets no dNo,
        // and builds its own base64 rather than calling AppUtils.base64Params.
        params.setData(DesUtil.encode(SP.get("key", "").toString(), json));
        params.setuNo(SP.get("uNo", "").toString());
        // HTML escaping is disabled so characters such as '=' in the encrypted data stay literal
        // in the JSON instead of becoming unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        String s = gson.toJson(params);
        String s1 = "";
        try {
            // Java always supports UTF-8, so this catch is not expected to run. If it did, an
            // empty data field would be sent.
            s1 = Base64Util.encode(s.getBytes("UTF-8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Map<String, String> data = new ArrayMap<>();
        data.put("data", s1);
        RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("login/sendCode", data).compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {
                               @Override
                               public void setData(BaseBean baseBean) {
                                   Gson gson = new Gson();
                                   String decode = "";
                                   try {
                                       // This reply is only base64-decoded, not decrypted, before
                                       // being parsed as LoginBean. State "0000" means the SMS was
                                       // sent and starts the countdown.
                                       decode = new String(Base64Util.decode(baseBean.getData()), "UTF-8");
                                   } catch (UnsupportedEncodingException e) {
                                       e.printStackTrace();
                                   }
                                   LoginBean loginBean = gson.fromJson(decode, LoginBean.class);
                                   if (loginBean.getState().equals("0000")) {
                                       ToastUtils.showToast("短信发送成功");
                                       smsCodeSuccess();
                                   } else {
                                       ToastUtils.showToast(loginBean.getMsg());
                                   }
                               }
                           }

                        , new BaseErrorObserver());
    }

    public void smsCodeSuccess() {
        // The button is locked for 60 s and ticks every second. The label shows whole seconds left
        // by integer division, so 59,400 ms left shows 59.
        tvCode.setEnabled(false);
        tvCode.setText("重新获取60s");
        tvCode.setTextColor(Color.parseColor("#AEB3C1"));
        new CountDownTimer(60000, 1000) {
            public void onTick(long millisUntilFinished) {
                tvCode.setText("重新获取" + millisUntilFinished / 1000 + "s");
            }

            // When the timer ends the button is enabled again and its original label comes back.
            public void onFinish() {
                tvCode.setText("获取验证码");
                tvCode.setEnabled(true);
                tvCode.setTextColor(Color.parseColor("#FF6F00"));
            }
        }.start();
    }

    /**
     * 绑定手机号
     */
    private void binding() {
        // The checks run in order: phone present, phone exactly 11 characters after trimming, code
        // present. The first failure shows a toast and returns before any request is sent.
        if (etPhone.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast("请填写手机号");
            return;
        } else if (etPhone.getText().toString().trim().length() != 11) {
            ToastUtils.showToast("请填写正确的手机号");
            return;
        }
        if (etCode.getText().toString().trim().isEmpty()) {
            ToastUtils.showToast("请填写手机验证码");
            return;
        }
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        PostBindPhoneBean bean = new PostBindPhoneBean();
        bean.setAos_id(aos_id);
        bean.setCode(etCode.getText().toString());
        bean.setPhoneNum(etPhone.getText().toString());
        String json = new Gson().toJson(bean);
        String encode = DesUtil.encode(StringUtils.getKey(), json);
        params.setData(encode);
        String strParams = AppUtils.base64Params(params);
        Map<String, String> data = new ArrayMap<>();
        data.put("data", strParams);
        // The loading dialog is dismissed at the start of the success callback below.
        Loading.show(this, "请求中");
        RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("login/phoneCorrelation", data)
                .compose(RxHelper.rxSchedulerHelper()).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                // The reply is decrypted in two layers. AppUtils.desDatas yields a BaseBean whose
                // state is checked, and that bean's own data is decrypted again with
                // DesUtil.decode into WXLoginBean.
                String decrypt = AppUtils.desDatas(baseBean.getData());
                Gson gson = new Gson();
                BaseBean baseBean1 = gson.fromJson(decrypt, BaseBean.class);
                if (baseBean1.getState().equals("0000")) {
                    XgLogin.xglogin(BindPhoneActivity.this);
                    decrypt = DesUtil.decode(baseBean1.getData());
                    WXLoginBean loginBean = gson.fromJson(decrypt, WXLoginBean.class);
                    ToastUtils.showToast("登录成功");
                    // The merchant type from the reply is the value stored under "token".
                    SP.put("token", loginBean.getMerchant_type());
                    // The phone must be saved before getUntionId runs, because that method reads
                    // it back from SP as the account to query.
                    SP.put("phone", etPhone.getText().toString());
                    getUntionId();
                    startActivity(new Intent(mContext, HomeActivity.class));
                    EventBus.getDefault().post(new MessageEvent("loginOk"));
                    finish();
                } else {
                    ToastUtils.showToast(baseBean1.getMsg());
                }
            }
        }, new BaseErrorObserver());
    }

    /**
     * Looks up the union id for the stored phone and saves it under AppConfig.untionId. The result
     * is never shown to the user: an error, a state other than "0000", or an empty decrypted
     * payload all leave SP unchanged without notice.
     */
    private void getUntionId() {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        Map<String, String> map = new ArrayMap<>();
        map.put("account", "" + SP.get("phone", ""));
        String encode = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map));
        params.setData(encode);
        String strParams = AppUtils.base64Params(params);
        Map<String, String> data = new ArrayMap<>();
        data.put("data", strParams);
        RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/queryCustomerUnionid", data)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe((BaseBean baseBean) -> {
                    String decrypt = AppUtils.desDatas(baseBean.getData());
                    Gson gson = new Gson();
                    BaseBean baseBean1 = gson.fromJson(decrypt, BaseBean.class);
                    if (baseBean1.getState().equals("0000")) {
                        String data1 = baseBean1.getData();
                        // This inner data is decoded with StringUtils.getKey(), while binding uses
                        // the keyless DesUtil.decode for the same step.
                        String decrypt1 = DesUtil.decode(StringUtils.getKey(), data1);
                        if (StringUtil.isEmpty(decrypt1)) {
                            return;
                        }
                        UntionIdBean idBean = gson.fromJson(decrypt1, UntionIdBean.class);
                        String unionid = idBean.getUnionid();
                        SP.put(AppConfig.untionId, unionid);
                    }
                }, (Throwable thr) -> {
                });
    }
}
