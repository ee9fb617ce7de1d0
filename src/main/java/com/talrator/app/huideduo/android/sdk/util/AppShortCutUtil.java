/*
 * Sets the launcher icon badge number. The count is clamped and stored, then the default home
 * app's package and this app's launch activity are looked up. The lower-cased launcher package
 * name selects which badge call is made. Failures on the launcher side are printed and ignored.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

/**
 * 桌面图标角标。华为/荣耀桌面走其 badge 接口，三星等桌面走 BADGE_COUNT_UPDATE 广播；
 * 没有角标接口的桌面只记下数量，不做任何显示。
 */
public class AppShortCutUtil {
    private static int mCount;

    public static void setCount(int count, Context context) {
        // Negative counts become 0, e.g. -3 gives 0; the value is stored even when no badge call
        // is made.
        mCount = Math.max(count, 0);
        String launcher = getLauncherPackage(context);
        if (launcher == null) {
            return;
        }
        ComponentName launchComponent = getLaunchComponent(context);
        if (launchComponent == null) {
            return;
        }
        try {
            // Matching is by substring of the lower-cased launcher package, so any package
            // containing "huawei" or "honor" takes this branch.
            if (launcher.contains("huawei") || launcher.contains("honor")) {
                Bundle extra = new Bundle();
                extra.putString("package", context.getPackageName());
                extra.putString("class", launchComponent.getClassName());
                extra.putInt("badgenumber", mCount);
                // If the launcher has no such provider, this call throws and the catch below
                // absorbs it.
                context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra);
            } else if (launcher.contains("samsung") || launcher.contains("lge") || launcher.contains("sony")) {
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", mCount);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", launchComponent.getClassName());
                // Launchers that do not listen for this broadcast simply ignore it.
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            // 桌面不支持时忽略
            e.printStackTrace();
        }
    }

    private static String getLauncherPackage(Context context) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        // Resolves the home activity the system would start for ACTION_MAIN with CATEGORY_HOME.
        ResolveInfo info = context.getPackageManager().resolveActivity(intent, 0);
        if (info == null || info.activityInfo == null) {
            return null;
        }
        return info.activityInfo.packageName.toLowerCase();
    }

    private static ComponentName getLaunchComponent(Context context) {
        // Both badge calls name the launch activity's class, so no launch intent means no badge
        // call at all.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return intent == null ? null : intent.getComponent();
    }
}
