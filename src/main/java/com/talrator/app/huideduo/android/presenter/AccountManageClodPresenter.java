/*
 * Drives the sub-account, authorised-device and menu screens by turning view requests into model
 * calls and feeding the decoded results back to the view. Each request method checks that mIModel
 * and mIView both exist, subscribes to the model's Observable and registers the subscription with
 * mRxManager. When a response arrives, the handler closes the Loading dialog, decrypts the
 * envelope's data with AppUtils.desDatas, parses it into a second BaseBean and branches on its
 * state. A state of "0000" sends the payload to a view callback, and any other state shows the
 * message as a toast.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.bean.SubAccountBean;
import com.talrator.app.huideduo.android.contract.AccountManageClodContract;
import com.talrator.app.huideduo.android.model.AccountManageClodModel;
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

public class AccountManageClodPresenter extends AccountManageClodContract.IAccountManageClodPresenter {
    /**
     * Left empty, so no request starts here; each one runs only when the view calls a request
     * method.
     */
    @Override
    public void onStart() {

    }
    /**
     * Creates a new AccountManageClodModel on every call, so no model state is shared between
     * calls of this method.
     */
    @Override
    public AccountManageClodContract.IAccountManageClodModel getModel() {
        return new AccountManageClodModel();
    }

    /**
     * Unlike the other handlers, this one decrypts the success payload twice: once for the
     * envelope, and once more with DesUtil and StringUtils.getKey() before it becomes a
     * SubAccountBean.
     */
    @Override
    public void getSubAccountList(Map<String, String> params) {
        // If either the model or the view is missing, the call returns silently: no request is
        // sent, Loading is not dismissed and the view gets no callback.
        if (mIModel == null || mIView == null) {
            return;
        }
        // Hands the subscription to mRxManager instead of dropping it, so it is tracked along with
        // the presenter's other requests.
        mRxManager.register(mIModel.getSubAccountList(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                // Dismissed before the view check, so the loading indicator closes even if the
                // view has gone away while the request was in flight.
                Loading.dismiss();
                // mIView can change between subscribing and the response, so it is checked again
                // here before any view callback runs.
                if (mIView == null) {
                    return;
                }
                // First of two steps: the outer envelope's data field is decrypted into JSON text.
                // That text is then parsed as its own BaseBean, which carries the real state, msg
                // and data.
                String data2 = AppUtils.desDatas(baseBean.getData());
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(data2, BaseBean.class);
                // Only the exact string "0000" counts as success; for example, a state of "0001"
                // or "0" goes to the toast branch.
                if (base.getState().equals("0000")) {
                    String data = base.getData();
                    // Second decode of the inner data, using the key from StringUtils.getKey().
                    // The result is JSON for SubAccountBean, which is parsed with getGson() rather
                    // than the local Gson.
                    data = DesUtil.decode(StringUtils.getKey(), data);
                    SubAccountBean subAccountBean = getGson().fromJson(data, SubAccountBean.class);
                    mIView.updateSubAccountList(subAccountBean);
                } else {
                    // The failure message goes only to a toast; the view is not called, so it
                    // keeps whatever list it showed before.
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Passes the inner data string to the view as it comes out of the envelope, without the second
     * DesUtil decode used for the sub-account list.
     */
    @Override
    public void getAddAccountInfo(Map<String, String> params) {

        if (mIModel == null || mIView == null) {
            return;
        }

        mRxManager.register(mIModel.getAddAccountInfo(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) {
                    return;
                }
                String data2 = AppUtils.desDatas(baseBean.getData());
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(data2, BaseBean.class);
                if (base.getState().equals("0000")) {
                    mIView.updateAddAccountInfoUI(base.getData());
                } else {
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));

    }

    /**
     * Handles the response the same way as the map-based calls, but the request is the caller's
     * multipart body. The inner data is passed to uploadSuccess without being parsed.
     */
    @Override
    public void uploadImg(MultipartBody params) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.uploadImg(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) {
                    return;
                }
                String data2 = AppUtils.desDatas(baseBean.getData());
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(data2, BaseBean.class);
                if (base.getState().equals("0000")) {
                    mIView.uploadSuccess(base.getData());
                } else {
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * On success the inner data reaches updateAuthDeviceListUi as a plain string; this presenter
     * does not parse it.
     */
    @Override
    public void getAuthDeviceList(Map<String, String> params) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getAuthDeviceList(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) {
                    return;
                }
                String data2 = AppUtils.desDatas(baseBean.getData());
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(data2, BaseBean.class);
                if (base.getState().equals("0000")) {
                    mIView.updateAuthDeviceListUi(base.getData());
                } else {
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Success passes no payload to the view; only the callback fires. A failure shows the inner
     * msg as a toast.
     */
    @Override
    public void updateAuthDevice(Map<String, String> params) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.updateAuthDevice(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) {
                    return;
                }
                String data2 = AppUtils.desDatas(baseBean.getData());
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(data2, BaseBean.class);
                if (base.getState().equals("0000")) {
                    mIView.updateAuthDeviceSuccess();
                } else {
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * The three menu handlers share one shape: on "0000" each forwards the inner data string to
     * its own view callback, and otherwise it shows a toast.
     */
    @Override
    public void getMenuList(Map<String, String> params) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getMenuList(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) {
                    return;
                }
                String data2 = AppUtils.desDatas(baseBean.getData());
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(data2, BaseBean.class);
                if (base.getState().equals("0000")) {
                    mIView.updateMenuListUi(base.getData());
                } else {
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    @Override
    public void getAddMenu(Map<String, String> params) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getAddMenu(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) {
                    return;
                }
                String data2 = AppUtils.desDatas(baseBean.getData());
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(data2, BaseBean.class);
                if (base.getState().equals("0000")) {
                    mIView.updateAddMenuUi(base.getData());
                } else {
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    @Override
    public void getDelMenu(Map<String, String> params) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getDelMenu(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) {
                    return;
                }
                String data2 = AppUtils.desDatas(baseBean.getData());
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(data2, BaseBean.class);
                if (base.getState().equals("0000")) {
                    mIView.updateDelMenuUi(base.getData());
                } else {
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * A successful deletion reaches the view through delAccountSuccess, with no data attached.
     */
    @Override
    public void delAccount(Map<String, String> params) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.delAccount(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) {
                    return;
                }
                String data2 = AppUtils.desDatas(baseBean.getData());
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(data2, BaseBean.class);
                if (base.getState().equals("0000")) {
                    mIView.delAccountSuccess();
                } else {
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

}
