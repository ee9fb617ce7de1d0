/*
 * Event object posted on EventBus. Each constructor fills only its own fields and leaves the rest
 * null, so receivers must read the fields that match the constructor the sender used.
 */
package com.talrator.app.huideduo.android.sdk.manager;

/**
 * 通过 EventBus 发送的页面消息：message 区分事件，bean 为附带的数据，
 * startTime 与 endTime 为接收处读取的筛选时间段。
 */
public class MessageEvent {

    private String message;
    private Object bean;
    private String startTime;
    private String endTime;

    public MessageEvent(String message) {
        this.message = message;
    }

    public MessageEvent(String message, Object bean) {
        this.message = message;
        this.bean = bean;
    }

    public MessageEvent(String message, String startTime, String endTime) {
        this.message = message;
        this.startTime = startTime;
        this.endTime = endTime;
    }

    public String getMessage() {
        return message;
    }

    /**
     * 按接收处的类型返回附带的数据。
     */
    @SuppressWarnings("unchecked")
    public <T> T getBean() {
        // Erasure makes this cast unchecked, so a wrong T fails with ClassCastException at the
        // caller's assignment, not here.
        return (T) bean;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
