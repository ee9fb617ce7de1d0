/*
 * Tests the first screens with its own setup rather than AppSession. Each test gets a fresh
 * ApiServer, the host property pointing at it, and a list of opened controllers. tearDown destroys
 * those controllers before it clears the property and stops the server. Tests click views directly
 * and read the started intents from shadows instead of opening the next screen. waitFor polls the
 * main looper because the server answers on another thread.
 */
package com.talrator.app.huideduo.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.talrator.app.huideduo.android.activity.GuideActivity;
import com.talrator.app.huideduo.android.activity.HomeActivity;
import com.talrator.app.huideduo.android.activity.LoginActivity;
import com.talrator.app.huideduo.android.activity.LoginTActivity;
import com.talrator.app.huideduo.android.activity.MyNewCustomerActivity;
import com.talrator.app.huideduo.android.activity.SettingActivity;
import com.talrator.app.huideduo.android.activity.SplashActivity;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.util.SP;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The start, the home grid from the stand-in's menu, the WeChat and phone sign-in buttons, and log out. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    private ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        System.setProperty(RetrofitCreateHelper.API_HOST_PROPERTY, server.url());
    }

    @After
    public void tearDown() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        System.clearProperty(RetrofitCreateHelper.API_HOST_PROPERTY);
        server.stop();
    }

    @Test
    public void theSplashOpensTheGuideOnTheFirstRunAndHomeAfter() {
        // On the first run the splash goes to GuideActivity. The test then relies on opening
        // GuideActivity once being enough for the next splash to choose HomeActivity.
        assertEquals(GuideActivity.class.getName(), afterSplash());
        open(GuideActivity.class, new Intent());
        assertEquals(HomeActivity.class.getName(), afterSplash());
    }

    @Test
    public void theGuidesLastPageShowsTheStartButton() {
        Activity guide = open(GuideActivity.class, new Intent());
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Jumps straight to the last page using the adapter count; with 3 pages that is item 2.
        // idle then lets the page-change callback run before the visibility is read.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, guide.findViewById(R.id.tv_start).getVisibility());
    }

    @Test
    public void theHomeGridShowsTheServedModulesAndATapOpensOne() throws Exception {
        Activity home = open(HomeActivity.class, new Intent());
        // The grid fills from the menu the server returns, so the test waits up to 5 s for a
        // served title to appear.
        waitFor(() -> find(home.getWindow().getDecorView(), "我的客户") != null);
        assertNotNull(find(home.getWindow().getDecorView(), "仓库管理"));

        View item = find(home.getWindow().getDecorView(), "我的客户");
        while (!item.isClickable()) item = (View) item.getParent();
        item.performClick();
        assertEquals(MyNewCustomerActivity.class.getName(),
                shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signInOffersThePhoneAndSaysWhenWeChatIsMissing() {
        Activity login = open(LoginTActivity.class, new Intent());
        // logint_checkbox is clicked before logint_btn. The test then expects the toast telling
        // the user to install WeChat and retry.
        login.findViewById(R.id.logint_checkbox).performClick();
        login.findViewById(R.id.logint_btn).performClick();
        assertEquals("请安装微信后重试", ShadowToast.getTextOfLatestToast());

        // One second of looper time passes before the next click, as press does, so the second
        // button is not taken for a double click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        login.findViewById(R.id.logint_phone_btn).performClick();
        assertEquals(LoginActivity.class.getName(),
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void logOutClearsTheSignInAndReturnsToSignIn() throws Exception {
        // Signs in the same way as AppSession.signIn, typing the code that the server recorded for
        // the phone.
        Activity login = open(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800002222");
        press(login, R.id.tv_code);
        waitFor(() -> server.sentCode("13800002222") != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.sentCode("13800002222"));
        press(login, R.id.tv_login);
        waitFor(() -> SP.contains("token"));

        Activity setting = open(SettingActivity.class, new Intent());
        press(setting, R.id.tv_Login_out);
        // Polls until token is gone from SP. After that, uNo is expected to be absent and key to
        // be empty.
        waitFor(() -> !SP.contains("token"));

        assertFalse(SP.contains("uNo"));
        assertTrue(SP.get("key", "").toString().isEmpty());
        Intent next = shadowOf(setting).getNextStartedActivity();
        assertEquals(LoginTActivity.class.getName(), next.getComponent().getClassName());
        // The intent to LoginTActivity carries isLoginOut as true.
        assertTrue(next.getBooleanExtra("isLoginOut", false));
    }

    private static void press(Activity screen, int id) {
        // Moves the clock 1 s before the click. Unlike AppSession.press, it does not idle
        // afterwards, so callers wait for the effects themselves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
    }

    private String afterSplash() {
        Activity splash = open(SplashActivity.class, new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER));
        // Four seconds of looper time let the splash timer fire. The class name returned is that
        // of the screen it started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return shadowOf(splash).getNextStartedActivity().getComponent().getClassName();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /**
     * Unlike AppSession.find, visibility is not checked here, so hidden views can match.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Allows 100 passes of 50 ms, about 5 s at most, which is half of AppSession.waitFor.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }
}
