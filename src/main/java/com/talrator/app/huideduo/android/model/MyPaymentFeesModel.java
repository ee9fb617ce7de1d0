/*
 * Sends fee-standard, balance, payment, charge and recharge-history requests, each a POST of the
 * caller's map to a fixed path. Each reply comes back as an Observable<BaseBean> passed through
 * RxHelper.rxSchedulerHelper(). The class keeps no fields, so each method is independent, and the
 * order of calls is up to the caller.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.MyPaymentFeesContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Implements MyPaymentFeesContract.IAdmissionModel. Despite that interface name, every method here
 * posts to payment or declarationrecord endpoints.
 */
public class MyPaymentFeesModel extends BaseModel implements MyPaymentFeesContract.IAdmissionModel {
    @Override
    public Observable<BaseBean> gettype(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("payment/getGoodsCategoryFeeStandards", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * No account or fee fields are added here; whatever querySurplus needs must already be in the
     * map.
     */
    @Override
    public Observable<BaseBean> getAllowance(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("payment/querySurplus", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * getPayRecords is the one call outside payment/ and posts to
     * declarationrecord/getPropertyFlow.
     */
    @Override
    public Observable<BaseBean> getPayRecords(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("declarationrecord/getPropertyFlow",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * waterRecharge posts to waterElePayment, while createorder posts to waterEleCharge. The two
     * paths differ by one word, so check which one a new caller needs.
     */
    @Override
    public Observable<BaseBean> waterRecharge(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("payment/waterElePayment",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> createorder(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("payment/waterEleCharge",map)
                .compose(RxHelper.rxSchedulerHelper());
    }
    /**
     * WaterBilling and EleBilling are parallel calls to waterFeePayment and eleFeePayment, and
     * they differ only in path.
     */
    @Override
    public Observable<BaseBean> WaterBilling(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("payment/waterFeePayment",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> EleBilling(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("payment/eleFeePayment",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The path is rechageHistoryList, spelled as the server matches it, and unlike the method name
     * it is case-sensitive.
     */
    @Override
    public Observable<BaseBean> rechagehistorylist(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("payment/rechageHistoryList",map)
                .compose(RxHelper.rxSchedulerHelper());
    }



}
