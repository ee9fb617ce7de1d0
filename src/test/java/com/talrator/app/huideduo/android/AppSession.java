package com.talrator.app.huideduo.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.talrator.app.huideduo.android.activity.LoginActivity;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.util.SP;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import apistub.ApiServer;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * A test's run of the app against the API stand-in: starts the stand-in and points the app at it,
 * signs in by phone through LoginActivity, opens screens and drives them as a user would.
 * Use as {@code @Rule public AppSession app = new AppSession();}.
 */
public class AppSession extends ExternalResource {

    public ApiServer server;
    private final List<ActivityController<?>> opened = new ArrayList<>();

    @Override
    protected void before() throws Throwable {
        server = ApiServer.start(0);
        System.setProperty(RetrofitCreateHelper.API_HOST_PROPERTY, server.url());
    }

    @Override
    protected void after() {
        for (ActivityController<?> c : opened) c.pause().stop().destroy();
        System.clearProperty(RetrofitCreateHelper.API_HOST_PROPERTY);
        server.stop();
    }

    /** Signs in as phone with the sms code the stand-in sent, as a user on LoginActivity does. */
    public void signIn(String phone) throws InterruptedException {
        Activity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        press(login, R.id.tv_code);
        waitFor(() -> server.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.sentCode(phone));
        press(login, R.id.tv_login);
        waitFor(() -> SP.contains("token"));
    }

    public <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Opens the screen that from last started, as the system would. */
    public Activity follow(Activity from) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertTrue("nothing started from " + from, next != null);
        try {
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Clicks the view id after the second the screens' double-click guard wants. */
    public void press(Activity screen, int id) {
        press(screen.findViewById(id));
    }

    public void press(View view) {
        idle(1);
        view.performClick();
        idle(0);
    }

    public void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** Idles the main looper until done holds (the stand-in answers on another thread), 5 s at most. */
    public void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits until a view showing text is on the screen, and returns it. */
    public View waitForText(Activity screen, String text) throws InterruptedException {
        waitFor(() -> find(screen.getWindow().getDecorView(), text) != null);
        return find(screen.getWindow().getDecorView(), text);
    }

    /** The first visible view under view whose text is text, null when none. */
    public static View find(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Clicks the nearest clickable view around the one showing text. */
    public void tap(Activity screen, String text) throws InterruptedException {
        View view = waitForText(screen, text);
        while (!view.isClickable()) view = (View) view.getParent();
        press(view);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
