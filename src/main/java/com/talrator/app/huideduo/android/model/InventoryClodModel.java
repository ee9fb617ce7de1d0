/*
 * Serves cold-chain stock requests: categories, subcategories, batches, batch details, saving
 * goods, and listing, adding or deleting specs. All eight methods post to the same coldChain/api
 * path through an AppApi client from RetrofitCreateHelper and apply RxHelper's scheduler
 * transformer. Which operation the server runs can only come from the map the caller passes.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.InventoryClodContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public class InventoryClodModel extends BaseModel implements InventoryClodContract.IInventoryClodModel {
    /**
     * The path is the same as in every other method here. If the caller's map does not say which
     * operation to run, calling a different method sends exactly the same request.
     */
    @Override
    public Observable<BaseBean> getCategoryList(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post( "coldChain/api",p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getSubCategoryList(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post( "coldChain/api",p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getBatchList(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post( "coldChain/api",p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getBatchDetails(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post( "coldChain/api",p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getSaveGoods(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post( "coldChain/api",p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getSpecsList(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post( "coldChain/api",p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Adding and deleting specs differ only in the method name. The map passed in must carry
     * whatever separates the two on the server.
     */
    @Override
    public Observable<BaseBean> getAddSpecs(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post( "coldChain/api",p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getDelSpecs(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post( "coldChain/api",p)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
