/*
 * Groups the model, view and presenter roles for one screen, plus two single-method listener
 * interfaces. The abstract presenter is typed by BasePresenter with the model and view declared
 * here. A concrete presenter takes a Map of string parameters, or a multipart body for uploadImg,
 * gets an Observable<BaseBean> from the same-named model method, and reports back through the
 * view's void callbacks. There are nine requests and nine callbacks, paired in count and roughly
 * in name.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.SubAccountBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public interface AccountManageClodContract {
    /**
     * It is an abstract class rather than an interface because it extends BasePresenter. Every
     * method returns void, so results can reach the screen only through the view callbacks.
     */
    abstract class IAccountManageClodPresenter extends BasePresenter<IAccountManageClodModel, IAccountManageClodView> {
        public abstract void getSubAccountList(Map<String, String> params);

        public abstract void delAccount(Map<String, String> params);

        public abstract void getMenuList(Map<String, String> params);

        public abstract void getAddMenu(Map<String, String> params);

        public abstract void getDelMenu(Map<String, String> params);

        public abstract void getAuthDeviceList(Map<String, String> params);

        public abstract void updateAuthDevice(Map<String, String> params);

        public abstract void getAddAccountInfo(Map<String, String> params);

        /**
         * This is the only request here that takes an OkHttp MultipartBody instead of a string
         * map, so the caller must build the multipart form before calling.
         */
        public abstract void uploadImg(MultipartBody params);
    }

    /**
     * Each method returns Observable<BaseBean> rather than a specific bean, so turning the
     * response into SubAccountBean or a String is left to the subscriber.
     */
    interface IAccountManageClodModel extends IBaseModel {
        public abstract Observable<BaseBean> getSubAccountList(Map<String, String> params);

        public abstract Observable<BaseBean> delAccount(Map<String, String> params);

        public abstract Observable<BaseBean> getMenuList(Map<String, String> params);

        public abstract Observable<BaseBean> getAddMenu(Map<String, String> params);

        public abstract Observable<BaseBean> getDelMenu(Map<String, String> params);

        public abstract Observable<BaseBean> getAuthDeviceList(Map<String, String> params);

        public abstract Observable<BaseBean> updateAuthDevice(Map<String, String> params);

        public abstract Observable<BaseBean> getAddAccountInfo(Map<String, String> params);

        public abstract Observable<BaseBean> uploadImg(MultipartBody params);
    }

    interface IAccountManageClodView extends IBaseView {
        /**
         * This is the only callback here with a typed bean parameter; the others pass a String or
         * nothing.
         */
        public abstract void updateSubAccountList(SubAccountBean subAccount);

        public abstract void delAccountSuccess();

        void updateMenuListUi(String data);

        void updateAddMenuUi(String data);

        void updateDelMenuUi(String data);

        void updateAuthDeviceListUi(String data);

        void updateAuthDeviceSuccess();

        void updateAddAccountInfoUI(String data);

        void uploadSuccess(String data);
    }

    /**
     * The same name and method appear in DeviceContract. Nested types are distinct, so a class
     * implementing one does not satisfy the other.
     */
    interface UpdateAuthDeviceSelecteListener {
        void updateAuthDeviceSelecter(String menuName);
    }

    /**
     * Both parameters are String, so swapping name and id still compiles; callers must keep the
     * order name, then id.
     */
    interface UpdateMenuListener {
        void updateMenu(String menuName, String menuId);
    }
}
