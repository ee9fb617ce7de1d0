/*
 * Declares the payment fees model, presenter and view contract. Eight model calls turn a string
 * parameter map into an Observable of BaseBean, and the abstract presenter mirrors them as void
 * methods. The view gets results as parsed beans, except createorder and getAllowance, which
 * receive raw Strings.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.EleBillingBean;
import com.talrator.app.huideduo.android.bean.PaymentBean;
import com.talrator.app.huideduo.android.bean.PaymentRecordsBean;
import com.talrator.app.huideduo.android.bean.WaterAndEleRechargeHistoryBean;
import com.talrator.app.huideduo.android.bean.WaterBillingBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

/**
 * The nested names IAdmissionModel, IAdmissionPresenter and IAdmissionView also exist in
 * MyContractsContract. The two sets are distinct types, so code using both must qualify them with
 * the outer interface name.
 */
public interface MyPaymentFeesContract {

    interface IAdmissionModel extends IBaseModel {
        Observable<BaseBean> gettype(Map<String, String> paramMap);
        Observable<BaseBean> createorder(Map<String, String> paramMap);
        Observable<BaseBean> getAllowance(Map<String, String> paramMap);
        Observable<BaseBean> WaterBilling(Map<String, String> paramMap);
        Observable<BaseBean> getPayRecords(Map<String, String> paramMap);
        Observable<BaseBean> rechagehistorylist(Map<String, String> paramMap);
        Observable<BaseBean> waterRecharge(Map<String, String> paramMap);
        Observable<BaseBean> EleBilling(Map<String, String> paramMap);
    }

    abstract class IAdmissionPresenter extends BasePresenter<IAdmissionModel, IAdmissionView> {

        public abstract void gettype(Map<String, String> paramMap);
        public abstract void createorder(Map<String, String> paramMap);
        public abstract void getAllowance(Map<String, String> paramMap);
        public abstract void WaterBilling(Map<String, String> paramMap);
        public abstract void getPayRecords(Map<String, String> paramMap);
        public abstract void rechagehistorylist(Map<String, String> paramMap);
        public abstract void waterRecharge(Map<String, String> paramMap);
        public abstract void EleBilling(Map<String, String> paramMap);
    }

    interface IAdmissionView extends IBaseView {
        /**
         * A parameterless error callback; no detail about the failure reaches the view.
         */
        void updateAddError();
        void updatatypeUi(PaymentBean mUserInfoBean);
        void createorder(String Bean);
        void getAllowance(String mUserinfobean);
        void WaterBilling(WaterBillingBean mUserinfobean);
        void getPayRecords(PaymentRecordsBean mUserinfobean);
        void rechagehistorylist(WaterAndEleRechargeHistoryBean mUserinfobean);
        /**
         * Receives the same PaymentRecordsBean type as getPayRecords, so one bean type serves both
         * results.
         */
        void waterRecharge(PaymentRecordsBean mUserinfobean);
        void EleBilling(EleBillingBean mUserinfobean);

    }
}
