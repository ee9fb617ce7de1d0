/*
 * Runs the goods, replenish-history, add-goods, order-creation, order-info and over-sold requests
 * for one screen. Each method checks that mIModel and mIView are attached, subscribes to the
 * model's observable and registers the subscription with mRxManager. Each response dismisses the
 * loading indicator, returns if the view has gone, unwraps the payload with AppUtils.desDatas and
 * parses it as an inner BaseBean, whose state decides between a view callback and a toast. The
 * goods and replenish-history results are decoded a second time and parsed into typed beans; the
 * others reach the view as raw strings.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.bean.MyGoodsBean;
import com.talrator.app.huideduo.android.bean.ReplenishHistoryBean;
import com.talrator.app.huideduo.android.contract.OrdersClodContract;
import com.talrator.app.huideduo.android.model.OrdersClodModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

public class OrdersClodPresenter extends OrdersClodContract.IAccountManageClodPresenter {
    /**
     * Nothing runs at start; work begins only from the request methods.
     */
    @Override
    public void onStart() {

    }

    @Override
    public void getMyGoodsList(Map<String, String> map) {
        // Without both the model and the view attached, no request is sent and no callback
        // follows.
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getMyGoodsList(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    // The indicator closes first, so it is dismissed even when the view has
                    // already detached.
                    Loading.dismiss();
                    if (mIView == null) return;
                    // The outer bean only wraps the payload; its decoded text is the JSON of the
                    // inner BaseBean used below.
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    // State "0000" takes the success branch; any other state toasts the inner
                    // message and the view is not updated.
                    if (baseBean.getState().equals("0000")) {
                        String data = baseBean.getData();
                        // The inner data is itself encoded, so it is decoded again with the key
                        // from StringUtils.getKey() before parsing.
                        String s = DesUtil.decode(StringUtils.getKey(), data);
                        // The inherited getGson() turns the decoded text into a MyGoodsBean, so
                        // this view callback gets a typed object rather than a string.
                        mIView.updateMyGoodsList(getGson().fromJson(s, MyGoodsBean.class));
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Same double unwrapping as getMyGoodsList; the second decode is parsed into a
     * ReplenishHistoryBean for updateReplenishHistoryList.
     */
    @Override
    public void getReplenishHistoryList(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getReplenishHistoryList(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        String data = baseBean.getData();
                        String s = DesUtil.decode(StringUtils.getKey(), data);
                        mIView.updateReplenishHistoryList(getGson().fromJson(s, ReplenishHistoryBean.class));
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Only one unwrapping step here: the inner data goes to updateAddGoodsList as a raw string.
     */
    @Override
    public void getAddGoodsList(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getAddGoodsList(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        mIView.updateAddGoodsList(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Single unwrapping; a "0000" result goes to updateCreatOrderList as a string.
     */
    @Override
    public void getCreatOrderList(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getCreatOrderList(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean baseBean) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(baseBean.getData());
                    baseBean = new Gson().fromJson(desData, BaseBean.class);
                    if (baseBean.getState().equals("0000")) {
                        mIView.updateCreatOrderList(baseBean.getData());
                    } else {
                        ToastUtils.showToast(baseBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Same flow with the response named t; t is reassigned to the inner bean before its state is
     * read.
     */
    @Override
    public void getOrderInfo(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getOrderInfo(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean t) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(t.getData());
                    t = new Gson().fromJson(desData, BaseBean.class);
                    if(t.getState().equals("0000")) {
                        mIView.updateOrderInfoUI(t.getData());
                    }else {
                        ToastUtils.showToast(t.getMsg());
                    }
                }
            },new BaseErrorObserver()));
        }
    }

    /**
     * Same flow as getOrderInfo; a "0000" result goes to updateIsOverSoldUI.
     */
    @Override
    public void getIsOverSold(Map<String, String> map) {
        if(mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getIsOverSold(map).subscribe(new BaseObserver<BaseBean>() {
                @Override
                public void setData(BaseBean t) {
                    Loading.dismiss();
                    if (mIView == null) return;
                    String desData = AppUtils.desDatas(t.getData());
                    t = new Gson().fromJson(desData, BaseBean.class);
                    if(t.getState().equals("0000")) {
                        mIView.updateIsOverSoldUI(t.getData());
                    }else {
                        ToastUtils.showToast(t.getMsg());
                    }
                }
            },new BaseErrorObserver()));
        }
    }

    @Override
    public OrdersClodContract.IAccountManageClodModel getModel() {
        return new OrdersClodModel();
    }
}
