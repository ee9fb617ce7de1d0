/*
 * Presenter for order, shop, upload and logistics screens. Each method checks that mIModel and
 * mIView exist, subscribes to the matching model stream and registers the subscription with
 * mRxManager. AppUtils.desDatas unwraps each reply once into a BaseBean. When its state is "0000",
 * most methods pass the inner data string straight to the view without decoding it further. Only
 * getShopList decodes that data a second time with DesUtil.decode and parses it into an
 * OrderListClodBean. Other states toast the server's msg and make no failure callback to the view.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.bean.OrderListClodBean;
import com.talrator.app.huideduo.android.contract.OrderListContract;
import com.talrator.app.huideduo.android.model.OrderListModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

import okhttp3.MultipartBody;

public class OrderListPresenter extends OrderListContract.IOrderPresenter {

    /**
     * Creates a fresh OrderListModel whenever asked; the request methods use it through mIModel.
     */
    @Override
    public OrderListContract.IOrderModel getModel() {
        return new OrderListModel();
    }

    /**
     * Loads the order list and gives updataOrderUi the inner data string exactly as it stands
     * after the first unwrap.
     */
    @Override
    public void getOrderList(Map<String, String> map) {
        // If either the model or the view is missing, the call is dropped without sending a
        // request or showing anything.
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getOrderList(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        // Runs before the view check so the loading indicator never stays up after
                        // the view has gone away.
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        // A new Gson instance is built for each reply here, while getShopList uses
                        // the inherited getGson(); both parse the same BaseBean wrapper.
                        BaseBean bean = new Gson().fromJson(datas, BaseBean.class);
                        // Success is only the exact state "0000"; anything else falls through to
                        // the toast below.
                        if (bean.getState().equals("0000")) {
                            mIView.updataOrderUi(bean.getData());
                        }else {
                            // Failure is reported only by toasting msg; no view method is called
                            // on this path.
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Fetches the details behind an order list entry and passes the data string to
     * updataOrderListDetailsUi.
     */
    @Override
    public void getOrderListDetails(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getOrderListDetails(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = new Gson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            mIView.updataOrderListDetailsUi(bean.getData());
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Saves personal info and returns the reply's data string to the view through
     * updateSavePerInfo.
     */
    @Override
    public void getSavePerInfo(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getSavePerInfo(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = new Gson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            mIView.updateSavePerInfo(bean.getData());
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * The only method in this class that decodes the inner data with DesUtil.decode and parses it
     * into a typed bean before the view sees it.
     */
    @Override
    public void getShopList(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getShopList(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = getGson().fromJson(datas, BaseBean.class);
                        // With no else branch, a non-"0000" state neither toasts nor updates the
                        // view; only the loading indicator is cleared.
                        if (bean.getState().equals("0000")) {
                            String data = bean.getData();
                            String json = DesUtil.decode(StringUtils.getKey(), data);
                            // Parsed with the inherited getGson() rather than a new Gson, matching
                            // the wrapper parse just above.
                            OrderListClodBean bean1 = getGson().fromJson(json, OrderListClodBean.class);
                            mIView.updataShopListUi(bean1);
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Loads one shop's detail; the data string goes to updataShopDetailUi.
     */
    @Override
    public void getShopDetail(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getShopDetail(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = new Gson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            mIView.updataShopDetailUi(bean.getData());
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Loads one order's detail and passes the data string to updataOrderDetailUi.
     */
    @Override
    public void getOrderDetail(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getOrderDetail(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = new Gson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            mIView.updataOrderDetailUi(bean.getData());
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Takes a prebuilt multipart body instead of a parameter map; on "0000" the reply's data
     * string is handed to uploadSuccess.
     */
    @Override
    public void uploadImg(MultipartBody body) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.uploadImg(body)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = new Gson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            mIView.uploadSuccess(bean.getData());
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }


    /**
     * Requests product info for an order, using the same single unwrap, and delivers it through
     * updateOrderProductInfo.
     */
    @Override
    public void getOrderProductInfo(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getOrderProductInfo(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = new Gson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            mIView.updateOrderProductInfo(bean.getData());
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Requests goods clerk data, delivered as the raw data string to updateGoodsClerk.
     */
    @Override
    public void getGoodsClerk(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getGoodsClerk(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = new Gson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            mIView.updateGoodsClerk(bean.getData());
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }


    /**
     * Requests logistics data and passes it to updateLogistics; as in every method here except
     * getShopList, the data is not decoded a second time.
     */
    @Override
    public void getLogistics(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getLogistics(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean baseBean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String datas = AppUtils.desDatas(baseBean.getData());
                        BaseBean bean = new Gson().fromJson(datas, BaseBean.class);
                        if (bean.getState().equals("0000")) {
                            mIView.updateLogistics(bean.getData());
                        }else {
                            ToastUtils.showToast(bean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
    }

    /**
     * Empty, so nothing is requested on start and every load above must be triggered by the view.
     */
    @Override
    public void onStart() {
    }
}
