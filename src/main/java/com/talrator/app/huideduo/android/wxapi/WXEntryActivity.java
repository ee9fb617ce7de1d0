/*
 * Receives the response the WeChat SDK delivers to this activity and routes it by type. A mini
 * program return is parsed as a payment result and broadcast on success, a confirmed share shows a
 * toast, and any other confirmed response is treated as an authorization code for login. Login
 * requests are encoded with a stored key, so when none is saved, getSecretKey first obtains uNo,
 * key and dNo and then calls login. A successful login saves account fields, looks up the unionid
 * and opens the home screen; otherwise it opens phone binding. Every request wraps its JSON the
 * same way: it is encoded with DesUtil, placed in a PostParams with uNo and dNo, passed through
 * AppUtils.base64Params, and posted as the single "data" field.
 */
package com.talrator.app.huideduo.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talrator.app.huideduo.android.activity.BindPhoneActivity;
import com.talrator.app.huideduo.android.activity.HomeActivity;
import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.apiBean.PostSavePushToken;
import com.talrator.app.huideduo.android.bean.LoginBean;
import com.talrator.app.huideduo.android.bean.PostWXLoginBean;
import com.talrator.app.huideduo.android.bean.UntionIdBean;
import com.talrator.app.huideduo.android.bean.WXLoginBean;
import com.talrator.app.huideduo.android.bean.WxPayResultBean;
import com.talrator.app.huideduo.android.sdk.XgLogin;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.config.AppConfig;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Base64Util;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.RSAEncrypt;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import io.reactivex.functions.Consumer;

import java.util.Map;
import java.util.UUID;

import org.simple.eventbus.EventBus;

public class WXEntryActivity extends Activity {

    /**
     * Every endpoint in this class is posted relative to this base.
     */
    private static final String BASE_URL = "http://app.backend.example/";

