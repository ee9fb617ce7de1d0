package com.tencent.android.tpush;

/**
 * Stand-in for the XG push SDK's XGPushClickedResult (com.tencent.xinge), which no registry here serves.
 * The push notification whose click opened the app.
 */
public class XGPushClickedResult {

    private final String customContent;

    XGPushClickedResult(String customContent) {
        this.customContent = customContent;
    }

    /**
     * 推送时附带的自定义内容（JSON）
     */
    public String getCustomContent() {
        return customContent;
    }
}
