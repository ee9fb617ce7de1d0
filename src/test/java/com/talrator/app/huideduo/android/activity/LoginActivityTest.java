/*
 * Signs in through the login screen against an ApiServer started for each test. setUp points
 * Retrofit at the server through a system property, opens the screen, types the phone and requests
 * a code. Each test then enters the code the server sent, or a wrong one, and checks SP and which
 * screen follows. press() and waitFor() do the spacing of taps and the pumping of the main looper
 * here themselves.
 */
package com.talrator.app.huideduo.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.talrator.app.huideduo.android.R;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.util.SP;

import java.time.Duration;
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

/** Phone sign-in against the API stand-in: a code sent by sms signs in; a wrong one is refused. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private static final String PHONE = "13800001111";
    private ApiServer server;
    private ActivityController<LoginActivity> controller;
    private LoginActivity screen;

    @Before
    public void setUp() throws Exception {
        server = ApiServer.start(0);
        // The host property is set before the activity is built, so the requests it makes go to
        // this server.
        System.setProperty(RetrofitCreateHelper.API_HOST_PROPERTY, server.url());
        controller = Robolectric.buildActivity(LoginActivity.class).setup();
        screen = controller.get();
        type(R.id.et_phone, PHONE);
        press(R.id.tv_code);
        // Every test starts after the sms toast, with a code already sent.
        waitFor(() -> "短信发送成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    @After
    public void tearDown() {
        // The screen is destroyed before the property is cleared and the server stopped.
        controller.pause().stop().destroy();
        System.clearProperty(RetrofitCreateHelper.API_HOST_PROPERTY);
        server.stop();
    }

    @Test
    public void theSentCodeSignsInAndOpensHome() throws Exception {
        type(R.id.et_code, server.sentCode(PHONE));
        press(R.id.tv_login);
        waitFor(() -> screen.isFinishing());

        // A successful sign-in stores a user number, a device number, an 8-character key and the
        // phone.
        assertFalse(SP.get("uNo", "").toString().isEmpty());
        assertFalse(SP.get("dNo", "").toString().isEmpty());
        assertEquals(8, SP.get("key", "").toString().length());
        assertEquals(PHONE, SP.get("phone", ""));
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aWrongCodeShowsTheServersMessage() throws Exception {
        type(R.id.et_code, "0");
        press(R.id.tv_login);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));

        // waitFor returns silently once 5 s have passed, so the toast is asserted again here to
        // fail the test.
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // A refused code leaves the screen open and stores no user number.
        assertTrue(SP.get("uNo", "").toString().isEmpty());
    }

    private void type(int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** A user's taps are more than ClickUtil's 500 ms apart: let a second pass before each. */
    private void press(int id) {
        // Idling one second runs any pending main-looper work and keeps consecutive taps apart.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        screen.findViewById(id).performClick();
    }

    /** Retrofit answers on a background thread: run the main looper until done or 5 s pass. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Makes at most 250 passes of 20 ms each; the condition is checked before each sleep, and
        // on timeout the method just returns.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