    /**
     * The RSA key used both to encrypt the device id sent to login/getSecretKey and to decrypt
     * that request's reply.
     */
    private static final String PUBLIC_KEY = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAlUW9MB2vYj/4IA+qQ01r51uEN/EKN8NfAjZMUoyupcsYjoxGkNlUtnqL4RpM4g3kCUzHyeBrONVIE4oY+mCrz3lIIVo01cRDvbxu5HV6+zXucxGBFJxcBea0lZ6nlFfUo6bCbFFZlPSbRHFd9gbPsajI60DoQAgBtZP/80cCqb+FGeWWqRuXOBgr6CVn1QoLTK+imfd4dosnCZyJirx5GM+azTraNSJjLIaaAnurStetdkZxzaEyN/oPuaoifKYmBxsDqUsUrbEePepFasIwyggLJ+b7JA0HDYtQw+/Xp9NBbo+cczrVWZkGErr8RKkypw5Xweo4+jeUf206YlY2KwIDAQAB";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The intent that started this activity carries the SDK response, and handleIntent hands
        // it to the handler below.
        WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false).handleIntent(getIntent(), new IWXAPIEventHandler() {

            @Override
            public void onReq(BaseReq baseReq) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
                // 从小程序返回
                if (baseResp.getType() == ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) {
                    WXLaunchMiniProgram.Resp launchMiniProResp = (WXLaunchMiniProgram.Resp) baseResp;
                    // 小程序通过 extMsg 返回的数据
                    String extraData = launchMiniProResp.extMsg;
                    // Gson yields null for a null or empty extMsg, and the null check below covers
                    // that case.
                    WxPayResultBean resultBean = new Gson().fromJson(extraData, WxPayResultBean.class);
                    if (resultBean != null) {
                        int errCode = resultBean.errCode;
                        String errMsg = resultBean.errMsg;
                        Log.e("ABC", errCode + "===================" + errMsg);
                        Toast.makeText(WXEntryActivity.this, errCode + "===================" + errMsg, Toast.LENGTH_LONG).show();
                        // Only errCode 200 in the mini program payload counts as paid. Receivers
                        // must listen for the "PaySucess" action exactly as it is spelled here.
                        if (errCode == 200) {
                            //通知支付成功
                            WXEntryActivity.this.sendBroadcast(new Intent("PaySucess"));
                        }
                    }
                }
                // Responses that are not confirmed, and mini program returns already handled
                // above, fall through to finish with no request sent.
                if (baseResp.errCode == 0 && baseResp.getType() != ConstantsAPI.COMMAND_LAUNCH_WX_MINIPROGRAM) { //点击确认的时候才执行
                    // 分享，其余按授权登录处理
                    if (baseResp.getType() != ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
                        //一次性的，不用保存
                        String code = ((SendAuth.Resp) baseResp).code;
                        // When no "key" entry exists, getSecretKey runs the key exchange first and
                        // then calls login itself with the same code.
                        if (!SP.contains("key")) {//当前没有登录KEY 则请求一次
                            getSecretKey(code);
                        } else {
                            login(code);
                        }
                    } else {
                        ToastUtils.showToast("分享成功!");
                        Loading.dismiss();
                    }
                }
                // Runs right after the requests are started; their callbacks still use this
                // activity later, and login's callback calls finish again.
                WXEntryActivity.this.finish();
            }
        });

    }

    /**
     * Posts the auth code with device type "android" to login/wxLo. The reply is unwrapped by
     * AppUtils.desDatas into an inner BaseBean, and state "0000" on that inner bean marks success.
     */
    private void login(String code) {

        //登录请求
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        PostWXLoginBean postWXLoginBean = new PostWXLoginBean();
        postWXLoginBean.setCode(code);
        postWXLoginBean.setdType("android");

        //拼接的 json
        String datas = new Gson().toJson(postWXLoginBean);
        // Encoded with StringUtils.getKey(), the same key getUntionId passes when it decodes its
        // reply.
        postParams.setData(DesUtil.encode(StringUtils.getKey(), datas));

        String params = AppUtils.base64Params(postParams);
        Map<String, String> requestBody = new ArrayMap<>();
        requestBody.put("data", params);

        RetrofitCreateHelper.createApi(AppApi.class, BASE_URL).post("login/wxLo", requestBody)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        // Replies are nested twice: the outer bean's data decodes to a second
                        // BaseBean, and that bean's data decodes to the login result.
                        String datas = AppUtils.desDatas(bean.getData());
                        BaseBean base = new Gson().fromJson(datas, BaseBean.class);
                        if (base.getState().equals("0000")) {
                            String data = base.getData();
                            String json = DesUtil.decode(data);
                            Log.e("json", json);
                            WXLoginBean wxLoginBean = new Gson().fromJson(json, WXLoginBean.class);
                            // When flag is false, the else branch opens BindPhoneActivity with
                            // aos_id converted to a string through concatenation, so a null
                            // becomes "null".
                            if (wxLoginBean.isFlag()) {
                                // The push login is posted 1500 ms later on a Handler, so it runs
                                // after this activity has already finished.
                                new Handler().postDelayed(new Runnable() {
                                    public void run() {
                                        //execute the task 延迟1.5秒登录信鸽
                                        XgLogin.xglogin(WXEntryActivity.this);
                                    }
                                }, 1500);
                                ToastUtils.showToast("登录成功");
                                // "token" holds the merchant type and "phone" holds the account.
                                // getUntionId reads "phone" back, so these puts must come before
                                // that call.
                                SP.put("token", wxLoginBean.getMerchant_type());
                                SP.put("phone", wxLoginBean.getAccount());
                                SP.put("coldchain", wxLoginBean.getIscoldchain());//冷链
                                getUntionId();
                                startActivity(new Intent(WXEntryActivity.this, HomeActivity.class));
                                // loginOk is posted on EventBus after the home screen is started,
                                // so other subscribers learn of the login.
                                EventBus.getDefault().post(new MessageEvent("loginOk"));
                                finish();
                            } else {//没有绑定手机号 跳转绑定手机号
                                startActivity(new Intent(WXEntryActivity.this, BindPhoneActivity.class).putExtra("aos_id", wxLoginBean.getAos_id() + ""));
                                finish();
                            }
                        } else {
                            ToastUtils.showToast(base.getMsg());
                        }
                    }
                }, new BaseErrorObserver());
    }

    /**
     * Looks up the unionid for the saved "phone" account and stores it under AppConfig.untionId.
     * Errors and an empty decoded reply are ignored, which leaves any earlier stored value in
     * place.
     */
    private void getUntionId() {
        //查询 unionid
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        //拼接的 json
        Map<String, String> account = new ArrayMap<>();
        account.put("account", SP.get("phone", "") + "");
        String datas = new Gson().toJson(account);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), datas));

        String params = AppUtils.base64Params(postParams);
        Map<String, String> requestBody = new ArrayMap<>();
        requestBody.put("data", params);

        RetrofitCreateHelper.createApi(AppApi.class, BASE_URL).post("sendMessage/queryCustomerUnionid", requestBody)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(bean -> {
                    String datas1 = AppUtils.desDatas(bean.getData());
                    BaseBean base = new Gson().fromJson(datas1, BaseBean.class);
                    if (base.getState().equals("0000")) {
                        String data = base.getData();
                        // Unlike login, this decode passes the key explicitly.
                        String json = DesUtil.decode(StringUtils.getKey(),data);
                        if (StringUtil.isEmpty(json)) return;
                        UntionIdBean untionIdBean = new Gson().fromJson(json, UntionIdBean.class);
                        String untionId = untionIdBean.getUnionid();
                        SP.put(AppConfig.untionId, untionId);
                    }
                }, throwable -> {
                });
    }

    /**
     * Sends the device id, wrapped as {"dNo":...} and RSA-encrypted, then decrypts the reply with
     * the same key. It saves uNo, key and dNo before calling login, because login's encoding
     * depends on them.
     */
    private void getSecretKey(final String code) {
        String deviceId = AppUtils.getDeviceId();
        String dNo = "{\"dNo\":\"" + deviceId + "\"}";
        Map<String, String> map = new ArrayMap<>();
        map.put("data", RSAEncrypt.encryptByPublic(dNo, PUBLIC_KEY));
        RetrofitCreateHelper.createApi(AppApi.class, BASE_URL).post("login/getSecretKey", map)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(new Consumer<BaseBean>() {
                    @Override
                    public void accept(BaseBean bean) throws Exception {
                        //解密返回的数据
                        try {
                            byte[] decryptFromBase64 = RSAEncrypt.decryptByRSA1(Base64Util.decode(PUBLIC_KEY),
                                    Base64Util.decode(bean.getData()));
                            String tempJson = new String(decryptFromBase64, "UTF-8");
                            //去掉第一个 '{' 之前的多余内容
                            tempJson = "{" + tempJson.split("[{]")[1];
                            LoginBean loginBean = new Gson().fromJson(tempJson, LoginBean.class);
                            if (loginBean.getState().equals("0000")) {
                                String uNo = loginBean.getUNo();
                                String key = loginBean.getKey();
                                String dNo = loginBean.getDNo();
                                SP.put("uNo", uNo);
                                SP.put("key", key);
                                SP.put("dNo", dNo);
                                login(code);
                            } else {
                                ToastUtils.showToast(loginBean.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, new BaseErrorObserver());
    }

    /**
     * Reports the stored push_id with channel "xinge" to login/saveToken. Both the result and any
     * error are discarded.
     */
    private void initPush() {

        //上报推送 token
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        PostSavePushToken postSavePushToken = new PostSavePushToken();
        postSavePushToken.setToken(SP.get("push_id", "").toString());
        postSavePushToken.setChannel("xinge");
        //拼接的 json
        String datas = new Gson().toJson(postSavePushToken);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), datas));

        String params = AppUtils.base64Params(postParams);
        Map<String, String> requestBody = new ArrayMap<>();
        requestBody.put("data", params);

        RetrofitCreateHelper.createApi(AppApi.class, BASE_URL).post("login/saveToken", requestBody)
                .compose(RxHelper.rxSchedulerHelper())
                .subscribe(bean -> {
                }, throwable -> {
                });

    }

    /**
     * Builds a UUID from two hashes. The first is a string of "35" followed by seven digits, each
     * being the length mod 10 of a Build field, so a 5-letter BRAND adds the digit 5. The second
     * is the device serial.
     */
    public String getDeviceId_2() {
        String devIDShort = "35" +
                Build.BOARD.length() % 10 +
                Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 +
                Build.DEVICE.length() % 10 +
                Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 +
                Build.PRODUCT.length() % 10;

        String serial;
        try {
            // SERIAL is read by reflection. On any failure the fixed string "serial" is used
            // instead, so the result then depends only on the Build field lengths.
            serial = android.os.Build.class.getField("SERIAL").get(null).toString();
            // Both halves are plain String.hashCode values, so the same inputs always give the
            // same UUID.
            return new UUID(devIDShort.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            serial = "serial";
        }
        // Combine the values using the UUID class to create an identifier
        return new UUID(devIDShort.hashCode(), serial.hashCode()).toString();
    }
}
