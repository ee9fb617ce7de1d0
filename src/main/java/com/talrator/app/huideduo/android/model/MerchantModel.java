/*
 * Handles merchant profile requests: business categories, market info, reading and saving a cached
 * draft of merchant data, saving the final merchant info, and logging out. Each method posts the
 * caller's map to a fixed path through an AppApi client from RetrofitCreateHelper and applies
 * RxHelper's scheduler transformer. No state is held, so the order of calls, such as reading the
 * cache before saving, is left to the caller.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.MerchantContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public class MerchantModel extends BaseModel implements MerchantContract.IMerchantModel {
    @Override
    public Observable<BaseBean> queryBusinessCategoryList(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("merchant/queryBusinessCategoryList", params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> queryMarketInfo(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("merchant/queryMarketInfo", params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * queryMerchantCache and saveMerchantCache read and write one server-side record that is
     * separate from the one written by saveMerchantInfo. Saving to the cache does not save the
     * merchant info.
     */
    @Override
    public Observable<BaseBean> queryMerchantCache(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("merchant/queryMerchantCache", params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> saveMerchantCache(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("merchant/saveMerchantCache", params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> saveMerchantInfo(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("merchant/saveMerchantInfo", params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * This is the only method here whose path is under login/ and not merchant/. Moving the
     * merchant paths does not move this one.
     */
    @Override
    public Observable<BaseBean> loginOut(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("login/loginOut",params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
