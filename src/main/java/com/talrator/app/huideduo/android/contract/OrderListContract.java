/*
 * Declares the model, view and presenter roles for the order, shop, logistics and image-upload
 * screens, tied together through BasePresenter's two type parameters. A presenter subclass takes a
 * request map from the screen and hands it to the matching IOrderModel call, which returns an
 * RxJava Observable of BaseBean. The presenter then pushes the outcome back through one of the
 * IOrderView update methods. Most results reach the view as raw strings; only the shop list
 * arrives as a parsed OrderListClodBean.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.OrderListClodBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface OrderListContract {

    interface IOrderModel extends IBaseModel {
        Observable<BaseBean> getOrderList(Map<String, String> data);

        Observable<BaseBean> getOrderListDetails(Map<String, String> data);

        /**
         * Uploads take a ready OkHttp multipart body instead of a parameter map, so callers must
         * assemble the file parts before calling.
         */
        Observable<BaseBean> uploadImg(MultipartBody multipartBody);

        Observable<BaseBean> getSavePerInfo(Map<String, String> data);

        Observable<BaseBean> getGoodsClerk(Map<String, String> data);

        Observable<BaseBean> getLogistics(Map<String, String> data);

        Observable<BaseBean> getOrderProductInfo(Map<String, String> data);

        Observable<BaseBean> getOrderDetail(Map<String, String> data);

        Observable<BaseBean> getShopDetail(Map<String, String> data);

        Observable<BaseBean> getShopList(Map<String, String> data);
    }

    interface IOrderView extends IBaseView {

        void updataOrderUi(String data);

        void updataOrderDetailUi(String data);

        void updateSavePerInfo(String data);
        void updateGoodsClerk(String data);
        void updateLogistics(String data);
        void updateOrderProductInfo(String data);
        void uploadSuccess(String data);

        void updataOrderListDetailsUi(String data);


        void updataShopDetailUi(String data);

        /**
         * Unlike the other callbacks, which take a string, the shop list callback receives an
         * already parsed bean.
         */
        void updataShopListUi(OrderListClodBean orderListClodBean);
    }

    /**
     * Presenter methods return nothing, so a subclass must report each result to the screen itself
     * through the IOrderView callbacks.
     */
    abstract class IOrderPresenter extends BasePresenter<IOrderModel, IOrderView> {
        public abstract void getOrderList(Map<String, String> data);

        public abstract void getOrderListDetails(Map<String, String> data);

        public abstract void uploadImg(MultipartBody multipartBody);
        public abstract void getSavePerInfo(Map<String, String> data);
        public abstract void getGoodsClerk(Map<String, String> data);
        public abstract void getLogistics(Map<String, String> data);
        public abstract void getOrderProductInfo(Map<String, String> data);
        public abstract void getShopDetail(Map<String, String> data);
        public abstract void getShopList(Map<String, String> data);
        public abstract void getOrderDetail(Map<String, String> data);

    }

}
