/*
 * Fetches contract data: the contract list, one contract's details and the agreement types. Each
 * method posts the caller's map to a path under contract/ through an AppApi client from
 * RetrofitCreateHelper and applies RxHelper's scheduler transformer. The model holds no state
 * between calls.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.MyContractsContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public class MyContractModel extends BaseModel implements MyContractsContract.IAdmissionModel {
    /**
     * Posts p to contract/getContractList, which is where the contract list comes from.
     */
    @Override
    public Observable<BaseBean> addInventory(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("contract/getContractList", p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getContractDetailsInfo(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("contract/getContractInfo", p)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Agreement types are read from contract/selectAgreementType. This call needs nothing from the
     * other two before it runs.
     */
    @Override
    public Observable<BaseBean> getContractType(Map<String, String> p) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("contract/selectAgreementType", p)
                .compose(RxHelper.rxSchedulerHelper());
    }

}
