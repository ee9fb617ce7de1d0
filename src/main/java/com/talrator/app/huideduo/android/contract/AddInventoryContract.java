/*
 * Two requests, addInventory and getweightorunit, each pair with a same-named model method
 * returning Observable<BaseBean>. The view answers with either a WeightOrUnitBean, a bare
 * completion call or an error call that carries no detail.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.WeightOrUnitBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface AddInventoryContract {
    abstract class IAddInventoryPresenter extends BasePresenter<IAddInventoryModel, IAddInventoryView> {

        public abstract void addInventory(Map<String, String> params);

        public abstract void getweightorunit(Map<String, String> params);
    }

    interface IAddInventoryModel extends IBaseModel {
        /**
         * This declaration has no explicit public abstract, unlike its sibling. Interface methods
         * are implicitly public and abstract, so both declarations mean the same.
         */
        Observable<BaseBean> addInventory(Map<String, String> params);

        public abstract Observable<BaseBean> getweightorunit(Map<String, String> params);

    }

    interface IAddInventoryView extends IBaseView {
        /**
         * It takes no argument, so the view learns that adding failed but not why.
         */
        void updateAddError();

        void updataAddInventoryUi();

        void updataweightorunitUi(WeightOrUnitBean weightOrUnitBean);

    }
}
