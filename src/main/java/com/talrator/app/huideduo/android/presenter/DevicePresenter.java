/*
 * Drives the device management screen by turning view requests into model calls and routing each
 * reply back to the view. Each public method returns early unless both a model and a view are
 * attached, then asks the model for an observable built from the caller's parameter map and
 * registers its subscription with mRxManager. Every reply takes the same path: the loading
 * indicator is dismissed, the outer bean's data is decrypted with AppUtils.desDatas, and that
 * string is parsed by Gson into a second BaseBean. The second bean's state then chooses between a
 * view callback and a toast. The methods do not depend on one another, and the only state they
 * share is the inherited model, view and subscription manager.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.contract.DeviceContract;
import com.talrator.app.huideduo.android.model.DeviceModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

/*设备管理页Presenter*/
public class DevicePresenter extends DeviceContract.IDevicePresenter {

    /**
     * Builds a new DeviceModel on every call; nothing in this class caches it.
     */
    @Override
    public DeviceContract.IDeviceModel getModel() {
        return new DeviceModel();
    }

    @Override
    public void getDeviceList(Map<String, String> map) {
        // With no model or no view the request is never sent and the method returns silently, so
        // nothing is dismissed or shown here.
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getDeviceList(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        // The dismissal comes before the view check so that the loading indicator
                        // is cleared even when the view was detached while the request was in
                        // flight.
                        Loading.dismiss();//结束loading
                        if (mIView == null) {
                            return;
                        }
                        // The outer bean only carries the encrypted payload, and the real state
                        // and message live in the inner bean parsed from it, so every later check
                        // reads mbean, not bean.
                        String desdata = AppUtils.desDatas(bean.getData());//解密json成string
                        BaseBean mbean = new Gson().fromJson(desdata, BaseBean.class);//再次封装成实体类
                        // Only a state of exactly "0000" counts as success and passes the inner
                        // data to the view. Any other value, for example "1001", shows the inner
                        // message as a toast and leaves the list as it was.
                        if (mbean.getState().equals("0000")) {
                            mIView.updateDeviceListUi(mbean.getData());
                        } else {
                            ToastUtils.showToast(mbean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void bindDevice(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        // Follows the same decrypt-then-parse path as getDeviceList, but both outcomes are
        // reported to the view instead of one going to a toast.
        mRxManager.register(mIModel.bindDevice(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();//结束loading
                        if (mIView == null) {
                            return;
                        }
                        String desdata = AppUtils.desDatas(bean.getData());//解密json成string
                        BaseBean mbean = new Gson().fromJson(desdata, BaseBean.class);//再次封装成实体类
                        if (mbean.getState().equals("0000")) {
                            mIView.bindDeviceSuccess(mbean.getData());
                        } else {
                            // A failed bind goes to the view through bindDeviceFail, and the
                            // message it receives is read from the outer response bean, not from
                            // the decoded mbean.
                            mIView.bindDeviceFail(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void saveDeviceData(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.saveDeviceData(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();//结束loading
                        if (mIView == null) {
                            return;
                        }
                        String desdata = AppUtils.desDatas(bean.getData());//解密json成string
                        BaseBean mbean = new Gson().fromJson(desdata, BaseBean.class);//再次封装成实体类
                        if (mbean.getState().equals("0000")) {
                            // Success carries no payload here; the view is only told that the save
                            // went through.
                            mIView.saveDeviceSuccess();
                        } else {
                            ToastUtils.showToast(mbean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void getRelationList(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getRelationList(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();//结束loading
                        if (mIView == null) {
                            return;
                        }
                        String desdata = AppUtils.desDatas(bean.getData());//解密json成string
                        BaseBean mbean = new Gson().fromJson(desdata, BaseBean.class);//再次封装成实体类
                        if (mbean.getState().equals("0000")) {
                            // On success the decoded relation data is handed over unparsed, so the
                            // view decides its structure.
                            mIView.updateRelationListUi(mbean.getData());
                        } else {
                            ToastUtils.showToast(mbean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void updateRelation(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.updateRelation(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();//结束loading
                        if (mIView == null) {
                            return;
                        }
                        String desdata = AppUtils.desDatas(bean.getData());//解密json成string
                        BaseBean mbean = new Gson().fromJson(desdata, BaseBean.class);//再次封装成实体类
                        if (mbean.getState().equals("0000")) {
                            // As with the other calls, only "0000" reaches the view, and every
                            // other state is reported by toast.
                            mIView.updateRelationSuccess(mbean.getData());
                        } else {
                            ToastUtils.showToast(mbean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void getShopInfo (Map<String, String> map){
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getShopInfo(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();//结束loading
                        if (mIView == null) {
                            return;
                        }
                        String desdata = AppUtils.desDatas(bean.getData());//解密json成string
                        BaseBean mbean = new Gson().fromJson(desdata, BaseBean.class);//再次封装成实体类
                        if (mbean.getState().equals("0000")) {
                            // The shop info payload reaches the view as the raw data string of the
                            // inner bean.
                            mIView.updateShopInfoUi(mbean.getData());
                        } else {
                            ToastUtils.showToast(mbean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Left empty: every request is started by an explicit view call, not on start.
     */
    @Override
    public void onStart() {

    }
}
