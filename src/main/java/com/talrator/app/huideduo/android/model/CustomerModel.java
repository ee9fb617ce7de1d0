/*
 * Sends customer queries and updates: counts with new customers, filtered customer lists, customer
 * info updates, and consumption totals and lists. Each is a post of the caller's map through a new
 * AppApi instance with RxHelper.rxSchedulerHelper() composed. No state is kept, so the calls are
 * independent of one another.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.CustomerContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public class CustomerModel extends BaseModel implements CustomerContract.ICustomerModel {

    /**
     * One request, customer/getCustomerCountAndNew, returns both the customer count and the
     * new-customer figure.
     */
    @Override
    public Observable<BaseBean> getCustomerTotal(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("customer/getCustomerCountAndNew", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getCustomerList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("customer/queryCustomerListByParam", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> updateCustomerInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("customer/updateCustomerInfo", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The consumption total and the consumption list come from separate customer/ requests, so
     * either can be fetched without the other.
     */
    @Override
    public Observable<BaseBean> getConsumptionTotal(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("customer/getCustomerMarletTotal", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getConsumptionList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("customer/quertCustomerMarketList", map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
