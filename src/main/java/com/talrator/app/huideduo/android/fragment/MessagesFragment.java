package com.talrator.app.huideduo.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;

import butterknife.BindView;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.MyCollMessageListActivity;
import com.talrator.app.huideduo.android.activity.MyNotifyMessageListActivity;
import com.talrator.app.huideduo.android.activity.WaterandElectricityPaymentActivity;
import com.talrator.app.huideduo.android.apiBean.PostMsgBean;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.CollMsgBean;
import com.talrator.app.huideduo.android.bean.PushMessageBean;
import com.talrator.app.huideduo.android.bean.PushMessageDetailsBean;
import com.talrator.app.huideduo.android.bean.SystemMsgBean;
import com.talrator.app.huideduo.android.contract.MessageContract;
import com.talrator.app.huideduo.android.presenter.MessagePresenter;
import com.talrator.app.huideduo.android.receiver.MessageReceiver;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.fragment.BaseMVPFragment;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppShortCutUtil;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.TimeUtil;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * 消息碎片界面
 */
@Deprecated
public class MessagesFragment extends BaseMVPFragment<MessageContract.IMessagePresenter, MessageContract.IMessageModel> implements MessageContract.IMessageView {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_menu)
    TextView tvMenu;
    @BindView(R.id.iv_menu)
    ImageView ivMenu;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_coll_time)
    TextView tvCollTime;
    @BindView(R.id.tv_coll_count)
    TextView tvCollCount;
    @BindView(R.id.ll_coll)
    LinearLayout llColl;
    @BindView(R.id.tv_notify)
    TextView tvNotify;
    @BindView(R.id.tv_notify_time)
    TextView tvNotifyTime;
    @BindView(R.id.tv_notify_count)
    TextView tvNotifyCount;
    @BindView(R.id.ll_notify)
    LinearLayout llNotify;
    @BindView(R.id.tv_unpay_time)
    TextView tvUnpayTime;
    @BindView(R.id.tv_unpay_count)
    TextView tvUnpayCount;
    @BindView(R.id.ll_unpay)
    LinearLayout llUnpay;

    /**
     * 对外暴露的实例
     */
    public static MessagesFragment newInstance() {
        Bundle args = new Bundle();
        MessagesFragment fragment = new MessagesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_messages;
    }

    @Override
    public void getLoadView(LoadDataView loadView) {

    }

    @Override
    public void initUI(View rootView, Bundle savedInstanceState) {
        tvTitle.setText("消息");
        tvMenu.setVisibility(View.VISIBLE);
        tvMenu.setText("标记已读");

        tvMenu.setOnClickListener(v -> {
            SP.remove("payMsgCount");
            SP.remove("noticeMsgCount");
            SP.remove("unpayMsgCount");
            tvCollCount.setVisibility(View.INVISIBLE);
            tvNotifyCount.setVisibility(View.INVISIBLE);
            tvUnpayCount.setVisibility(View.INVISIBLE);
            setBra();
        });

        llColl.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            startActivity(new Intent(mContext, MyCollMessageListActivity.class));
            SP.remove("payMsgCount");
            tvCollCount.setVisibility(View.INVISIBLE);
            setBra();
        });
        llUnpay.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            startActivity(new Intent(mContext, WaterandElectricityPaymentActivity.class));
            SP.remove("unpayMsgCount");
            tvUnpayCount.setVisibility(View.INVISIBLE);
            setBra();
        });
        llNotify.setOnClickListener(v -> {
            if (ClickUtil.isFastClick()) {
                return;
            }
            startActivity(new Intent(mContext, MyNotifyMessageListActivity.class));
            SP.remove("noticeMsgCount");
            tvNotifyCount.setVisibility(View.INVISIBLE);
            setBra();
        });
    }

    // 刷新桌面角标数量并通知消息更新
    private void setBra() {
        if (MessageReceiver.count != 0) {
            AppShortCutUtil.setCount(0, mContext);
        }
        int payMsgCount = (int) SP.get("payMsgCount", 0);
        int unpayMsgCount = (int) SP.get("unpayMsgCount", 0);
        int noticeMsgCount = (int) SP.get("noticeMsgCount", 0);
        int count = payMsgCount + unpayMsgCount + noticeMsgCount;
        if (count != 0) {
            AppShortCutUtil.setCount(count, mContext);
        }
        EventBus.getDefault().post(new MessageEvent("newMessage"));
    }

    @Override
    public void onResume() {
        super.onResume();
        int payMsgCount = (int) SP.get("payMsgCount", 0);
        if (payMsgCount == 0) {
            tvCollCount.setVisibility(View.INVISIBLE);
            tvCollCount.setText("0");
        } else {
            tvCollCount.setVisibility(View.VISIBLE);
            tvCollCount.setText(payMsgCount + "");
        }

        int unpayMsgCount = (int) SP.get("unpayMsgCount", 0);
        if (unpayMsgCount == 0) {
            tvUnpayCount.setVisibility(View.INVISIBLE);
            tvUnpayCount.setText("0");
        } else {
            tvUnpayCount.setVisibility(View.VISIBLE);
            tvUnpayCount.setText(unpayMsgCount + "");
        }

        int noticeMsgCount = (int) SP.get("noticeMsgCount", 0);
        if (noticeMsgCount == 0) {
            tvNotifyCount.setVisibility(View.INVISIBLE);
            tvNotifyCount.setText("0");
        } else {
            tvNotifyCount.setVisibility(View.VISIBLE);
            tvNotifyCount.setText(noticeMsgCount + "");
        }

        if (SP.contains("token")) {
            getMessage();
            getMessageList();
        }
    }

    private void getMessageList() {
        if (StringUtils.getuNo() == null || StringUtils.getuNo().isEmpty()) {
            showToast("您还没有登录，请先登录");
            return;
        }
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        PostMsgBean postMsgBean = new PostMsgBean();
        postMsgBean.setPageNum(1);
        postMsgBean.setPageSize(10);
        String mc = new Gson().toJson(postMsgBean);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), mc));
        String params = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", params);
        mPresenter.getCollMsg(map);
    }

    private void getMessage() {
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());

        PostMsgBean postMsgBean = new PostMsgBean();
        postMsgBean.setPageNum(1);
        postMsgBean.setPageSize(10);
        String mc = new Gson().toJson(postMsgBean);
        postParams.setData(DesUtil.encode(StringUtils.getKey(), mc));
        String params = AppUtils.base64Params(postParams);
        Map<String, String> map = new ArrayMap<>();
        map.put("data", params);
        mPresenter.getSystemMsg(map);

    }

    @Override
    public void updatePushMsgListUi(PushMessageBean pushMessageBean) {

    }

    @Override
    public void updatePushMsgListDetails(PushMessageDetailsBean pushMessageDetailsBean) {

    }

    @Override
    public void changemsgmodelSuccess(String uNo) {

    }

    @Override
    public void querymsgmodelSuccess(String bean) {

    }

    @Override
    public void updateMsgDetailUi(String data) {

    }

    @Override
    public void updateSystemMsgUi(String data) {
        String msg = DesUtil.decode(StringUtils.getKey(), data);
        SystemMsgBean bean = new Gson().fromJson(msg, SystemMsgBean.class);
        if (bean == null || bean.getRows().isEmpty()) {
            return;
        }
        String time = TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE);
        if (bean.getRows().get(0).getStart_time().contains(time)) {
            tvNotifyTime.setText(bean.getRows().get(0).getStart_time().split(time)[1].trim());
        } else {
            tvNotifyTime.setText(bean.getRows().get(0).getStart_time());
        }
        tvNotify.setText(bean.getRows().get(0).getPoster_name());
    }

    @Override
    public void updateCollMsgUi(String data) {
        String msg = DesUtil.decode(StringUtils.getKey(), data);
        Log.e("json", msg);
        CollMsgBean bean = new Gson().fromJson(msg, CollMsgBean.class);

        if (bean == null || bean.getRows().isEmpty()) {
            return;
        }
        String time = TimeUtil.getTime(System.currentTimeMillis(), TimeUtil.DATE_FORMAT_DATE);
        if (TimeUtil.getTime(bean.getRows().get(0).getCreate_time(), TimeUtil.DATE_FORMAT_DATE).equals(time)) {
            tvCollTime.setText(TimeUtil.getTime(bean.getRows().get(0).getCreate_time(), TimeUtil.HOUER));
        } else {
            tvCollTime.setText(TimeUtil.getTime(bean.getRows().get(0).getCreate_time(), TimeUtil.DEFAULT_DATE_FORMAT));
        }
    }

    @Override
    public void customerMessageDetail(String data) {

    }

    @Override
    public void submitmsgSuccess(String data) {

    }

    @Override
    public void uploadSuccess(String data) {

    }

    @Override
    public void updataGroupCustomerData(String customerStatisticsDataBean) {

    }

    @Override
    public void updataUserCustomerData(String customerStatisticsDataBean) {

    }

    @Override
    public void updataDraftDataData(String customerStatisticsDataBean) {

    }

    @Override
    public void updateAddError() {

    }

    @Override
    public void changeReadState(String s) {

    }

    @Override
    public BasePresenter initPresenter() {
        return new MessagePresenter();
    }


    @Override
    public void onMainEvent(MessageEvent event) {
        super.onMainEvent(event);
        if (tvCollCount == null || tvNotifyCount == null) {
            return;
        }
        if (event.getMessage().equals("newMessage")) {
            int payMsgCount = (int) SP.get("payMsgCount", 0);
            if (payMsgCount == 0) {
                tvCollCount.setVisibility(View.INVISIBLE);
                tvCollCount.setText("0");
            } else {
                tvCollCount.setVisibility(View.VISIBLE);
                tvCollCount.setText(payMsgCount + "");
            }

            int unpayMsgCount = (int) SP.get("unpayMsgCount", 0);
            if (unpayMsgCount == 0) {
                tvUnpayCount.setVisibility(View.INVISIBLE);
                tvUnpayCount.setText("0");
            } else {
                tvUnpayCount.setVisibility(View.VISIBLE);
                tvUnpayCount.setText(unpayMsgCount + "");
            }

            int noticeMsgCount = (int) SP.get("noticeMsgCount", 0);
            if (noticeMsgCount == 0) {
                tvNotifyCount.setVisibility(View.INVISIBLE);
                tvNotifyCount.setText("0");
            } else {
                tvNotifyCount.setVisibility(View.VISIBLE);
                tvNotifyCount.setText(noticeMsgCount + "");
            }

            if (SP.contains("token")) {
                getMessage();
                getMessageList();
            }
        }
    }
}
