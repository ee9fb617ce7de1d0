/*
 * Declares the order model, presenter and view contract. Six model calls turn a string parameter
 * map into an Observable of BaseBean, the abstract presenter mirrors them as void methods, and the
 * view receives every result as a raw String. A separate product view interface carries one more
 * String callback.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface OrderContract {

    interface IOrderModel extends IBaseModel {
        Observable<BaseBean> getBuyOrderList(Map<String, String> paramMap);
        Observable<BaseBean> getSaleOrderList(Map<String, String> paramMap);
        Observable<BaseBean> getOrderProductInfo(Map<String, String> paramMap);
        Observable<BaseBean> getOrderPhotoList(Map<String, String> paramMap);
        Observable<BaseBean> getOrderCheckList(Map<String, String> paramMap);
        Observable<BaseBean> getOrderDetail(Map<String, String> paramMap);
    }

    abstract class IOrderPresenter extends BasePresenter<IOrderModel, IOrderView> {
        public abstract void getBuyOrderList(Map<String, String> paramMap);
        public abstract void getSaleOrderList(Map<String, String> paramMap);
        public abstract void getOrderProductInfo(Map<String, String> paramMap);
        public abstract void getOrderPhotoList(Map<String, String> paramMap);
        public abstract void getOrderCheckList(Map<String, String> paramMap);
        public abstract void getOrderDetail(Map<String, String> paramMap);
    }

    interface IOrderView extends IBaseView {
        void updataBuyOrderUi(String t);
        void updataSaleOrderUi(String t);
        void updateOrderDetailUi(String t);
        void updateOrderPhotoList(String t);
        void updateOrderCheckList(String t);
        void updateOrderProductInfo(String t);
    }

    /**
     * Does not extend IBaseView, so an implementer takes on only postProductInfo and none of the
     * base view's methods.
     */
    interface IOrderProductView{
        void postProductInfo(String t);
    }
}
