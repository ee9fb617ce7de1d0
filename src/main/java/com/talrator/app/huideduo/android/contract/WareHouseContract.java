/*
 * Pairs the warehouse model, view and presenter for listing depots, loading one depot's info,
 * saving personal info, fetching goods clerks and logistics, marking completion and uploading an
 * image. The presenter passes each parameter map or multipart body to IWareHouseModel and routes
 * the Observable's BaseBean result to the matching IWareHouseView method.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.WareHouseBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface WareHouseContract {


    interface IWareHouseModel extends IBaseModel {
        Observable<BaseBean> getDepotList(Map<String, String> data);

        Observable<BaseBean> getDepotInfo(Map<String, String> data);

        /**
         * The save-info, goods-clerk, logistics and upload calls have the same signatures as the
         * ones in OrderListContract.
         */
        Observable<BaseBean> getSavePerInfo(Map<String, String> data);

        Observable<BaseBean> getGoodsClerk(Map<String, String> data);

        Observable<BaseBean> getLogistics(Map<String, String> data);

        Observable<BaseBean> uploadImg(MultipartBody multipartBody);

        Observable<BaseBean> getAccomplish(Map<String, String> data);
    }

    interface IWareHouseView extends IBaseView {

        /**
         * The depot list is the only result delivered as a parsed WareHouseBean; every other
         * callback receives a string.
         */
        void updateDepotList(WareHouseBean data);

        void updateDepotInfo(String data);

        void updateSavePerInfo(String data);

        void updateGoodsClerk(String data);

        void updateLogistics(String data);

        void updateAccomplish(String data);

        void uploadSuccess(String data);

    }

    abstract class IWareHousePresenter extends BasePresenter<IWareHouseModel, IWareHouseView> {
        public abstract void getDepotList(Map<String, String> data);

        public abstract void getDepotInfo(Map<String, String> data);

        public abstract void getSavePerInfo(Map<String, String> data);

        public abstract void getGoodsClerk(Map<String, String> data);

        public abstract void getLogistics(Map<String, String> data);

        public abstract void uploadImg(MultipartBody multipartBod);

        public abstract void getAccomplish(Map<String, String> data);
    }
}
