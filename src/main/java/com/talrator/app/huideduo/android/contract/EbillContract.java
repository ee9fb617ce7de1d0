/*
 * Three presenter requests pair by name with model methods returning Observable<BaseBean>. The
 * view has four callbacks, one more than the requests, because updateEbillInfoSuccess takes no
 * argument and matches no request by name.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface EbillContract {
    abstract class IEbillPresenter extends BasePresenter<IEbillModel, IEbillView> {
        public abstract void getEbillOrderList(Map<String, String> params);

        public abstract void getCreditInfo(Map<String, String> params);

        public abstract void getCreditList(Map<String, String> params);
    }

    interface IEbillModel extends IBaseModel {
        Observable<BaseBean> getEbillOrderList(Map<String, String> params);

        Observable<BaseBean> getCreditInfo(Map<String, String> params);

        Observable<BaseBean> getCreditList(Map<String, String> params);
    }

    interface IEbillView extends IBaseView {

        /**
         * The parameter is named ebillOrderBean but is a String.
         */
        void updateEbillOrderListUi(String ebillOrderBean);

        void updateEbillInfoSuccess();

        void updateCreditInfoUi(String data);

        void updateCreditListUi(String data);
    }
}
