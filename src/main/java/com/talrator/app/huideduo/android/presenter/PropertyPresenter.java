/*
 * Sends property requests for the view: an image upload, a repair-order submission, the
 * repair-order list and one repair record. Each method runs only while mIModel and mIView are set,
 * subscribes to the model's observable and registers the subscription with mRxManager. Every
 * response dismisses the loading indicator, returns if the view has detached, unwraps the payload
 * with AppUtils.desDatas into an inner BaseBean, and then either passes its data string to one
 * view callback on state "0000" or toasts its message. Failures go to a new BaseErrorObserver.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.contract.PropertyContract;
import com.talrator.app.huideduo.android.model.PropertyModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

import okhttp3.MultipartBody;

public class PropertyPresenter extends PropertyContract.IPropertyPresenter {
    /**
     * Nothing runs at start; the request methods start all the work.
     */
    @Override
    public void onStart() {

    }

    @Override
    public PropertyContract.IPropertyModel getModel() {
        // A new PropertyModel is built on every call.
        return new PropertyModel();
    }


    /**
     * The multipart body is handed to the model exactly as the caller built it; this presenter
     * neither reads nor changes its parts.
     */
    @Override
    public void uploadImg(MultipartBody part) {
        // Without both the model and the view attached, no upload is made and uploadSuccess is
        // never called.
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.uploadImg(part).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    // Closed before the view check, so the indicator is dismissed even when the
                    // view has already gone.
                    Loading.dismiss();
                    if (mIView == null) return;
                    // The outer bean only wraps the payload; its decoded text is parsed into the
                    // inner bean whose state is checked.
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    // On "0000" the view gets the inner data string; any other state only toasts
                    // the message.
                    if (baseBean.getState().equals("0000")) {
                        mIView.uploadSuccess(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Submits the map through cRepairsOrder; a "0000" result goes to cRepairsOrderSuccess with the
     * inner data string.
     */
    @Override
    public void cRepairsOrder(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.cRepairsOrder(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        mIView.cRepairsOrderSuccess(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Same flow; a "0000" result goes to uploadRepairsOrderListUI as a raw string.
     */
    @Override
    public void getRepairsOrderList(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getRepairsOrderList(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        mIView.uploadRepairsOrderListUI(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Same flow; a "0000" result goes to uploadRepairsInfotUI as a raw string.
     */
    @Override
    public void getRepairsInfo(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getRepairsInfo(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        mIView.uploadRepairsInfotUI(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }
}
