/*
 * Declares the contracts model, presenter and view. Three model calls turn a string parameter map
 * into an Observable of BaseBean, and the abstract presenter mirrors them as void methods. The
 * view receives parsed beans, plus a parameterless error callback.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.MyContractBean;
import com.talrator.app.huideduo.android.bean.MyContractDetailsBean;
import com.talrator.app.huideduo.android.bean.MyContractTypeBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

public interface MyContractsContract {

    /**
     * Has the same simple name as the model in MyPaymentFeesContract; only the enclosing interface
     * keeps the two apart.
     */
    interface IAdmissionModel extends IBaseModel {
        Observable<BaseBean> getContractType(Map<String, String> paramMap);
        Observable<BaseBean> addInventory(Map<String, String> paramMap);
        Observable<BaseBean> getContractDetailsInfo(Map<String, String> paramMap);
    }

    abstract class IAdmissionPresenter extends BasePresenter<IAdmissionModel, IAdmissionView> {

        public abstract void getContractType(Map<String, String> paramMap);
        public abstract void addInventory(Map<String, String> paramMap);
        public abstract void getContractDetailsInfo(Map<String, String> paramMap);
    }

    interface IAdmissionView extends IBaseView {
        void updateAddError();
        void updataAdmissionUi(MyContractBean mUserInfoBean);
        /**
         * Receives contract types as a List of MyContractTypeBean rather than a single bean or a
         * raw String.
         */
        void getContractType(List<MyContractTypeBean> Bean);
        void getContractDetailsInfo(MyContractDetailsBean Bean);

    }
}
