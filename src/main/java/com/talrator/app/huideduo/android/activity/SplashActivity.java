/*
 * Launch screen that first handles a tapped push notification and then, after three seconds,
 * routes to HomeActivity or GuideActivity. initData asks XGPushManager.onActivityStarted for the
 * click result. If that result has custom content, it parses a PushBean, decrements the matching
 * unread counter in SP, opens the target screen and refreshes the launcher badge through
 * AppShortCutUtil. onResume and onPause own the redirect timer, so it restarts from a full three
 * seconds on every resume and does not fire while the screen is paused.
 */
package com.talrator.app.huideduo.android.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.view.ViewGroup;

import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushManager;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.bean.OrderListBean;
import com.talrator.app.huideduo.android.bean.PushBean;
import com.talrator.app.huideduo.android.bean.SystemMsgBean;
import com.talrator.app.huideduo.android.receiver.MessageReceiver;
import com.talrator.app.huideduo.android.sdk.base.activity.BaseActivity;
import com.talrator.app.huideduo.android.sdk.util.AppShortCutUtil;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.talrator.app.huideduo.android.sdk.view.LoadDataView;

public class SplashActivity extends BaseActivity {

    /**
     * Redirect countdown, replaced on each onResume and cancelled in onPause.
     */
    private CountDownTimer timer;


    @Override
    protected void initData() {
        super.initData();
        // A non-null result is handled as a notification tap; null falls through to the launcher
        // check further down.
        XGPushClickedResult click = XGPushManager.onActivityStarted(this);
        if (click != null) {
            String custom = click.getCustomContent();
            if (custom != null && !custom.isEmpty()) {
                PushBean bean = getGson().fromJson(custom, PushBean.class);
                int count;
                // Branches on the push type string. A type not listed opens nothing but still
                // reaches the badge update. Each counter is decremented only when it is non-zero,
                // so it never drops below zero. "eleBill" and "waterBill" share one branch and
                // pass the type along with ispush=true.
                switch (bean.getType()) {
                    case "eleBill":
                    case "waterBill":
                        count = (int) SP.get("unpayMsgCount", 0);
                        if (count != 0)
                            SP.put("unpayMsgCount", count - 1);
                        startActivity(WaterandElectricityPaymentActivity.class, new Intent().putExtra("type", bean.getType()).putExtra("ispush", true));
                        break;
                    case "notice":
                        count = (int) SP.get("noticeMsgCount", 0);
                        if (count != 0)
                            SP.put("noticeMsgCount", count - 1);
                        // The detail screen receives a fresh RowsBean with only its id set from
                        // the push.
                        SystemMsgBean.RowsBean sysbean = new SystemMsgBean.RowsBean();
                        sysbean.setId(bean.getId());
                        startActivity(new Intent(SplashActivity.this, MessageInfoActivity.class)
                                .putExtra("bean", sysbean));
                        break;
                    case "pay":
                        count = (int) SP.get("payMsgCount", 0);
                        if (count != 0)
                            SP.put("payMsgCount", count - 1);
                        OrderListBean.RowsBean listbean = new OrderListBean.RowsBean();
                        listbean.setId(bean.getId());
                        listbean.setMarket_name("");
                        startActivity(new Intent(mContext, OrderDetailActivity.class)
                                .putExtra("orderBean", listbean));
                        break;
                    case "message":
                        // "message" decrements the same noticeMsgCount counter as "notice".
                        count = (int) SP.get("noticeMsgCount", 0);
                        if (count != 0)
                            SP.put("noticeMsgCount", count - 1);
                        startActivity(new Intent(SplashActivity.this, MyNotifyMessageListActivity.class)
                                .putExtra("untionId", bean.getId()));
                        break;
                }
                // Resets the badge to 0 when MessageReceiver.count is non-zero, then sets it to
                // the sum of all three counters if pay + notice is non-zero. For example, pay 2,
                // unpay 1 and notice 0 give 2 + 0 ≠ 0, so the badge becomes 3. Pay 0, unpay 1 and
                // notice 0 leave this line's badge unchanged.
                if (MessageReceiver.count != 0)
                    AppShortCutUtil.setCount(0, mContext);
                int count1 = (int) SP.get("payMsgCount", 0);
                int count2 = (int) SP.get("unpayMsgCount", 0);
                int count3 = (int) SP.get("noticeMsgCount", 0);
                if ((count1 + count3) != 0)
                    AppShortCutUtil.setCount(count1 + count2 + count3, SplashActivity.this);
            }
            // After a notification tap, a splash that is not the task root finishes. A root splash
            // stays, so the onResume timer still redirects it.
            if (!isTaskRoot()) {
                finish();
                return;
            }
            return;
        }
        // A MAIN/LAUNCHER intent on an activity that is not the task root means the task already
        // holds other activities. Finishing returns the user to them instead of running the splash
        // flow again.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN.equals(action)) {
                finish();
                return;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (timer != null)
            timer.cancel();
        // 3000 ms in total; onTick does nothing, so only onFinish matters.
        timer = new CountDownTimer(1000 * 3, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                // "guide" defaults to false, so a first run goes to GuideActivity. finish then
                // removes the splash screen from the back stack.
                Boolean Is_Guide = (Boolean) SP.get("guide", false);
                if (Is_Guide) {
                    startActivity(new Intent(SplashActivity.this, HomeActivity.class));
                } else {
                    startActivity(new Intent(SplashActivity.this, GuideActivity.class));
                }
                finish();
            }
        };
        timer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancelling here stops the redirect if the user leaves within three seconds; onResume
        // then builds a new timer.
        if (timer != null)
            timer.cancel();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected ViewGroup loadDataViewLayout() {
        return null;
    }

    @Override
    protected void getLoadView(LoadDataView loadDataView) {

    }
}
