/*
 * Runs the requests behind the message screens and routes each decoded reply to the view. Each
 * public method sends one request through the model from getModel, registers the subscription with
 * mRxManager, and handles the reply in setData. A reply is a BaseBean whose data goes through
 * AppUtils.desDatas and is parsed again as an inner BaseBean. Only an inner state of "0000"
 * reaches the view; any other state shows the inner msg as a toast. Most handlers also run the
 * inner data through DesUtil.decode with StringUtils.getKey() before using it, and request errors
 * go to BaseErrorObserver instead of setData.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.bean.PushMessageBean;
import com.talrator.app.huideduo.android.bean.PushMessageDetailsBean;
import com.talrator.app.huideduo.android.contract.MessageContract;
import com.talrator.app.huideduo.android.model.MessageModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * The onStart hook does nothing, so no request is sent until the view calls one of the methods
 * below; mIModel, mIView and mRxManager come from the base presenter.
 */
public class MessagePresenter extends MessageContract.IMessagePresenter {
    @Override
    public void onStart() {
    }

    @Override
    public MessageContract.IMessageModel getModel() {
        // Returns a new MessageModel on every call rather than a shared instance.
        return new MessageModel();
    }

    @Override
    public void getSystemMsg(Map<String, String> map) {

        // Returns silently when there is no model or no attached view, so a call made before
        // attach or after detach sends no request and shows nothing.
        if (mIModel == null || mIView == null) return;

        // The first subscribe argument handles the reply through setData and BaseErrorObserver
        // takes any error. The subscription is handed to mRxManager so the presenter's base class
        // holds it with its other subscriptions.
        mRxManager.register(mIModel
                .getSystemMsg(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean response) {
                        // Runs before the view check, so the loading indicator is closed even when
                        // the view went away while the request was in flight.
                        Loading.dismiss();
                        // The view can detach between sending and receiving, so it is checked
                        // again before any view callback.
                        if (mIView == null) return;
                        // First decoding layer: desDatas turns the outer data into the JSON of an
                        // inner BaseBean, which carries its own state, msg and data.
                        String json = AppUtils.desDatas(response.getData());
                        BaseBean bean1 = new Gson().fromJson(json,BaseBean.class);
                        // Only an exact inner state of "0000" counts as success; any other value,
                        // for example "0001", takes the else branch.
                        if (bean1.getState().equals("0000")){
                            // Here the inner data is handed over as it stands, without the
                            // DesUtil.decode step that most handlers below apply.
                            mIView.updateSystemMsgUi(bean1.getData());
                        }else {
                            // On failure this handler only shows the toast; it does not call
                            // updateAddError as most handlers below do.
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }

                }, new BaseErrorObserver()));
    }

    /**
     * Follows the same path as getSystemMsg. The inner data goes to updateCollMsgUi after desDatas
     * only, and a failure state only toasts.
     */
    @Override
    public void getCollMsg(Map<String, String> map) {

        if (mIModel == null || mIView == null) return;

        mRxManager.register(mIModel
                .getCollMsg(map).subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void setData(BaseBean response) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(response.getData());
                        BaseBean bean1 = new Gson().fromJson(json,BaseBean.class);
                        if (bean1.getState().equals("0000")){
                            mIView.updateCollMsgUi(bean1.getData());
                        }else {
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void getMsgDetail(Map<String, String> map) {

        if (mIModel == null || mIView == null) return;

        mRxManager.register(mIModel
                .getMsgDetail(map).subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void setData(BaseBean response) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        // Unlike every other handler, the outer data is parsed directly, with no
                        // AppUtils.desDatas step. It must therefore already be the plain JSON of
                        // an inner BaseBean.
                        BaseBean bean1 = new Gson().fromJson(response.getData(),BaseBean.class);
                        if (bean1.getState().equals("0000")){
                            mIView.updateMsgDetailUi(bean1.getData());
                        }else {
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Uses the full two-layer decode. desDatas on the outer data yields the inner BaseBean, then
     * DesUtil.decode on its data yields the payload, which is parsed into a PushMessageBean.
     */
    @Override
    public void getPushMsgList(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .getPushMsgList(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = getGson().fromJson(json, BaseBean.class);
                        if (bean1.getState().equals("0000")) {
                            // After the first layer, the inner data is still encoded text rather
                            // than JSON.
                            String jsonstr = bean1.getData();
                            // The same key from StringUtils.getKey() is used for the second layer
                            // in every handler that performs it.
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            // Gson maps the decoded JSON onto PushMessageBean; fields absent from
                            // the JSON keep their defaults.
                            PushMessageBean mAllMoneyBean = getGson().fromJson(datas,PushMessageBean.class);
                            mIView.updatePushMsgListUi(mAllMoneyBean);
                        }else{
                            // On failure the view gets updateAddError as well as the toast, so the
                            // screen itself is told the request did not succeed, not only the
                            // user.
                            mIView.updateAddError();
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Same two-layer decode as getPushMsgList, but the payload is parsed into a
     * PushMessageDetailsBean and sent to updatePushMsgListDetails.
     */
    @Override
    public void getPushMsgListDetails(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .getPushMsgListDetails(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = getGson().fromJson(json,BaseBean.class);
                        if (bean1.getState().equals("0000")){
                            String jsonstr = bean1.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            PushMessageDetailsBean detailsBean = getGson().fromJson(datas,PushMessageDetailsBean.class);
                            mIView.updatePushMsgListDetails(detailsBean);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Sends the multipart body as given. On state "0000" the inner data goes to uploadSuccess
     * after desDatas only; otherwise it only toasts, without updateAddError.
     */
    @Override
    public void uploadImg(MultipartBody multipartBody) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .uploadImg(multipartBody).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = new Gson().fromJson(json,BaseBean.class);
                        if (bean1.getState().equals("0000")){
                            mIView.uploadSuccess(bean1.getData());
                        }else {
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Applies both decode layers, then hands the decoded payload to submitmsgSuccess as a raw
     * string. Any parsing is left to the view.
     */
    @Override
    public void submitmsg(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .submitmsg(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = getGson().fromJson(json,BaseBean.class);
                        // The remaining handlers share this shape: state "0000" leads to the
                        // second decode and a string callback, and any other state leads to
                        // updateAddError plus a toast of the inner msg.
                        if (bean1.getState().equals("0000")) {
                            String jsonstr = bean1.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            mIView.submitmsgSuccess(datas);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Same two-layer decode; the decoded string goes to changemsgmodelSuccess.
     */
    @Override
    public void changemsgmodel(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .changemsgmodel(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = getGson().fromJson(json,BaseBean.class);
                        if (bean1.getState().equals("0000")) {
                            String jsonstr = bean1.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            mIView.changemsgmodelSuccess(datas);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Same two-layer decode; the decoded string goes to querymsgmodelSuccess.
     */
    @Override
    public void querymsgmodel(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .querymsgmodel(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = getGson().fromJson(json,BaseBean.class);
                        if (bean1.getState().equals("0000")) {
                            String jsonstr = bean1.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            mIView.querymsgmodelSuccess(datas);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Same two-layer decode; the decoded string goes to updataDraftDataData.
     */
    @Override
    public void getDraftData(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .getDraftData(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = getGson().fromJson(json,BaseBean.class);
                        if (bean1.getState().equals("0000")) {
                            String jsonstr = bean1.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            mIView.updataDraftDataData(datas);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Same two-layer decode; the decoded string goes to updataUserCustomerData, which is also the
     * callback used by removemessagedraft and getUser.
     */
    @Override
    public void getUserCustomerData(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .getUserCustomerData(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = getGson().fromJson(json,BaseBean.class);
                        if (bean1.getState().equals("0000")) {
                            String jsonstr = bean1.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            mIView.updataUserCustomerData(datas);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Same two-layer decode; the decoded string goes to updataGroupCustomerData.
     */
    @Override
    public void getGroupCustomerData(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .getGroupCustomerData(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = getGson().fromJson(json,BaseBean.class);
                        if (bean1.getState().equals("0000")) {
                            String jsonstr = bean1.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            mIView.updataGroupCustomerData(datas);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Same two-layer decode; the decoded string goes to the view's customerMessageDetail callback.
     */
    @Override
    public void customerMessageDetail(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .customerMessageDetail(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = getGson().fromJson(json,BaseBean.class);
                        if (bean1.getState().equals("0000")) {
                            String jsonstr = bean1.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            mIView.customerMessageDetail(datas);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Same two-layer decode. The decoded reply is delivered through customerMessageDetail, the
     * same view callback the method above uses.
     */
    @Override
    public void changeReadState(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .changeReadState(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = getGson().fromJson(json,BaseBean.class);
                        if (bean1.getState().equals("0000")) {
                            String jsonstr = bean1.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            mIView.customerMessageDetail(datas);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Same two-layer decode. The decoded reply is delivered through updataUserCustomerData, the
     * callback shared with getUserCustomerData and getUser.
     */
    @Override
    public void removemessagedraft(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .removemessagedraft(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = getGson().fromJson(json,BaseBean.class);
                        if (bean1.getState().equals("0000")) {
                            String jsonstr = bean1.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            mIView.updataUserCustomerData(datas);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Same two-layer decode. The decoded reply is delivered through updataUserCustomerData, the
     * callback shared with getUserCustomerData and removemessagedraft.
     */
    @Override
    public void getUser(Map<String, String> map) {
        if (mIModel == null || mIView == null) return;
        mRxManager.register(mIModel
                .getUser(map).subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) return;
                        String json = AppUtils.desDatas(bean.getData());
                        BaseBean bean1 = getGson().fromJson(json,BaseBean.class);
                        if (bean1.getState().equals("0000")) {
                            String jsonstr = bean1.getData();
                            String key = StringUtils.getKey();
                            String datas = DesUtil.decode(key, jsonstr);
                            mIView.updataUserCustomerData(datas);
                        }else {
                            mIView.updateAddError();
                            ToastUtils.showToast(bean1.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }
}
