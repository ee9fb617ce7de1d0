package com.talrator.app.huideduo.android.sdk.base;

/**
 * 所有 Model 的父类。
 */
public abstract class BaseModel implements IBaseModel {
}
