/*
 * Shows collection messages in a paged list. A pull-to-refresh resets the page to 1 and load-more
 * increments it. Both paths build the same encrypted request through getMessage and hand it to
 * MessagePresenter. The reply comes back in updateCollMsgUi, which either replaces or appends rows
 * depending on the page. Load-more stays enabled only while full pages keep arriving. The many
 * other MessageContract view callbacks are left empty here.
 */
package com.talrator.app.huideduo.android.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.CollMessageAda;
import com.talrator.app.huideduo.android.apiBean.PostMsgBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CollMsgBean;
import com.talrator.app.huideduo.android.bean.PushMessageBean;
import com.talrator.app.huideduo.android.bean.PushMessageDetailsBean;
import com.talrator.app.huideduo.android.contract.MessageContract;
import com.talrator.app.huideduo.android.presenter.MessagePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.Map;

/**
 * 收款消息列表，分页加载
 */
public class MyCollMessageListActivity extends BaseMVPActivity<MessageContract.IMessagePresenter, MessageContract.IMessageModel> implements MessageContract.IMessageView {

    /**
     * The same size is sent as pageSize and used to decide whether another page may exist, so the
     * two must stay equal.
     */
    private static final int PAGE_SIZE = 10;

    private XRecyclerView recycle;
    private LinearLayout llEmpty;
    /**
     * Pages are 1-based. The field is shared by the loading listener and updateCollMsgUi, which
     * reads it to choose replace or append.
     */
    private int page = 1;
    private CollMessageAda ada;

    @Override
    public BasePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected void initData() {
        super.initData();
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        tmToolBar.getBtnLeft().setOnClickListener(view -> finish());
        tmToolBar.getTvTitle().setText("收款消息");

        recycle = findViewById(R.id.recycle);
        llEmpty = findViewById(R.id.ll_empty);
        ((TextView) findViewById(R.id.tv_empty)).setText("无收款消息");
        ((ImageView) findViewById(R.id.iv_empty)).setImageResource(R.mipmap.ic_empty_message);

        recycle.setLayoutManager(new LinearLayoutManager(this));
        ada = new CollMessageAda();
        recycle.setAdapter(ada);
        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getMessage();
            }

            @Override
            public void onLoadMore() {
                page++;
                getMessage();
            }
        });
        // Starts the first load through the refresh path, so the opening request uses page 1.
        recycle.refresh();
    }

    private void getMessage() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        PostMsgBean msgBean = new PostMsgBean();
        msgBean.setPageNum(page);
        msgBean.setPageSize(PAGE_SIZE);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(msgBean)));
        Map<String, String> params = new ArrayMap<>();
        params.put("data", AppUtils.base64Params(postParams));
        // The presenter's reply is delivered to updateCollMsgUi. Nothing here waits for it.
        mPresenter.getCollMsg(params);
    }

    @Override
    public void updateCollMsgUi(String data) {
        // Resetting the indicators comes first, so a null or row-less reply still stops the
        // spinner before the early return.
        recycle.reset();
        CollMsgBean bean = new Gson().fromJson(DesUtil.decode(StringUtils.getKey(), data), CollMsgBean.class);
        // On a null body or null rows the current list, empty view and load-more state are left
        // unchanged.
        if (bean == null || bean.getRows() == null) {
            return;
        }
        if (page == 1) {
            ada.resetItems(bean.getRows());
        } else {
            ada.addItems(bean.getRows());
        }
        // 不足一页说明没有更多
        recycle.setLoadingMoreEnabled(bean.getRows().size() == PAGE_SIZE);
        // Uses the adapter's full list, not the latest page, so an empty later page does not show
        // the empty view over earlier rows.
        llEmpty.setVisibility(ada.getDataList().isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateAddError() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_message_list;
    }

    @Override
    protected void getLoadView(LoadDataView loader) {

    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    /**
     * The callbacks from here on belong to other message screens and do nothing on this one.
     */
    @Override
    public void updateSystemMsgUi(String bean) {

    }

    @Override
    public void updatePushMsgListUi(PushMessageBean bean) {

    }

    @Override
    public void updatePushMsgListDetails(PushMessageDetailsBean bean) {

    }

    @Override
    public void uploadSuccess(String bean) {

    }

    @Override
    public void changeReadState(String bean) {

    }

    @Override
    public void changemsgmodelSuccess(String bean) {

    }

    @Override
    public void updataDraftDataData(String bean) {

    }

    @Override
    public void updateMsgDetailUi(String bean) {

    }

    @Override
    public void updataUserCustomerData(String bean) {

    }

    @Override
    public void updataGroupCustomerData(String bean) {

    }

    @Override
    public void querymsgmodelSuccess(String bean) {

    }

    @Override
    public void customerMessageDetail(String bean) {

    }

    @Override
    public void submitmsgSuccess(String bean) {

    }
}
