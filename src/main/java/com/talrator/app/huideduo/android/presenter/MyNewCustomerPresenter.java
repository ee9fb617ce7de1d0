/*
 * Presenter for the customer and customer-group screens. Each public method passes the caller's
 * request map to the model, hands the subscription to mRxManager, and sends the response outcome
 * to the view. Every response is unwrapped in two stages. First, the outer BaseBean's data goes
 * through AppUtils.desDatas and is parsed as a second BaseBean whose state is compared with
 * "0000". On that code, the inner data is either decoded with DesUtil.decode and
 * StringUtils.getKey() or replaced by the inner message, and the result goes to a view callback.
 * Any other state calls an error callback on the view and toasts the inner message. The inherited
 * mIModel, mIView and mRxManager are shared by every method, and transport failures go to
 * BaseErrorObserver instead of setData.
 */
package com.talrator.app.huideduo.android.presenter;

import android.util.Log;

import com.talrator.app.huideduo.android.bean.CustomerDataBean;
import com.talrator.app.huideduo.android.bean.CustomerTradeBean;
import com.talrator.app.huideduo.android.bean.MyCustomerDataBean;
import com.talrator.app.huideduo.android.contract.MyCustomerListBean;
import com.talrator.app.huideduo.android.contract.MyNewCustomerContract;
import com.talrator.app.huideduo.android.model.MyNewCustomerModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

/**
 * Fulfils the ICustomerPresenter contract. The model comes from getModel below. Methods differ
 * only in which model call they make, how the success payload is prepared, and which view callback
 * receives it.
 */
public class MyNewCustomerPresenter extends MyNewCustomerContract.ICustomerPresenter {

    /**
     * Fetches one customer's details. On success the decoded payload is parsed into
     * MyCustomerDataBean and delivered through updataCustomerInfodata.
     */
    @Override
    public void getCustomerInfo(Map<String, String> data) {
        // If either the model or the view is null, nothing is requested and nothing is registered,
        // so the call has no effect and the view never hears back.
        if (mIModel != null && mIView != null) {
            // The subscription goes straight to mRxManager and is not stored here, so this
            // presenter keeps no per-request reference it could cancel itself.
            mRxManager.register(mIModel.getCustomerInfo(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            // The loading indicator is dismissed before the view check, through a
                            // static call, so it closes even when the view has gone by the time
                            // the response arrives.
                            Loading.dismiss();
                            // The view can be detached between subscribing and the response
                            // arriving, so it is checked again here even though it was checked
                            // before the request was sent.
                            if (mIView == null) {
                                return;
                            }
                            // First unwrapping stage. The outer envelope's data string is turned
                            // by AppUtils.desDatas into JSON text, and that text is parsed into a
                            // second BaseBean that carries the real state, message and payload.
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // Only "0000" counts as success. Any other value, for example "0001",
                            // takes the error branch. getState is dereferenced directly, so the
                            // inner envelope must contain a state field.
                            if (baseBean.getState().equals("0000")) {
                                String data1 = baseBean.getData();
                                // Second unwrapping stage. The chain is: outer data, then
                                // desDatas, then inner {state, msg, data}, then DesUtil.decode of
                                // that inner data with the key from StringUtils.getKey(), then
                                // JSON for MyCustomerDataBean.
                                String decode = DesUtil.decode(StringUtils.getKey(), data1);
                                mIView.updataCustomerInfodata(getGson().fromJson(decode, MyCustomerDataBean.class));
                            } else {
                                // On failure the view only gets updateAddError with no payload,
                                // and the user sees the server's inner message as a toast.
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }
                            , new BaseErrorObserver()));

        }
    }

