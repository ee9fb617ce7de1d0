/*
 * Presenter that turns each payment-fee screen request into a call on the contract's model and
 * sends the reply back to the view. Every public method follows the same path: it returns early if
 * mIModel or mIView is missing, subscribes to the model's stream, and registers the subscription
 * with mRxManager. On each reply the loading indicator is dismissed. AppUtils.desDatas then
 * unwraps the payload into a BaseBean carrying state, msg and data. Only state "0000" goes on: it
 * decodes data a second time with DesUtil.decode and the StringUtils.getKey() key, then parses the
 * result into a typed bean. Any other state calls updateAddError and toasts the message.
 */
package com.talrator.app.huideduo.android.presenter;

import com.talrator.app.huideduo.android.bean.CreateOrderBean;
import com.talrator.app.huideduo.android.bean.EleBillingBean;
import com.talrator.app.huideduo.android.bean.PaymentBean;
import com.talrator.app.huideduo.android.bean.PaymentRecordsBean;
import com.talrator.app.huideduo.android.bean.WaterAndEleRechargeHistoryBean;
import com.talrator.app.huideduo.android.bean.WaterBillingBean;
import com.talrator.app.huideduo.android.contract.MyPaymentFeesContract;
import com.talrator.app.huideduo.android.model.MyPaymentFeesModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

public class MyPaymentFeesPresenter extends MyPaymentFeesContract.IAdmissionPresenter {

    /**
     * Left empty, so nothing is requested on start; every request goes out only when the view
     * calls one of the methods below.
     */
    @Override
    public void onStart() {
    }



    /**
     * Fetches payment type data. The request map goes to the model unchanged, so the caller
     * supplies every parameter. On success the twice-decoded JSON becomes a PaymentBean for
     * updatatypeUi.
     */
    @Override
    public void gettype( Map<String, String> map) {
        // Without both the model and the view there is nothing to call or update, so the request
        // is not sent and no error is shown.
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.gettype(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        // Dismissed before the view check so the loading indicator is cleared even
                        // when the view is gone by the time the reply arrives.
                        Loading.dismiss();
                        // Checked again because this callback runs after the subscribing method
                        // has returned, and mIView may no longer be set by then.
                        if (mIView == null) {
                            return;
                        }
                        // First layer: the raw data field is unwrapped into JSON for an inner
                        // BaseBean, whose state and msg decide the branch below.
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = getGson().fromJson(datas, BaseBean.class);
                        // Only the exact string "0000" leads to the success branch; every other
                        // state goes to the error branch.
                        if (bean.getState().equals("0000")) {
                            String data = bean.getData();
                            // Second layer: the inner data is decoded again with the shared key,
                            // giving the JSON text that Gson maps onto the response bean.
                            String json = DesUtil.decode(StringUtils.getKey(), data);
                            PaymentBean bean1 = getGson().fromJson(json, PaymentBean.class);
                            mIView.updatatypeUi(bean1);
                        }else {
                            // updateAddError lets the view react before the server's msg is
                            // toasted; every method in this class ends this way on a non-"0000"
                            // state.
                            mIView.updateAddError();
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Unlike the other calls, this one passes the decoded allowance JSON to the view as a raw
     * string, leaving the parsing to the view.
     */
    @Override
    public void getAllowance( Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getAllowance(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = getGson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            String data = bean.getData();
                            String json = DesUtil.decode(StringUtils.getKey(), data);
                            mIView.getAllowance(json);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Loads payment records, parsed as PaymentRecordsBean and delivered through the view's
     * getPayRecords.
     */
    @Override
    public void getPayRecords( Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getPayRecords(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = getGson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            String data = bean.getData();
                            String json = DesUtil.decode(StringUtils.getKey(), data);
                            PaymentRecordsBean bean1 = getGson().fromJson(json, PaymentRecordsBean.class);
                            mIView.getPayRecords(bean1);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Sends a water recharge request. Its success reply is parsed as PaymentRecordsBean and
     * delivered through the same getPayRecords view callback as the records query, so the view
     * receives both kinds of reply in one place.
     */
    @Override
    public void waterRecharge(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.waterRecharge(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = getGson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            String data = bean.getData();
                            String json = DesUtil.decode(StringUtils.getKey(), data);
                            PaymentRecordsBean bean1 = getGson().fromJson(json, PaymentRecordsBean.class);
                            mIView.getPayRecords(bean1);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Requests water billing data and hands a WaterBillingBean to the view's WaterBilling method;
     * otherwise the flow matches gettype.
     */
    @Override
    public void WaterBilling(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.WaterBilling(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = getGson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            String data = bean.getData();
                            String json = DesUtil.decode(StringUtils.getKey(), data);
                            WaterBillingBean bean1 = getGson().fromJson(json, WaterBillingBean.class);
                            mIView.WaterBilling(bean1);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Electricity counterpart of WaterBilling: the same two-layer unwrapping, parsed as
     * EleBillingBean for the view's EleBilling.
     */
    @Override
    public void EleBilling(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.EleBilling(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = getGson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            String data = bean.getData();
                            String json = DesUtil.decode(StringUtils.getKey(), data);
                            EleBillingBean bean1 = getGson().fromJson(json, EleBillingBean.class);
                            mIView.EleBilling(bean1);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Creates an order and passes only its id on; the rest of the parsed CreateOrderBean is not
     * used.
     */
    @Override
    public void createorder( Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.createorder(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = getGson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            String data = bean.getData();
                            String json = DesUtil.decode(StringUtils.getKey(), data);
                            CreateOrderBean bean1 = getGson().fromJson(json, CreateOrderBean.class);
                            // Concatenating with an empty string turns orderId into text, so 1024
                            // becomes "1024"; a null reference field would come out as the text
                            // "null".
                            mIView.createorder(bean1.orderId+"");
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Loads the recharge history list, parsed as WaterAndEleRechargeHistoryBean and passed to the
     * view's rechagehistorylist.
     */
    @Override
    public void rechagehistorylist( Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.rechagehistorylist(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = getGson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            String data = bean.getData();
                            String json = DesUtil.decode(StringUtils.getKey(), data);
                            WaterAndEleRechargeHistoryBean bean1 = getGson().fromJson(json, WaterAndEleRechargeHistoryBean.class);
                            mIView.rechagehistorylist(bean1);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Builds a new MyPaymentFeesModel on every call; the request methods above reach the model
     * through mIModel.
     */
    @Override
    public MyPaymentFeesContract.IAdmissionModel getModel() {
        return new MyPaymentFeesModel();
    }
}
