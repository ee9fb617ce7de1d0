/*
 * Five presenter requests pair by name with five model methods returning Observable<BaseBean>, and
 * the view receives Strings through five callbacks. Names mix capitalised and lower-case forms,
 * such as AddGoods and UpdataGoods beside editGoods and delGoods, so callers must use each name's
 * exact case.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface DishPriceToadyContract {
    abstract class IDishPriceToadyPresenter extends BasePresenter<IDishPriceToadyModel, IDishPriceToadyView> {
        public abstract void getDishPriceToadyList(Map<String, String> params);
        public abstract void AddGoods(Map<String, String> params);
        public abstract void UpdataGoods(Map<String, String> params);
        public abstract void editGoods(Map<String, String> params);
        public abstract void delGoods(Map<String, String> params);

    }

    interface IDishPriceToadyModel extends IBaseModel {
        Observable<BaseBean> getDishPriceToadyList(Map<String, String> params);
        Observable<BaseBean> AddGoods(Map<String, String> params);
        Observable<BaseBean> UpdataGoods(Map<String, String> params);
        Observable<BaseBean> editGoods(Map<String, String> params);
        Observable<BaseBean> delGoods(Map<String, String> params);
    }

    interface IDishPriceToadyView extends IBaseView {
        /**
         * updataDishPriceToadyUi and updataGoodsDataUi both take a String named menuEntity, so the
         * compiler cannot tell a call meant for one from a call meant for the other.
         */
        void updataDishPriceToadyUi(String menuEntity);
        /**
         * These three callbacks each take a String named msg and differ only in which operation
         * they report.
         */
        void updataGoodsUi(String msg);
        void updatadelGoodsUi(String msg);
        void updataeditGoodsUi(String msg);
        void updataGoodsDataUi(String menuEntity);
    }

}
