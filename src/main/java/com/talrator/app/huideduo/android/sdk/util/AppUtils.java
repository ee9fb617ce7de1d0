/*
 * Static helpers built around one application Context set by init. Request bodies go from JSON
 * through DES with the stored key and then Base64 into a single form field. Replies are
 * Base64-decoded back into JSON, and login state lives in SP. init must run before getContext,
 * getDeviceId or anything that reads resources.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.collection.ArrayMap;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.talrator.app.huideduo.android.apiBean.PostParams;
import com.talrator.app.huideduo.android.sdk.config.AppConfig;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;

/**
 * 应用级工具：全局 Context（由 Application 设置）、请求参数编码与返回数据解码、设备号、退出登录等。
 */
public class AppUtils {

    private static Context sContext;

    public static void init(Context context) {
        // Keeps the application context rather than the caller's, so an activity passed in is not
        // retained.
        sContext = context.getApplicationContext();
    }

    public static Context getContext() {
        return sContext;
    }

    /**
     * 请求参数：对象转 JSON（不转义 HTML 字符）后 Base64 编码，作为表单字段 data 提交。
     */
    public static String base64Params(Object params) {
        // HTML escaping is off, so characters such as < and = stay literal in the JSON instead of
        // becoming unicode escapes.
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        return Base64Util.encode(gson.toJson(params).getBytes(StandardCharsets.UTF_8));
    }

    /**
     * 表单参数：uNo、dNo，有 json 时用登录密钥加密放进 data，整体经 base64Params 作为字段 data。
     */
    public static Map<String, String> postData(String json) {
        PostParams params = new PostParams();
        params.setuNo(StringUtils.getuNo());
        params.setdNo(StringUtils.getdNo());
        // With null json the data field is left unset, so only uNo and dNo are sent.
        if (json != null) {
            params.setData(DesUtil.encode(StringUtils.getKey(), json));
        }
        Map<String, String> map = new ArrayMap<>();
        // The map always holds exactly one entry, "data", carrying the whole PostParams object.
        map.put("data", base64Params(params));
        return map;
    }

    /**
     * 返回数据：外层 data 为 Base64 编码的 JSON，解码失败时返回空字符串。
     */
    public static String desDatas(String data) {
        try {
            // Only Base64 decoding happens here, with no key; malformed input throws
            // IllegalArgumentException, which the catch turns into the empty string.
            return new String(Base64Util.decode(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            Log.e("AppUtils", "desDatas failed", e);
            return "";
        }
    }

    /**
     * 设备号：ANDROID_ID，取不到时生成一个并保存。
     */
    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        String id = Settings.Secure.getString(sContext.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (StringUtils.isEmpty(id)) {
            // Concatenating with "" turns whatever SP returns into a String.
            id = SP.get("deviceId", "") + "";
            if (id.isEmpty()) {
                // The random id is saved, so later calls without ANDROID_ID return the same value.
                id = UUID.randomUUID().toString();
                SP.put("deviceId", id);
            }
        }
        return id;
    }

    /**
     * 清除保存的登录信息（密钥、uNo、dNo、商户类型、手机号等）。
     */
    public static void loginOut() {
        // The deviceId entry is not removed, so the device number survives logout.
        SP.remove("key");
        SP.remove("uNo");
        SP.remove("dNo");
        SP.remove("token");
        SP.remove("phone");
        SP.remove("coldchain");
        SP.remove(AppConfig.untionId);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the view's window token, so the view must be attached to a window for the
            // keyboard to close.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Returns an empty string rather than null when the package lookup fails.
            return "";
        }
    }
}
