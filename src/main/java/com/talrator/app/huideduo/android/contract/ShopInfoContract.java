/*
 * Declares the contract for reading and saving shop information and for uploading a shop image.
 * Reads and uploads return their payload to the view as a string, while saveShopInfoSuccess takes
 * no argument, so the view learns only that the save finished.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface ShopInfoContract {


    interface IShopInfoModel extends IBaseModel {
        Observable<BaseBean> getShopInfo(Map<String, String> data);

        Observable<BaseBean> saveShopInfo(Map<String, String> data);


        Observable<BaseBean> uploadImg(MultipartBody multipartBody);
    }

    interface IShopInfoView extends IBaseView {

        void updateShopInfoUi(String data);

        void saveShopInfoSuccess();
        void uploadSuccess(String data);

    }

    /**
     * Presenter methods are void, so an implementer must call the view callbacks itself once the
     * model's Observable emits.
     */
    abstract class IShopInfoPresenter extends BasePresenter<IShopInfoModel, IShopInfoView> {
        public abstract void getShopInfo(Map<String, String> data);
        public abstract void saveShopInfo(Map<String, String> data);
        public abstract void uploadImg(MultipartBody multipartBody);

    }
}
