/*
 * Pairs the model, view and presenter for goods ordering, replenishment history, oversold checks
 * and order creation through BasePresenter's generic parameters. Each presenter method forwards a
 * string map to the model call of the same name, and the Observable of BaseBean it gets back is
 * turned into one view update.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.MyGoodsBean;
import com.talrator.app.huideduo.android.bean.ReplenishHistoryBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface OrdersClodContract {

   interface IAccountManageClodModel extends IBaseModel {
        Observable<BaseBean> getOrderInfo(Map<String, String> data);

        Observable<BaseBean> getMyGoodsList(Map<String, String> data);

        Observable<BaseBean> getReplenishHistoryList(Map<String, String> data);

        Observable<BaseBean> getIsOverSold(Map<String, String> data);

        Observable<BaseBean> getAddGoodsList(Map<String, String> data);

        Observable<BaseBean> getCreatOrderList(Map<String, String> data);

    }

  interface IAccountManageClodView extends IBaseView {

        void updateOrderInfoUI(String data);

        /**
         * My-goods and replenishment-history results are handed to the view as parsed beans, while
         * the other callbacks get raw strings that the view must handle itself.
         */
        void updateMyGoodsList(MyGoodsBean data);

        void updateReplenishHistoryList(ReplenishHistoryBean data);

        void updateIsOverSoldUI(String data);

        void updateAddGoodsList(String data);
        void updateCreatOrderList(String data);

    }

    /**
     * Methods are void, so outcomes reach the screen only through IAccountManageClodView.
     */
    abstract class IAccountManageClodPresenter extends BasePresenter<IAccountManageClodModel, IAccountManageClodView> {
        public abstract void getOrderInfo(Map<String, String> data);

        public abstract void getMyGoodsList(Map<String, String> data);

        public abstract void getReplenishHistoryList(Map<String, String> data);

        public abstract void getIsOverSold(Map<String, String> data);

        public abstract void getAddGoodsList(Map<String, String> data);
        public abstract void getCreatOrderList(Map<String, String> data);

    }
}
