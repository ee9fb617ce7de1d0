/*
 * Declares the merchant model, presenter and view contract. Six model calls each turn a string
 * parameter map into an Observable of BaseBean, the abstract presenter repeats those six names as
 * void methods, and the view gets the results back. Query results reach the view as raw Strings,
 * while the two saves and the logout report completion through parameterless success callbacks.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface MerchantContract {
    interface IMerchantModel extends IBaseModel {
        Observable<BaseBean> queryMerchantCache(Map<String, String> paramMap);
        Observable<BaseBean> saveMerchantCache(Map<String, String> paramMap);
        Observable<BaseBean> loginOut(Map<String, String> paramMap);
        Observable<BaseBean> queryMarketInfo(Map<String, String> paramMap);
        Observable<BaseBean> saveMerchantInfo(Map<String, String> paramMap);
        Observable<BaseBean> queryBusinessCategoryList(Map<String, String> paramMap);
    }

    abstract class IMerchantPresenter extends BasePresenter<IMerchantModel, IMerchantView> {

        public abstract void queryMerchantCache(Map<String, String> paramMap);
        public abstract void saveMerchantCache(Map<String, String> paramMap);
        public abstract void loginOut(Map<String, String> paramMap);
        public abstract void queryMarketInfo(Map<String, String> paramMap);
        public abstract void saveMerchantInfo(Map<String, String> paramMap);
        public abstract void queryBusinessCategoryList(Map<String, String> paramMap);
    }

    interface IMerchantView extends IBaseView {
        void updateMerchantCacheUi(String t );
        /**
         * Takes no payload: the call alone signals that the cache save finished, just as
         * loginOutSuccess and saveMerchantInfoSuccess do for their own operations.
         */
        void saveMerchantCacheSuccess( );
        void loginOutSuccess();
        void updateMarketInfoUi(String t);
        void saveMerchantInfoSuccess();
        void updateBusinessCategoryListUi(String t);
    }

}
