package com.talrator.app.huideduo.android.sdk.base;

/**
 * 所有契约 Model 接口的父接口。
 */
public interface IBaseModel {
}
