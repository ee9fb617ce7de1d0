/*
 * Declares the same three roles as the sibling contracts. Eight presenter requests each take a
 * string map and pair by name with a model method returning Observable<BaseBean>. The view has ten
 * callbacks, more than the requests: getAccountId has both a success and a failure callback, and
 * deauthorize takes an AccountListBean instead of answering with a String.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.AccountListBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface AccountManageContract {
    abstract class IAccountManagePresenter extends BasePresenter<IAccountManageModel, IAccountManageView> {
        public abstract void getAccountId(Map<String, String> params);

        public abstract void addAccount(Map<String, String> params);

        public abstract void getAccountList(Map<String, String> params);

        public abstract void delAccount(Map<String, String> params);

        public abstract void getSmsCode(Map<String, String> params);

        public abstract void saveRemark(Map<String, String> params);

        public abstract void getAuthDeviceList(Map<String, String> params);

        public abstract void updateAuthDevice(Map<String, String> params);
    }

    interface IAccountManageModel extends IBaseModel {
        public abstract Observable<BaseBean> getAccountId(Map<String, String> params);

        public abstract Observable<BaseBean> addAccount(Map<String, String> params);

        public abstract Observable<BaseBean> getAccountList(Map<String, String> params);

        public abstract Observable<BaseBean> delAccount(Map<String, String> params);

        public abstract Observable<BaseBean> getSmsCode(Map<String, String> params);

        public abstract Observable<BaseBean> saveRemark(Map<String, String> params);

        public abstract Observable<BaseBean> getAuthDeviceList(Map<String, String> params);

        public abstract Observable<BaseBean> updateAuthDevice(Map<String, String> params);
    }

    interface IAccountManageView extends IBaseView {

        /**
         * getAccountIdFail below is the failure counterpart and receives a message instead of an
         * id, so a view that waits on the id must handle both.
         */
        public abstract void updateAccountId(String accountClodPassId);

        public abstract void getAccountIdFail(String message);

        public abstract void addAccountSuccess();

        /**
         * Despite the parameter name baseBean, the value is a String, not a BaseBean.
         */
        public abstract void updateAccountList(String baseBean);

        public abstract void delAccountSuccess();

        public abstract void getSmsCodeSuccess();

        /**
         * This shares its name with the presenter's saveRemark but takes no argument. The two live
         * on different types, so they never overload each other.
         */
        public abstract void saveRemark();

        void updateAuthDeviceListUi(String data);

        /**
         * This is the only callback here typed with a bean; it receives a whole AccountListBean.
         */
        void deauthorize(AccountListBean accountBean);

        void updateAuthDeviceSuccess();
    }
}
