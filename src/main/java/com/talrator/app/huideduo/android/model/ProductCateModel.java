/*
 * Fetches product category lists from two endpoints that share the name commodityCollectionList
 * but sit under the different prefixes device/ and declaration/. Both post the caller's map
 * unchanged and compose RxHelper.rxSchedulerHelper().
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.ProductCateContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * Implements ProductCateContract.IProductCateModel and holds no state.
 */
public class ProductCateModel extends BaseModel implements ProductCateContract.IProductCateModel {

    /**
     * Goes to device/commodityCollectionList.
     */
    @Override
    public Observable<BaseBean> getProductCateList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("device/commodityCollectionList",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Differs from getProductCateList only in the declaration/ prefix, so the returned BaseBean
     * may hold a different list for the same map.
     */
    @Override
    public Observable<BaseBean> getProductCateNewTypeList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("declaration/commodityCollectionList",map)
                .compose(RxHelper.rxSchedulerHelper());    }
}
