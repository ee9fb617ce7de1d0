/*
 * Delivers pushes by broadcasting the push action to the app's own package, then checks the
 * per-type unread counters in SP, the notification posted, and the launcher badge. The @Before
 * registers a home launcher, so the badge is sent as a BADGE_COUNT_UPDATE broadcast, which badge()
 * reads back. A notification click is replayed by opening SplashActivity with the saved intent
 * inside the notification's PendingIntent and following the screen it starts.
 */
package com.talrator.app.huideduo.android.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.webkit.WebView;

import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.activity.MessageInfoActivity;
import com.talrator.app.huideduo.android.activity.SplashActivity;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.tencent.android.tpush.XGPushBaseReceiver;

import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 推送：收到推送记未读数、设桌面角标；点通知由启动页打开推送的内容并减去未读数。 */
@RunWith(RobolectricTestRunner.class)
public class MessageReceiverTest {

    @Rule
    public AppSession app = new AppSession();

    private final Application context = RuntimeEnvironment.getApplication();

    @Before
    public void lgLauncher() {
        ResolveInfo home = new ResolveInfo();
        home.activityInfo = new ActivityInfo();
        home.activityInfo.packageName = "com.lge.launcher2";
        shadowOf(context.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), home);
    }

    /** Hands the app a push as the XG push service does. */
    private void push(String title, String custom) {
        context.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE).setPackage(context.getPackageName())
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, title)
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, custom));
        // Lets the receiver run before the caller reads any counts.
        app.idle(0);
    }

    private int badge() {
        List<Intent> sent = shadowOf(context).getBroadcastIntents();
        // Scans newest first, so the last badge update wins; -1 means no badge was sent.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.get(i).getAction())) {
                return sent.get(i).getIntExtra("badge_count", -1);
            }
        }
        return -1;
    }

    @Test
    public void aPushedNoticeCountsOnTheBadgeAndItsNotificationOpensTheNotice() throws Exception {
        app.signIn("13800000201");
        push("消防安全检查通知", "{\"type\":\"notice\",\"id\":\"2\"}");
        // One notice push gives one unread notice and a badge of 1.
        assertEquals(1, (int) SP.get("noticeMsgCount", 0));
        assertEquals(1, badge());

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        // The content intent is unwrapped to its saved Intent and given to the splash screen, as a
        // tap on the notification would do.
        Intent click = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        Activity splash = app.open(SplashActivity.class, click);
        Activity notice = app.follow(splash);
        assertTrue(notice instanceof MessageInfoActivity);
        // The notice page loads notice.html with the pushed id 2.
        assertTrue(shadowOf((WebView) notice.findViewById(R.id.web)).getLastLoadedUrl().endsWith("notice.html?id=2"));
        // Opening the notice brings both the unread count and the badge back to 0.
        assertEquals(0, (int) SP.get("noticeMsgCount", 0));
        assertEquals(0, badge());
    }

    @Test
    public void eachKindOfPushCountsApartAndTheBadgeShowsTheirSum() {
        push("收款", "{\"type\":\"pay\",\"id\":\"9\"}");
        push("电费账单", "{\"type\":\"eleBill\",\"id\":\"3\"}");
        push("顾客消息", "{\"type\":\"message\",\"id\":\"u-1\"}");
        push("其他", "{\"type\":\"other\",\"id\":\"1\"}");
        push("无内容", "");
        assertEquals(1, (int) SP.get("payMsgCount", 0));
        assertEquals(1, (int) SP.get("unpayMsgCount", 0));
        assertEquals(1, (int) SP.get("noticeMsgCount", 0));
        // Three of the five pushes each add one to their own counter and the other two add
        // nothing, so the total and the badge are 1 + 1 + 1 = 3.
        assertEquals(3, MessageReceiver.count);
        assertEquals(3, badge());
    }
}
