/*
 * Declares the view first, then the model and the presenter; the order has no effect in Java.
 * Eleven presenter requests pair by name with eleven model methods returning Observable<BaseBean>.
 * The view has eleven callbacks: five take beans (ErrorBean, StockListBean, UnPaidBean and
 * BondQuoTaRecordBean twice) and six take Strings. Two small callback interfaces for picking a
 * type and copying text sit alongside.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.BondQuoTaRecordBean;
import com.talrator.app.huideduo.android.bean.ErrorBean;
import com.talrator.app.huideduo.android.bean.StockListBean;
import com.talrator.app.huideduo.android.bean.UnPaidBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface BoardContract {
    interface IBoardView extends IBaseView {

        public abstract void updateExceptionOrderUi(ErrorBean errorBean);

        void updateScannedCardUi(String data);

        void updateStockRecordUi(StockListBean stockRecordList);

        /**
         * Settlement records and bond quota records both arrive as BondQuoTaRecordBean, so the
         * type alone does not tell them apart; the callback chosen does.
         */
        void updateSettlementRecordsUi(BondQuoTaRecordBean settlementRecordsList);

        void updateBondQuotaRecordListUi(BondQuoTaRecordBean bondQuoTaRecordBean);

        /**
         * The parameter is named bondQuoTaRecordBean, but its type is UnPaidBean.
         */
        void updateTanRecordListUi(UnPaidBean bondQuoTaRecordBean);

        void updateCardHeadInfoUi(String data);

        void updateBondquotaInfoUi(String data);

        void updateCardGreenPayUi(String data);

        void updateCaroutStockUi(String data);

        void updateDeleteTranUi(String data);

    }

    /**
     * It passes an int with no declared range, and no constants are named here, so the valid
     * values are agreed between implementer and caller.
     */
    interface StockRecordTypeSelectorInterface {
        void selectorType(int type);
    }

    interface StockRecordCopyInfoInterface {
        public abstract void copyInfo(String data);
    }

    /**
     * Methods with and without explicit public abstract are equivalent inside an interface.
     */
    interface IBoardModel extends IBaseModel {

        public abstract Observable<BaseBean> getExceptionOrder(Map<String, String> params);

        public abstract Observable<BaseBean> getScannedCard(Map<String, String> params);

        Observable<BaseBean> getStockRecord(Map<String, String> params);

        Observable<BaseBean> getSettlementRecordsList(Map<String, String> params);

        Observable<BaseBean> getBondQuotaRecordList(Map<String, String> params);

        Observable<BaseBean> getTanRecordList(Map<String, String> params);

        Observable<BaseBean> getCardHeadInfo(Map<String, String> params);

        Observable<BaseBean> getBondquotaInfo(Map<String, String> params);

        Observable<BaseBean> getCardGreenPay(Map<String, String> params);

        Observable<BaseBean> getCaroutStock(Map<String, String> params);

        Observable<BaseBean> getDeleteTran(Map<String, String> params);
    }

    /**
     * Every request returns void; results arrive only through the IBoardView callbacks above.
     */
    abstract class IBoardPresenter extends BasePresenter<IBoardModel, IBoardView> {

        public abstract void getExceptionOrder(Map<String, String> params);

        public abstract void getScannedCard(Map<String, String> params);

        public abstract void getStockRecord(Map<String, String> params);

        public abstract void getSettlementRecordsList(Map<String, String> params);

        public abstract void getBondQuotaRecordList(Map<String, String> params);

        public abstract void getTanRecordList(Map<String, String> params);

        public abstract void getCardHeadInfo(Map<String, String> params);

        public abstract void getBondquotaInfo(Map<String, String> params);

        public abstract void getCardGreenPay(Map<String, String> params);

        public abstract void getCaroutStock(Map<String, String> params);

        public abstract void getDeleteTran(Map<String, String> params);
    }
}
