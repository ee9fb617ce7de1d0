package com.talrator.app.huideduo.android.sdk.config;

/**
 * 配置常量。
 */
public class AppConfig {
    //SP 中保存微信 unionid 的键
    public static final String untionId = "untionId";
}
