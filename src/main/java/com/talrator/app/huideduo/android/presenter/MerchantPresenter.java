/*
 * Sends merchant-profile requests through MerchantModel and hands each reply to the merchant view.
 * It follows the same path as the inventory presenter: guard on mIModel and mIView, subscribe and
 * register with mRxManager, dismiss Loading, check the view again, unwrap with AppUtils.desDatas
 * and parse with Gson. Only state "0000" triggers the matching view callback. The two cache
 * methods stay silent on any other state, while the category, market, save-info and logout
 * requests show the reply's msg as a toast.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.contract.MerchantContract;
import com.talrator.app.huideduo.android.model.MerchantModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

/**
 * Every request method reads the inherited mIModel, mIView and mRxManager; the class keeps no
 * state of its own.
 */
public class MerchantPresenter extends MerchantContract.IMerchantPresenter {
    /**
     * Empty, so starting the presenter sends nothing until one of the query or save methods is
     * called.
     */
    @Override
    public void onStart() {

    }

    @Override
    public MerchantContract.IMerchantModel getModel() {
        // A new MerchantModel is built on every call.
        return new MerchantModel();
    }

    @Override
    public void queryBusinessCategoryList(Map<String, String> maps) {
        // With no model or no view, the request is skipped entirely and the caller receives no
        // toast and no callback.
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.queryBusinessCategoryList(maps)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean data) {
                            // Loading is dismissed before the view check, so the indicator closes
                            // even when the reply arrives after the view was cleared.
                            Loading.dismiss();

                            if (mIView == null) {
                                return;
                            }

                            // The body inside data is unwrapped by AppUtils.desDatas into JSON,
                            // which Gson then reads as a second BaseBean.
                            String info = AppUtils.desDatas(data.getData());

                            BaseBean baseBean = new Gson().fromJson(info, BaseBean.class);

                            // For example, a reply with state "0002" and msg "failed" shows
                            // "failed" as a toast and leaves the category list untouched.
                            if (baseBean.getState().equals("0000")) {
                                mIView.updateBusinessCategoryListUi(baseBean.getData());
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void queryMarketInfo(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.queryMarketInfo(maps)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean data) {
                            Loading.dismiss();

                            if (mIView == null) {
                                return;
                            }

                            String info = AppUtils.desDatas(data.getData());

                            BaseBean baseBean = new Gson().fromJson(info, BaseBean.class);

                            if (baseBean.getState().equals("0000")) {
                                // updateMarketInfoUi receives the inner data string as it is, with
                                // no further decoding.
                                mIView.updateMarketInfoUi(baseBean.getData());
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void queryMerchantCache(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.queryMerchantCache(maps)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean data) {
                            Loading.dismiss();

                            if (mIView == null) {
                                return;
                            }

                            String info = AppUtils.desDatas(data.getData());

                            BaseBean baseBean = new Gson().fromJson(info, BaseBean.class);

                            // No else branch: when the state is not "0000" the view keeps whatever
                            // it showed, and the user sees nothing.
                            if (baseBean.getState().equals("0000")) {
                                mIView.updateMerchantCacheUi(baseBean.getData());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void saveMerchantCache(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.saveMerchantCache(maps)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean data) {
                            Loading.dismiss();

                            if (mIView == null) {
                                return;
                            }

                            String info = AppUtils.desDatas(data.getData());

                            BaseBean baseBean = new Gson().fromJson(info, BaseBean.class);

                            // No toast here either, so saveMerchantCacheSuccess, which takes no
                            // arguments, is the only visible result of this request.
                            if (baseBean.getState().equals("0000")) {
                                mIView.saveMerchantCacheSuccess();
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void saveMerchantInfo(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.saveMerchantInfo(maps)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean data) {
                            Loading.dismiss();

                            if (mIView == null) {
                                return;
                            }

                            String info = AppUtils.desDatas(data.getData());

                            BaseBean baseBean = new Gson().fromJson(info, BaseBean.class);

                            // Unlike saveMerchantCache, a state other than "0000" surfaces the
                            // reply's msg as a toast.
                            if (baseBean.getState().equals("0000")) {
                                mIView.saveMerchantInfoSuccess();
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void loginOut(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.loginOut(maps)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean data) {
                            Loading.dismiss();

                            if (mIView == null) {
                                return;
                            }

                            String info = AppUtils.desDatas(data.getData());

                            BaseBean baseBean = new Gson().fromJson(info, BaseBean.class);

                            // loginOutSuccess runs only for "0000". On any other state the toast
                            // appears and the view is not told anything else.
                            if (baseBean.getState().equals("0000")) {
                                mIView.loginOutSuccess();
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }
}
