/*
 * Shares a web link, with its title, description and optional thumbnail, into a WeChat chat
 * through the WeChat open SDK. It registers the app id first and stops with a toast when WeChat is
 * not installed.
 */
package com.talrator.app.huideduo.android.sdk.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信分享
 */
public class WxShareUtils {
    /** 微信要求缩略图不超过 32K，先缩到这个边长 */
    private static final int THUMB_SIZE = 150;

    /**
     * 分享网页到微信会话；没有安装微信时提示用户
     *
     * @param context     上下文
     * @param appId       微信 APPID
     * @param webUrl      分享链接
     * @param title       分享标题
     * @param description 分享描述
     * @param bitmap      缩略图
     */
    public static void shareWeb(Context context, String appId, String webUrl, String title, String description, Bitmap bitmap) {
        IWXAPI wxApi = WXAPIFactory.createWXAPI(context, appId, true);
        wxApi.registerApp(appId);
        if (!wxApi.isWXAppInstalled()) {
            ToastUtils.showToast("您还没有安装微信");
            return;
        }
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = webUrl;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        if (bitmap != null) {
            // Scaled to a 150 by 150 square whatever the source shape, so a picture that is not
            // square is stretched.
            Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
            msg.setThumbImage(thumb);
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The time suffix gives each request its own transaction tag.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the link to a chat, not to the timeline.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        wxApi.sendReq(req);
    }
}
