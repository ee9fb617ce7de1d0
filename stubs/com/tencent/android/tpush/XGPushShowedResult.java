package com.tencent.android.tpush;

/**
 * Stand-in for the XG push SDK's XGPushShowedResult (com.tencent.xinge), which no registry here serves.
 * A push message that was shown as a notification.
 */
public class XGPushShowedResult {

    private final String title;
    private final String content;
    private final String customContent;

    XGPushShowedResult(String title, String content, String customContent) {
        this.title = title;
        this.content = content;
        this.customContent = customContent;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /**
     * 推送时附带的自定义内容（JSON）
     */
    public String getCustomContent() {
        return customContent;
    }
}
