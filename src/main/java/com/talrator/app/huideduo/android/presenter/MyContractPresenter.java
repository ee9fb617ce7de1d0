/*
 * Sends the contract screen's requests and hands typed beans to the view. Each method checks that
 * a model and view are present, registers one request with mRxManager, and decodes the reply in
 * two layers. First AppUtils.desDatas yields an inner BaseBean. When its state is "0000", the
 * inner data goes through DesUtil.decode with StringUtils.getKey() and Gson parses the result. Any
 * other state calls updateAddError and toasts the inner msg, while request errors go to
 * BaseErrorObserver.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.bean.MyContractBean;
import com.talrator.app.huideduo.android.bean.MyContractDetailsBean;
import com.talrator.app.huideduo.android.bean.MyContractTypeBean;
import com.talrator.app.huideduo.android.contract.MyContractsContract;
import com.talrator.app.huideduo.android.model.MyContractModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * onStart does nothing, so requests start only when the view calls a method.
 */
public class MyContractPresenter extends MyContractsContract.IAdmissionPresenter {
    @Override
    public void onStart() {
    }

    @Override
    public void addInventory(Map<String, String> map) {
        // Returns without a request if the model or view is missing, so a call after detach is
        // ignored.
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .addInventory(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        // Closes the loading indicator before the view check, so it is dismissed
                        // even if the view detached mid-request.
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = getGson().fromJson(json, BaseBean.class);
                        if (bean1.getState().equals("0000")) {
                            String jsonstr = bean1.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            // The TypeToken hands Gson the MyContractBean type. Because that type
                            // has no generic parameters, the result matches passing
                            // MyContractBean.class.
                            MyContractBean mAllMoneyBean = getGson().fromJson(datas, new TypeToken<MyContractBean>() {
                            }.getType());
                            mIView.updataAdmissionUi(mAllMoneyBean);
                        }else{
                            // The view is told of the failure before the toast shows the inner
                            // msg.
                            mIView.updateAddError();
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public MyContractsContract.IAdmissionModel getModel() {
        // Creates a new MyContractModel on each call.
        return new MyContractModel();
    }

    /**
     * Same flow as addInventory. The payload is parsed into one MyContractDetailsBean and passed
     * to the view's getContractDetailsInfo callback.
     */
    @Override
    public void getContractDetailsInfo(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .getContractDetailsInfo(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean response) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(response.getData());
                        BaseBean bean = getGson().fromJson(json,BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            String jsonstr = bean.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            MyContractDetailsBean mAllMoneyBean = getGson().fromJson(datas,MyContractDetailsBean.class);
                            mIView.getContractDetailsInfo(mAllMoneyBean);
                        }else{
                            mIView.updateAddError();
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void getContractType(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .getContractType(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean response) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(response.getData());
                        BaseBean bean = getGson().fromJson(json,BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            String jsonstr = bean.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            // The decoded payload must be a JSON array. The anonymous TypeToken
                            // subclass keeps the List<MyContractTypeBean> element type, so each
                            // element is built as a MyContractTypeBean. An empty array yields an
                            // empty list.
                            List<MyContractTypeBean> mAllMoneyBean = getGson().fromJson(datas,new TypeToken<List<MyContractTypeBean>>() {
                            }.getType());
                            mIView.getContractType(mAllMoneyBean);
                        }else{
                            mIView.updateAddError();
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }
}
