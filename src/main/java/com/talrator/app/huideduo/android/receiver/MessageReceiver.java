/*
 * Acts only on notifications that were shown and carry custom JSON content; the content's type
 * picks one counter, and an unknown type changes nothing, neither counters nor badge.
 */
package com.talrator.app.huideduo.android.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.bean.PushBean;
import com.talrator.app.huideduo.android.sdk.manager.MessageEvent;
import com.talrator.app.huideduo.android.sdk.util.AppShortCutUtil;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushShowedResult;

import org.simple.eventbus.EventBus;

/**
 * 推送消息接收：每收到一条推送，按类型给对应的未读数加一（SP 里的 payMsgCount、unpayMsgCount、
 * noticeMsgCount，启动页和消息页读它们），把三者之和设为桌面角标，并通知消息页刷新。
 */
public class MessageReceiver extends XGPushBaseReceiver {

    /**
     * 桌面角标上当前的未读数，0 表示没有设过角标
     */
    public static int count;

    @Override
    public void onNotificationShowedResult(Context context, XGPushShowedResult notifiShowedRlt) {
        String custom = notifiShowedRlt.getCustomContent();
        if (TextUtils.isEmpty(custom)) {
            return;
        }
        PushBean bean = new Gson().fromJson(custom, PushBean.class);
        // A null bean or type stops here, since a switch on a null string would throw.
        if (bean == null || bean.getType() == null) {
            return;
        }
        String key;
        switch (bean.getType()) {
            case "eleBill":
            case "waterBill":
                key = "unpayMsgCount";
                break;
            case "notice":
            case "message":
                key = "noticeMsgCount";
                break;
            case "pay":
                key = "payMsgCount";
                break;
            default:
                return;
        }
        // Read, add one, write back: with payMsgCount at 2, a "pay" push stores 3.
        SP.put(key, (int) SP.get(key, 0) + 1);
        // The badge is the sum of all three counters, not just the changed one: with pay 3, unpay
        // 0 and notice 1 it becomes 4.
        count = (int) SP.get("payMsgCount", 0) + (int) SP.get("unpayMsgCount", 0) + (int) SP.get("noticeMsgCount", 0);
        AppShortCutUtil.setCount(count, context);
        // Posted after the counters are saved, so subscribers that read SP see the new values.
        EventBus.getDefault().post(new MessageEvent("newMessage"));
    }
}
