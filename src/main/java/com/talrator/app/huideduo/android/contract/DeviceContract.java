/*
 * Six presenter requests pair by name with model methods returning Observable<BaseBean>. The view
 * has seven callbacks because bindDevice has both a success and a failure callback. Two listener
 * interfaces sit alongside, one identical in shape to the listener in AccountManageClodContract.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.RalateDeviceBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface DeviceContract {
    abstract class IDevicePresenter extends BasePresenter<IDeviceModel, IDeviceView> {

        public abstract void getShopInfo(Map<String, String> params);

        public abstract void getRelationList(Map<String, String> params);

        public abstract void getDeviceList(Map<String, String> params);

        public abstract void updateRelation(Map<String, String> params);

        public abstract void saveDeviceData(Map<String, String> params);

        public abstract void bindDevice(Map<String, String> params);
    }

    interface IDeviceModel extends IBaseModel {

        public abstract Observable<BaseBean> getShopInfo(Map<String, String> params);

        public abstract Observable<BaseBean> getRelationList(Map<String, String> params);

        public abstract Observable<BaseBean> getDeviceList(Map<String, String> params);

        public abstract Observable<BaseBean> updateRelation(Map<String, String> params);

        public abstract Observable<BaseBean> saveDeviceData(Map<String, String> params);

        public abstract Observable<BaseBean> bindDevice(Map<String, String> params);
    }

    interface IDeviceView extends IBaseView {

        public abstract void updateShopInfoUi(String data);

        public abstract void updateRelationListUi(String data);

        public abstract void updateDeviceListUi(String data);

        public abstract void updateRelationSuccess(String data);

        public abstract void saveDeviceSuccess();

        /**
         * bindDeviceSuccess and bindDeviceFail both take a String, so the method chosen, not the
         * argument, tells the outcome.
         */
        public abstract void bindDeviceSuccess(String msg);

        void bindDeviceFail(String message);
    }

    /**
     * It has the same name and signature as the listener in AccountManageClodContract, yet it is a
     * separate type; implementing one does not implement the other.
     */
    interface UpdateAuthDeviceSelecteListener {
        void updateAuthDeviceSelecter(String menuName);
    }

    /**
     * The parameter is named menuName but carries a RalateDeviceBean.
     */
    interface UpdateRalateDeviceListener {
        void updateRalateDevice(RalateDeviceBean menuName);
    }
}
