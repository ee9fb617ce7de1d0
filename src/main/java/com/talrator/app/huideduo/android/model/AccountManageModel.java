/*
 * Wraps the sub-account endpoints, the SMS code request and remark saving as AppApi post calls.
 * Each method builds its own AppApi instance with the fixed base URL, passes the caller's map
 * unchanged and composes RxHelper.rxSchedulerHelper(). No fields are kept, so every call stands
 * alone and no order between them is required.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.AccountManageContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public class AccountManageModel extends BaseModel implements AccountManageContract.IAccountManageModel {

    @Override
    public Observable<BaseBean> getAccountList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("account/selectSubAccountList", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Posts to account/getSubAccount and returns the whole BaseBean; the model does not pull an id
     * out of the response, so the caller has to read it.
     */
    @Override
    public Observable<BaseBean> getAccountId(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("account/getSubAccount", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> addAccount(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("account/saveSubAccount", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> delAccount(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("account/deleteSubAccount", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Goes to the login/sendCode path rather than an account path, so changes to that login
     * endpoint reach this model too.
     */
    @Override
    public Observable<BaseBean> getSmsCode(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("login/sendCode", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * getAuthDeviceList and updateAuthDevice post to the same paths as the methods of the same
     * names in AccountManageClodModel.
     */
    @Override
    public Observable<BaseBean> getAuthDeviceList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("account/deviceList", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> updateAuthDevice(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("account/updateShareDeviceV2", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> saveRemark(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("/account/saveRemark", map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
