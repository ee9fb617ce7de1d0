/*
 * Five presenter requests each pair with a same-named model method returning Observable<BaseBean>.
 * Five view callbacks answer them: four take a String and updateCustomerInfoSuccess takes nothing.
 * EditCustomerInfoInterface lets another component hand edits back, passing either a row bean or
 * the edited fields as strings.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.CustomerListBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface CustomerContract {
    abstract class ICustomerPresenter extends BasePresenter<ICustomerModel, ICustomerView> {

        public abstract void getCustomerList(Map<String, String> params);

        public abstract void getCustomerTotal(Map<String, String> params);

        public abstract void updateCustomerInfo(Map<String, String> params);

        public abstract void getConsumptionTotal(Map<String, String> params);

        public abstract void getConsumptionList(Map<String, String> params);
    }

    interface ICustomerModel extends IBaseModel {
        public abstract Observable<BaseBean> getCustomerList(Map<String, String> params);

        public abstract Observable<BaseBean> getCustomerTotal(Map<String, String> params);

        public abstract Observable<BaseBean> updateCustomerInfo(Map<String, String> params);

        public abstract Observable<BaseBean> getConsumptionTotal(Map<String, String> params);

        public abstract Observable<BaseBean> getConsumptionList(Map<String, String> params);
    }

    interface ICustomerView extends IBaseView {

        /**
         * Results reach the view as String rather than as a bean, so any structure inside the text
         * is the view's to read.
         */
        public abstract void updateCustomerListUi(String data);

        public abstract void updateCustomerTotalUi(String data);

        public abstract void updateCustomerInfoSuccess();

        public abstract void updateConsumptionTotalUi(String data);

        public abstract void updateConsumptionList(String data);
    }

    interface EditCustomerInfoInterface {
        /**
         * All three parameters are String, so swapped arguments still compile; callers must keep
         * the order type, mobile, nickName.
         */
        public abstract void editInfo(String type, String mobile, String nickName);

        /**
         * It takes the nested CustomerListBean.RowsBean rather than the whole list bean.
         */
        public abstract void onEditClickListener(CustomerListBean.RowsBean bean);
    }
}
