/*
 * Loads order data for an order screen. Each request method asks the model from getModel for an
 * observable, subscribes to it and registers the subscription with the inherited mRxManager. Every
 * response takes the same path: dismiss the loading indicator, stop if the view is gone, unwrap
 * the payload with AppUtils.desDatas, parse it as a second BaseBean, then either hand its data
 * string to one view callback on state "0000" or toast its message. Failures go to a new
 * BaseErrorObserver, and a request starts only while both mIModel and mIView are set.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.contract.OrderContract;
import com.talrator.app.huideduo.android.model.OrderModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

public class OrderPresenter extends OrderContract.IOrderPresenter {

    /**
     * Nothing runs at start; each load begins only when its own request method is called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public OrderContract.IOrderModel getModel() {
        // Each call builds a new OrderModel instance rather than returning a shared one.
        return new OrderModel();
    }

    @Override
    public void getBuyOrderList(Map<String, String> map) {
        // The model and the view must both be attached; otherwise the call returns without a
        // request and the view never gets a callback.
        if(mIModel != null && mIView != null) {
            // The subscription is registered with mRxManager, so the manager holds it along with
            // the presenter's other requests.
            mRxManager.register(mIModel.getBuyOrderList(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    // The indicator is closed before the view check, so it still closes when the
                    // view has detached while the request was in flight.
                    Loading.dismiss();
                    // The view can detach between subscribing and the response arriving, so it is
                    // checked again here before any callback reaches it.
                    if (mIView == null) return;
                    // The outer BaseBean carries only a wrapped payload; desData is the JSON text
                    // of an inner BaseBean that holds the state, message and data actually used.
                    String desData = AppUtils.desDatas(baseBean.getData());
                    // baseBean is reassigned, so the state check below reads the inner envelope,
                    // not the outer one.
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    // Only state "0000" reaches the view; any other state shows the server message
                    // as a toast and leaves the view unchanged.
                    if (baseBean.getState().equals("0000")) {
                        // The view gets the inner data as a raw string and parses it itself.
                        mIView.updataBuyOrderUi(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Same flow as getBuyOrderList; a "0000" result goes to updataSaleOrderUi.
     */
    @Override
    public void getSaleOrderList(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getSaleOrderList(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        mIView.updataSaleOrderUi(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Same flow as getBuyOrderList; a "0000" result goes to updateOrderDetailUi as a string.
     */
    @Override
    public void getOrderDetail(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getOrderDetail(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        mIView.updateOrderDetailUi(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Same flow as getBuyOrderList; a "0000" result goes to updateOrderProductInfo.
     */
    @Override
    public void getOrderProductInfo(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getOrderProductInfo(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        mIView.updateOrderProductInfo(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Same flow as getBuyOrderList; a "0000" result goes to updateOrderCheckList.
     */
    @Override
    public void getOrderCheckList(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getOrderCheckList(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        mIView.updateOrderCheckList(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Same flow as getBuyOrderList; a "0000" result goes to updateOrderPhotoList.
     */
    @Override
    public void getOrderPhotoList(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getOrderPhotoList(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        mIView.updateOrderPhotoList(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }
}
