/*
 * Sends the vegetable price requests to the server: querying the list, adding, deleting and
 * updating entries, and copying prices into the goods table. Each method posts the caller's string
 * map to one fixed path under the shared base address, using an AppApi client from
 * RetrofitCreateHelper, and applies RxHelper's scheduler transformer to the result. The model
 * holds no fields, so the calls share no state and need no fixed order. Unlike the other models,
 * it implements its contract without extending BaseModel.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.DishPriceToadyContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public class DishPriceTodayModel implements DishPriceToadyContract.IDishPriceToadyModel {
    /**
     * The client is obtained inside each method rather than stored in a field, so changing the
     * base address means editing every method.
     */
    @Override
    public Observable<BaseBean> getDishPriceToadyList(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("prices/queryVegetableInfo", p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> AddGoods(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("prices/addVegetableInfo", p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> delGoods(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("prices/deleteVegetableInfo", p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> editGoods(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("prices/updateVegetableInfo", p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * This posts to updateVePricesToGoodsTable, while editGoods posts to updateVegetableInfo. Both
     * take the same kind of map, so a caller picks between them only by which server path it
     * needs.
     */
    @Override
    public Observable<BaseBean> UpdataGoods(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("prices/updateVePricesToGoodsTable", p)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