    /**
     * Fetches the customer list. The decoded payload is parsed into MyCustomerListBean and passed
     * to updataCustomerListdata, following the same two-stage unwrapping as getCustomerInfo.
     */
    @Override
    public void getCustomerList(Map<String, String> data) {
        // The request is skipped entirely when model or view is null.
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getCustomerList(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            // Dismissed first so the indicator closes whether or not the view is
                            // still attached.
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            // The outer envelope's data holds the inner envelope, which is
                            // recovered with desDatas and then parsed with Gson.
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // A non-"0000" state falls through to updateAddError and a toast of
                            // the inner message.
                            if (baseBean.getState().equals("0000")) {
                                String data1 = baseBean.getData();
                                String decode = DesUtil.decode(StringUtils.getKey(), data1);
                                // The whole decoded payload is written to the log at error level
                                // before parsing, so every successful list response appears in the
                                // log.
                                Log.e("aaacccccccccccccc", decode);
                                // This has no try block, so a Gson parse failure escapes setData,
                                // and the view receives neither data nor an error callback from
                                // this branch.
                                mIView.updataCustomerListdata(getGson().fromJson(decode, MyCustomerListBean.class));
                            } else {
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Fetches the group list. It reuses MyCustomerListBean as the payload type, but delivers the
     * result through updataGroupListdata instead of the customer-list callback.
     */
    @Override
    public void getGroupList(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getGroupList(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            // The loading indicator is dismissed before any parsing, so it closes
                            // even if parsing fails below.
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            if (baseBean.getState().equals("0000")) {
                                String data1 = baseBean.getData();
                                // The inner data is decoded with the same key source used by every
                                // other method in this presenter.
                                String decode = DesUtil.decode(StringUtils.getKey(), data1);
                                // Parsing and the view update share one try block. A bad payload,
                                // or an exception thrown inside updataGroupListdata, is printed
                                // and logged under tag "aaa" and then swallowed, so the view
                                // receives nothing, not even updateAddError.
                                try {
                                    mIView.updataGroupListdata(getGson().fromJson(decode, MyCustomerListBean.class));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("aaa", e.toString());
                                }
                            } else {
                                // Server-side failure still reaches the view here, unlike a parse
                                // failure above, which is only logged.
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Fetches aggregated customer data. The decoded payload is parsed into CustomerDataBean and
     * handed to updataCustomerData, with no guard around parsing.
     */
    @Override
    public void getCustomerData(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getCustomerData(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            // Dismiss happens unconditionally at the start, matching every other
                            // handler.
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // Success needs exactly "0000"; anything else shows the inner message
                            // and calls updateAddError.
                            if (baseBean.getState().equals("0000")) {
                                String data1 = baseBean.getData();
                                String decode = DesUtil.decode(StringUtils.getKey(), data1);
                                // A parse exception from Gson here propagates out of setData,
                                // because this method has no try block.
                                mIView.updataCustomerData(getGson().fromJson(decode, CustomerDataBean.class));
                            } else {
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Fetches a customer's trade list. The decoded payload is parsed into CustomerTradeBean and
     * sent to updataCustomerTradeListData.
     */
    @Override
    public void getCustomerTradeListData(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getCustomerTradeListData(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // On "0000" the payload is decoded; on any other state the error
                            // branch runs.
                            if (baseBean.getState().equals("0000")) {
                                String data1 = baseBean.getData();
                                String decode = DesUtil.decode(StringUtils.getKey(), data1);
                                // As in getGroupList, any exception from parsing or from the view
                                // callback is printed and logged, then dropped. The screen is left
                                // with whatever it showed before, and no error callback is made.
                                try {
                                    mIView.updataCustomerTradeListData(getGson().fromJson(decode, CustomerTradeBean.class));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    Log.e("aaa", e.toString());
                                }
                            } else {
                                // Only a non-success state reaches the error callback; local parse
                                // problems never do.
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Fetches the users in a group. The decoded payload is parsed into MyCustomerListBean, the
     * same type as the customer and group lists, and delivered through updataGroupUserListData.
     */
    @Override
    public void getGroupUserListData(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getGroupUserListData(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // The same "0000" success rule applies.
                            if (baseBean.getState().equals("0000")) {
                                String data1 = baseBean.getData();
                                String decode = DesUtil.decode(StringUtils.getKey(), data1);
                                // This has no try block, so a malformed payload throws out of
                                // setData instead of being logged.
                                mIView.updataGroupUserListData(getGson().fromJson(decode, MyCustomerListBean.class));
                            } else {
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Creates a group. On success the decoded payload is passed as a raw string to addGroupSucess
     * without any Gson parsing, so the view receives the decoded text itself.
     */
    @Override
    public void addNewGroup(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.addNewGroup(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            if (baseBean.getState().equals("0000")) {
                                String data1 = baseBean.getData();
                                // The decode still runs even though the result is not parsed, so
                                // the view gets plain decoded text, not the encoded inner data.
                                String decode = DesUtil.decode(StringUtils.getKey(), data1);
                                // The same addGroupSucess callback later receives only the inner
                                // message from changeGroupName and changGroupDiscount, so the
                                // string it gets depends on which request finished.
                                mIView.addGroupSucess(decode);
                            } else {
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Adds a single customer. On success the decoded payload string is sent to
     * updataaddNewGroupData. removeCustomer and changUserDiscount use that same callback, but they
     * pass a message, not a payload.
     */
    @Override
    public void addNewCustomer(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.addNewCustomer(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            if (baseBean.getState().equals("0000")) {
                                String data1 = baseBean.getData();
                                // The payload is decoded but not parsed here; any interpretation
                                // is left to the view.
                                String decode = DesUtil.decode(StringUtils.getKey(), data1);
                                mIView.updataaddNewGroupData(decode);
                            } else {
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Adds several customers in one request. On success only the inner message is forwarded to
     * addCustomerSucess; the inner data is never decoded.
     */
    @Override
    public void addNewCustomers(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.addNewCustomers(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // Because the payload is ignored, the view learns nothing on success
                            // beyond the server's message text.
                            if (baseBean.getState().equals("0000")) {
                                mIView.addCustomerSucess(baseBean.getMsg());
                            } else {
                                // Failure is reported the same way as the single-add path:
                                // updateAddError plus a toast.
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Removes a customer. On success the inner message, not a decoded payload, goes to
     * updataaddNewGroupData.
     */
    @Override
    public void removeCustomer(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.removeCustomer(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // No DesUtil.decode call is made on this path, since only getMsg is
                            // used.
                            if (baseBean.getState().equals("0000")) {
                                mIView.updataaddNewGroupData(baseBean.getMsg());
                            } else {
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Removes a group. The inner message goes to addCustomerSucess, the callback also used by
     * addNewCustomers and changeName.
     */
    @Override
    public void removeGroup(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.removeGroup(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // Only the message is forwarded, so the view cannot tell from the
                            // argument which of those three operations succeeded.
                            if (baseBean.getState().equals("0000")) {
                                mIView.addCustomerSucess(baseBean.getMsg());
                            } else {
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Renames a customer. The success message goes to addCustomerSucess, and failure goes through
     * updateAddError with a toast.
     */
    @Override
    public void changeName(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.changeName(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // The inner data is never read on this path.
                            if (baseBean.getState().equals("0000")) {
                                mIView.addCustomerSucess(baseBean.getMsg());
                            } else {
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Renames a group. The success message is passed to addGroupSucess, shared with addNewGroup
     * and changGroupDiscount.
     */
    @Override
    public void changeGroupName(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.changeGroupName(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // The message is forwarded undecoded, unlike addNewGroup, which passes
                            // a decoded payload to the same callback.
                            if (baseBean.getState().equals("0000")) {
                                mIView.addGroupSucess(baseBean.getMsg());
                            } else {
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Changes a group's discount. The inner message is routed to addGroupSucess on success, and to
     * updateAddError with a toast otherwise.
     */
    @Override
    public void changGroupDiscount(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.changGroupDiscount(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // No payload is decoded; only the message reaches the view.
                            if (baseBean.getState().equals("0000")) {
                                mIView.addGroupSucess(baseBean.getMsg());
                            } else {
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Changes one user's discount. The success message goes to updataaddNewGroupData, alongside
     * addNewCustomer and removeCustomer.
     */
    @Override
    public void changUserDiscount(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.changUserDiscount(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // Only the inner message is used, so the inner data field is ignored.
                            if (baseBean.getState().equals("0000")) {
                                mIView.updataaddNewGroupData(baseBean.getMsg());
                            } else {
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));

        }
    }

    /**
     * Asks whether a password is set. On success the decoded payload is handed unparsed to the
     * view's isHasPsw, and the view must interpret that string itself.
     */
    @Override
    public void isHasPsw(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.isHasPsw(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            if (baseBean.getState().equals("0000")) {
                                String data1 = baseBean.getData();
                                // Decoding uses the same key as the data-fetching methods before
                                // the string reaches the view.
                                String decode = DesUtil.decode(StringUtils.getKey(), data1);
                                mIView.isHasPsw(decode);
                            } else {
                                // A failed check is reported through updateAddError, not the
                                // password-specific pdwError used by pdPsw.
                                mIView.updateAddError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    /**
     * Submits a password check. Success passes the inner message to the view's pdPsw; any other
     * state calls pdwError, so the password flow has its own failure handler.
     */
    @Override
    public void pdPsw(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.pdPsw(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // The inner data is not decoded on this path; only the message is
                            // forwarded.
                            if (baseBean.getState().equals("0000")) {
                                mIView.pdPsw(baseBean.getMsg());
                            } else {
                                // This path uses pdwError instead of updateAddError, and the inner
                                // message is still toasted afterwards.
                                mIView.pdwError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    /**
     * Updates a customer's group discount. The success message goes to
     * updateCustomerGroupDiscount, and failure goes to pdwError like the password check, not
     * updateAddError.
     */
    @Override
    public void updateCustomerGroupDiscount(Map<String, String> data) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.updateCustomerGroupDiscount(data)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean bean) {
                            Loading.dismiss();
                            if (mIView == null) {
                                return;
                            }
                            String s = AppUtils.desDatas(bean.getData());
                            BaseBean baseBean = getGson().fromJson(s, BaseBean.class);

                            // As elsewhere, only exactly "0000" counts as success.
                            if (baseBean.getState().equals("0000")) {
                                mIView.updateCustomerGroupDiscount(baseBean.getMsg());
                            } else {
                                mIView.pdwError();
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }
    /**
     * Supplies the model for this presenter. A new MyNewCustomerModel is built on every call, and
     * nothing is cached here.
     */
    @Override
    public MyNewCustomerContract.ICustomerModel getModel() {
        return new MyNewCustomerModel();
    }

    /**
     * Performs no work on start; requests are sent only when the methods above are called.
     */
    @Override
    public void onStart() {

    }
}
