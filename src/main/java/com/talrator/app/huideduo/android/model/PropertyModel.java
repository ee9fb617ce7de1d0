/*
 * Uploads an image and creates, lists and reads repair orders, each as one request whose reply is
 * an Observable<BaseBean> passed through RxHelper.rxSchedulerHelper(). uploadImg sends a multipart
 * body through singlePart, and the other three post the caller's map to repairs/ paths. The class
 * keeps no fields, so linking an uploaded image to a repair order is left to the caller.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.PropertyContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Implements PropertyContract.IPropertyModel on top of BaseModel.
 */
public class PropertyModel extends BaseModel implements PropertyContract.IPropertyModel {
    /**
     * The parameter is named map but is a MultipartBody. singlePart has no path argument, so the
     * target endpoint is the one declared in AppApi.
     */
    @Override
    public Observable<BaseBean> uploadImg(MultipartBody map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .singlePart(map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The repairs paths start with a slash, while every other model's paths are written without
     * one.
     */
    @Override
    public Observable<BaseBean> cRepairsOrder(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("/repairs/cRepairsOrder",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * getRepairsOrderList and getRepairsInfo both just forward the map. Any order id or paging
     * fields must already be set by the caller.
     */
    @Override
    public Observable<BaseBean> getRepairsOrderList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("/repairs/repairsOrderList",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getRepairsInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("/repairs/repairsOrderDetail", map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
