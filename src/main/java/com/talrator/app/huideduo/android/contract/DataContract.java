/*
 * Five report requests pair by name with model methods returning Observable<BaseBean>. The view's
 * first callback reuses the request name getDataReport and takes a DataReportBean; the other four
 * use update names and take Strings. DataReportBean is imported from the presenter package, so
 * moving it means editing this contract too.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.presenter.DataReportBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface DataContract {
    abstract class IDataPresenter extends BasePresenter<IDataModel, IDataView> {

        public abstract void getDataReport(Map<String, String> params);

        public abstract void getToday(Map<String, String> params);

        public abstract void getTotal(Map<String, String> params);

        public abstract void getSaleList(Map<String, String> params);

        public abstract void getOrderList(Map<String, String> params);

    }

    interface IDataModel extends IBaseModel {
        Observable<BaseBean> getDataReport(Map<String, String> params);

        Observable<BaseBean> getToday(Map<String, String> params);

        Observable<BaseBean> getTotal(Map<String, String> params);

        Observable<BaseBean> getSaleList(Map<String, String> params);

        Observable<BaseBean> getOrderList(Map<String, String> params);
    }

    interface IDataView extends IBaseView {

        /**
         * On the view this is a result callback, not a request, despite sharing the presenter's
         * method name.
         */
        void getDataReport(DataReportBean dataReportBean);

        void updateToday(String data);

        void updateTotal(String data);

        void updateSaleList(String data);

        void updateOrderList(String data);
    }
}
