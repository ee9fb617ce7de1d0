package com.talrator.app.huideduo.android;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talrator.app.huideduo.android.activity.LoginActivity;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.util.SP;

import com.wildma.pictureselector.PictureBean;
import com.wildma.pictureselector.PictureSelector;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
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
        SP.remove("token"); // so a second sign-in waits for its own answer
        Activity login = open(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        press(login, R.id.tv_code);
        waitFor(() -> server.sentCode(phone) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(server.sentCode(phone));
        press(login, R.id.tv_login);
        waitFor(() -> SP.contains("token"));
        // drops the home screen the sign-in starts, so that a later follow or peek sees only what the test starts
        shadowOf(login).getNextStartedActivity();
    }

    public <T extends Activity> T open(Class<T> type) {
        return open(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Recreates the screen as a rotation does, and returns the new one. */
    public Activity recreate(Activity screen) {
        for (ActivityController<?> c : opened) {
            if (c.get() == screen) return c.recreate().get();
        }
        throw new AssertionError(screen + " was not opened here");
    }

    /** Opens the screen that from started (waiting for one that starts after an answer), as the system would. */
    public Activity follow(Activity from) {
        try {
            waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
            Intent next = shadowOf(from).getNextStartedActivity();
            return open(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next);
        } catch (AssertionError | InterruptedException | ClassNotFoundException e) {
            throw new AssertionError("nothing started from " + from, e);
        }
    }

    /** Hands the result of the finished screen back to the screen that started it for a result, as the system would. */
    public void back(Activity finished, Activity to) {
        assertTrue(finished + " has not finished", finished.isFinishing());
        shadowOf(to).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        idle(0);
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

    /** Idles the main looper until done holds (the stand-in answers on another thread), 10 s at most. */
    public void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** Waits until a view showing text is on the screen, and returns it. */
    public View waitForText(Activity screen, String text) throws InterruptedException {
        View root = screen.getWindow().getDecorView();
        for (int i = 0; i < 200 && find(root, text) == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("no \"" + text + "\" among " + texts(root, new ArrayList<>()), find(root, text) != null);
        return find(root, text);
    }

    private static List<String> texts(View view, List<String> into) {
        if (view.getVisibility() != View.VISIBLE) return into;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
        return into;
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
        waitForText(screen, text);
        tap(screen.getWindow().getDecorView(), text);
    }

    /** Clicks the nearest clickable view around the one showing text under root (a dialog's, a row's). */
    public void tap(View root, String text) throws InterruptedException {
        waitFor(() -> find(root, text) != null);
        View view = find(root, text);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        press(view);
    }

    /** Presses the view that opens the picture selector and hands the screen a new photo as the selector would. */
    public void pickPhoto(Activity screen, View opener) throws IOException {
        press(opener);
        File photo = new File(screen.getCacheDir(), "photo" + System.nanoTime() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra(PictureSelector.PICTURE_RESULT, new PictureBean(photo.getPath())));
    }

    /** The number wheels under view (a picker dialog's), in order. */
    public static List<NumberPicker> pickers(View view, List<NumberPicker> found) {
        if (view instanceof NumberPicker) {
            found.add((NumberPicker) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                pickers(((ViewGroup) view).getChildAt(i), found);
            }
        }
        return found;
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
