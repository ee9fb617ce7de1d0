/*
 * Shows one push message by the "messageid" extra and, for drafts, lets the user send it.
 * getDetails requests the message through toParams, which encrypts the fields.
 * updatePushMsgListDetails fills the title, content, pictures, recipients and any rejection
 * reason, and keeps the bean for sending. send rebuilds the recipient id lists from that bean and
 * submits the draft. submitmsgSuccess then closes the page. The subclass overrides getDetails and
 * reuses the display method.
 */
package com.talrator.app.huideduo.android.activity;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.ada.PictureSelectorAdapter2;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.bean.PushMessageBean;
import com.talrator.app.huideduo.android.bean.PushMessageDetailsBean;
import com.talrator.app.huideduo.android.contract.MessageContract;
import com.talrator.app.huideduo.android.presenter.MessagePresenter;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseMVPActivity;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.ClickUtil;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.Map;

/**
 * 推送消息详情：按 messageid 取消息的标题、内容、图片和发送对象；草稿（isdraft）可在此直接发送
 */
public class PushMessageDetailsActivity extends BaseMVPActivity<MessageContract.IMessagePresenter, MessageContract.IMessageModel> implements MessageContract.IMessageView {

    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvSendUser;
    private TextView tvNotThrough;
    private PictureSelectorAdapter2 adapter;
    /**
     * The adapter shares this list, so it is cleared and refilled in place and then notified. send
     * also joins it into pictureUrl.
     */
    private ArrayList<String> allPic = new ArrayList<>();
    /**
     * The last loaded details. It stays null until the first response, and send does nothing until
     * then.
     */
    private PushMessageDetailsBean detailsBean;

    @Override
    public BasePresenter initPresenter() {
        return new MessagePresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pushmessage_details;
    }

    @Override
    protected void initData() {
        super.initData();
        // Chooses both the toolbar title and whether the send button is visible.
        boolean isdraft = getIntent().getBooleanExtra("isdraft", false);
        TMBlueToolbar tmToolBar = findViewById(R.id.tmToolBar);
        tmToolBar.getBtnLeft().setOnClickListener(v -> finish());
        tmToolBar.getTvTitle().setText(isdraft ? "草稿详情" : "消息详情");
        tvTitle = findViewById(R.id.tv_title);
        tvContent = findViewById(R.id.tv_content);
        tvSendUser = findViewById(R.id.tv_send_user);
        tvNotThrough = findViewById(R.id.tv_not_through);

        RecyclerView mRcy = findViewById(R.id.mRcy);
        mRcy.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new PictureSelectorAdapter2(this, allPic);
        mRcy.setAdapter(adapter);

        // 草稿才有发送按钮
        TextView tvSend = findViewById(R.id.tv_send);
        tvSend.setVisibility(isdraft ? View.VISIBLE : View.GONE);
        tvSend.setOnClickListener(v -> send());

        getDetails();
    }

    /**
     * 获取消息详情
     */
    protected void getDetails() {
        Map<String, Object> map = new ArrayMap<>();
        // Read as an int extra, with -1 when absent, and sent as a string.
        map.put("messageId", getIntent().getIntExtra("messageid", -1) + "");
        Loading.show(this);
        mPresenter.getPushMsgListDetails(toParams(map));
    }

    /**
     * 加密后的请求参数
     */
    protected Map<String, String> toParams(Map<String, Object> map) {
        // The map becomes JSON, encrypted with the key into PostParams together with the user and
        // device numbers. The whole object is then base64-encoded under "data".
        PostParams postParams = new PostParams();
        postParams.setuNo(StringUtils.getuNo());
        postParams.setdNo(StringUtils.getdNo());
        postParams.setData(DesUtil.encode(StringUtils.getKey(), new Gson().toJson(map)));
        Map<String, String> params = new ArrayMap<>();
        params.put("data", AppUtils.base64Params(postParams));
        return params;
    }

