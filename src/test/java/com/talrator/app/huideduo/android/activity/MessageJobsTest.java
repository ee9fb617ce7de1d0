/*
 * Drives the notice, customer message, draft and collection-message screens for several merchants.
 * writeMessage() fills the message editor from the customers screen's tab_3 with a title, the
 * second template, one generated photo and one chosen customer, and saveDraft() saves that as a
 * draft. Both keep the customers screen in a field that is reused until it finishes. The first
 * message test signs in as the customer to read the message, then back as the merchant to see the
 * read count change.
 */
package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.config.AppConfig;
import com.talrator.app.huideduo.android.sdk.util.SP;
import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * 消息：市场公告及详情；给顾客发消息、存草稿、发草稿、删草稿；收到的推送消息及已读；收款消息。
 * A tall screen: on the default one the customers screen's header leaves its message tab no room.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp")
public class MessageJobsTest {

    @Rule
    public AppSession app = new AppSession();

    @Test
    public void homeMessageIconListsTheMarketNoticesAndOpensOne() throws Exception {
        app.signIn("13800000101");
        Activity home = app.open(HomeActivity.class);
        app.press(home, R.id.msg_layout);
        Activity list = app.follow(home);
        app.waitForText(list, "市场营业时间调整");
        app.tap(list, "消防安全检查通知");

        Activity info = app.follow(list);
        assertTrue(info instanceof MessageInfoActivity);
        // The tapped notice loads the server's notice page, with its id, into the web view.
        assertEquals(app.server.url() + "/static/notice.html?id=2", shadowOf((WebView) info.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void aMessageSentToACustomerReachesHimAndCountsAsRead() throws Exception {
        app.signIn("13800000301");
        Activity edit = writeMessage("周末特价", "王阿姨");
        // The body holds the second template, chosen in writeMessage().
        assertEquals("本店本周特价，老顾客享九折优惠。", AppSession.text(edit, R.id.et_info));
        app.press(edit, R.id.tvPreview);
        Activity preview = app.follow(edit);
        assertEquals("周末特价", AppSession.text(preview, R.id.tv_title));
        assertEquals("王阿姨", AppSession.text(preview, R.id.tv_send_user));
        // The preview holds exactly one picture item.
        assertEquals(1, ((RecyclerView) preview.findViewById(R.id.mRcy)).getAdapter().getItemCount());

        app.press(edit, R.id.tv_commit);
        // The send control inside the confirm popup sends the message and finishes the editor.
        app.press(shadowOf(edit.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_send));
        app.waitFor(edit::isFinishing);
        app.back(edit, customers);
        app.waitForText(customers, "周末特价");
        // The message is sent but not yet read: 浏览0.
        app.waitForText(customers, "浏览0");

        // 王阿姨（unionid uWx-cust-001）用微信登录后，在消息通知里看到这条消息
        app.signIn("13800000302");
        Activity others = app.open(MyNotifyMessageListActivity.class);
        app.waitForText(others, "市场营业时间调整");
        // The message is absent until the customer's union id is stored in SP, after which a newly
        // opened list shows it.
        assertNull(AppSession.find(others.getWindow().getDecorView(), "周末特价"));
        SP.put(AppConfig.untionId, "uWx-cust-001");
        Activity notices = app.open(MyNotifyMessageListActivity.class);
        app.tap(notices, "周末特价");
        Activity read = app.follow(notices);
        app.waitForText(read, "本店本周特价，老顾客享九折优惠。");
        assertEquals("王阿姨", AppSession.text(read, R.id.tv_send_user));

        app.signIn("13800000301");
        customers = app.open(MyNewCustomerActivity.class);
        app.press(customers, R.id.tab_3);
        // Back as the merchant, a newly opened customers screen counts one view.
        app.waitForText(customers, "浏览1");
    }

    @Test
    public void aDraftIsKeptThenSentOrDeleted() throws Exception {
        app.signIn("13800000401");
        saveDraft("下周到货");
        app.tap(customers, "下周到货");
        Activity draft = app.follow(customers);
        app.waitForText(draft, "草稿详情");
        app.waitForText(draft, "本店本周特价，老顾客享九折优惠。");
        assertEquals("王阿姨", AppSession.text(draft, R.id.tv_send_user));
        app.press(draft, R.id.tv_send);
        app.waitFor(draft::isFinishing);
        // Sending the draft finishes its screen with 发送成功.
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast());

        saveDraft("作废的消息");
        // Walks up from the title until it reaches the row holding the delete control.
        View row = app.waitForText(customers, "作废的消息");
        while (row.findViewById(R.id.tv_delete) == null) row = (View) row.getParent();
        app.press(row.findViewById(R.id.tv_delete));
        app.press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        app.waitFor(() -> "已删除草稿".equals(ShadowToast.getTextOfLatestToast()));
        app.waitFor(() -> AppSession.find(customers.getWindow().getDecorView(), "作废的消息") == null);
        // The sent draft is gone from this list as well.
        assertNull(AppSession.find(customers.getWindow().getDecorView(), "下周到货"));

        customers = app.open(MyNewCustomerActivity.class);
        app.press(customers, R.id.tab_3);
        // A newly opened tab_3 lists 下周到货 again.
        app.waitForText(customers, "下周到货");
    }

    @Test
    public void theCollectionMessagesAreTheSalesPaidOnline() throws Exception {
        app.signIn("13800000501");
        // only the deprecated MessagesFragment opens this list
        Activity list = app.open(MyCollMessageListActivity.class);
        app.waitForText(list, "XS2001");
        app.waitForText(list, "￥28.00");
        // Only the XS2001 sale is listed, and XS2002 is not.
        assertNull(AppSession.find(list.getWindow().getDecorView(), "XS2002"));
    }

    @Test
    public void theEditorSaysWhatIsMissingAndCyclesTheTemplates() throws Exception {
        app.signIn("13800000601");
        Activity edit = app.open(UserPushMessageActivity.class);
        // The editor loads the first template into the body; each 换模板 press moves to the next one,
        // and two presses bring back the first.
        app.waitFor(() -> AppSession.text(edit, R.id.et_info).equals("新鲜到货，欢迎选购！"));
        app.press(edit, R.id.tvChangMessageModel);
        app.waitFor(() -> AppSession.text(edit, R.id.et_info).equals("本店本周特价，老顾客享九折优惠。"));
        app.press(edit, R.id.tvChangMessageModel);
        app.waitFor(() -> AppSession.text(edit, R.id.et_info).equals("新鲜到货，欢迎选购！"));

        app.press(edit, R.id.tvPreview);
        // Preview and send check the title with different messages.
        assertEquals("请输入消息标题", ShadowToast.getTextOfLatestToast());
        app.press(edit, R.id.tv_commit);
        assertEquals("请输入标题", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_title)).setText("周末特价");
        ((EditText) edit.findViewById(R.id.et_info)).setText("");
        // Saving a draft with an empty body is refused.
        app.press(edit, R.id.tvSaveFile);
        assertEquals("请输入消息内容", ShadowToast.getTextOfLatestToast());
        ((EditText) edit.findViewById(R.id.et_info)).setText("全场八折");
        app.press(edit, R.id.tv_commit);
        assertEquals("请上传消息照片", ShadowToast.getTextOfLatestToast());
        // With no photo, sending stops at the check and no confirm popup is shown.
        assertNull(shadowOf(edit.getApplication()).getLatestPopupWindow());
    }

    /** 写好消息后“存草稿”，回到顾客页的草稿列表。 */
    private void saveDraft(String title) throws Exception {
        Activity edit = writeMessage(title, "王阿姨");
        app.press(edit, R.id.tvSaveFile);
        // The same popup control as in sending, here confirming the draft save.
        app.press(shadowOf(edit.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_send));
        app.waitFor(edit::isFinishing);
        app.back(edit, customers);
        app.waitForText(customers, title);
    }

    /**
     * Shared by helpers and tests: saveDraft() and the first message test return to it with
     * app.back(), and writeMessage() reopens it on tab_3 only when it is null or finishing.
     */
    private Activity customers;

    /** 顾客页“消息”标签点“发消息”：填标题、换模板、加一张图、选顾客。 */
    private Activity writeMessage(String title, String customer) throws Exception {
        if (customers == null || customers.isFinishing()) {
            customers = app.open(MyNewCustomerActivity.class);
            app.press(customers, R.id.tab_3);
        }
        app.press(customers, R.id.tv_push);
        Activity edit = app.follow(customers);
        app.waitFor(() -> AppSession.text(edit, R.id.et_info).equals("新鲜到货，欢迎选购！"));
        ((EditText) edit.findViewById(R.id.et_title)).setText(title);
        app.press(edit, R.id.tvChangMessageModel);
        app.waitFor(() -> !AppSession.text(edit, R.id.et_info).equals("新鲜到货，欢迎选购！"));

        // A 64×64 JPEG written to the cache directory is the picture handed back as the picker's
        // result.
        File photo = new File(edit.getCacheDir(), "message.jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        RecyclerView pictures = edit.findViewById(R.id.mRcy);
        // A RecyclerView creates item views only when laid out, so it is measured at 1080 px wide
        // and laid out by hand before its first child is read.
        pictures.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.AT_MOST));
        pictures.layout(0, 0, 1080, pictures.getMeasuredHeight());
        app.press(pictures.getChildAt(0).findViewById(R.id.ll_photo1));
        // Answers the picker that the photo slot started, passing the file with RESULT_OK.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(photo.getPath())));
        // Adding one picture makes the adapter hold two items.
        app.waitFor(() -> pictures.getAdapter().getItemCount() == 2);

        app.press(edit, R.id.ivSelectorCustomer);
        Activity choose = app.follow(edit);
        // Walks up from the customer's name to the row holding its check control.
        View row = app.waitForText(choose, customer);
        while (row.findViewById(R.id.ivChecked) == null) row = (View) row.getParent();
        app.press(row.findViewById(R.id.ivChecked));
        app.press(choose, R.id.tvConfirm);
        app.back(choose, edit);
        // After confirming, the editor shows the chosen customer in its send field.
        assertEquals(customer, AppSession.text(edit, R.id.etSendContent));
        return edit;
    }
}
