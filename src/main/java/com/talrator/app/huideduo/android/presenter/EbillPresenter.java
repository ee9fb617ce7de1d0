/*
 * Feeds the electronic bill page with three read-only queries: the order list, the credit list and
 * credit details. Each query checks that a model and view are attached, subscribes to the model's
 * observable built from the parameter map and registers it with mRxManager. The reply is decrypted
 * with AppUtils.desDatas, parsed by Gson into an inner BaseBean, and its state decides between
 * passing data to the view and showing a toast. getModel supplies the model these calls use.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.contract.EbillContract;
import com.talrator.app.huideduo.android.model.EbillModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

/*电子账页面的Presenter*/
public class EbillPresenter extends EbillContract.IEbillPresenter {

    @Override
    public void getEbillOrderList(Map<String, String> map) {
        // If either the model or the view is missing, no request is made and nothing is reported.
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getEbillOrderList(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        // Runs before the view check so loading is cleared even when the page was
                        // closed mid-request.
                        Loading.dismiss();//结束loading
                        if (mIView == null) {
                            return;
                        }
                        String desdata = AppUtils.desDatas(bean.getData());//解密json成string
                        BaseBean mbean = new Gson().fromJson(desdata, BaseBean.class);//再次封装成实体类
                        // Only the inner bean's state is checked. "0000" updates the order list,
                        // and any other value only shows the inner message.
                        if (mbean.getState().equals("0000")) {
                            mIView.updateEbillOrderListUi(mbean.getData());
                        } else {
                            ToastUtils.showToast(mbean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void getCreditList(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        // Same flow as the order list, ending in the credit list callback.
        mRxManager.register(mIModel.getCreditList(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();//结束loading
                        if (mIView == null) {
                            return;
                        }
                        String desdata = AppUtils.desDatas(bean.getData());//解密json成string
                        BaseBean mbean = new Gson().fromJson(desdata, BaseBean.class);//再次封装成实体类
                        if (mbean.getState().equals("0000")) {
                            mIView.updateCreditListUi(mbean.getData());
                        } else {
                            ToastUtils.showToast(mbean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void getCreditInfo(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        // Same flow again; the detail payload reaches the view as the inner data string.
        mRxManager.register(mIModel.getCreditInfo(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();//结束loading
                        if (mIView == null) {
                            return;
                        }
                        String desdata = AppUtils.desDatas(bean.getData());//解密json成string
                        BaseBean mbean = new Gson().fromJson(desdata, BaseBean.class);//再次封装成实体类
                        if (mbean.getState().equals("0000")) {
                            mIView.updateCreditInfoUi(mbean.getData());
                        } else {
                            ToastUtils.showToast(mbean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * A new EbillModel is created on every call.
     */
    @Override
    public EbillContract.IEbillModel getModel() {
        return new EbillModel();
    }

    /**
     * No work on start; data is fetched only when the view calls a query.
     */
    @Override
    public void onStart() {

    }
}
