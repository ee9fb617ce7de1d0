/*
 * Presenter for the board screens: each public method takes a parameter map, asks the model for
 * one request, and delivers the answer to the view or a toast. Every response follows the same
 * path: hide the loading indicator, stop if the view is gone, pass the body through
 * AppUtils.desDatas, parse it into a BaseBean, then branch on its state string. Some methods pass
 * the inner data string straight to the view. Others run a second DesUtil.decode with the
 * StringUtils key and parse the result into a typed bean. mIModel, mIView and mRxManager come from
 * the base presenter and are shared by all methods.
 */
package com.talrator.app.huideduo.android.presenter;

import com.google.gson.Gson;
import com.talrator.app.huideduo.android.bean.BondQuoTaRecordBean;
import com.talrator.app.huideduo.android.bean.ErrorBean;
import com.talrator.app.huideduo.android.bean.StockListBean;
import com.talrator.app.huideduo.android.bean.UnPaidBean;
import com.talrator.app.huideduo.android.contract.BoardContract;
import com.talrator.app.huideduo.android.model.BoardModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.Map;

public class BoardPresenter extends BoardContract.IBoardPresenter {

    /**
     * A fresh BoardModel is built on every call, so any state a model holds is not kept between
     * calls.
     */
    @Override
    public BoardContract.IBoardModel getModel() {
        return new BoardModel();
    }

    @Override
    public void getBondquotaInfo(Map<String, String> params) {
        // With no model or no view attached nothing is requested and nothing is shown, so a call
        // made before the presenter is bound, or after it is unbound, is silently dropped.
        if (null == mIModel || null == mIView) {
            return;
        }
        // The subscription is handed to mRxManager instead of being dropped, and BaseErrorObserver
        // receives the failure path, so setData below only runs for a delivered response.
        mRxManager.register(mIModel.getBondquotaInfo(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                // The indicator is dismissed before the view check, so it is hidden even when the
                // response arrives after the view has been cleared.
                Loading.dismiss();
                // The view is checked again because the answer comes back later than the request,
                // and the field may have been set to null in between.
                if (null == mIView) {
                    return;
                }
                // The response has two layers: the outer BaseBean's data field holds a string that
                // must pass through AppUtils.desDatas before it can be read as another BaseBean.
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                // Only a state equal to "0000" updates the view; for any other state the server's
                // msg is shown as a toast and the view is not touched.
                if (result.getState().equals("0000")) {
                    // The inner data string is handed over unparsed, so the view does its own
                    // parsing.
                    mIView.updateBondquotaInfoUi(result.getData());
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Same flow as getBondquotaInfo, but the inner data takes one more step before it reaches the
     * view.
     */
    @Override
    public void getBondQuotaRecordList(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }
        mRxManager.register(mIModel.getBondQuotaRecordList(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    String d = result.getData();
                    // The inner data is itself encoded: DesUtil.decode with StringUtils.getKey()
                    // turns it into JSON text, which is then parsed with the base class's
                    // getGson() rather than a new Gson.
                    String string = DesUtil.decode(StringUtils.getKey(), d);
                    BondQuoTaRecordBean bondQuoTaRecordBean = getGson().fromJson(string, BondQuoTaRecordBean.class);
                    mIView.updateBondQuotaRecordListUi(bondQuoTaRecordBean);
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Parses into the same BondQuoTaRecordBean as getBondQuotaRecordList and differs only in the
     * request and the view callback, so a change to that bean affects both screens.
     */
    @Override
    public void getSettlementRecordsList(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }
        mRxManager.register(mIModel.getSettlementRecordsList(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    String d = result.getData();
                    String string = DesUtil.decode(StringUtils.getKey(), d);
                    BondQuoTaRecordBean bondQuoTaRecordBean = getGson().fromJson(string, BondQuoTaRecordBean.class);
                    mIView.updateSettlementRecordsUi(bondQuoTaRecordBean);
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Follows the two-step decode path and parses the result as UnPaidBean for the record list
     * view.
     */
    @Override
    public void getTanRecordList(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }

        mRxManager.register(mIModel.getTanRecordList(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    String d = result.getData();
                    String string = DesUtil.decode(StringUtils.getKey(), d);
                    UnPaidBean unPaidBean = getGson().fromJson(string, UnPaidBean.class);
                    mIView.updateTanRecordListUi(unPaidBean);
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * The data string is passed through unchanged, with no second decode, after an accepted state.
     */
    @Override
    public void getDeleteTran(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }

        mRxManager.register(mIModel.getDeleteTran(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    mIView.updateDeleteTranUi(result.getData());
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Uses the two-step decode and parses the result as ErrorBean.
     */
    @Override
    public void getExceptionOrder(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }
        mRxManager.register(mIModel.getExceptionOrder(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    String d = result.getData();
                    String string = DesUtil.decode(StringUtils.getKey(), d);
                    ErrorBean errorBean = getGson().fromJson(string, ErrorBean.class);
                    mIView.updateExceptionOrderUi(errorBean);
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Uses the two-step decode and parses the result as StockListBean.
     */
    @Override
    public void getStockRecord(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }
        mRxManager.register(mIModel.getStockRecord(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    String d = result.getData();
                    String string = DesUtil.decode(StringUtils.getKey(), d);
                    StockListBean stockListBean = getGson().fromJson(string, StockListBean.class);
                    mIView.updateStockRecordUi(stockListBean);
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * The view gets the raw inner data string; there is no DesUtil step.
     */
    @Override
    public void getScannedCard(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }

        mRxManager.register(mIModel.getScannedCard(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    mIView.updateScannedCardUi(result.getData());
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * The inner data is handed to the view as is, without the DesUtil decode used by the list
     * methods.
     */
    @Override
    public void getCardHeadInfo(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }
        mRxManager.register(mIModel.getCardHeadInfo(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    String d = result.getData();
                    mIView.updateCardHeadInfoUi(d);
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Same single-layer handling as getCardHeadInfo: after an accepted state, the raw inner string
     * goes to updateCardGreenPayUi.
     */
    @Override
    public void getCardGreenPay(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }
        mRxManager.register(mIModel.getCardGreenPay(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    String d = result.getData();
                    mIView.updateCardGreenPayUi(d);
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }


    /**
     * Single-layer handling again: the inner data string goes unchanged to updateCaroutStockUi.
     */
    @Override
    public void getCaroutStock(Map<String, String> params) {
        if (null == mIModel || null == mIView) {
            return;
        }
        mRxManager.register(mIModel.getCaroutStock(params).subscribe(new BaseObserver<BaseBean>() {
            @Override
            public void setData(BaseBean data) {
                Loading.dismiss();
                if (null == mIView) {
                    return;
                }
                String deodeResult = AppUtils.desDatas(data.getData());
                BaseBean result = new Gson().fromJson(deodeResult, BaseBean.class);
                if (result.getState().equals("0000")) {
                    String d = result.getData();
                    mIView.updateCaroutStockUi(d);
                } else {
                    ToastUtils.showToast(result.getMsg());
                }
            }
        }, new BaseErrorObserver()));
    }

    /**
     * Nothing runs when the presenter starts, so every request is made only when the view calls
     * one of the methods above.
     */
    @Override
    public void onStart() {
    }
}
