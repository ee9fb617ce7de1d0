/*
 * Opens a web page in a WebView for the item named by the intent's "id" and "merchant_type"
 * extras, appending both to a fixed path under AppUrl.AOS_URL. initData sets the toolbar's left
 * button to close the screen and turns on DOM storage, JavaScript and image loading. It also keeps
 * every followed link inside this WebView.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.baseApi.AppUrl;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class WebViewActivity extends BaseActivity {

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initData() {
        super.initData();

        tmToolBar.getBtnLeft().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        // Without an intent, nothing is configured and no page loads.
        if (intent == null) {
            return;
        }
        // String.valueOf turns a missing extra into the text "null", so the URL would then contain
        // "null" where the id or type goes.
        String goodsId = String.valueOf(intent.getSerializableExtra("id"));
        String merchant_type= String.valueOf(intent.getSerializableExtra("merchant_type"));
        WebSettings webSettings = webView.getSettings();
        //启用 DOM 存储
        webSettings.setDomStorageEnabled(true);
        //显示网络图片
        webView.getSettings().setBlockNetworkImage(false);
        //支持javaScript
        webView.getSettings().setJavaScriptEnabled(true);
        //支持通过javaScript打开新窗口
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        //禁止混合内容
        if (android.os.Build.VERSION.SDK_INT >= 21) {
            // setMixedContentMode exists only from API 21, hence the version check.
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }
        webSettings.setBlockNetworkImage(false);//解决图片不显示
        webSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片

        //用于辅助 WebView：处理 JavaScript 的对话框、网站图标、网站 title、加载进度等
        //1.注册控制器
        webView.setWebChromeClient(new WebChromeClient());
        //1.注册控制器 不使用系统浏览器
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // For an id of 42 and a merchant_type of 3, this gives AOS_URL +
        // "/weixin/gzh/consumer/zhuisuinfo/42.jhtml?m_type=3". Neither value is URL-encoded.
        String url = AppUrl.AOS_URL +"/weixin/gzh/consumer/zhuisuinfo/"+goodsId+".jhtml?m_type="+merchant_type;
        webView.loadUrl(url);

    }
}
