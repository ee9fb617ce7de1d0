/*
 * Presenter for the sales data screens, using DataModel. Four methods share one pattern: send the
 * request, hide the loading indicator, pass the body through AppUtils.desDatas, parse it as
 * BaseBean, and give the view the raw inner string when the state is "0000", or a toast otherwise.
 * getDataReport goes one step further. It decodes the inner string with DesUtil and the
 * StringUtils key, then parses it into a DataReportBean for the view.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.contract.DataContract;
import com.talrator.app.huideduo.android.model.DataModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

public class DataPresenter extends DataContract.IDataPresenter {

    @Override
    public void getToday(Map<String, String> params) {
        // One-line guard: if either the model or the view is missing, the request is skipped
        // entirely.
        if (null == mIModel || null == mIView) return;
        mRxManager.register(mIModel.getToday(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                // Dismissed before the view check so the indicator never stays visible after a
                // late response.
                Loading.dismiss();
                // Checked again because the view may have been detached while the request was in
                // flight.
                if (null == mIView) return;
                String deodeResult = AppUtils.desDatas(data.getData());
                // The outer body's data becomes, after desDatas, JSON for a second BaseBean whose
                // state decides between view update and toast.
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    mIView.updateToday(result.getData());
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Same flow as getToday, delivering the raw inner string to updateTotal.
     */
    @Override
    public void getTotal(Map<String, String> params) {
        if (null == mIModel || null == mIView) return;
        mRxManager.register(mIModel.getTotal(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) return;
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    mIView.updateTotal(result.getData());
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Same flow as getToday; the sale list arrives as an unparsed string.
     */
    @Override
    public void getSaleList(Map<String, String> params) {
        if (null == mIModel || null == mIView) return;
        mRxManager.register(mIModel.getSaleList(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) return;
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    mIView.updateSaleList(result.getData());
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Same flow as getToday; the order list arrives as an unparsed string.
     */
    @Override
    public void getOrderList(Map<String, String> params) {
        if (null == mIModel || null == mIView) return;
        mRxManager.register(mIModel.getOrderList(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) return;
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    mIView.updateOrderList(result.getData());
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Unlike the other methods here, this one uses getGson() for both parses and decodes the inner
     * data a second time before typing it.
     */
    @Override
    public void getDataReport(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }
        mRxManager.register(mIModel.getDataReport(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = getGson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    String d = result.getData();
                    // The inner data is decoded with DesUtil and the StringUtils key into JSON
                    // shaped like DataReportBean: a saleDataList array and a totalAmount object.
                    String string = DesUtil.decode(StringUtils.getKey(), d);
                    DataReportBean dataReportBean = getGson().fromJson(string, DataReportBean.class);
                    // The view method named getDataReport receives the parsed bean; despite its
                    // name, it is the view's update callback.
                    mIView.getDataReport(dataReportBean);
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Returns a fresh DataModel on each call.
     */
    @Override
    public DataContract.IDataModel getModel() {
        return new DataModel();
    }

    /**
     * Nothing happens at start; every request starts from an explicit method call.
     */
    @Override
    public void onStart() {
    }
}
