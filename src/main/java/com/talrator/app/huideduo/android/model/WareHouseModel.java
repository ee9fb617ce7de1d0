/*
 * Builds the warehouse-related network requests as RxJava Observables of BaseBean for the
 * presenter layer. Each form-style method creates the AppApi client from RetrofitCreateHelper with
 * the same base URL, posts its parameter map to the single "coldChain/api" path and applies
 * RxHelper.rxSchedulerHelper() before returning. The image upload sends a multipart body through
 * singlePart instead. All six form calls go to the same path, so the request each one sends is set
 * entirely by the keys and values the caller puts in params.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.WareHouseContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class WareHouseModel extends BaseModel implements WareHouseContract.IWareHouseModel {
    /**
     * This body is identical to the other map-based methods except for the name. To send a
     * different operation, change the params, not this body.
     */
    @Override
    public Observable<BaseBean> getDepotList(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "https://server.example/")
                .post("coldChain/api", params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getDepotInfo(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "https://server.example/")
                .post("coldChain/api", params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getAccomplish(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "https://server.example/")
                .post("coldChain/api", params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getLogistics(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "https://server.example/")
                .post("coldChain/api", params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getGoodsClerk(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "https://server.example/")
                .post("coldChain/api", params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getSavePerInfo(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "https://server.example/")
                .post("coldChain/api", params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Sends the caller's multipart body as it is, with no params map added here, so the caller
     * must build every part, including any fields the server expects.
     */
    @Override
    public Observable<BaseBean> uploadImg(MultipartBody params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "https://server.example/")
                .singlePart(params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
