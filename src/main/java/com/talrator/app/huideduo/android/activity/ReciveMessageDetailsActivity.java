/*
 * Shows a received push message with the parent's layout and display logic. It fetches the message
 * through customerMessageDetail and passes the parsed result to updatePushMsgListDetails.
 */
package com.talrator.app.huideduo.android.activity;

import androidx.collection.ArrayMap;

import com.talrator.app.huideduo.android.bean.PushMessageDetailsBean;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtil;

import java.util.Map;

/**
 * 收到的推送消息详情（消息通知列表中 flag 为 1 的消息）：按 messageid 取顾客消息详情，显示与推送消息详情相同
 */
public class ReciveMessageDetailsActivity extends PushMessageDetailsActivity {

    @Override
    protected void getDetails() {
        Map<String, Object> map = new ArrayMap<>();
        // The id is read as a string extra here, unlike the parent, which reads an int.
        map.put("messageId", getIntent().getStringExtra("messageid"));
        Loading.show(this);
        mPresenter.customerMessageDetail(toParams(map));
    }

    @Override
    public void customerMessageDetail(String json) {
        // An empty response leaves the views unchanged. The JSON is parsed directly, with no
        // decode step.
        if (StringUtil.isEmpty(json)) {
            return;
        }
        updatePushMsgListDetails(getGson().fromJson(json, PushMessageDetailsBean.class));
    }
}
