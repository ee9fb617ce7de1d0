package com.tencent.android.tpush;

/**
 * Stand-in for the XG push SDK's XGIOperateCallback (com.tencent.xinge), which no registry here serves.
 * Told the outcome of registering or binding an account; data is the device token.
 */
public interface XGIOperateCallback {

    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
