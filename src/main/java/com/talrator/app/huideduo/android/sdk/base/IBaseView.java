package com.talrator.app.huideduo.android.sdk.base;

/**
 * 所有契约 View 接口的父接口；BaseMVPActivity 与 BaseMVPFragment 实现它。
 */
public interface IBaseView {
}
