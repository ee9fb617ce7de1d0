/*
 * Sends stock management requests under the st/ path prefix: categories, stock and sales lists,
 * replenishment, stocktake save, reuse of information, batch info, oversold records and orders
 * waiting to be warehoused. Each method posts the caller's parameter map to one fixed path using
 * an AppApi client from RetrofitCreateHelper. The resulting Observable goes through RxHelper's
 * scheduler transformer. No state is kept between calls, so the caller decides the order, for
 * example listing stock before saving a stocktake.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.InventoryContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public class InventoryModel extends BaseModel implements InventoryContract.IInventoryModel {

    @Override
    public Observable<BaseBean> getCateList(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post( "st/queryCategoryList",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Posts to queryProductStocksalesListBycategoryApp. getInventorySaleNoteList posts to
     * queryProductStocksalesList_v2, so the two are separate server calls and not one call with
     * different filters.
     */
    @Override
    public Observable<BaseBean> getInventoryManageList(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("st/queryProductStocksalesListBycategoryApp",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getInventoryInfo(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("st/queryProductReplenisStockByGoodClassId",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * This and saveInventory post to paths ending in _v2. Renaming either path changes which
     * server version receives the request.
     */
    @Override
    public Observable<BaseBean> getInventoryList(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("st/stockInfoAndInventoryListApp_v2",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getInventorySaleNoteList(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("st/queryProductStocksalesList_v2",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> saveInventory(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("st/saveInventoryApp_v2",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Posts to st/reuseInformation. Everything the server needs in order to reuse the data must be
     * in params, because the model adds nothing.
     */
    @Override
    public Observable<BaseBean> copyInfo(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("st/reuseInformation",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getStockBatchInfo(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("st/getProductStockBatchInfo",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Posts to st/selectOversoldRecordList, which is the source of the oversold records.
     */
    @Override
    public Observable<BaseBean> getInventoryExcee(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("st/selectOversoldRecordList",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Orders waiting to be warehoused are read here from queryOrderToBeWarehousedList and written
     * back through saveOrderToBeWarehoused below.
     */
    @Override
    public Observable<BaseBean> getInventoryPendingStorage(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("st/queryOrderToBeWarehousedList",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> saveOrderToBeWarehoused(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("st/saveOrderToBeWarehoused",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> querySwitchStatus(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post( "st/querySwitchStatus",params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
