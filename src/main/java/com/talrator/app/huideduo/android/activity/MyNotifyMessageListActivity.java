/*
 * Shows system messages in an XRecyclerView, with a placeholder when there are none.
 * Pull-to-refresh sets page to 1 and calls getMessage. getMessage sends a DES-encoded JSON page
 * request, wrapped in base64 PostParams, through the presenter. The encoded reply comes back in
 * updateSystemMsgUi, which decodes it and either replaces or extends the list depending on page.
 * Tapping a row opens one of two detail screens, chosen by the row's flag.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.NotifyMessageAda;
import com.talrator.app.huideduo.android.apiBean.PostMsgBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.PushMessageBean;
import com.talrator.app.huideduo.android.bean.PushMessageDetailsBean;
import com.talrator.app.huideduo.android.bean.SystemMsgBean;
import com.talrator.app.huideduo.android.contract.MessageContract;
import com.talrator.app.huideduo.android.presenter.MessagePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.config.AppConfig;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.Map;

public class MyNotifyMessageListActivity extends BaseMVPActivity<MessageContract.IMessagePresenter, MessageContract.IMessageModel> implements MessageContract.IMessageView {


    @BindView(R.id.recycle)
    XRecyclerView recycle;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tmToolBar)
    TMBlueToolbar tmToolBar;


    @Override
    public BasePresenter initPresenter() {
        return new MessagePresenter();
    }


    /**
     * Page number counted from 1; refresh sets it to 1 and load-more raises it. It is read again
     * when the reply arrives to choose between replacing and appending rows.
     */
    private int page = 1;
    private NotifyMessageAda ada;
    private String untionId;


    @Override
    protected void initData() {
        super.initData();

        tmToolBar.getBtnLeft().setOnClickListener(view -> {
            finish();
        });

        untionId = getIntent().getStringExtra("untionId");

        tvEmpty.setText("无消息通知");
        ivEmpty.setImageResource(R.mipmap.ic_empty_message);
        recycle.setLayoutManager(new LinearLayoutManager(this));
        ada = new NotifyMessageAda();
        recycle.setAdapter(ada);
        // With load-more turned off here, the list does not call onLoadMore itself, so this
        // screen's requests are made with page 1.
        recycle.setLoadingMoreEnabled(false);

        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page=1;
                getMessage();
            }

            @Override
            public void onLoadMore() {
                page++;
                getMessage();
            }
        });

        // A row whose flag is "1" opens ReciveMessageDetailsActivity with only its id under
        // "messageid". Any other flag passes the whole row under "bean" to MessageInfoActivity,
        // and that putExtra requires the row type to be Serializable or Parcelable.
        ada.setOnItemOnListener((itemView, position) -> {
            if (ada.getDataList().get(position).getFlag().equals("1")) {
                startActivity(new Intent(MyNotifyMessageListActivity.this, ReciveMessageDetailsActivity.class).putExtra("messageid", ada.getDataList().get(position).getId()));
            } else {
                startActivity(new Intent(MyNotifyMessageListActivity.this, MessageInfoActivity.class).putExtra("bean", ada.getDataList().get(position)));
            }

        });
        // Starts a refresh through the loading listener, so the first page loads as soon as the
        // screen opens.
        recycle.refresh();
    }

    /**
     * Page number, page size 10 and the stored union id are turned into JSON by Gson and
     * DES-encoded with StringUtils.getKey(). The result is set as the data of PostParams next to
     * uNo and dNo, and the whole object is base64-encoded into the single "data" parameter.
     */
    private void getMessage() {
        PostParams osssign = new PostParams();
        osssign.setuNo(StringUtils.getuNo());
        osssign.setdNo(StringUtils.getdNo());
        PostMsgBean msgBean = new PostMsgBean();
        msgBean.setPageNum(page);
        msgBean.setPageSize(10);
        // Appending "" turns whatever SP returns, or its "" default, into a String.
        msgBean.setUnionid(SP.get(AppConfig.untionId, "") + "");
        String data = DesUtil.encode(StringUtils.getKey(), new Gson().toJson(msgBean));

        osssign.setData(data);
        String enData = AppUtils.base64Params(osssign);
        Map<String, String> params = new ArrayMap<>();
        params.put("data", enData);
        mPresenter.getSystemMsg(params);
    }

    @Override
    public void updateSystemMsgUi(String bean) {
        // The refresh indicator is stopped before decoding, so it is already cleared even if
        // decoding or parsing below throws.
        recycle.refreshComplete();

        // The reply is decoded with the same key used to encode the request, then parsed into
        // SystemMsgBean.
        String data = DesUtil.decode(StringUtils.getKey(), bean);
        SystemMsgBean systemMsgBean = new Gson().fromJson(data, SystemMsgBean.class);

        // Example: page 1 with 0 rows shows the placeholder and resets the list to empty. An empty
        // later page hides the placeholder and leaves the rows already shown.
        if (page == 1 && systemMsgBean.getRows().size()==0) {
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            llEmpty.setVisibility(View.GONE);
        }

        if (page==1){
            ada.resetItems(systemMsgBean.getRows());
        }else {
            ada.addItems(systemMsgBean.getRows());
        }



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
     * The callbacks from here on are empty; this screen handles only the system-message reply.
     */
    @Override
    public void updateAddError() {

    }

    @Override
    public void updateCollMsgUi(String bean) {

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
