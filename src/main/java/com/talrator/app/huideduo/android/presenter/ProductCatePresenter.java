/*
 * Fetches product category lists for the view. Each request runs only while mIModel and mIView are
 * attached, subscribes to the model's observable and registers the subscription with mRxManager. A
 * response dismisses the loading indicator, returns if the view has gone, unwraps the payload with
 * AppUtils.desDatas into an inner BaseBean, and passes its data string to the view on state "0000"
 * or toasts its message otherwise.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.contract.ProductCateContract;
import com.talrator.app.huideduo.android.model.ProductCateModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

public class ProductCatePresenter extends ProductCateContract.IProductCatePresenter {
    /**
     * Nothing runs at start; the two list methods start all the work.
     */
    @Override
    public void onStart() {

    }

    @Override
    public ProductCateContract.IProductCateModel getModel() {
        // A new ProductCateModel is built on every call.
        return new ProductCateModel();
    }

    @Override
    public void getProductCateList(Map<String, String> map) {
        // If either the model or the view is missing, the call returns without a request.
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getProductCateList(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    // The decoded outer payload is parsed as a second BaseBean, and only that
                    // inner bean's state and data are used.
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    // Any state other than "0000" only shows a toast; the view keeps its current
                    // content.
                    if (baseBean.getState().equals("0000")) {
                        mIView.updateProductCateUi(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Same flow as getProductCateList; a "0000" result goes to updateProductCateNewTypeUi.
     */
    @Override
    public void getProductCateNewTypeList(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getProductCateNewTypeList(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        mIView.updateProductCateNewTypeUi(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }
}
