/*
 * Lists bill messages page by page in an XRecyclerView, and shows an empty-state panel when the
 * first page has no rows. initData sets up the list and requests page one; pull-to-refresh resets
 * page to 1 and load-more increments it. getMessageList builds an encoded request that
 * MessagePresenter sends, and the reply comes back through updateCollMsgUi, which decodes and
 * parses it, then replaces or appends rows depending on page. Tapping a row opens
 * OrderDetailActivity with a bean built from that row; the other MessageContract callbacks do
 * nothing.
 */
package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.OrderDetailActivity;
import com.talrator.app.huideduo.android.ada.CollMessageAda;
import com.talrator.app.huideduo.android.apiBean.PostMsgBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CollMsgBean;
import com.talrator.app.huideduo.android.bean.OrderListBean;
import com.talrator.app.huideduo.android.bean.PushMessageBean;
import com.talrator.app.huideduo.android.bean.PushMessageDetailsBean;
import com.talrator.app.huideduo.android.contract.MessageContract;
import com.talrator.app.huideduo.android.presenter.MessagePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.Map;

/**
 * 账单列表
 */

public class BillPayFramgnet extends BaseMVPFragment<MessageContract.IMessagePresenter, MessageContract.IMessageModel> implements MessageContract.IMessageView {
    @BindView(R.id.recycle)
    XRecyclerView recycle;
    /**
     * page is shared by the request and the reply handler: updateCollMsgUi reads it to decide
     * whether rows replace or extend the list.
     */
    private int page=1;

    private CollMessageAda ada;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_bill_pay;
    }

    @Override
    public void getLoadView(LoadDataView mLoadView) {

    }

    @Override
    public void initUI(View view, Bundle savedInstanceState) {

    }
    @Override
    public void initData() {
        super.initData();
        tvEmpty.setText("无消息通知");
        ivEmpty.setImageResource(R.mipmap.ic_empty_message);
        recycle.setLayoutManager(new LinearLayoutManager(mContext));
        ada = new CollMessageAda();
        recycle.setAdapter(ada);
        getMessageList();
        ada.setOnItemOnListener((i, position)-> {
            // The detail screen takes an OrderListBean.RowsBean, so the row's id, trade time and
            // order code are copied into one; the id becomes a string by concatenation and the
            // market name stays empty.
            OrderListBean.RowsBean rowsBean = new OrderListBean.RowsBean();
            rowsBean.setMarket_name("");
            rowsBean.setId(""+ada.getDataList().get(position).getId());
            rowsBean.setCreate_time(ada.getDataList().get(position).getTrade_time());
            rowsBean.setOrder_code(ada.getDataList().get(position).getOrder_code());
            startActivity(new Intent(mContext, OrderDetailActivity.class)
                    .putExtra("orderBean", rowsBean));
        });

        recycle.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                page = 1;
                getMessageList();
            }

            @Override
            public void onLoadMore() {
                page++;
                getMessageList();
            }
        });
    }
    private void getMessageList() {
        // Without a uNo nothing is sent, and only a toast asking the user to log in is shown.
        if (StringUtils.getuNo()!=null&&!StringUtils.getuNo().isEmpty()){
            PostParams postParams=new PostParams();
            postParams.setuNo(StringUtils.getuNo());
            postParams.setdNo(StringUtils.getdNo());
            PostMsgBean msgBean=new PostMsgBean();
            msgBean.setPageNum(page);
            // The page size of 10 must match the check in updateCollMsgUi, which treats a page of
            // fewer than 10 rows as the last one.
            msgBean.setPageSize(10);
            Gson gson=new Gson();
            String json=gson.toJson(msgBean);
            // The paging bean is serialized to JSON and encoded with DesUtil under StringUtils'
            // key, then wrapped with uNo and dNo in PostParams; the whole object passes through
            // AppUtils.base64Params into the single "data" entry.
            String data =DesUtil.encode(StringUtils.getKey(),json);
            postParams.setData(data);
            String key= AppUtils.base64Params(postParams);
            Map<String,String> map=new ArrayMap<>();
            map.put("data",key);
            mPresenter.getCollMsg(map);
        }else {
            showToast("您还没有登录，请先登录");
        }
    }

    @Override
    public void updateCollMsgUi(String data) {
        // reset ends the refresh or load-more indicator before the result is applied.
        recycle.reset();
        String json = DesUtil.decode(StringUtils.getKey(), data);
        Log.e("json",json);
        CollMsgBean collMsgBean = new Gson().fromJson(json, CollMsgBean.class);
        // The empty panel appears only when page one returns no rows; an empty later page keeps
        // the existing rows and hides the panel.
        if (page==1&&collMsgBean.getRows().size()==0){
            llEmpty.setVisibility(View.VISIBLE);
        }else {
            llEmpty.setVisibility(View.GONE);
        }
        if (page==1){
            ada.resetItems(collMsgBean.getRows());
        }else {
            ada.addItems(collMsgBean.getRows());
        }
        // Example: a reply of 7 rows turns load-more off, while exactly 10 keeps it on, so a final
        // page of exactly 10 still allows one more request, which returns 0 rows and then disables
        // it.
        if (collMsgBean.getRows().size()!=10){
            recycle.setLoadingMoreEnabled(false);
        }else {
            recycle.setLoadingMoreEnabled(true);
        }
    }

    @Override
    public void updateSystemMsgUi(String data) {

    }

    @Override
    public void querymsgmodelSuccess(String data) {

    }

    @Override
    public void changemsgmodelSuccess(String data) {

    }

    @Override
    public void uploadSuccess(String data) {

    }

    @Override
    public void submitmsgSuccess(String data) {

    }

    @Override
    public void changeReadState(String data) {

    }

    @Override
    public void updateMsgDetailUi(String data) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void updatePushMsgListUi(PushMessageBean pushMessageBean) {

    }

    @Override
    public void updatePushMsgListDetails(PushMessageDetailsBean pushMessageDetailsBean) {

    }


    @Override
    public void customerMessageDetail(String data) {

    }

    @Override
    public void updataGroupCustomerData(String data) {

    }

    @Override
    public void updataUserCustomerData(String data) {

    }

    @Override
    public void updataDraftDataData(String data) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new MessagePresenter();
    }
}
