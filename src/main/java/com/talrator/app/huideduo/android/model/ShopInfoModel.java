/*
 * Reads and saves shop details through merchant/ endpoints and uploads an image through
 * singlePart, returning each reply as an Observable<BaseBean> passed through
 * RxHelper.rxSchedulerHelper(). The class holds no fields, so a save does not depend on an earlier
 * read here.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.ShopInfoContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * Implements ShopInfoContract.IShopInfoModel on top of BaseModel.
 */
public class ShopInfoModel extends BaseModel implements ShopInfoContract.IShopInfoModel {
    /**
     * getShopInfo and saveShopInfo differ only in path. saveShopInfo sends whatever the map holds,
     * with nothing merged from a previous getShopInfo.
     */
    @Override
    public Observable<BaseBean> getShopInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("merchant/getShopInfo",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> saveShopInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .post("merchant/saveShopInfo",map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Same singlePart call as PropertyModel.uploadImg and OrderListModel.uploadImg, so all three
     * reach the one upload endpoint fixed in AppApi.
     */
    @Override
    public Observable<BaseBean> uploadImg(MultipartBody map) {
        return RetrofitCreateHelper.createApi(AppApi.class,"http://app.shop-api.example/")
                .singlePart(map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
