/*
 * Runs the inventory screen's server requests and hands each decoded response to the view. Every
 * request method follows the same path: it skips the call when model or view is missing,
 * subscribes to the model's observable, and registers that subscription with mRxManager. On a
 * response it dismisses the loading indicator, decrypts the outer payload with AppUtils.desDatas,
 * and parses it into a BaseBean. Only when that bean's state is "0000" does it pass the data to
 * the matching mIView update method. Failed requests go to a BaseErrorObserver instead of setData.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.bean.BatchListBean;
import com.talrator.app.huideduo.android.bean.CategoryListBean;
import com.talrator.app.huideduo.android.bean.InventoryManageClodBean;
import com.talrator.app.huideduo.android.contract.InventoryClodContract;
import com.talrator.app.huideduo.android.model.InventoryClodModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

public class InventoryClodPresenter extends InventoryClodContract.IInventoryClodPresenter {
    @Override
    public InventoryClodContract.IInventoryClodModel getModel() {
        // A fresh InventoryClodModel is built on every call, so no model state is shared between
        // callers of this method.
        return new InventoryClodModel();
    }

    @Override
    public void getCategoryList(Map<String, String> map) {
        // Without both the model and the view there is nowhere to send the request or the result,
        // so the call is dropped silently and no request is made.
        if (mIModel == null || mIView == null) {
            return;
        }
        // Registering the subscription with mRxManager keeps it alongside the presenter's other
        // requests rather than leaving it unreferenced.
        mRxManager.register(mIModel.getCategoryList(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        // The loading indicator is dismissed before the view check, so it still
                        // closes when the view has gone away while the request was in flight.
                        Loading.dismiss();//结束loading
                        // mIView can become null between sending the request and receiving the
                        // response, so it is checked again here before any view call.
                        if (mIView == null) {
                            return;
                        }
                        // The response arrives in two layers: the outer data string is decrypted
                        // into JSON, and that JSON is parsed again as a BaseBean carrying its own
                        // state, msg and data.
                        String desdata = AppUtils.desDatas(bean.getData());//解密json成string
                        BaseBean mbean = new Gson().fromJson(desdata, BaseBean.class);//再次封装成实体类
                        // Any other state is ignored here with no message to the user; only
                        // getSaveGoods shows one.
                        if (mbean.getState().equals("0000")) {
                            String Data = mbean.getData();
                            // The inner data is encrypted a second time, so it is decoded with
                            // DesUtil and the key from StringUtils.getKey before it can be read as
                            // JSON.
                            String decode = DesUtil.decode(StringUtils.getKey(), Data);
                            // For example, outer data decrypts to JSON with state "0000" and an
                            // encrypted data field; that field decodes to JSON which getGson turns
                            // into a CategoryListBean for the view.
                            mIView.updateCategoryListUi(getGson().fromJson(decode, CategoryListBean.class));
                        }
                    }
                }, new BaseErrorObserver()));

    }

    @Override
    public void getSubCategoryList(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getSubCategoryList(map)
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
                            String Data = mbean.getData();
                            String decode = DesUtil.decode(StringUtils.getKey(), Data);
                            // Same two-layer decode as the category list, but the JSON is parsed
                            // into an InventoryManageClodBean.
                            mIView.updateSubCategoryListUi(getGson().fromJson(decode, InventoryManageClodBean.class));
                        }


                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void getBatchList(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getBatchList(map)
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
                            String Data = mbean.getData();
                            String decode = DesUtil.decode(StringUtils.getKey(), Data);
                            // The decoded batch JSON is parsed into a BatchListBean before it
                            // reaches the view.
                            mIView.updateBatchListUi(getGson().fromJson(decode, BatchListBean.class));
                        }

                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void getBatchDetails(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getBatchDetails(map)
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
                            // Unlike the list requests, the inner data is passed to the view as it
                            // stands, with no second DesUtil decode and no parsing.
                            mIView.updateBatchDetailsUi(mbean.getData());
                        }

                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void getSaveGoods(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getSaveGoods(map)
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
                            // The save result's inner data is passed on raw, without the second
                            // decode.
                            mIView.updateSaveGoodsUi(mbean.getData());
                        } else {
                            // This is the only request in the class that reports a non-"0000"
                            // state to the user, by showing the server's msg as a toast.
                            ToastUtils.showToast(mbean.getMsg());
                        }


                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void getSpecsList(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getSpecsList(map)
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
                            String data = mbean.getData();
                            String decode = DesUtil.decode(StringUtils.getKey(), data);
                            // The specs list is decoded but handed to the view as a JSON string,
                            // so the view must parse it itself.
                            mIView.updateSpecsListUi(decode);
                        }


                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void getAddSpecs(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getAddSpecs(map)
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
                            // The add-specs result is passed on as the raw inner data string;
                            // other states are ignored.
                            mIView.updateAddSpecsUi(mbean.getData());
                        }


                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void getDelSpecs(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getDelSpecs(map)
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
                            // The delete-specs result is likewise passed on undecoded, and other
                            // states produce no feedback.
                            mIView.updateDelSpecsUi(mbean.getData());
                        }


                    }
                }, new BaseErrorObserver()));
    }

    @Override
    public void onStart() {

    }
}
