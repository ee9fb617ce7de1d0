/*
 * Lets the logged-in user set a password after confirming an SMS code sent to the phone number
 * stored in SP under "phone". initData reads that number, shows it masked, and wires up the back
 * button, the send-code link, the confirm button and three text watchers. sendCode and confirm
 * each build a PostParams envelope, turn a request bean into JSON, encode it with DesUtil.encode
 * and AppUtils.base64Params, and post the result as the single "data" form field. Each reply is
 * decoded with AppUtils.desDatas into a LoginBean whose state picks success or failure. A
 * successful send starts a 60-second countdown on the code link, and a successful confirm closes
 * the screen.
 */
package com.talrator.app.huideduo.android.activity;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostSetPwdBean;
import com.talrator.app.huideduo.android.apiBean.PostSmsCodeBean;
import com.talrator.app.huideduo.android.bean.LoginBean;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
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

public class SettingPwdActivity extends BaseActivity {

    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.et_phone)
    TextView etPhones;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.et_pwd)
    EditText etPwd;
    @BindView(R.id.et_pwd_confirm)
    EditText etPwdConfirm;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Unmasked phone number read in initData. sendCode and confirm both send it, so they rely on
     * initData having run first.
     */
    String LoginPhone;

    @Override
    protected void initData() {
        super.initData();
        // SP.get returns an Object, and concatenating it with "" turns the stored value into a
        // String.
        LoginPhone= SP.get("phone","") + "";
        // Masks the middle four digits. For example, "13812345678" keeps "138", skips indices 3 to
        // 6 and appends substring(7), which is "5678", giving "138****5678". The stored number
        // must have at least 7 characters for both substring calls to succeed.
        String pone=LoginPhone.substring(0,3)+"****"+LoginPhone.substring(7,LoginPhone.length());
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        etPhones.setText(pone);
        tmToolBar.getBtnLeft().setOnClickListener(view -> finish());
        tvCode.setOnClickListener(view -> {
            // Taps that ClickUtil.isFastClick reports as too quick are dropped, so a double tap
            // does not post the request twice.
            if (ClickUtil.isFastClick())
                return;
            sendCode();
        });
        tvConfirm.setOnClickListener(view -> {
            if (ClickUtil.isFastClick())
                return;
            // The fields are checked in the order code, password, confirmation, and only the first
            // empty one is reported. Values are trimmed first, so a field holding only spaces
            // counts as empty.
            if (etCode.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast("请填写手机验证码");
                return;
            }
            if (etPwd.getText().toString().trim().isEmpty()) {
                ToastUtils.showToast("请填写密码");
                return;
            }
            if (etPwdConfirm.getText().toString().trim().isEmpty()){
                ToastUtils.showToast("请确认密码");
                return;
            }
            confirm();
        });
        // All three watchers call setdata after every edit, so the confirm button's background
        // always reflects the current contents of the fields.
        etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                setdata();
            }
        });
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                setdata();
            }
        });
        etPwdConfirm.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void afterTextChanged(Editable editable) {
                setdata();
            }
        });
    }

    /**
     * Switches the confirm button between two backgrounds: shape_login_blue1 while any trimmed
     * field is empty, and shape_login_blue2 once all three have text. Only the look changes; the
     * click handler still does its own emptiness checks.
     */
    void setdata(){
        String code = etCode.getText().toString().trim();
        String pwd=etPwd.getText().toString().trim();
        String conpwd= etPwdConfirm.getText().toString().trim();
        if (StringUtils.isEmpty(code)|| StringUtils.isEmpty(pwd)||StringUtils.isEmpty(conpwd)){
            tvConfirm.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_login_blue1));
            return;
        }
        tvConfirm.setBackground(ResourcesUtils.getDrawable(R.drawable.shape_login_blue2));
    }

    /**
     * Reads the three fields without trimming, unlike the checks in the click handler, so any
     * surrounding spaces are sent as typed.
     */
    private void confirm() {
        PostParams pp = new PostParams();
        pp.setuNo(StringUtils.getuNo());
        pp.setdNo(StringUtils.getdNo());
        PostSetPwdBean bean = new PostSetPwdBean();
        bean.setPhoneNum(LoginPhone);
        bean.setCode(etCode.getText().toString());
        bean.setPassword(etPwd.getText().toString());
        bean.setConfirmPassword(etPwdConfirm.getText().toString());
        //加密数据部分
        pp.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String base64 = AppUtils.base64Params(pp);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", base64);
        // The dialog is dismissed in setData; the error path is handled by BaseErrorObserver.
        Loading.show(this, "提交中...");
        // Builds the AppApi service through RetrofitCreateHelper and posts the one-entry map to
        // "sys/passWordSetting". RxHelper.rxSchedulerHelper is applied before subscribing.
        RetrofitCreateHelper.createApi(AppApi.class, "https://app.example/").post("sys/passWordSetting", map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        // The reply's data is decoded by AppUtils.desDatas and parsed as a
                        // LoginBean. A state equal to "0000" takes the success branch; any other
                        // state shows the message the server returned.
                        String data = AppUtils.desDatas(bean.getData());
                        LoginBean logbean = new Gson().fromJson(data, LoginBean.class);
                        if (logbean.getState().equals("0000")) {
                            ToastUtils.showToast("密码设置成功");
                            finish();
                            return;
                        }
                        ToastUtils.showToast(logbean.getMsg());
                    }
                }, new BaseErrorObserver());
    }

    /**
     * Uses the same envelope as confirm, but the bean carries only the phone number, and no
     * Loading dialog is shown. A "0000" state calls smsCodeSuccess to start the resend countdown.
     */
    private void sendCode() {
        PostParams pp = new PostParams();
        pp.setuNo(StringUtils.getuNo());
        pp.setdNo(StringUtils.getdNo());
        PostSmsCodeBean bean = new PostSmsCodeBean();
        bean.setPhoneNum(LoginPhone);
        //加密数据部分
        pp.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(bean)));
        String base64 = AppUtils.base64Params(pp);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", base64);
        RetrofitCreateHelper.createApi(AppApi.class, "https://app.example/").post("login/sendCode", map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        String data = AppUtils.desDatas(bean.getData());
                        LoginBean logbean = new Gson().fromJson(data, LoginBean.class);
                        if (logbean.getState().equals("0000")) {
                            ToastUtils.showToast("短信发送成功");
                            smsCodeSuccess();
                            return;
                        }
                        ToastUtils.showToast(logbean.getMsg());
                    }
                }, new BaseErrorObserver());
    }

    /**
     * Disables and greys the code link, then counts down 60 seconds in one-second ticks. With
     * 42,500 ms left, 42500 / 1000 = 42, so the text shows "重新获取42s". onFinish restores the label
     * and re-enables the link.
     */
    public void smsCodeSuccess() {
        tvCode.setEnabled(false);
        tvCode.setText("重新获取60s");
        tvCode.setTextColor(Color.parseColor("#AEB3C1"));
        CountDownTimer timer = new CountDownTimer(1000L * 60, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCode.setText("重新获取" + millisUntilFinished / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvCode.setText("获取验证码");
                tvCode.setEnabled(true);
            }
        };
        timer.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_pwd;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        // No container is returned for a load-state view.
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }
}
