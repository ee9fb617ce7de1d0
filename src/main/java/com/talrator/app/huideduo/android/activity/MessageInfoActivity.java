/*
 * Shows the detail page of one announcement. initData reads a SystemMsgBean.RowsBean from the
 * Intent's "bean" extra, sets the toolbar back button and title, and loads a notice page for that
 * row's id into a WebView. MessagePresenter is attached through BaseMVPActivity, but every
 * MessageContract view callback here is empty, so presenter results do not change this screen.
 */
package com.talrator.app.huideduo.android.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.bean.PushMessageBean;
import com.talrator.app.huideduo.android.bean.PushMessageDetailsBean;
import com.talrator.app.huideduo.android.bean.SystemMsgBean;
import com.talrator.app.huideduo.android.contract.MessageContract;
import com.talrator.app.huideduo.android.presenter.MessagePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

public class MessageInfoActivity extends BaseMVPActivity<MessageContract.IMessagePresenter, MessageContract.IMessageModel> implements MessageContract.IMessageView {
    @Override
    public BasePresenter initPresenter() {
        return new MessagePresenter();
    }

    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;
    @BindView(R.id.web)
    WebView web;

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_info;
    }

    /**
     * Row passed in by the caller. Only its id is used, to build the notice URL.
     */
    private SystemMsgBean.RowsBean bean;

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }
    /**
     * Binds tmToolBar and web before initData dereferences them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.getTvTitle().setText("公告消息详情");
        // The caller must put a RowsBean under "bean". The cast throws ClassCastException for any
        // other Serializable, and bean.getId() below needs a non-null value.
        bean = (SystemMsgBean.RowsBean) getIntent().getSerializableExtra("bean");
        // Cache-first loading, JavaScript and DOM storage are enabled before loadUrl, so the
        // notice page has them from its first load.
        WebSettings webSetting = web.getSettings();
        webSetting.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setDomStorageEnabled(true);
        // The id is appended as the query parameter; for id 42 the query ends in ?id=42. The full
        // URL then goes through RetrofitCreateHelper.resolve before loading.
        String url = "http://app.example/static/notice.html?id=" + bean.getId();
        web.loadUrl(RetrofitCreateHelper.resolve(url).toString());
    }

    /**
     * This and the contract callbacks below it are empty, so any result the presenter delivers is
     * ignored here.
     */
    @Override
    public void updateMsgDetailUi(String mYrefile) {

    }

    @Override
    public void submitmsgSuccess(String mYrefile) {

    }

    @Override
    public void changemsgmodelSuccess(String mYrefile) {

    }

    @Override
    public void querymsgmodelSuccess(String mYrefile) {

    }

    @Override
    public void uploadSuccess(String mYrefile) {

    }

    @Override
    public void updataUserCustomerData(String mYrefile) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void updataGroupCustomerData(String mYrefile) {

    }

    @Override
    public void updataDraftDataData(String mYrefile) {

    }

    @Override
    public void customerMessageDetail(String mYrefile) {

    }

    @Override
    public void updatePushMsgListUi(PushMessageBean pushMessageBean) {

    }

    @Override
    public void changeReadState(String bean) {

    }

    @Override
    public void updateCollMsgUi(String bean) {

    }

    @Override
    public void updateSystemMsgUi(String bean) {

    }

    @Override
    public void updatePushMsgListDetails(PushMessageDetailsBean pushMessageDetailsBean) {

    }
}
