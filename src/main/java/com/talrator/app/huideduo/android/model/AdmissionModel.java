/*
 * Gathers the entry-declaration requests: fee standards, car types, merchant head info, transport
 * fees, saving, reading, updating and deleting declaration records, arrears checks and exception
 * fee lookups. Each method creates an AppApi instance for the fixed base URL, sends the caller's
 * map unchanged and composes RxHelper.rxSchedulerHelper(), so the class holds no state and imposes
 * no call order. Paths fall under two prefixes, declaration/ and declarationrecord/, and several
 * method names differ only in letter case. When choosing a method, check the path rather than the
 * name.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.AdmissionContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public class AdmissionModel extends BaseModel implements AdmissionContract.IAdmissionModel {
    /**
     * Named addInventory, but it posts to declaration/getGoodsCategoryFeeStandards, so the
     * response holds goods category fee standards rather than the result of an inventory entry.
     */
    @Override
    public Observable<BaseBean> addInventory(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declaration/getGoodsCategoryFeeStandards", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getCarType(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declaration/carTypeInfo", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Reads merchant head info under declaration/, while GetDeclareInfo below, differing only in
     * letter case, reads a declaration record under declarationrecord/.
     */
    @Override
    public Observable<BaseBean> getDeclareInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declaration/queryMerchantHeadInfo", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getPrice(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declaration/getTranFeeInfo", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> SubmitOrder(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declaration/saveEntryDeclarationInfo", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> GetDeclareInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declarationrecord/getDeclarationRecordInfo", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> CancelDeclare(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declarationrecord/deleteDeclarationRecord", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> Getdeclarationinfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declarationrecord/getDeclarationInformationInfo", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> UpdateSubmitOrder(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declarationrecord/updateDeclaration", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The only GET here: it hands just the map to AppApi.get with no path, so the address
     * requested is whatever AppApi.get defines.
     */
    @Override
    public Observable<BaseBean> shareWebH5(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").get( map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> isArrearage(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declaration/isArrearage", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getDeclarException(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declaration/getDeclarException", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * DeclarExceptionPay and CreateOrderFoeWaittingOutInfo both end in getTransactionFee but use
     * different prefixes, declaration/ here and declarationrecord/ in the other, so they reach
     * different endpoints.
     */
    @Override
    public Observable<BaseBean> DeclarExceptionPay(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declaration/getTransactionFee", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> GetWaittingOutDeclareInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declarationrecord/getDeclarationPaymentDetails", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> CreateOrderFoeWaittingOutInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("declarationrecord/getTransactionFee", map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
