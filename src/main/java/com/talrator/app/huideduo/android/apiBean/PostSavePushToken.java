/*
 * Write-only holder of a push token and its channel, both null until set.
 */
package com.talrator.app.huideduo.android.apiBean;

/**
 * Request body registering the push token and its channel.
 */
public class PostSavePushToken {

    private String token;
    private String channel;

    public void setToken(String token) {
        this.token = token;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
