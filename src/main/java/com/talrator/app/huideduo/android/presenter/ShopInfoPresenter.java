/*
 * Loads, saves and uploads images for shop information. Each method needs both mIModel and mIView,
 * subscribes to the model's observable and registers the subscription with mRxManager. A response
 * dismisses the loading indicator, returns if the view has gone and unwraps the payload with
 * AppUtils.desDatas into an inner BaseBean. On state "0000" it calls one view callback; otherwise
 * it toasts the message.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.contract.ShopInfoContract;
import com.talrator.app.huideduo.android.model.ShopInfoModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

import okhttp3.MultipartBody;

public class ShopInfoPresenter extends ShopInfoContract.IShopInfoPresenter {

    /**
     * Nothing runs at start; work begins only from the request methods.
     */
    @Override
    public void onStart() {

    }

    @Override
    public ShopInfoContract.IShopInfoModel getModel() {
        // A new ShopInfoModel is built on each call.
        return new ShopInfoModel();
    }

    @Override
    public void getShopInfo(Map<String, String> map) {
        // If the model or the view is missing, the call returns without a request.
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getShopInfo(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    // The decoded outer payload becomes the inner BaseBean, whose state decides
                    // between the success callback and the toast.
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        // The view gets the inner data as a raw string and parses it itself.
                        mIView.updateShopInfoUi(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Same flow as getShopInfo, but on "0000" the inner data is ignored: saveShopInfoSuccess takes
     * no argument.
     */
    @Override
    public void saveShopInfo(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.saveShopInfo(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        // Reached only on state "0000"; any other state shows the message as a
                        // toast instead.
                        mIView.saveShopInfoSuccess();
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * The multipart body goes to the model unchanged; on "0000" uploadSuccess receives the inner
     * data string.
     */
    @Override
    public void uploadImg(MultipartBody part) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.uploadImg(part).subscribe(new BaseObserver<BaseBean>() {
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
    }
}
