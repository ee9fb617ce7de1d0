/*
 * Handles the device list, device binding, device data saving, device relation listing and
 * updates, and a shop info lookup. Each call posts the caller's map through a new AppApi instance
 * for the fixed base URL with RxHelper.rxSchedulerHelper() composed. The class has no fields, so
 * there is no call order to keep.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.DeviceContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public class DeviceModel extends BaseModel implements DeviceContract.IDeviceModel {

    @Override
    public Observable<BaseBean> getDeviceList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("device/deviceList", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> bindDevice(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("device/bindingDevice", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> saveDeviceData(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("device/saveDeviceData", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * getRelationList and updateRelation pair device/relationList with device/updateRelation. The
     * model passes nothing from one to the other, so the caller must supply the full map for each.
     */
    @Override
    public Observable<BaseBean> getRelationList(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("device/relationList", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> updateRelation(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("device/updateRelation", map)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * The only merchant/ path in this class: shop info comes from merchant/getShopInfo rather than
     * from a device/ endpoint.
     */
    @Override
    public Observable<BaseBean> getShopInfo(Map<String, String> map) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.server.example/").post("merchant/getShopInfo", map)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