    @Override
    public void updatePushMsgListDetails(PushMessageDetailsBean bean) {
        // A null response or a null message leaves the views and detailsBean unchanged.
        if (bean == null || bean.message == null) {
            return;
        }
        detailsBean = bean;
        tvTitle.setText(bean.message.title);
        tvContent.setText(bean.message.content);

        allPic.clear();
        if (bean.messagePictureList != null) {
            for (PushMessageDetailsBean.MessagePictureListBean picture : bean.messagePictureList) {
                allPic.add(picture.pictureUrl);
            }
        }
        adapter.notifyDataSetChanged();

        // Recipient names are joined with commas, for example "A,B".
        StringBuilder names = new StringBuilder();
        if (bean.messageCustomerList != null) {
            for (PushMessageDetailsBean.MessageCustomerListBean customer : bean.messageCustomerList) {
                if (names.length() > 0) {
                    names.append(",");
                }
                names.append(customer.name);
            }
        }
        tvSendUser.setText(names.toString());

        // 审核未通过时显示原因
        if (!StringUtil.isEmpty(bean.message.notThrough)) {
            tvNotThrough.setText("未通过原因：" + bean.message.notThrough);
            tvNotThrough.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 发送草稿：与编辑消息页提交的字段相同，draftState 为 1，messageId 指明是哪条草稿
     */
    private void send() {
        if (ClickUtil.isFastClick() || detailsBean == null) {
            return;
        }
        StringBuilder groupIds = new StringBuilder();
        StringBuilder unionIds = new StringBuilder();
        if (detailsBean.messageCustomerList != null) {
            for (PushMessageDetailsBean.MessageCustomerListBean customer : detailsBean.messageCustomerList) {
                // group_flag 0群组，1用户
                StringBuilder ids = "0".equals(customer.group_flag) ? groupIds : unionIds;
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append("0".equals(customer.group_flag) ? customer.groupId : customer.id);
            }
        }
        // The flag is "0" when any group is present, otherwise "1". The example above gives flag
        // "0".
        String groupFlag = groupIds.length() > 0 ? "0" : "1";

        Map<String, Object> map = new ArrayMap<>();
        map.put("messageId", getIntent().getIntExtra("messageid", -1) + "");
        map.put("draftState", "1");
        map.put("group_flag", groupFlag);
        // groupId is sent only with flag "0"; unionId is always sent, even when it is empty.
        if (groupFlag.equals("0")) {
            map.put("groupId", groupIds.toString());
        }
        // Picture URLs are joined with commas in the order they were loaded.
        map.put("pictureUrl", TextUtils.join(",", allPic));
        map.put("content", detailsBean.message.content);
        map.put("title", detailsBean.message.title);
        map.put("unionId", unionIds.toString());
        Loading.show(this);
        mPresenter.submitmsg(toParams(map));
    }

    @Override
    public void submitmsgSuccess(String json) {
        // After a successful send the page closes, so the draft is not shown again.
        ToastUtils.showToast("发送成功");
        finish();
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }

    /**
     * The remaining message view callbacks do no work on this screen.
     */
    @Override
    public void updatePushMsgListUi(PushMessageBean bean) {

    }

    @Override
    public void changeReadState(String json) {

    }

    @Override
    public void updateSystemMsgUi(String json) {

    }

    @Override
    public void updateMsgDetailUi(String json) {

    }

    @Override
    public void customerMessageDetail(String json) {

    }

    @Override
    public void updataUserCustomerData(String json) {

    }

    @Override
    public void updataGroupCustomerData(String json) {

    }

    @Override
    public void updataDraftDataData(String json) {

    }

    @Override
    public void querymsgmodelSuccess(String json) {

    }

    @Override
    public void changemsgmodelSuccess(String json) {

    }

    @Override
    public void uploadSuccess(String json) {

    }

    @Override
    public void updateAddError() {

    }
}
