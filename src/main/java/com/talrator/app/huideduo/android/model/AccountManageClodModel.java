/*
 * Turns each account-management request into a call on the AppApi interface and returns the
 * resulting Observable without reading, checking or adding to the caller's parameter map. Every
 * method builds a fresh AppApi instance through RetrofitCreateHelper.createApi against the same
 * base URL literal, then composes RxHelper.rxSchedulerHelper() so all calls share one scheduling
 * setup. The class keeps no fields, so the methods are independent and can be called in any order.
 * Moving the server means editing the URL literal in every method.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.AccountManageClodContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class AccountManageClodModel extends BaseModel implements AccountManageClodContract.IAccountManageClodModel {

    /**
     * Shares the "coldChain/api" path with getAddAccountInfo, so what comes back from either
     * depends only on the entries in the map the caller builds.
     */
    @Override
    public Observable<BaseBean> getSubAccountList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("coldChain/api", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getAddAccountInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("coldChain/api", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The only method here that sends a multipart body rather than a string map; it goes through
     * AppApi.singlePart and so takes no path argument.
     */
    @Override
    public Observable<BaseBean> uploadImg(MultipartBody body) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").singlePart(body)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Uses the same paths as the methods of the same names in AccountManageModel, so a change to
     * these request formats affects both classes.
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
    public Observable<BaseBean> getMenuList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("account/selectSubAccountMenuListV2", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getAddMenu(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("account/addSubAccountMenu", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getDelMenu(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("account/delSubAccountMenu", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Posts to the same account/deleteSubAccount path as AccountManageModel.delAccount.
     */
    @Override
    public Observable<BaseBean> delAccount(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("account/deleteSubAccount", map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
