/*
 * Queries the package manager, which Robolectric builds from the packed manifest, for activities
 * answering MAIN/LAUNCHER in this package. It expects exactly one, SplashActivity under the
 * application id. It then checks that the installed versionName equals BuildConfig.VERSION_NAME.
 */
package com.talrator.app.huideduo.android;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The packed manifest and resources: the launcher and the version that BuildConfig names. */
@RunWith(RobolectricTestRunner.class)
public class ManifestTest {

    @Test
    public void launcherIsTheSplashScreenAtTheBuildVersion() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        List<ResolveInfo> found = context.getPackageManager().queryIntentActivities(main, 0);
        // queryIntentActivities lists every match, so a second launcher activity in the manifest
        // fails this check.
        assertEquals(1, found.size());
        assertEquals(BuildConfig.APPLICATION_ID + ".activity.SplashActivity", found.get(0).activityInfo.name);
        PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        assertEquals(BuildConfig.VERSION_NAME, info.versionName);
    }
}
