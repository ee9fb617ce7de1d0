/*
 * Presenter for customer and consumption data, built on CustomerModel. Each method checks that a
 * model and a view are attached, subscribes to one model request, and on response hides the
 * loading indicator. The body is then passed through AppUtils.desDatas and parsed as a BaseBean,
 * and the code branches on its state. The inner data string reaches the view unparsed;
 * updateCustomerInfo sends only a completion signal.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.contract.CustomerContract;
import com.talrator.app.huideduo.android.model.CustomerModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

public class CustomerPresenter extends CustomerContract.ICustomerPresenter {
    /**
     * No work at start; requests are made only when the view calls the methods below.
     */
    @Override
    public void onStart() {
    }

    /**
     * Returns a new CustomerModel on every call, so nothing is cached here.
     */
    @Override
    public CustomerContract.ICustomerModel getModel() {
        return new CustomerModel();
    }

    /**
     * Without a model or view the request is never sent, so callers get no callback and no toast.
     */
    @Override
    public void getCustomerTotal(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }
        mRxManager.register(mIModel.getCustomerTotal(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                // Hidden first so the indicator does not stay on screen if the view was cleared
                // while the request was running.
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                // The outer BaseBean's data is itself encoded; after desDatas it is JSON for a
                // second BaseBean that carries the real state, msg and data.
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                // Only the state "0000" reaches the view; every other state is shown as a toast of
                // the server's msg.
                if (result.getState().equals("0000")) {
                    mIView.updateCustomerTotalUi(result.getData());
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    @Override
    public void getCustomerList(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }
        mRxManager.register(mIModel.getCustomerList(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    mIView.updateCustomerListUi(result.getData());
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Write request: the response data is not used, and the view is only told that the update went
     * through.
     */
    @Override
    public void updateCustomerInfo(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }
        mRxManager.register(mIModel.updateCustomerInfo(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    // The view gets no payload here, so it must hold on to or reload whatever it
                    // sent.
                    mIView.updateCustomerInfoSuccess();
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    @Override
    public void getConsumptionTotal(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }
        mRxManager.register(mIModel.getConsumptionTotal(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    mIView.updateConsumptionTotalUi(result.getData());
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Same flow as getConsumptionTotal; the list arrives as an unparsed string for the view to
     * read.
     */
    @Override
    public void getConsumptionList(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }
        mRxManager.register(mIModel.getConsumptionList(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    mIView.updateConsumptionList(result.getData());
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }
}
