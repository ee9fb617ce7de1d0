/*
 * Tests the account screen reached from the user tab, through AppSession. accounts registers the
 * clerk phone, signs in the owner and follows the 账号管理 row. addClerk fills the add screen with the
 * clerk's phone and the code the server sent to the owner. Each test builds on that path to check
 * remarks, deletion, scale authorisation, the add screen's refusals, and that a refused lookup
 * does not let an earlier lookup's account through.
 */
package com.talrator.app.huideduo.android.activity;

import static com.talrator.app.huideduo.android.AppSession.find;
import static com.talrator.app.huideduo.android.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 账号管理：用店主手机收到的验证码添加分管账户，备注、授权电子秤、删除。 */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    private static final String OWNER = "13800001701";
    private static final String CLERK = "13800001702";

    @Rule
    public AppSession app = new AppSession();

    /** The clerk signs up, then the owner signs in and opens 账号管理 from the user tab. */
    private Activity accounts() throws InterruptedException {
        // The clerk signs in first, so the server knows that phone as registered. The owner signs
        // in last, so the token in SP is the owner's.
        app.signIn(CLERK);
        app.signIn(OWNER);
        Activity home = app.open(HomeActivity.class);
        app.press(home, R.id.tv_me);
        app.tap(home, "账号管理");
        return app.follow(home);
    }

    private Activity addScreen(Activity accounts, String phone) {
        // The toolbar's right button starts the add screen, and follow then opens it.
        app.press(((TMBlueToolbar) accounts.findViewById(R.id.tmToolBar)).getBtnRight());
        Activity add = app.follow(accounts);
        ((EditText) add.findViewById(R.id.et_phone)).setText(phone);
        return add;
    }

    private void addClerk(Activity accounts) throws InterruptedException {
        Activity add = addScreen(accounts, CLERK);
        // Waits for the lookup of the typed phone to fill tv_auth_name before the code is
        // requested.
        app.waitFor(() -> text(add, R.id.tv_auth_name).equals(CLERK));
        app.press(add, R.id.tv_code);
        // The code goes to OWNER, not to the phone being added, and is read back from the server.
        app.waitFor(() -> app.server.sentCode(OWNER) != null);
        ((EditText) add.findViewById(R.id.et_code)).setText(app.server.sentCode(OWNER));
        app.press(add, R.id.tv_confirm);
        // The add screen finishes on success, and the accounts list then shows the clerk's phone
        // within the wait.
        app.waitFor(add::isFinishing);
        app.waitForText(accounts, CLERK);
    }

    @Test
    public void aClerkIsAddedWithTheCodeSentToTheOwner() throws Exception {
        Activity accounts = accounts();
        addClerk(accounts);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aClerkIsRemarkedAndDeleted() throws Exception {
        Activity accounts = accounts();
        addClerk(accounts);

        // tv_remark, tv_name and tv_delete are found by id on the accounts screen. With one clerk
        // listed, they belong to that clerk's row.
        app.press(accounts, R.id.tv_remark);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_remark)).setText("小张");
        app.press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        app.waitFor(() -> text(accounts, R.id.tv_name).equals("小张"));

        app.press(accounts, R.id.tv_delete);
        app.press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // After the only clerk is deleted, the list's ll_empty view shows.
        app.waitFor(() -> accounts.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
    }

    @Test
    public void aClerkMayUseTheScalesTheOwnerTicks() throws Exception {
        Activity accounts = accounts();
        // the owner's scale, saved on the add screen (DeviceJobsTest reaches it from 设备管理)
        Activity edit = app.open(AddEquipmentActivity.class, new Intent().putExtra("type", "1000")
                .putExtra("types", "input_code").putExtra("strs", "S001"));
        // Saving with the type 1000, input_code and S001 extras gives the owner scale S001 before
        // the clerk is added.
        app.press(edit, R.id.tv_save);
        app.waitFor(edit::isFinishing);
        addClerk(accounts);

        app.press(accounts, R.id.tv_auth_manage);
        // The authorisation list opens as a PopupWindow, so it is fetched from the application's
        // shadow rather than from the activity.
        app.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        app.waitFor(() -> find(popup, "S001") != null);
        app.press(popup.findViewById(R.id.iv_state));
        // The tick is read from the resource the state icon's drawable was created from, which
        // should be icon_checked after the press.
        app.waitFor(() -> shadowOf(((ImageView) popup.findViewById(R.id.iv_state)).getDrawable()).getCreatedFromResId()
                == R.mipmap.icon_checked);
    }

    @Test
    public void theAddScreenWantsARegisteredFreePhoneAndTheRightCode() throws Exception {
        Activity accounts = accounts();
        Activity add = addScreen(accounts, "");
        app.press(add, R.id.tv_code);
        // With an empty phone, the code press is refused at once, so the toast is checked without
        // waiting.
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) add.findViewById(R.id.et_phone)).setText("13800001799");
        // Typing a phone triggers a lookup with no press. An unregistered number and the owner's
        // own number each show a refusal in tv_unauth.
        app.waitFor(() -> text(add, R.id.tv_unauth).equals("该账号未注册"));
        ((EditText) add.findViewById(R.id.et_phone)).setText(OWNER);
        app.waitFor(() -> text(add, R.id.tv_unauth).equals("该账号已被授权"));

        ((EditText) add.findViewById(R.id.et_phone)).setText(CLERK);
        app.waitFor(() -> text(add, R.id.tv_auth_name).equals(CLERK));
        ((EditText) add.findViewById(R.id.et_code)).setText("000000");
        app.press(add, R.id.tv_confirm);
        app.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aPhoneTheLookupRefusesIsNotAddedWithTheIdOfAnEarlierLookup() throws Exception {
        Activity accounts = accounts();
        Activity add = addScreen(accounts, CLERK);
        app.waitFor(() -> text(add, R.id.tv_auth_name).equals(CLERK));
        // Adds CLERK through a second add screen. The first one stays open, holding an earlier
        // successful lookup of CLERK.
        addClerk(accounts);

        ((EditText) add.findViewById(R.id.et_phone)).setText("13800001799");
        app.waitFor(() -> text(add, R.id.tv_unauth).equals("该账号未注册"));
        ((EditText) add.findViewById(R.id.et_phone)).setText(CLERK);
        // CLERK is now already authorised, so this last lookup on the first screen refuses it.
        app.waitFor(() -> text(add, R.id.tv_unauth).equals("该账号已被授权"));
        app.press(add, R.id.tv_code);
        app.waitFor(() -> app.server.sentCode(OWNER) != null);
        ((EditText) add.findViewById(R.id.et_code)).setText(app.server.sentCode(OWNER));
        // The confirm uses a fresh code sent to the owner, so the code cannot be what stops the
        // add.
        app.press(add, R.id.tv_confirm);
        app.waitFor(() -> "该账号未注册".equals(ShadowToast.getTextOfLatestToast()));
        // The owner still has exactly one entry in subAccounts, the one addClerk made.
        assertEquals(1, app.server.merchant(OWNER).getAsJsonArray("subAccounts").size());
    }
}
