/*
 * Runs the app once, from its manifest's launcher entry, under Robolectric native graphics on a
 * 360×640dp xxhdpi screen. start boots an ApiServer and copies the saved preferences into the
 * app's data directory. It then launches the launcher activity, and after it each screen the
 * current one starts, until one starts nothing. That last screen is printed and rendered. The
 * finally block copies the preferences back and stops the server.
 */
package com.talrator.app.huideduo.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import apistub.ApiServer;

/**
 * Starts the program: the API stand-in on loopback, then the launcher activity named in the manifest,
 * with app.api.host pointing the app at the stand-in. It lets the splash timer run, follows the screens
 * the app opens, then prints the screen that shows with its visible texts and saves a PNG of it
 * (target/start.png). The app's stored preferences are kept in target/app-store between runs.
 * Run with: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        ApiServer server = ApiServer.start(0);
        System.setProperty("app.api.host", server.url());
        Context context = RuntimeEnvironment.getApplication();
        File store = new File("target/app-store");
        File prefs = new File(context.getDataDir(), "shared_prefs");
        // Copying happens before any activity exists, so the app reads the restored preferences on
        // its first access. On a run with no saved store, copy does nothing.
        copy(store, prefs);
        try {
            Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(context.getPackageName());
            // Resolves the activity that answers MAIN/LAUNCHER for this package, so the first
            // screen is taken from the manifest rather than named here.
            ResolveInfo launcher = context.getPackageManager().resolveActivity(main, 0);
            Activity activity = launch(launcher.activityInfo.name, main);
            // Only the latest screen's started intents are followed. The loop ends on the first
            // screen that starts none, and that screen is reported.
            for (Intent next = shadowOf(activity).getNextStartedActivity(); next != null;
                    next = shadowOf(activity).getNextStartedActivity()) {
                activity = launch(next.getComponent().getClassName(), next);
            }
            System.out.println("Screen: " + activity.getClass().getName());
            View root = activity.getWindow().getDecorView();
            for (String text : texts(root, new ArrayList<>())) System.out.println("  " + text);
            // Math.max(1, …) keeps createBitmap from getting a zero width or height when the decor
            // view has no size.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                    Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/start.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Saved " + png.getAbsolutePath());
        } finally {
            // The finally block runs even when launching fails, so the preferences changed so far
            // are saved back before the server stops.
            copy(prefs, store);
            server.stop();
            System.clearProperty("app.api.host");
        }
    }

    private static Activity launch(String name, Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Ten rounds of 1 s looper time, each followed by a 50 ms real sleep, let timers up to 10
        // s fire. This covers the splash delay and gives server replies time to arrive.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            Thread.sleep(50);
        }
        return activity;
    }

    private static List<String> texts(View view, List<String> out) {
        // isShown also checks every ancestor and window attachment, so only texts actually on
        // screen are printed.
        if (!view.isShown()) return out;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
        return out;
    }

    private static void copy(File from, File to) throws Exception {
        File[] files = from.listFiles();
        // listFiles returns null when from does not exist or is not a directory, for example
        // target/app-store before the first run has saved it.
        if (files == null) return;
        to.mkdirs();
        for (File f : files) {
            Files.copy(f.toPath(), new File(to, f.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
