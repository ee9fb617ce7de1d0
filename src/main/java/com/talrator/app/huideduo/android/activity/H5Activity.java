/*
 * Shows a web page named by the starting Intent in a WebView under a toolbar. initData reads the
 * "url" and "title" extras, puts the title in the toolbar and lets the left button close the
 * screen. It then configures the WebView and loads the address.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class H5Activity extends BaseActivity {
    @BindView(R.id.web)
    WebView web;
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getTvTitle().setTextColor(getResources().getColor(R.color.text_black));
        // getStringExtra returns null for a missing extra, and that value goes straight to setText
        // and resolve.
        String url = getIntent().getStringExtra("url");
        String title = getIntent().getStringExtra("title");

        tmToolBar.getBtnLeft().setOnClickListener(view -> {
            finish();
        });
        tmToolBar.getTvTitle().setText(title);
        WebSettings settings = web.getSettings();
        // LOAD_CACHE_ELSE_NETWORK serves any cached copy, even an expired one, and goes to the
        // network only when nothing is cached.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        // JavaScript and DOM storage are turned on before loadUrl, so they apply to the first page
        // load.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // The raw extra goes through RetrofitCreateHelper.resolve, and the WebView loads the
        // string form of its result.
        web.loadUrl(RetrofitCreateHelper.resolve(url).toString());
    }

    @Override
    protected int getLayoutId() {
        // Reuses activity_message_info, which must contain the web and tmToolBar ids bound above.
        return R.layout.activity_message_info;
    }

    @Override
    protected void getLoadView(LoadDataView v) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }
}
