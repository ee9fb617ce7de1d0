/*
 * Drives the device and keyboard screens of a signed-in merchant under Robolectric, using the
 * AppSession rule to sign in, open screens, press views and wait on the looper. equipment()
 * reaches the device list, after filling the shop form if asked to. pressAdd() and addScreen()
 * walk from that list through the scan and manual-code screens to the edit screen, and add() saves
 * a device and waits for its row. Tests assert on toasts, dialogs, popups and started intents. Two
 * tests first add devices and then work on them within the same test.
 */
package com.talrator.app.huideduo.android.activity;

import static com.talrator.app.huideduo.android.AppSession.find;
import static com.talrator.app.huideduo.android.AppSession.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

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

/** 设备管理与键盘管理：店铺信息不全的提示、按编码添加设备、关联电子秤、按键的查看、编辑与复制。 */
@RunWith(RobolectricTestRunner.class)
public class DeviceJobsTest {

    @Rule
    public AppSession app = new AppSession();

    /** Signs in (naming the shop when named) and opens 设备管理 from the user tab. */
    private Activity equipment(boolean named) throws InterruptedException {
        // Every test signs in with the same phone, and camera and vibrate are granted before any
        // scan screen is reached.
        app.signIn("13800001601");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.VIBRATE);
        // Only a shop with a name and stall can add devices; without them the add button shows the
        // incomplete-shop dialog, which the first test checks.
        if (named) {
            Activity store = app.open(MyStoreActivity.class);
            // The shop screen opens with a dialog showing, and typing waits until that dialog is
            // gone.
            app.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
            ((EditText) store.findViewById(R.id.et_name)).setText("老王蔬菜");
            ((EditText) store.findViewById(R.id.et_stall)).setText("A-12");
            app.press(store, R.id.tv_save);
            // Saving finishes the shop screen, and waiting for that keeps the save ahead of
            // opening home.
            app.waitFor(store::isFinishing);
        }
        Activity home = app.open(HomeActivity.class);
        // The device list is reached through the user tab's 设备管理 entry, and follow() returns the
        // screen that tap started.
        app.press(home, R.id.tv_me);
        app.tap(home, "设备管理");
        return app.follow(home);
    }

    /** On the tab, adds through 扫码添加 → 手动输入 the code and returns the add screen, named and ready to save. */
    private Activity addScreen(Activity equip, String tab, String code) throws InterruptedException {
        // The tab chooses which kind of device is added; the rest of the path is the same for
        // printers and scales.
        app.tap(equip, tab);
        Activity add = pressAdd(equip);
        app.press(add, R.id.iv_scan_add);
        Activity scan = app.follow(add);
        app.press(scan, R.id.tv_input);
        Activity input = app.follow(scan);
        ((EditText) input.findViewById(R.id.et_code)).setText(code);
        // Committing the typed code opens the edit screen, which comes back with its code already
        // filled in.
        app.press(input, R.id.tv_commit);
        return app.follow(input);
    }

    /** Presses the toolbar's add and opens the screen it starts once the shop info is back. */
    private Activity pressAdd(Activity equip) throws InterruptedException {
        // Empties every intent already queued on the list screen, so the wait below sees only the
        // one the add button starts; the loop body is empty because each check of the condition
        // removes one intent.
        while (shadowOf(equip).getNextStartedActivity() != null) {
            // screens started before (home, after signing in) are not this one
        }
        app.press(((TMBlueToolbar) equip.findViewById(R.id.tmToolBar)).getBtnRight());
        // The add screen starts asynchronously, so this polls with peek, which leaves the intent
        // in place for follow() to take.
        app.waitFor(() -> shadowOf(equip).peekNextStartedActivity() != null);
        return app.follow(equip);
    }

    /**
     * Adds a device under the tab with the given code and name, then waits for the edit screen to
     * finish and the name to show in the list; callers rely on that wait before they add the next
     * device.
     */
    private void add(Activity equip, String tab, String code, String name) throws InterruptedException {
        Activity edit = addScreen(equip, tab, code);
        ((EditText) edit.findViewById(R.id.et_name)).setText(name);
        app.press(edit, R.id.tv_save);
        app.waitFor(edit::isFinishing);
        app.waitForText(equip, name);
    }

    @Test
    public void anIncompleteShopIsSentToTheShopScreenBeforeAdding() throws Exception {
        Activity equip = equipment(false);
        // With the shop left unnamed, add shows a dialog instead of starting a screen, so
        // pressAdd(), which waits for a started intent, is not used here.
        app.press(((TMBlueToolbar) equip.findViewById(R.id.tmToolBar)).getBtnRight());
        app.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_content) != null);
        assertEquals("您的商铺信息不全，请去完善", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText().toString());
        app.press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        // Confirming the dialog sends the user to the shop screen.
        assertEquals(MyStoreActivity.class.getName(), shadowOf(equip).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPrinterIsAddedByItsTypedCode() throws Exception {
        Activity equip = equipment(true);
        Activity edit = addScreen(equip, "打印机", "A1B2C3D4E5F6");
        // Twelve characters typed without separators are shown as six pairs joined by colons:
        // A1B2C3D4E5F6 becomes A1:B2:C3:D4:E5:F6.
        assertEquals("A1:B2:C3:D4:E5:F6", text(edit, R.id.tv_code));
        ((EditText) edit.findViewById(R.id.et_name)).setText("前台");
        app.press(edit, R.id.tv_save);
        app.waitFor(edit::isFinishing);
        assertEquals("设备添加成功！", ShadowToast.getTextOfLatestToast());
        // Once the save reaches the list, it shows the formatted code along with the chosen name.
        app.waitForText(equip, "A1:B2:C3:D4:E5:F6");
        assertNotNull(find(equip.getWindow().getDecorView(), "前台"));
    }

    @Test
    public void theKeyboardsDoneChecksAndFormatsAPrinterCodeAsTheButtonDoes() throws Exception {
        app.signIn("13800001601");
        // Opens the printer code screen directly with type 1002, as the last test also does.
        Activity input = app.open(InputPrintCodeActivity.class, new Intent().putExtra("type", "1002"));
        EditText code = input.findViewById(R.id.et_code);
        code.setText("A1B2");
        // The keyboard's done action runs the same length check as the commit button, so four
        // characters are refused with a toast.
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("请输入正确的设备码", ShadowToast.getTextOfLatestToast());
        code.setText("A1B2C3D4E5F6");
        code.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // A full code passes the check, and follow() lands on the edit screen showing the colon
        // form.
        assertEquals("A1:B2:C3:D4:E5:F6", text(app.follow(input), R.id.tv_code));
    }

    @Test
    public void aScannedScaleLinkIsBoundByItsDeviceId() throws Exception {
        Activity equip = equipment(true);
        // Here the code is typed into the scan screen itself rather than through 手动输入, and no tab
        // is tapped first.
        Activity add = pressAdd(equip);
        app.press(add, R.id.iv_scan_add);
        Activity scan = app.follow(add);
        ((EditText) scan.findViewById(R.id.et_code)).setText("https://iotwx.cloudentify.com/d/S001");
        app.press(scan, R.id.tv_commit);
        Activity edit = app.follow(scan);
        // The edit screen fills in the device id from the end of the scanned link asynchronously,
        // hence the wait before saving.
        app.waitFor(() -> text(edit, R.id.tv_code).equals("S001"));
        // No name is typed and the save still goes through; the row is then found by the id.
        app.press(edit, R.id.tv_save);
        app.waitFor(edit::isFinishing);
        app.waitForText(equip, "S001");
    }

    @Test
    public void aScaleIsBoundToAPrinter() throws Exception {
        Activity equip = equipment(true);
        add(equip, "电子称", "S001", "一号秤");
        add(equip, "打印机", "A1B2C3D4E5F6", "前台");
        // Before binding, the printer's row counts zero bound devices.
        app.waitForText(equip, "0台设备");
        // 关联设备 opens a popup whose list loads later, so its content view is searched until the
        // scale added above appears.
        app.tap(equip, "关联设备");
        app.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        app.waitFor(() -> find(popup, "一号秤") != null);
        // Pressing the relate control and then confirming the dialog binds the scale, which moves
        // the count to 1台设备 and turns the popup's action into 解除关联.
        app.press(popup.findViewById(R.id.tv_ralate));
        app.press(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        app.waitForText(equip, "1台设备");
        app.waitFor(() -> find(popup, "解除关联") != null);
    }

    @Test
    public void aKeyIsSetFromTheKeyboardMenuAndCopiedToAnotherScale() throws Exception {
        Activity equip = equipment(true);
        // Two scales are added: the first takes the key setting and the second is the copy target.
        add(equip, "电子称", "S001", "一号秤");
        add(equip, "电子称", "S002", "二号秤");
        Activity home = app.open(HomeActivity.class);
        // 键盘管理 is reached from home, not from the device list.
        app.tap(home, "键盘管理");
        Activity keyboard = app.follow(home);
        app.tap(keyboard, "编辑键盘");
        Activity keys = app.follow(keyboard);
        app.tap(keys, "A1");
        Activity key = app.follow(keys);
        // Committing before a class is chosen is refused with 请选择小类.
        app.press(key, R.id.tv_commit);
        assertEquals("请选择小类", ShadowToast.getTextOfLatestToast());
        app.press(key, R.id.tv_small_model);
        Activity classes = app.follow(key);
        // Choosing 白菜 on the class screen sets it on the key screen, which is still open for the
        // price.
        app.tap(classes, "白菜");
        ((EditText) key.findViewById(R.id.et_price_weight)).setText("3.5");
        app.press(key, R.id.tv_commit);
        app.waitFor(key::isFinishing);
        app.waitForText(keys, "白菜");
        // The typed price 3.5 comes back formatted with two decimals, as 3.50.
        assertNotNull(find(keys.getWindow().getDecorView(), "3.50"));

        // The toolbar's right button on the key grid opens the copy screen, which lists the other
        // scale by its code.
        app.press(((TMBlueToolbar) keys.findViewById(R.id.tmToolBar)).getBtnRight());
        Activity copy = app.follow(keys);
        app.waitForText(copy, "S002");
        app.press(copy, R.id.iv_selector);
        app.press(copy, R.id.tv_copy);
        // Copying answers asynchronously; the 成功 toast marks it done, and the detail popup then
        // shows the copied key.
        app.waitFor(() -> "成功".equals(ShadowToast.getTextOfLatestToast()));
        app.press(copy, R.id.tv_detail);
        app.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null
                && find(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "白菜") != null);
    }

    @Test
    public void aDeviceCodeMustBeWholeAndServesOneShop() throws Exception {
        Activity equip = equipment(true);
        add(equip, "电子称", "S001", "一号秤");
        // Adding the same code again still reaches the edit screen, and only saving is refused
        // with 该设备已被绑定.
        Activity edit = addScreen(equip, "电子称", "S001");
        app.press(edit, R.id.tv_save);
        app.waitFor(() -> "该设备已被绑定".equals(ShadowToast.getTextOfLatestToast()));

        // Opening the code screen with type 1000 and committing nothing gives 请输入设备码.
        Activity input = app.open(InputCodeActivity.class, new Intent().putExtra("type", "1000"));
        app.press(input, R.id.tv_commit);
        assertEquals("请输入设备码", ShadowToast.getTextOfLatestToast());
        Activity print = app.open(InputPrintCodeActivity.class, new Intent().putExtra("type", "1002"));
        ((EditText) print.findViewById(R.id.et_code)).setText("A1B2");
        // The commit button refuses a four-character printer code with the same message as the
        // keyboard's done action.
        app.press(print, R.id.tv_commit);
        assertEquals("请输入正确的设备码", ShadowToast.getTextOfLatestToast());
    }
}
