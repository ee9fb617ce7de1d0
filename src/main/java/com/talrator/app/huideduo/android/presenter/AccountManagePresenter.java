/*
 * Handles the account management screen: account list, account lookup, creation, deletion,
 * remarks, SMS codes and authorised devices. Each request method checks mIModel and mIView,
 * subscribes to the matching model Observable and registers the subscription with mRxManager.
 * Every response goes through the same two-stage handling: dismiss Loading, check the view again,
 * decrypt the envelope's data with AppUtils.desDatas, parse it into an inner BaseBean and compare
 * its state with "0000". Where inner data is forwarded, it reaches the view as a string with no
 * further decode.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.contract.AccountManageContract;
import com.talrator.app.huideduo.android.model.AccountManageModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

public class AccountManagePresenter extends AccountManageContract.IAccountManagePresenter {

    /**
     * Creates a new AccountManageModel each time it is called.
     */
    @Override
    public AccountManageContract.IAccountManageModel getModel() {
        return new AccountManageModel();
    }

    /**
     * On success the inner data string goes to updateAccountList; this presenter does no DesUtil
     * decode or Gson parse of the list.
     */
    @Override
    public void getAccountList(Map<String, String> params) {
        // A missing model or view ends the call before any request is sent, so the view receives
        // neither a success nor a failure callback.
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getAccountList(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                // Closed before the view check, so the indicator is dismissed even if the view was
                // released during the request.
                Loading.dismiss();
                if (mIView == null) {
                    return;
                }
                // The outer data holds encrypted JSON for a second BaseBean, and it is that inner
                // state, not the outer one, that decides success.
                String data2 = AppUtils.desDatas(baseBean.getData());
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(data2, BaseBean.class);
                if (base.getState().equals("0000")) {
                    mIView.updateAccountList(base.getData());
                } else {
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * This is the only handler here that reports failure to the view instead of showing a toast:
     * getAccountIdFail receives the inner msg.
     */
    @Override
    public void getAccountId(Map<String, String> params) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getAccountId(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean baseBean) {
                Loading.dismiss();
                if (mIView == null) {
                    return;
                }
                String data2 = AppUtils.desDatas(baseBean.getData());
                Gson gson = new Gson();
                BaseBean base = gson.fromJson(data2, BaseBean.class);
                // For example, an inner state of "0000" sends data to updateAccountId, while any
                // other state, such as "1001", sends msg to getAccountIdFail.
                if (base.getState().equals("0000")) {
                    mIView.updateAccountId(base.getData());
                } else {
                    mIView.getAccountIdFail(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Success is reported through addAccountSuccess with no data; failure shows the inner msg as a
     * toast.
     */
    @Override
    public void addAccount(Map<String, String> params) {

        if (mIModel == null || mIView == null) {
            return;
        }

        mRxManager.register(mIModel.addAccount(params).subscribe(new BaseObserver<BaseBean>() {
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
                    mIView.addAccountSuccess();
                } else {
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));

    }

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

    /**
     * On success this calls mIView.saveRemark() with no arguments, so the view learns only that
     * the inner state was "0000".
     */
    @Override
    public void saveRemark(Map<String, String> params) {

        if (mIModel == null || mIView == null) {
            return;
        }

        mRxManager.register(mIModel.saveRemark(params).subscribe(new BaseObserver<BaseBean>() {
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
                    mIView.saveRemark();
                } else {
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));

    }

    /**
     * Success signals only that the inner state was "0000"; no code or data reaches
     * getSmsCodeSuccess.
     */
    @Override
    public void getSmsCode(Map<String, String> params) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getSmsCode(params).subscribe(new BaseObserver<BaseBean>() {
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
                    mIView.getSmsCodeSuccess();
                } else {
                    ToastUtils.showToast(base.getMsg());
                }
            }
        }, new BaseErrorObserver()));

    }

    /**
     * Handles the device list the same way as AccountManageClodPresenter: the inner data goes to
     * updateAuthDeviceListUi as a string.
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
     * Success is reported through updateAuthDeviceSuccess with no data; the change requested is
     * defined entirely by params.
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
     * Empty; requests start only from the request methods above.
     */
    @Override
    public void onStart() {

    }
}
