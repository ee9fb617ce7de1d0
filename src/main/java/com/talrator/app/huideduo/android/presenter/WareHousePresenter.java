/*
 * Turns warehouse screen requests into model calls and sends each decoded result back to the view.
 * Every method follows one path: return at once if the presenter is detached, subscribe to the
 * model's observable, and register the subscription with mRxManager so detachMV cancels it. In
 * setData it dismisses the loading indicator, decodes the envelope's data into a second BaseBean
 * and checks its state. On state "0000" the inner data goes to the matching view callback; any
 * other state shows msg as a toast, and stream errors go to BaseErrorObserver.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.bean.WareHouseBean;
import com.talrator.app.huideduo.android.contract.WareHouseContract;
import com.talrator.app.huideduo.android.model.WareHouseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 库房：出库单列表、详情、收货员、物流、提货完成和物流凭证上传
 */
public class WareHousePresenter extends WareHouseContract.IWareHousePresenter {
    @Override
    public void onStart() {

    }

    /**
     * Creates a new model on every call; no instance is cached here.
     */
    @Override
    public WareHouseContract.IWareHouseModel getModel() {
        return new WareHouseModel();
    }

    @Override
    public void getDepotList(Map<String, String> data) {
        // Both fields are null before attachMV and after detachMV, so a call made then sends no
        // request at all.
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getDepotList(data).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                // Dismissed before the view check, so the indicator closes even when the view has
                // been cleared.
                Loading.dismiss();
                // Guards against a view that detachMV has already cleared.
                if (mIView == null) return;
                // desDatas turns the outer data text into JSON, which Gson reads as another
                // BaseBean with its own state, msg and data; that inner bean replaces the outer
                // one from here on.
                String desData = AppUtils.desDatas(baseBean.getData());
                baseBean = new Gson().fromJson(desData, BaseBean.class);
                // Only the exact state "0000" counts as success; every other state, known or not,
                // just shows msg.
                if (baseBean.getState().equals("0000")) {
                    // Only the list needs a second step: its inner data goes through
                    // DesUtil.decode with the key from StringUtils.getKey before it is parsed into
                    // WareHouseBean. The other methods hand the inner data string to the view as
                    // it is.
                    String s = DesUtil.decode(StringUtils.getKey(), baseBean.getData());
                    mIView.updateDepotList(getGson().fromJson(s, WareHouseBean.class));
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Same path as getDepotList without the second decode; updateDepotInfo receives the inner data
     * string unparsed.
     */
    @Override
    public void getDepotInfo(Map<String, String> data) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getDepotInfo(data).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) return;
                String desData = AppUtils.desDatas(baseBean.getData());
                baseBean = new Gson().fromJson(desData, BaseBean.class);
                if (baseBean.getState().equals("0000")) {
                    mIView.updateDepotInfo(baseBean.getData());
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Same path as getDepotInfo; the inner data string goes to updateSavePerInfo.
     */
    @Override
    public void getSavePerInfo(Map<String, String> data) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getSavePerInfo(data).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) return;
                String desData = AppUtils.desDatas(baseBean.getData());
                baseBean = new Gson().fromJson(desData, BaseBean.class);
                if (baseBean.getState().equals("0000")) {
                    mIView.updateSavePerInfo(baseBean.getData());
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Same path as getDepotInfo; the inner data string goes to updateGoodsClerk.
     */
    @Override
    public void getGoodsClerk(Map<String, String> data) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getGoodsClerk(data).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) return;
                String desData = AppUtils.desDatas(baseBean.getData());
                baseBean = new Gson().fromJson(desData, BaseBean.class);
                if (baseBean.getState().equals("0000")) {
                    mIView.updateGoodsClerk(baseBean.getData());
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Same path as getDepotInfo; the inner data string goes to updateLogistics.
     */
    @Override
    public void getLogistics(Map<String, String> data) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getLogistics(data).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) return;
                String desData = AppUtils.desDatas(baseBean.getData());
                baseBean = new Gson().fromJson(desData, BaseBean.class);
                if (baseBean.getState().equals("0000")) {
                    mIView.updateLogistics(baseBean.getData());
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Takes a ready multipart body instead of a parameter map. On success uploadSuccess gets the
     * inner data string; on failure no view callback runs, so the view learns of it only through
     * the toast.
     */
    @Override
    public void uploadImg(MultipartBody multipartBody) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.uploadImg(multipartBody).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) return;
                String desData = AppUtils.desDatas(baseBean.getData());
                baseBean = new Gson().fromJson(desData, BaseBean.class);
                if (baseBean.getState().equals("0000")) {
                    mIView.uploadSuccess(baseBean.getData());
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Same path as getDepotInfo; the inner data string goes to updateAccomplish.
     */
    @Override
    public void getAccomplish(Map<String, String> data) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getAccomplish(data).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) return;
                String desData = AppUtils.desDatas(baseBean.getData());
                baseBean = new Gson().fromJson(desData, BaseBean.class);
                if (baseBean.getState().equals("0000")) {
                    mIView.updateAccomplish(baseBean.getData());
                } else {
                    ToastUtils.showToast(baseBean.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }
}
