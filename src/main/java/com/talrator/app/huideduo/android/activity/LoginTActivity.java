/*
 * Entry login screen. The WeChat login button stays disabled until the agreement checkbox is
 * ticked, and once enabled it sends a WeChat OAuth request. A second button switches to
 * LoginActivity and closes this screen. Two links open the user agreement or the privacy policy in
 * one shared popup WebView. onCreate binds the annotated views, and the listeners set up in
 * initData use those bound fields, so the binding must already have run.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.MyPopupWindow;
import com.talrator.app.huideduo.android.sdk.view.PopWindowHelp;

public class LoginTActivity extends BaseActivity {


    @BindView(R.id.logint_btn)
    LinearLayout logintBtn;
    @BindView(R.id.logint_phone_btn)
    ImageView logintPhoneBtn;
    @BindView(R.id.flayoutt)
    FrameLayout flayoutt;
    @BindView(R.id.wechat_img)
    ImageView wechatImg;
    @BindView(R.id.wechat_text)
    TextView wechatText;
    @BindView(R.id.logint_checkbox)
    CheckBox tongyiChk;


    /**
     * Created on the first link tap and then reused for both documents, so the second link reloads
     * the same WebView instead of building a new popup.
     */
    private MyPopupWindow popupWindow;
    private boolean isLoginOut = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_logint;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }
    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }
    /**
     * Reached for both document links through the view binding, which wraps it in a debouncing
     * listener. The view id chooses which page URL goes to showXY, and any other id does nothing.
     */
    @OnClick({R.id.logint_xieyi_btn, R.id.logint_yinsi_btn})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.logint_xieyi_btn:
                showXY("http://company.example/merchantInfo.html");
                break;
            case R.id.logint_yinsi_btn:
                showXY("http://company.example/privacyPolicy.html");
                break;
        }

    }

    /**
     * A fast repeat tap is dropped by ClickUtil.isFastClick. The popup is inflated from
     * frament_dialog_login_pact, anchored at flayoutt, only once. Each call looks up the close
     * button and WebView inside it again, reapplies cache-first loading with JavaScript on, loads
     * the url after RetrofitCreateHelper.resolve, and sets the close listener again, replacing the
     * earlier one.
     */
    private void showXY(String url) {
        if (ClickUtil.isFastClick()) {
            return;
        }
        if (popupWindow == null) {
            popupWindow = PopWindowHelp.getSingleton().getMyPopWindow(
                    this,
                    R.layout.frament_dialog_login_pact,
                    flayoutt);
        }
        PopWindowHelp.getSingleton().showPop(popupWindow, this);
        ImageView iv_close = popupWindow.getView().findViewById(R.id.iv_close);
        WebView web = popupWindow.getView().findViewById(R.id.web);
        WebSettings webSetting = web.getSettings();
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setJavaScriptEnabled(true);
        web.loadUrl(RetrofitCreateHelper.resolve(url).toString());
        iv_close.setOnClickListener(v -> popupWindow.dismiss());

    }

    /**
     * Fills logintBtn, wechatText, wechatImg and tongyiChk, which the listeners in initData
     * dereference.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    protected void initData() {
        super.initData();
        isLoginOut = getIntent().getBooleanExtra("isLoginOut", false);
        // Each tap creates a WeChat API object and registers the app id before checking that
        // WeChat is installed. If it is missing, a toast asks the user to install it and no
        // request is sent. Otherwise an auth request for the snsapi_userinfo scope is sent, and
        // nothing in this activity handles the reply.
        logintBtn.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            IWXAPI mIWXAPI = WXAPIFactory.createWXAPI(LoginTActivity.this, "YOUR_WECHAT_APP_ID", true);
            // 将你的App注册到微信中
            mIWXAPI.registerApp("YOUR_WECHAT_APP_ID");
            if (!mIWXAPI.isWXAppInstalled()) {
                ToastUtils.showToast("请安装微信后重试");
                return;
            }
            // send oauth request
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            mIWXAPI.sendReq(req);
        });

        // Opens the phone login screen and finishes this one, so Back does not return here.
        logintPhoneBtn.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
                startActivity(new Intent(mContext, LoginActivity.class));
            finish();
        });
        // Starts disabled with the grey icon and text, the same look the checkbox listener applies
        // when unticked. That listener is the only code here that enables the button.
        logintBtn.setEnabled(false);
        wechatText.setTextColor(Color.GRAY);
        wechatImg.setBackgroundResource(R.mipmap.icon_wechat);
        tongyiChk.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Keeps the button, text colour and icon in step with the checkbox. Ticking it
                // enables WeChat login with white text and the white icon, and unticking it
                // reverts to grey.
                logintBtn.setEnabled(isChecked);
                wechatText.setTextColor(isChecked ? Color.WHITE : Color.GRAY);
                wechatImg.setBackgroundResource(isChecked ? R.mipmap.icon_wechat_whith : R.mipmap.icon_wechat);
            }
        });
    }


}
