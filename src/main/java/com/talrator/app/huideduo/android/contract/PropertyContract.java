/*
 * Defines the repair-order contract: creating a repair order, fetching repair info and a repair
 * order list, and uploading an image as multipart. The presenter sends each request to
 * IPropertyModel and reports the resulting Observable's payload through the matching IPropertyView
 * callback as a string.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface PropertyContract {

    interface IPropertyModel extends IBaseModel {
        Observable<BaseBean> cRepairsOrder(Map<String, String> data);

        Observable<BaseBean> getRepairsInfo(Map<String, String> data);

        Observable<BaseBean> getRepairsOrderList(Map<String, String> data);

        /**
         * Image upload takes a prepared multipart body, so the caller assembles the file parts
         * before calling.
         */
        Observable<BaseBean> uploadImg(MultipartBody multipartBody);
    }

    interface IPropertyView extends IBaseView {
            void cRepairsOrderSuccess(String data);

            void uploadRepairsInfotUI(String data);

            void uploadRepairsOrderListUI(String data);

            void uploadSuccess(String data);

    }

    abstract class IPropertyPresenter extends BasePresenter<IPropertyModel, IPropertyView> {
        public abstract void cRepairsOrder(Map<String, String> data);

        public abstract void getRepairsInfo(Map<String, String> data);

        public abstract void getRepairsOrderList(Map<String, String> data);

        public abstract void uploadImg(MultipartBody multipartBody);

    }

}
