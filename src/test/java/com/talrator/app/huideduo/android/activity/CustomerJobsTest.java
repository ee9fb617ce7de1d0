/*
 * Robolectric tests for the customers menu, driven through AppSession against the test API server.
 * Each test signs in with its own phone number, reaches the customers screen from home by its menu
 * text, and then works by tapping visible text, following started activities and handing results
 * back with back. Actions guarded by a password go through setPassword, which waits for the
 * setting screen, types the SMS code the server recorded for that phone, and waits for the screen
 * to finish. The h2000dp qualifier gives a 2000dp-tall screen, so lists lay out more rows, and
 * find only sees rows that are laid out.
 */
package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.talrator.app.huideduo.android.AppSession;
import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.view.TMBlueToolbar;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** 我的客户（菜单 1004）：总数与列表、搜索、详情改名改折扣、交易记录；群组的建、改、增删顾客、删除；给顾客发消息时选群组和顾客。 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class CustomerJobsTest {

    /**
     * Starts the server before each test and, after it, tears down every activity opened through
     * it and stops the server.
     */
    @Rule
    public AppSession app = new AppSession();

    @Test
    public void theMenuShowsTheBuyersWithTheirTotalsSortedBySpending() throws Exception {
        Activity customers = openCustomers("13800000301");
        // Totals arrive asynchronously, so the test waits on the customer total and only then
        // reads the other two counters.
        app.waitFor(() -> "3".equals(AppSession.text(customers, R.id.tvCustomTotal)));
        assertEquals("1", AppSession.text(customers, R.id.tvMyTotal));
        assertEquals("0", AppSession.text(customers, R.id.tvTodayNewAddCount));
        app.waitForText(customers, "￥91.00");
        assertEquals("李师傅", firstName(customers));

        // The filter reorders the list, so a different customer becomes the first row.
        app.press(customers, R.id.ll_filter);
        app.waitFor(() -> "张老板".equals(firstName(customers)));
        app.press(customers, R.id.tab_3);
        app.waitForText(customers, "草稿");
    }

    @Test
    public void searchFindsACustomerByPhoneOrNameAndOpensHim() throws Exception {
        Activity customers = openCustomers("13800000303");
        // The toolbar's right button opens the search screen.
        app.press(toolbar(customers).getBtnRight());
        Activity search = app.follow(customers);
        ((EditText) search.findViewById(R.id.tvTitle)).setText("0002");
        app.waitForText(search, "李师傅");
        // A digit fragment of one phone number must match one customer and leave the other out of
        // the results.
        assertNull(AppSession.find(search.getWindow().getDecorView(), "王阿姨"));
        ((EditText) search.findViewById(R.id.tvTitle)).setText("王");
        // tap climbs from the matching text to its nearest clickable ancestor, the row, before
        // clicking.
        app.tap(search, "王阿姨");

        Activity details = app.follow(search);
        assertEquals("13912340001", AppSession.text(details, R.id.tvPhone));
        assertEquals("￥82.00", AppSession.text(details, R.id.tvTotalFee));
    }

    @Test
    public void detailsRenameTheCustomerSetHisDiscountBehindThePasswordAndShowHisTrades() throws Exception {
        Activity customers = openCustomers("13800000304");
        app.tap(customers, "王阿姨");
        Activity opened = app.follow(customers);
        app.waitForText(opened, "￥50.00");
        // 改名框开着时屏幕旋转：重建的详情页不带框
        app.press(opened, R.id.tvName);
        // The rename dialog is open when the screen is recreated; after idling, no fragment tagged
        // dialog may remain on the rebuilt screen.
        Activity details = app.recreate(opened);
        app.idle(0);
        assertNull(((FragmentActivity) details).getSupportFragmentManager().findFragmentByTag("dialog"));
        app.waitForText(details, "￥50.00");

        // The latest dialog is the rename dialog, whose input has the etChangName id.
        app.press(details, R.id.tvName);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etChangName)).setText("王姐");
        app.press(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        app.waitFor(() -> "王姐".equals(AppSession.text(details, R.id.tvName)));

        app.press(details, R.id.tvDiscount);
        // The first popup asks for the password, and its tvGosetting link leads to the password
        // setting screen.
        View psw = popup();
        app.press(psw.findViewById(R.id.tvGosetting));
        setPassword(details, "13800000304", "8888");
        // The error hint stays hidden until a wrong password comes back from the server.
        assertEquals(View.GONE, psw.findViewById(R.id.tvTs).getVisibility());
        ((EditText) psw.findViewById(R.id.etPsw)).setText("1234");
        app.press(psw.findViewById(R.id.tv_confirm));
        app.waitFor(() -> psw.findViewById(R.id.tvTs).getVisibility() == View.VISIBLE);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        ((EditText) psw.findViewById(R.id.etPsw)).setText("8888");
        app.press(psw.findViewById(R.id.tv_confirm));
        // The discount dialog reuses the etChangName input, so the wait checks its title to tell
        // it apart from the rename dialog opened earlier.
        app.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.tvTypeName) != null
                && "折扣（0.1~10折）".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tvTypeName)).getText().toString()));
        EditText input = ShadowDialog.getLatestDialog().findViewById(R.id.etChangName);
        // 12 is outside 0.1 to 10, so only a toast follows and the earlier value stays; 8.7 is
        // then accepted and shown as 8.7折.
        input.setText("12");
        app.press(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        assertEquals("请输入0.1~10之间的折扣", ShadowToast.getTextOfLatestToast());
        input.setText("8.7");
        app.press(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        app.waitFor(() -> "8.7折".equals(AppSession.text(details, R.id.tvDiscount)));

        app.press(details, R.id.tvTradeLog);
        // The trade log lists both of this customer's trades, each with its paid amount.
        Activity trades = app.follow(details);
        app.waitForText(trades, "实付：￥50.0");
        app.waitForText(trades, "实付：￥32.0");

        // The toolbar's left button finishes the details screen, and back hands its result to the
        // list, which must then show the new name and discount.
        app.press(toolbar(details).getBtnLeft());
        app.back(details, customers);
        app.waitForText(customers, "王姐");
        app.waitForText(customers, "8.7折");
    }

    @Test
    public void aGroupIsMadeRenamedAndGivenADiscountBehindThePassword() throws Exception {
        // Tab 2 holds the groups, and there the toolbar's right button creates a group.
        Activity customers = openCustomers("13800000302");
        app.press(customers, R.id.tab_2);
        app.press(toolbar(customers).getBtnRight());
        Activity create = app.follow(customers);
        EditText name = create.findViewById(R.id.etName);
        // The create screen pre-fills a default name; clearing it must raise a toast instead of a
        // request.
        assertEquals("顾客1组", name.getText().toString());
        name.setText("");
        app.press(create, R.id.tvConfirm);
        assertEquals("请输入群组名称", ShadowToast.getTextOfLatestToast());
        name.setText("老顾客");
        app.press(create, R.id.tvConfirm);
        // Creation finishes the screen only after the server answers, so the test waits for
        // finishing before handing the result back.
        app.waitFor(create::isFinishing);
        app.back(create, customers);

        app.tap(customers, "老顾客");
        Activity group = app.follow(customers);
        app.press(group, R.id.tvName);
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etChangName)).setText("熟客");
        app.press(ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm));
        app.waitFor(() -> "熟客".equals(AppSession.text(group, R.id.tvName)));

        // 还没有密码：先去设置
        app.press(group, R.id.tvDiscount);
        // Confirming with no password set sends the user to the setting screen; once setPassword
        // finishes, the same popup's confirm goes through with 8888.
        View psw = popup();
        ((EditText) psw.findViewById(R.id.etPsw)).setText("8888");
        app.press(psw.findViewById(R.id.tv_confirm));
        setPassword(group, "13800000302", "8888");
        app.press(psw.findViewById(R.id.tv_confirm));
        app.waitFor(() -> group.getFragmentManager().findFragmentByTag("DatePickerDialogFragment") != null);
        // The picker is a framework DialogFragment found through getFragmentManager, not the
        // support manager.
        AlertDialog picker = (AlertDialog) ((DialogFragment) group.getFragmentManager().findFragmentByTag("DatePickerDialogFragment")).getDialog();
        List<NumberPicker> wheels = AppSession.pickers(picker.getWindow().getDecorView(), new ArrayList<>());
        // Wheel 0 set to 9 and wheel 2 set to 2 yield the discount the screen shows as 9.2折.
        wheels.get(0).setValue(9);
        wheels.get(2).setValue(2);
        app.press(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        app.waitFor(() -> "9.2折".equals(AppSession.text(group, R.id.tvDiscount)));

        app.press(toolbar(group).getBtnLeft());
        app.back(group, customers);
        app.waitForText(customers, "9.2折");
        app.waitForText(customers, "熟客");
    }

    @Test
    public void customersMoveInAndOutOfAGroupAndTheGroupIsDeleted() throws Exception {
        Activity customers = openCustomers("13800000305");
        app.press(customers, R.id.tab_2);
        app.press(toolbar(customers).getBtnRight());
        Activity create = app.follow(customers);
        // Picking one customer before confirming makes the new group's row show a count of one.
        pick(create, "张老板");
        app.press(create, R.id.tvConfirm);
        app.waitFor(create::isFinishing);
        app.back(create, customers);
        app.waitForText(customers, "(1人)");

        // The group keeps its default name here because it was never renamed.
        app.tap(customers, "顾客1组");
        Activity group = app.follow(customers);
        app.waitForText(group, "张老板");
        // The add list leaves out customers already in the group, and confirming with nothing
        // ticked only raises a toast.
        Activity add = groupMenu(group, R.id.tvNewAddCustomer);
        app.waitForText(add, "王阿姨");
        assertNull(AppSession.find(add.getWindow().getDecorView(), "张老板"));
        app.press(add, R.id.tvConfirm);
        assertEquals("请选择顾客", ShadowToast.getTextOfLatestToast());
        pick(add, "王阿姨");
        app.press(add, R.id.tvConfirm);
        app.waitFor(add::isFinishing);
        app.back(add, group);
        app.waitForText(group, "王阿姨");

        // Removing the one original member must drop that customer from the group screen once the
        // result is handed back.
        Activity remove = groupMenu(group, R.id.tvRemoveCustomer);
        pick(remove, "张老板");
        app.press(remove, R.id.tvConfirm);
        app.waitFor(remove::isFinishing);
        app.back(remove, group);
        app.waitFor(() -> AppSession.find(group.getWindow().getDecorView(), "张老板") == null);

        // The group menu's delete item opens a password popup, and its tvGosetting link leads to
        // setPassword; after that, confirming deletes the group and finishes the screen.
        app.press(toolbar(group).getBtnRight());
        app.press(popup().findViewById(R.id.tvDeleteGroup));
        View psw = popup();
        ((EditText) psw.findViewById(R.id.etPsw)).setText("8888");
        app.press(psw.findViewById(R.id.tvGosetting));
        setPassword(group, "13800000305", "8888");
        app.press(psw.findViewById(R.id.tv_confirm));
        app.waitFor(group::isFinishing);
        app.back(group, customers);
        app.waitFor(() -> AppSession.find(customers.getWindow().getDecorView(), "顾客1组") == null);
    }

    @Test
    public void aMessageIsAddressedToTheGroupsAndCustomersHeld() throws Exception {
        Activity customers = openCustomers("13800000306");
        app.press(customers, R.id.tab_2);
        app.press(toolbar(customers).getBtnRight());
        Activity create = app.follow(customers);
        pick(create, "李师傅");
        app.press(create, R.id.tvConfirm);
        app.waitFor(create::isFinishing);

        app.back(create, customers);
        app.press(customers, R.id.tab_3);
        app.press(customers, R.id.tv_push);
        Activity message = app.follow(customers);
        app.press(message, R.id.ivSelectorCustomer);
        Activity choose = app.follow(message);
        app.waitForText(choose, "王阿姨");
        app.tap(choose, "顾客1组");
        Activity members = app.follow(choose);
        app.waitForText(members, "李师傅");
        assertNull(AppSession.find(members.getWindow().getDecorView(), "王阿姨"));
    }

    @Test
    public void customersCheckedBeforeASearchHidesThemAreStillAddressed() throws Exception {
        Activity message = openMessage("13800000307");
        app.press(message, R.id.ivSelectorCustomer);
        Activity choose = app.follow(message);
        pick(choose, "王阿姨");
        ((EditText) choose.findViewById(R.id.etSearch)).setText("李");
        app.waitFor(() -> AppSession.find(choose.getWindow().getDecorView(), "王阿姨") == null);
        pick(choose, "李师傅");
        app.press(choose, R.id.tvConfirm);
        assertEquals("王阿姨,李师傅", shadowOf(choose).getResultIntent().getStringExtra("sb3"));
    }

    @Test
    public void selectAllBeforeTheCustomersArriveSelectsNone() throws Exception {
        Activity message = openMessage("13800000309");
        app.server.stop(); // the customers' answer never comes
        app.press(message, R.id.ivSelectorCustomer);
        Activity choose = app.follow(message);
        // The toolbar's right text selects all, and with an empty list the confirm button counts
        // zero.
        app.press(toolbar(choose).getTvRight());
        assertEquals("确认(0)", AppSession.text(choose, R.id.tvConfirm));
    }

    /** The screen that writes a message to customers, from the customers' third tab. */
    private Activity openMessage(String phone) throws Exception {
        // The message screen is started from the push button on the customers screen's third tab.
        Activity customers = openCustomers(phone);
        app.press(customers, R.id.tab_3);
        app.press(customers, R.id.tv_push);
        return app.follow(customers);
    }

    /**
     * Signs in, taps the customers menu entry on home and asserts that the screen it starts is the
     * customers screen.
     */
    private Activity openCustomers(String phone) throws Exception {
        app.signIn(phone);
        Activity home = app.open(HomeActivity.class);
        app.tap(home, "我的客户");
        Activity customers = app.follow(home);
        assertTrue(customers instanceof MyNewCustomerActivity);
        return customers;
    }

    /** Opens the group menu and the choice it leads to. */
    private Activity groupMenu(Activity group, int item) {
        // Each press opens a new popup window, so popup() returns the group menu here.
        app.press(toolbar(group).getBtnRight());
        app.press(popup().findViewById(item));
        return app.follow(group);
    }

    /** Ticks the row showing name in a customer picking list. */
    private void pick(Activity screen, String name) throws Exception {
        // Climbs from the name's text view until an ancestor contains the tick box, which is the
        // row, then clicks the tick.
        View row = app.waitForText(screen, name);
        while (row.findViewById(R.id.ivChecked) == null) row = (View) row.getParent();
        app.press(row.findViewById(R.id.ivChecked));
    }

    /** Sets the password on the setting screen that from opens. */
    private void setPassword(Activity from, String phone, String password) throws Exception {
        // Other screens may have been started from the same screen, so the wait also checks that
        // the next one is the password setting screen.
        app.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null && SettingPwdActivity.class.getName()
                .equals(shadowOf(from).peekNextStartedActivity().getComponent().getClassName()));
        Activity setting = app.follow(from);
        app.press(setting, R.id.tv_code);
        // The server records the code it sent for each phone, and the test types that code in.
        app.waitFor(() -> app.server.sentCode(phone) != null);
        ((EditText) setting.findViewById(R.id.et_code)).setText(app.server.sentCode(phone));
        ((EditText) setting.findViewById(R.id.et_pwd)).setText(password);
        ((EditText) setting.findViewById(R.id.et_pwd_confirm)).setText(password);
        app.press(setting, R.id.tv_confirm);
        app.waitFor(setting::isFinishing);
    }

    private static String firstName(Activity customers) {
        // Child 0 of the RecyclerView is the first laid-out row; an empty list gives null.
        RecyclerView list = customers.findViewById(R.id.rcy);
        View row = list.getChildAt(0);
        return row == null ? null : ((TextView) row.findViewById(R.id.tvCustomerNickName)).getText().toString();
    }

    private static TMBlueToolbar toolbar(Activity screen) {
        return screen.findViewById(R.id.tmToolBar);
    }

    private static View popup() {
        // Reads the content of the most recent popup window the application has shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }
}
