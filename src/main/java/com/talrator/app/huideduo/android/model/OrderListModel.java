/*
 * Handles order lists and details, shop data, personal-info saving, clerk and logistics lookups,
 * and image upload. Seven of the methods post to the one path coldChain/api with the caller's map.
 * For those, only the map's contents tell the requests apart, and the method name records nothing
 * the server sees. getOrderDetail and getOrderProductInfo use o/ endpoints instead, and uploadImg
 * sends a multipart body.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.OrderListContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Implements OrderListContract.IOrderModel directly and, unlike the other models in this package,
 * does not extend BaseModel.
 */
public class OrderListModel implements OrderListContract.IOrderModel {

    /**
     * getOrderList and getOrderListDetails use the same path, base address and transformer. Given
     * the same map, they send the same request.
     */
    @Override
    public Observable<BaseBean> getOrderList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("coldChain/api",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getOrderListDetails(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("coldChain/api",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * getSavePerInfo also goes to coldChain/api, so the map must carry the fields that make it a
     * save instead of a query.
     */
    @Override
    public Observable<BaseBean> getSavePerInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("coldChain/api",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getShopList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("coldChain/api",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getShopDetail(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("coldChain/api",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Uses the same endpoint as OrderModel.getOrderDetail. The two are separate copies, and a
     * change to one is not picked up by the other.
     */
    @Override
    public Observable<BaseBean> getOrderDetail(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("o/getOrderInfo",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * singlePart takes no path, so the upload endpoint is fixed inside AppApi. The caller must
     * build the complete MultipartBody.
     */
    @Override
    public Observable<BaseBean> uploadImg(MultipartBody file) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .singlePart(file)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Shares o/getZhuiSuInfo_v2 with OrderModel.getOrderProductInfo, so both must be updated
     * together if that path moves.
     */
    @Override
    public Observable<BaseBean> getOrderProductInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("o/getZhuiSuInfo_v2",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getGoodsClerk(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("coldChain/api",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * getLogistics is another coldChain/api request, and only its map separates it from the other
     * six.
     */
    @Override
    public Observable<BaseBean> getLogistics(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("coldChain/api",map)
                .compose(RxHelper.rxSchedulerHelper());
    }


}
