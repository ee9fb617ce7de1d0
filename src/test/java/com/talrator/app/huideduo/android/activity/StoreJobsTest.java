/*
 * Checks the 我的 tab and its related screens against app.server, with every test signed in as the
 * same merchant. Edits are proven either by reopening the screen with app.open and reading what it
 * loads, or by reading state outside the screen, such as codes the server sent and the phone
 * stored through SP. Several screens are reached from SettingActivity opened directly rather than
 * through the home tab.
 */
package com.talrator.app.huideduo.android.activity;

import static com.talrator.app.huideduo.android.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;

import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.util.SP;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** 我的：店铺信息、头像、店铺设置、密码、绑定手机、商户注册、我的二维码、网页、启动时的更新检查。 */
@RunWith(RobolectricTestRunner.class)
public class StoreJobsTest {

    @Rule
    public AppSession app = new AppSession();

    /**
     * Callers that only need the signed-in session ignore the returned screen.
     */
    private Activity home() throws InterruptedException {
        app.signIn("13800005555");
        Activity home = app.open(HomeActivity.class);
        app.press(home, R.id.tv_me);
        return home;
    }

    @Test
    public void theShopInfoIsEditedFromTheUserTabAndNoUpdateIsOffered() throws Exception {
        Activity home = home();
        app.tap(home, "我的店铺");
        Activity store = app.follow(home);
        // Save is pressed only after the dialog the screen opens with has closed, so the press
        // reaches the form.
        app.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        app.press(store, R.id.tv_save);
        assertEquals("请输入店铺名称", ShadowToast.getTextOfLatestToast());

        ((EditText) store.findViewById(R.id.et_name)).setText("老王蔬菜");
        ((EditText) store.findViewById(R.id.et_stall)).setText("A-12");
        app.press(store, R.id.tv_save);
        app.waitFor(store::isFinishing);

        Activity again = app.open(MyStoreActivity.class);
        app.waitFor(() -> text(again, R.id.et_name).equals("老王蔬菜"));
        assertEquals("A-12", text(again, R.id.et_stall));
        // No dialog shown during the whole test may have a title containing 升级, which is how the
        // test sees that no update was offered.
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            assertFalse(String.valueOf(shadowOf(shown).getTitle()).contains("升级"));
        }
    }

    @Test
    public void aNewShopPhotoIsUploadedSavedAndShownNextTime() throws Exception {
        Activity home = home();
        // A rating above zero is taken as the sign that the user tab has loaded before the photo
        // is pressed.
        app.waitFor(() -> ((RatingBar) home.findViewById(R.id.rat_bar)).getRating() > 0);
        assertTrue(home.findViewById(R.id.tv_nickname).isShown() && home.findViewById(R.id.iv_photo).isShown());
        app.press(home, R.id.iv_photo);
        Activity change = app.follow(home);
        // The number of log lines tagged json is counted before the pick, so a new line marks the
        // upload's response.
        int logs1 = ShadowLog.getLogsForTag("json").size();
        app.pickPhoto(change, change.findViewById(R.id.tv_change));
        app.waitFor(() -> ShadowLog.getLogsForTag("json").size() > logs1);
        app.press(change, R.id.tv_save);
        app.waitFor(change::isFinishing);

        app.open(HomeActivity.class);
        Activity home2 = app.open(HomeActivity.class);
        app.press(home2, R.id.tv_me);
        app.waitFor(() -> ((RatingBar) home2.findViewById(R.id.rat_bar)).getRating() > 0);
        app.press(home2, R.id.iv_photo);
        // The image viewer receives the image URL as the imgUrl extra, so reading the launch
        // intent shows what was saved without opening the viewer.
        String url = shadowOf(home2).getNextStartedActivity().getStringExtra("imgUrl");
        assertTrue(url, url.startsWith(app.server.url() + "/files/"));
    }

    @Test
    public void theStoreSettingsSwitchStaysSwitched() throws Exception {
        home();
        Activity setting = app.open(SettingActivity.class);
        app.press(setting, R.id.ll_mystoresetting);
        Activity switches = app.follow(setting);
        ImageView order = switches.findViewById(R.id.ivChangeState2);
        app.waitFor(() -> order.getDrawable() != null);
        app.press(switches, R.id.ll_set_orderprice);
        // The switch state is read from the resource id its drawable was created from, with
        // icon_switchcheed as the switched state.
        app.waitFor(() -> order.getDrawable() != null && shadowOf(order.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switchcheed);

        // Reopening the screen shows the state was saved on the server, not just redrawn.
        Activity again = app.open(MystoreSettingActivity.class);
        ImageView orderAgain = again.findViewById(R.id.ivChangeState2);
        app.waitFor(() -> orderAgain.getDrawable() != null && shadowOf(orderAgain.getDrawable()).getCreatedFromResId() == R.mipmap.icon_switchcheed);
    }

    @Test
    public void thePasswordIsSetWithTheSmsCodeAndMustBeTypedTwiceAlike() throws Exception {
        home();
        Activity setting = app.open(SettingActivity.class);
        app.press(setting, R.id.ll_set_psd);
        Activity pwd = app.follow(setting);
        // With every field empty, the first check to fire is the one for the SMS code.
        app.press(pwd, R.id.tv_confirm);
        assertEquals("请填写手机验证码", ShadowToast.getTextOfLatestToast());

        app.press(pwd, R.id.tv_code);
        // The code is read from app.server once it has been sent, so the test never hard-codes it.
        app.waitFor(() -> app.server.sentCode("13800005555") != null);
        ((EditText) pwd.findViewById(R.id.et_code)).setText(app.server.sentCode("13800005555"));
        ((EditText) pwd.findViewById(R.id.et_pwd)).setText("123456");
        ((EditText) pwd.findViewById(R.id.et_pwd_confirm)).setText("654321");
        app.press(pwd, R.id.tv_confirm);
        // 123456 against 654321 must be refused with the mismatch message; retyping only the
        // confirm field then succeeds.
        app.waitFor(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) pwd.findViewById(R.id.et_pwd_confirm)).setText("123456");
        app.press(pwd, R.id.tv_confirm);
        app.waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPhoneIsBoundWithItsSmsCode() throws Exception {
        app.signIn("13800005555");
        Activity bind = app.open(BindPhoneActivity.class, new Intent().putExtra("aos_id", "1"));
        ((EditText) bind.findViewById(R.id.et_phone)).setText("1390000");
        ((EditText) bind.findViewById(R.id.et_code)).setText("1");
        app.press(bind, R.id.tv_login);
        // A seven-digit number is refused on its format even though a code is already typed.
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) bind.findViewById(R.id.et_phone)).setText("13900006666");
        app.press(bind, R.id.tv_code);
        app.waitFor(() -> app.server.sentCode("13900006666") != null);
        ((EditText) bind.findViewById(R.id.et_code)).setText(app.server.sentCode("13900006666"));
        app.press(bind, R.id.tv_login);
        // Success shows up in SP, where the phone key holds the new number; the screen then starts
        // HomeActivity.
        app.waitFor(() -> "13900006666".equals(SP.get("phone", "")));
        assertEquals(HomeActivity.class.getName(), shadowOf(bind).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBusinessIsRegisteredInTheMarketOfItsCode() throws Exception {
        app.signIn("13800005555");
        Activity register = app.open(BusinessRegisterActivity.class);
        app.waitForText(register, "猪肉");
        app.press(register, R.id.tv_submit);
        assertEquals("请输入市场识别码", ShadowToast.getTextOfLatestToast());

        app.press(register, R.id.tv_market);
        Activity code = app.follow(register);
        ((EditText) code.findViewById(R.id.et_code)).setText("100002");
        app.press(code, R.id.tv_commit);
        // Market code 100002 has to resolve to 城西农贸市场, which the register screen shows once the
        // code screen returns.
        app.waitFor(() -> text(register, R.id.tv_market).equals("城西农贸市场"));
        app.press(register, R.id.tv_submit);
        // Checks come in order: the market code first, then the business category.
        assertEquals("请选择经营类别", ShadowToast.getTextOfLatestToast());

        app.tap(register, "猪肉");
        app.press(register, R.id.tv_submit);
        app.waitFor(register::isFinishing);
        Activity store = app.open(MyStoreActivity.class);
        // MyStoreActivity, opened afterward, shows the market the registration stored.
        app.waitFor(() -> text(store, R.id.tv_market).equals("城西农贸市场"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void myCodeShowsTheShopsQrCodeAndSavesIt() throws Exception {
        app.signIn("13800005555");
        Activity home = app.open(HomeActivity.class);
        app.tap(home, "我的二维码");
        Activity code = app.follow(home);
        ImageView qr = code.findViewById(R.id.iv_code);
        app.waitFor(() -> qr.getDrawable() != null);

        // Storage permissions are granted before the long press, since saving writes an image
        // file.
        shadowOf(code.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE);
        qr.performLongClick();
        // The long press opens a popup window, not a dialog, so its save button is found through
        // the latest popup.
        app.press(shadowOf(code.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_save));
        app.waitFor(() -> "图片保存成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aboutUsOpensTheServedPage() throws Exception {
        home();
        Activity setting = app.open(SettingActivity.class);
        app.press(setting, R.id.ll_about);
        Activity page = app.follow(setting);
        WebView web = page.findViewById(R.id.web);
        // The check is made on the last URL the WebView was asked to load, so the page never has
        // to render.
        assertEquals(app.server.url() + "/static/aboutUs.html", shadowOf(web).getLastLoadedUrl());
    }
}
