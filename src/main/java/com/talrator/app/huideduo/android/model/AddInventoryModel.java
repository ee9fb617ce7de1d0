/*
 * Sends stock requests for a merchant product: one adds a stock entry and the other fetches the
 * last stock record. Both post the caller's map through a fresh AppApi instance and compose
 * RxHelper.rxSchedulerHelper().
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.AddInventoryContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public class AddInventoryModel extends BaseModel implements AddInventoryContract.IAddInventoryModel {

    @Override
    public Observable<BaseBean> addInventory(Map<String, String> map) {

        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("st/addMerchantProductStockDt",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Fetches the last stock info record from st/getLastStockInfo; the model does not pick any
     * weight or unit out of the response itself.
     */
    @Override
    public Observable<BaseBean> getweightorunit(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("st/getLastStockInfo",map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
