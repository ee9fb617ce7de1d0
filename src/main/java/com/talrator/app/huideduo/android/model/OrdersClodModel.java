/*
 * Runs goods-list, replenish history, add-goods, order-creation, order-info and oversold-check
 * requests for this flow. All six post to the same coldChain/api path, so the caller's map is the
 * only thing that tells the server which operation to run. Each call composes
 * RxHelper.rxSchedulerHelper() and returns Observable<BaseBean>, and the class keeps no state
 * between them.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.OrdersClodContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Implements OrdersClodContract.IAccountManageClodModel on top of BaseModel.
 */
public class OrdersClodModel extends BaseModel implements OrdersClodContract.IAccountManageClodModel {

    /**
     * The method bodies are identical apart from their names, so passing the wrong map to the
     * right method sends the wrong request.
     */
    @Override
    public Observable<BaseBean> getMyGoodsList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("coldChain/api",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getReplenishHistoryList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("coldChain/api",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getAddGoodsList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("coldChain/api",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * getCreatOrderList uses the same endpoint as the read-only calls. Whether it creates anything
     * depends entirely on the map contents.
     */
    @Override
    public Observable<BaseBean> getCreatOrderList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("coldChain/api",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getOrderInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("coldChain/api",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * getIsOverSold returns the server's answer in BaseBean, and the caller must read the check's
     * outcome from it.
     */
    @Override
    public Observable<BaseBean> getIsOverSold(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("coldChain/api",map)
                .compose(RxHelper.rxSchedulerHelper());
    }


}
