/*
 * Backs the daily dish price screen with one list query and four goods operations: add, delete,
 * edit and update. Each method gives up at once when the model or view is missing, subscribes to
 * the model's observable for the given parameter map and registers the subscription with the
 * inherited mRxManager. Every reply is handled the same way: loading is dismissed, the outer data
 * is decrypted by AppUtils.desDatas and parsed again into a BaseBean. A "0000" state then hands
 * that bean's data string to a method-specific view callback, and any other state shows its
 * message as a toast. Calls are independent, so the view decides their order.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.contract.DishPriceToadyContract;
import com.talrator.app.huideduo.android.model.DishPriceTodayModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

/**
 * The contract and the view callback names are spelled as they are declared, so they must be
 * matched exactly when adding methods.
 */
public class DishPriceTodayPresenter extends DishPriceToadyContract.IDishPriceToadyPresenter {
    /**
     * Returns a fresh DishPriceTodayModel on each call.
     */
    @Override
    public DishPriceToadyContract.IDishPriceToadyModel getModel() {
        return new DishPriceTodayModel();
    }

    @Override
    public void getDishPriceToadyList(Map<String, String> map) {
        // The guard stops the request before any subscription exists, so a detached screen sends
        // nothing.
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.getDishPriceToadyList(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        // Dismissed before the view check so the indicator is cleared even if the
                        // view went away during the request.
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        // The response is wrapped twice: the outer bean's data is the encrypted
                        // form of a whole second bean, which holds the real state, message and
                        // payload.
                        String desData = AppUtils.desDatas(bean.getData());
                        BaseBean mBean = new Gson().fromJson(desData, BaseBean.class);
                        // A state of "0000" routes the decoded data to the list callback. A state
                        // such as "9999" skips the view and only shows the inner message.
                        if (mBean.getState().equals("0000")) {
                            mIView.updataDishPriceToadyUi(mBean.getData());
                        } else {
                            ToastUtils.showToast(mBean.getMsg());
                        }


                    }
                }, new BaseErrorObserver())
        );
    }

    @Override
    public void AddGoods(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        // Same flow as the list query; only the model call and the success callback differ.
        mRxManager.register(mIModel.AddGoods(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String desData = AppUtils.desDatas(bean.getData());
                        BaseBean mBean = new Gson().fromJson(desData, BaseBean.class);
                        if (mBean.getState().equals("0000")) {
                            // The view receives the inner data string as is and parses it itself.
                            mIView.updataGoodsUi(mBean.getData());
                        } else {
                            ToastUtils.showToast(mBean.getMsg());
                        }

                    }
                }, new BaseErrorObserver())
        );
    }


    @Override
    public void delGoods(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        // Deleting uses the same guard, dismissal and double decoding as the other calls.
        mRxManager.register(mIModel.delGoods(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String desData = AppUtils.desDatas(bean.getData());
                        BaseBean mBean = new Gson().fromJson(desData, BaseBean.class);
                        if (mBean.getState().equals("0000")) {
                            mIView.updatadelGoodsUi(mBean.getData());
                        } else {
                            ToastUtils.showToast(mBean.getMsg());
                        }

                    }
                }, new BaseErrorObserver())
        );

    }


    @Override
    public void editGoods(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        // Editing and UpdataGoods below follow the same pattern and report to separate view
        // callbacks, so the view can tell the two outcomes apart.
        mRxManager.register(mIModel.editGoods(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String desData = AppUtils.desDatas(bean.getData());
                        BaseBean mBean = new Gson().fromJson(desData, BaseBean.class);
                        if (mBean.getState().equals("0000")) {
                            mIView.updataeditGoodsUi(mBean.getData());
                        } else {
                            ToastUtils.showToast(mBean.getMsg());
                        }

                    }
                }, new BaseErrorObserver())
        );
    }

    @Override
    public void UpdataGoods(Map<String, String> map) {
        if (mIModel == null || mIView == null) {
            return;
        }
        mRxManager.register(mIModel.UpdataGoods(map)
                .subscribe(new BaseObserver<BaseBean>() {
                    @Override
                    public void setData(BaseBean bean) {
                        Loading.dismiss();
                        if (mIView == null) {
                            return;
                        }
                        String desData = AppUtils.desDatas(bean.getData());
                        BaseBean mBean = new Gson().fromJson(desData, BaseBean.class);
                        if (mBean.getState().equals("0000")) {
                            // Any non-"0000" state shows the server message instead of updating
                            // the goods data.
                            mIView.updataGoodsDataUi(mBean.getData());
                        } else {
                            ToastUtils.showToast(mBean.getMsg());
                        }

                    }
                }, new BaseErrorObserver())
        );

    }

    /**
     * Intentionally empty; nothing is loaded until the view asks.
     */
    @Override
    public void onStart() {

    }
}
