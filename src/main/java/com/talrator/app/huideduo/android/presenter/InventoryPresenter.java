/*
 * Sends inventory requests through the model and hands each decoded reply to a matching view
 * callback. Every request method follows one path: it runs only while mIModel and mIView are both
 * set, subscribes to the model's stream and registers that subscription with mRxManager. On a
 * reply, setData dismisses Loading, returns if the view has gone, unwraps data.getData() with
 * AppUtils.desDatas, parses that with Gson into a second BaseBean and branches on its state. Only
 * state "0000" reaches the view. Other states are shown as a toast or dropped, depending on the
 * method, and three methods decode the inner data once more with DesUtil.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.contract.InventoryContract;
import com.talrator.app.huideduo.android.model.InventoryModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

/**
 * mIModel, mIView and mRxManager are inherited, and every request method below reads them; this
 * class declares no fields of its own.
 */
public class InventoryPresenter extends InventoryContract.IInventoryPresenter {
    /**
     * Left empty, so starting the presenter sends no request; every load comes from an explicit
     * call to one of the methods below.
     */
    @Override
    public void onStart() {

    }

    @Override
    public InventoryContract.IInventoryModel getModel() {
        // A new InventoryModel is built on every call, so nothing is shared between the models
        // this method returns.
        return new InventoryModel();
    }

    @Override
    public void getCateList(Map<String, String> maps) {
        // If either reference is null the request is never made, and nothing is reported: no toast
        // and no view callback.
        if (mIModel != null && mIView != null) {
            // The BaseErrorObserver passed as the second subscribe argument receives the stream's
            // errors, so setData only deals with replies that arrived.
            mRxManager.register(mIModel.getCateList(maps)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean data) {
                            // Dismissing comes before the view check, so the loading indicator
                            // closes even when the view was cleared while the request was running.
                            Loading.dismiss();
                            // mIView is checked again because the outer check only held when the
                            // request was subscribed; the view may have been cleared before the
                            // reply.
                            if (mIView == null) {
                                return;
                            }

                            // The reply's real body sits inside data; AppUtils.desDatas turns it
                            // into the JSON text that is parsed next.
                            String info = AppUtils.desDatas(data.getData());

                            // The inner JSON is read as another BaseBean, and its state, msg and
                            // data fields drive the rest of the callback.
                            BaseBean baseBean = new Gson().fromJson(info, BaseBean.class);

                            // Only state "0000" updates the view. Any other state is dropped
                            // without a toast, so a reply with state "0001" and msg "x" changes
                            // nothing on screen.
                            if (baseBean.getState().equals("0000")) {
                                mIView.updateCateListUi(baseBean.getData());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void getInventoryManageList(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getInventoryManageList(maps)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean data) {
                            Loading.dismiss();

                            if (mIView == null) {
                                return;
                            }

                            String info = AppUtils.desDatas(data.getData());

                            BaseBean baseBean = new Gson().fromJson(info, BaseBean.class);

                            // As in getCateList, a state other than "0000" is ignored silently,
                            // and the list on screen keeps its previous contents.
                            if (baseBean.getState().equals("0000")) {
                                mIView.updateInventoryManageListUi(baseBean.getData());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void getInventoryInfo(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getInventoryInfo(maps)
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
                                mIView.updateInVentoryInfoUi(baseBean.getData());
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void getInventoryList(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getInventoryList(maps)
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
                                // The inner data string is passed on unparsed; reading it is left
                                // to updateInventotyList.
                                mIView.updateInventotyList(baseBean.getData());
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void getInventorySaleNoteList(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getInventorySaleNoteList(maps)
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
                                mIView.updateInventorySaleNote(baseBean.getData());
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void saveInventory(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.saveInventory(maps)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean data) {
                            Loading.dismiss();

                            if (mIView == null) {
                                return;
                            }

                            String info = AppUtils.desDatas(data.getData());

                            BaseBean baseBean = new Gson().fromJson(info, BaseBean.class);

                            // The toast below sits outside this if, so msg is shown for every
                            // reply: after saveInventorySuccess when the state is "0000", and on
                            // its own otherwise.
                            if (baseBean.getState().equals("0000")) {
                                mIView.saveInventorySuccess();
                            }

                            ToastUtils.showToast(baseBean.getMsg());
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void copyInfo(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.copyInfo(maps)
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
                                // updateCopyInfo receives the inner data as a string; the failure
                                // branch toasts msg, as in getInventoryInfo.
                                mIView.updateCopyInfo(baseBean.getData());
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void getStockBatchInfo(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getStockBatchInfo(maps)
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
                                // updateStockInfo receives the data string as it is, with no
                                // second decode, unlike getInventoryExcee below.
                                mIView.updateStockInfo(baseBean.getData());
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void getInventoryExcee(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getInventoryExcee(maps)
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
                                // This data is not passed straight on. It is decoded again with
                                // DesUtil.decode under the key from StringUtils.getKey, and the
                                // view receives the decoded string.
                                String result = baseBean.getData();
                                // the payload inside the response is encrypted a second time
                                String s = DesUtil.decode(StringUtils.getKey(), result);
                                mIView.getInventoryExcee(s);
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void getInventoryPendingStorage(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.getInventoryPendingStorage(maps)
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
                                String result = baseBean.getData();
                                // Same second decode as in getInventoryExcee;
                                // getInventoryPendingStorage only ever sees the decoded text.
                                String s = DesUtil.decode(StringUtils.getKey(), result);
                                mIView.getInventoryPendingStorage(s);
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void saveOrderToBeWarehoused(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.saveOrderToBeWarehoused(maps)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean data) {
                            Loading.dismiss();

                            if (mIView == null) {
                                return;
                            }

                            String info = AppUtils.desDatas(data.getData());

                            // Parsing here goes through getGson() instead of a new Gson instance,
                            // as in the earlier methods; the parsed BaseBean is read the same way.
                            BaseBean baseBean = getGson().fromJson(info, BaseBean.class);

                            if (baseBean.getState().equals("0000")) {
                                // On state "0000" the view receives the reply's msg, not its data.
                                // Every other state still goes to a toast.
                                mIView.saveOrderToBeWarehoused(baseBean.getMsg());
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }

    @Override
    public void querySwitchStatus(Map<String, String> maps) {
        if (mIModel != null && mIView != null) {
            mRxManager.register(mIModel.querySwitchStatus(maps)
                    .subscribe(new BaseObserver<BaseBean>() {
                        @Override
                        public void setData(BaseBean data) {
                            Loading.dismiss();

                            if (mIView == null) {
                                return;
                            }

                            String info = AppUtils.desDatas(data.getData());

                            BaseBean baseBean = getGson().fromJson(info, BaseBean.class);

                            if (baseBean.getState().equals("0000")) {
                                String result = baseBean.getData();
                                // The status string is decoded with DesUtil under the same key
                                // before querySwitchStatus receives it, exactly as in
                                // getInventoryExcee.
                                String s = DesUtil.decode(StringUtils.getKey(), result);
                                mIView.querySwitchStatus(s);
                            } else {
                                ToastUtils.showToast(baseBean.getMsg());
                            }
                        }
                    }, new BaseErrorObserver()));
        }
    }
}
