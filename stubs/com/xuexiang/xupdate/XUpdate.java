package com.xuexiang.xupdate;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;

/**
 * Stand-in for the XUpdate library (com.github.xuexiangjys:XUpdate), which no registry here serves.
 * update() fetches the update URL on a background thread and, when the answer names a newer version,
 * offers it in a dialog whose button opens the download address; nothing is downloaded here.
 * The answer is XUpdate's default JSON: Code (0 = ok), UpdateStatus (0 none, 1 update, 2 forced),
 * VersionCode, VersionName, ModifyContent, DownloadUrl.
 * When the system property app.api.host is set (e.g. http://127.0.0.1:8089), it replaces the URL's
 * scheme://host:port, as the app's Retrofit helper does.
 */
public class XUpdate {

    private static final String TAG = "XUpdate";

    public static Builder newBuild(Context context) {
        return new Builder(context);
    }

    public static class Builder {

        private final Context context;
        private String updateUrl;

        Builder(Context context) {
            this.context = context;
        }

        public Builder updateUrl(String updateUrl) {
            this.updateUrl = updateUrl;
            return this;
        }

        /**
         * 检查更新，有新版本时弹窗提示
         */
        public void update() {
            Handler main = new Handler(Looper.getMainLooper());
            new Thread(() -> {
                try {
                    JSONObject answer = new JSONObject(fetch(resolve(updateUrl)));
                    main.post(() -> offer(answer));
                } catch (IOException | JSONException e) {
                    Log.w(TAG, "update check failed: " + e);
                }
            }, "XUpdate").start();
        }

        private void offer(JSONObject answer) {
            if (answer.optInt("Code", -1) != 0 || answer.optInt("UpdateStatus") == 0
                    || answer.optInt("VersionCode") <= currentVersionCode()) {
                return;
            }
            if (context instanceof Activity && ((Activity) context).isFinishing()) {
                return;
            }
            boolean force = answer.optInt("UpdateStatus") == 2;
            String downloadUrl = answer.optString("DownloadUrl");
            AlertDialog.Builder dialog = new AlertDialog.Builder(context)
                    .setTitle("是否升级到" + answer.optString("VersionName") + "版本？")
                    .setMessage(answer.optString("ModifyContent"))
                    .setCancelable(!force)
                    .setPositiveButton("升级", (d, which) -> {
                        if (TextUtils.isEmpty(downloadUrl)) {
                            return;
                        }
                        try {
                            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
                        } catch (ActivityNotFoundException e) {
                            Log.w(TAG, "no app opens " + downloadUrl);
                        }
                    });
            if (!force) {
                dialog.setNegativeButton("以后再说", null);
            }
            dialog.show();
        }

        private long currentVersionCode() {
            try {
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
            } catch (PackageManager.NameNotFoundException e) {
                return Long.MAX_VALUE;
            }
        }
    }

    /**
     * 设置了 app.api.host 时用它替换地址的 scheme://host:port
     */
    private static String resolve(String url) {
        String host = System.getProperty("app.api.host");
        if (TextUtils.isEmpty(host)) {
            return url;
        }
        URI uri = URI.create(url);
        String query = uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery();
        return host.replaceAll("/+$", "") + uri.getRawPath() + query;
    }

    private static String fetch(String url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try (InputStream in = connection.getInputStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString("UTF-8");
        } finally {
            connection.disconnect();
        }
    }
}
