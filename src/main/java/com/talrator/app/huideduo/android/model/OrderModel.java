/*
 * Requests purchase and sales order lists, order details, order product info, and merchant
 * spot-check and photo lists, each as one POST under an o/ path. Every method builds AppApi
 * through createApi, posts the map unchanged and composes RxHelper.rxSchedulerHelper(). Nothing is
 * stored between calls.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.OrderContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Implements OrderContract.IOrderModel on top of BaseModel and adds no fields of its own.
 */
public class OrderModel extends BaseModel implements OrderContract.IOrderModel {

    /**
     * getBuyOrderList and getSaleOrderList differ only in path, selectOrderList versus
     * selectSalesOrderList. Any list filters must come in the map.
     */
    @Override
    public Observable<BaseBean> getBuyOrderList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("o/selectOrderList", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getSaleOrderList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("o/selectSalesOrderList", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The parameter is named params here, but like the map in every other method it is forwarded
     * without change.
     */
    @Override
    public Observable<BaseBean> getOrderDetail(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("o/getOrderInfo", params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getOrderProductInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("o/getZhuiSuInfo_v2", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * getOrderCheckList and getOrderPhotoList hit selectMerchantSpotCheckList and
     * selectMrchantPhotoList. The second path is matched exactly as spelled here.
     */
    @Override
    public Observable<BaseBean> getOrderCheckList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("o/selectMerchantSpotCheckList", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getOrderPhotoList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("o/selectMrchantPhotoList", map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
