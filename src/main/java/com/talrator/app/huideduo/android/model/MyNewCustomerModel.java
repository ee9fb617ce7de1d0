/*
 * Sends each customer and customer-group request as one POST and returns the reply as an
 * Observable<BaseBean>. Every method works the same way: RetrofitCreateHelper.createApi builds an
 * AppApi for the shared base address, post sends the caller's map to a fixed endpoint path, and
 * RxHelper.rxSchedulerHelper() is composed onto the result. The class has no fields, so calls
 * share no state and may come in any order. Any sequencing between requests is left to the caller.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.MyNewCustomerContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Implements MyNewCustomerContract.ICustomerModel, and callers reach it through that interface.
 * Adding an endpoint therefore needs a matching contract method as well as a method here.
 */
public class MyNewCustomerModel extends BaseModel implements MyNewCustomerContract.ICustomerModel {

    /**
     * The map is passed on unchanged. Nothing here adds keys, checks values or treats a null or
     * empty map specially, so post receives exactly what the caller built.
     */
    @Override
    public Observable<BaseBean> getCustomerInfo(Map<String, String> map) {
        // createApi is called on every request instead of once per instance, so any reuse of the
        // AppApi object is up to RetrofitCreateHelper.
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/getCustomerCountAndNew", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * None of the filter fields that queryCustomerListByParam expects are set here, so they must
     * already be in the map.
     */
    @Override
    public Observable<BaseBean> getCustomerList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/queryCustomerListByParam", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getGroupList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/quertCustomerGroupList", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getCustomerData(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/queryCustomerTradingStatements", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Path strings are sent exactly as written. Renaming a method never changes the endpoint it
     * calls, but editing the string does.
     */
    @Override
    public Observable<BaseBean> getCustomerTradeListData(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/quertCustomerMarketListUpdate", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getGroupUserListData(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/quertCustomerListByGroupId", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * addNewGroup posts to andGroup, and addNewCustomers below posts to andGroupCustomer. Both are
     * matched by their literal path.
     */
    @Override
    public Observable<BaseBean> addNewGroup(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/andGroup", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * addNewCustomer posts to queryGroupCustomerList, which is a different endpoint from the
     * andGroupCustomer path used by addNewCustomers. The two methods are not singular and plural
     * forms of one call.
     */
    @Override
    public Observable<BaseBean> addNewCustomer(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/queryGroupCustomerList", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> addNewCustomers(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/andGroupCustomer", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * removeCustomer and removeGroup each send a single delete request. The result is only what
     * the server returns in BaseBean, and nothing here changes any local list.
     */
    @Override
    public Observable<BaseBean> removeCustomer(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/delCustomer", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> removeGroup(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/delGroup", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> changeName(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/updateCustomerInfo", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> changeGroupName(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/updateGroupName", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * changGroupDiscount and changUserDiscount go to the group-level and customer-level discount
     * endpoints. updateCustomerGroupDiscount at the end is a third, separate endpoint.
     */
    @Override
    public Observable<BaseBean> changGroupDiscount(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/updateGroupDiscount", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> changUserDiscount(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/updateCustomerDiscount", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * isHasPsw and pdPsw post under sys/ instead of customerVersion/, but they still use the same
     * base address and transformer as the other methods.
     */
    @Override
    public Observable<BaseBean> isHasPsw(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("sys/decidePassWord", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> pdPsw(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("sys/passWordVerify", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> updateCustomerGroupDiscount(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.shop-api.example/")
                .post("customerVersion/updateCustomerGroupDiscount", map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
