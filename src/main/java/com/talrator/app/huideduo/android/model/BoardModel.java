/*
 * Sends queries for bond quota, settlement records, transaction records and exception orders, plus
 * the screenCard/ requests for stock records, scanned cards, card head info, food trade and
 * out-stock. Every method posts the caller's map through a new AppApi instance for the fixed base
 * URL and composes RxHelper.rxSchedulerHelper(). The class keeps no state, so calls are
 * independent and may be made in any order.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.BoardContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public class BoardModel extends BaseModel implements BoardContract.IBoardModel {

    /**
     * The three lqAccount/ methods read the bond quota summary, its record list and the settlement
     * records; each takes its own map from the caller.
     */
    @Override
    public Observable<BaseBean> getBondquotaInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("lqAccount/selectBondQuotaInfo", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getBondQuotaRecordList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("lqAccount/selectBondQuotaRecord", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getSettlementRecordsList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("lqAccount/selectSettlementRecords", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getTanRecordList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("tranRecord/tanRecord", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The path is tranRecord/deleteTran, a deletion endpoint, although the method is named like a
     * getter.
     */
    @Override
    public Observable<BaseBean> getDeleteTran(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("tranRecord/deleteTran", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getExceptionOrder(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("exceptionOrder/queryExceptionOrder", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getStockRecord(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("screenCard/stockRecord", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getScannedCard(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("screenCard/scannedCard", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getCardHeadInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("screenCard/getCardHeadInfo", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Posts to screenCard/foodTrade; the method name does not match the path, so trace this call
     * by its path.
     */
    @Override
    public Observable<BaseBean> getCardGreenPay(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("screenCard/foodTrade", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Last of the screenCard/ group; like getStockRecord and getScannedCard, it passes the
     * caller's map through unchanged.
     */
    @Override
    public Observable<BaseBean> getCaroutStock(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("screenCard/outStock", map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
