/*
 * Fetches account-book data: the order list, the credit message list and one credit message's
 * details. Each method posts the caller's map to its own path through an AppApi client from
 * RetrofitCreateHelper and applies RxHelper's scheduler transformer. Nothing is cached or shared
 * between the calls.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.EbillContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public class EbillModel extends BaseModel implements EbillContract.IEbillModel {
    @Override
    public Observable<BaseBean> getEbillOrderList(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("accountBook/selectOrderList", p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Credit data is split over two paths: this one posts to queryCreditMessage for the list, and
     * getCreditInfo posts to queryCreditMessageDt for a single entry.
     */
    @Override
    public Observable<BaseBean> getCreditList(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("creditMessage/queryCreditMessage", p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getCreditInfo(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("creditMessage/queryCreditMessageDt", p)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
