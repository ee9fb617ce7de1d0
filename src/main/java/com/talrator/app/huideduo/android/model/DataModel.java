/*
 * Fetches sales report data: today's sales, statistics totals, the trade amount list, the sales
 * order list and a newer statistics report. Each call posts the caller's map through a new AppApi
 * instance and composes RxHelper.rxSchedulerHelper(). Nothing is cached in this class, so every
 * call builds a new request.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.DataContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public class DataModel extends BaseModel implements DataContract.IDataModel {

    @Override
    public Observable<BaseBean> getToday(Map<String, String> map) {

        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("report/selectTodaySaleData", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getTotal(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("report/selectStatisticsSaleData", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getSaleList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("report/selectTradeAmountList", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The only path here outside report/: sales orders are read from o/selectSalesOrderList.
     */
    @Override
    public Observable<BaseBean> getOrderList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("o/selectSalesOrderList", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Posts to report/selectNewStatisticsData, which is separate from the
     * report/selectStatisticsSaleData path that getTotal uses.
     */
    @Override
    public Observable<BaseBean> getDataReport(Map<String, String> map) {

        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("report/selectNewStatisticsData", map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
