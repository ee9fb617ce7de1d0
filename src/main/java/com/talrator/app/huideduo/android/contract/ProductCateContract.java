/*
 * Declares a two-call contract for loading product category lists, a standard one and a new-type
 * one. Each call passes a parameter map to the model, which returns an Observable of BaseBean, and
 * the presenter turns that result into a string update on the view.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface ProductCateContract {


    interface IProductCateModel extends IBaseModel {

        Observable<BaseBean> getProductCateList(Map<String, String> data);

        Observable<BaseBean> getProductCateNewTypeList(Map<String, String> data);
    }

    interface IProductCateView extends IBaseView {

        void updateProductCateUi(String data);

        void updateProductCateNewTypeUi(String data);
    }

    abstract  class IProductCatePresenter extends BasePresenter<IProductCateModel, IProductCateView> {
        public abstract void getProductCateList(Map<String, String> data);
        public abstract void getProductCateNewTypeList(Map<String, String> data);
    }
}
