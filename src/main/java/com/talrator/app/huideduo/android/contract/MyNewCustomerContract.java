/*
 * Declares the customer model, presenter and view contract for customers, groups, discounts, trade
 * records and a password check. Each of the eighteen model methods takes a string parameter map
 * and returns an Observable of BaseBean, and the abstract presenter repeats the same eighteen
 * names as void methods. The view gets results through fourteen callbacks: some take parsed beans,
 * some take Strings, and two take no parameters and report errors.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.CustomerDataBean;
import com.talrator.app.huideduo.android.bean.CustomerTradeBean;
import com.talrator.app.huideduo.android.bean.MyCustomerDataBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

public interface MyNewCustomerContract {

  /**
   * Every parameter is a Map<String, String>, so numeric values must be converted to strings
   * before a call.
   */
  interface ICustomerModel extends IBaseModel {
    Observable<BaseBean> getCustomerList(Map<String, String> paramMap);
    Observable<BaseBean> getCustomerInfo(Map<String, String> paramMap);
    Observable<BaseBean> getCustomerData(Map<String, String> paramMap);
    Observable<BaseBean> addNewGroup(Map<String, String> paramMap);
    Observable<BaseBean> addNewCustomer(Map<String, String> paramMap);
    Observable<BaseBean> getGroupList(Map<String, String> paramMap);
    Observable<BaseBean> getGroupUserListData(Map<String, String> paramMap);
    Observable<BaseBean> changeName(Map<String, String> paramMap);
    Observable<BaseBean> removeGroup(Map<String, String> paramMap);
    Observable<BaseBean> removeCustomer(Map<String, String> paramMap);
    Observable<BaseBean> pdPsw(Map<String, String> paramMap);
    Observable<BaseBean> isHasPsw(Map<String, String> paramMap);
    Observable<BaseBean> getCustomerTradeListData(Map<String, String> paramMap);
    Observable<BaseBean> changUserDiscount(Map<String, String> paramMap);
    Observable<BaseBean> changGroupDiscount(Map<String, String> paramMap);
    /**
     * A separate method from addNewCustomer. Both take the same map type, so only the choice of
     * method decides which request is made.
     */
    Observable<BaseBean> addNewCustomers(Map<String, String> paramMap);
    Observable<BaseBean> changeGroupName(Map<String, String> paramMap);
    Observable<BaseBean> updateCustomerGroupDiscount(Map<String, String> paramMap);
  }

  abstract class ICustomerPresenter extends BasePresenter<ICustomerModel, ICustomerView> {

    public abstract void getCustomerList(Map<String, String> paramMap);

    public abstract void getCustomerInfo(Map<String, String> paramMap);

    public abstract void getCustomerData(Map<String, String> paramMap);

    public abstract void addNewGroup(Map<String, String> paramMap);

    public abstract void addNewCustomer(Map<String, String> paramMap);

    public abstract void getGroupList(Map<String, String> paramMap);

    public abstract void getGroupUserListData(Map<String, String> paramMap);


    public abstract void changeName(Map<String, String> paramMap);

    public abstract void removeGroup(Map<String, String> paramMap);
    public abstract void removeCustomer(Map<String, String> paramMap);
    public abstract void pdPsw(Map<String, String> paramMap);
    public abstract void isHasPsw(Map<String, String> paramMap);
    public abstract void getCustomerTradeListData(Map<String, String> paramMap);
    public abstract void changUserDiscount(Map<String, String> paramMap);
    public abstract void changGroupDiscount(Map<String, String> paramMap);
    public abstract void addNewCustomers(Map<String, String> paramMap);
    public abstract void changeGroupName(Map<String, String> paramMap);
    public abstract void updateCustomerGroupDiscount(Map<String, String> paramMap);
  }

  interface ICustomerView extends IBaseView {

    /**
     * MyCustomerListBean lives in this same package, so it needs no import. Three callbacks here
     * reuse it, for the customer, group-user and group lists.
     */
    void updataCustomerListdata(MyCustomerListBean CatalogueBean);
    void updataCustomerInfodata(MyCustomerDataBean CatalogueBean);
    void updataCustomerData(CustomerDataBean customerDataBean);
    void updataGroupUserListData(MyCustomerListBean t);
    void updataaddNewGroupData(String t);
    void addCustomerSucess(String t);
    void addGroupSucess(String t);
    void updataGroupListdata(MyCustomerListBean t);
    /**
     * Shares its name with the presenter's and model's isHasPsw but receives the String result
     * instead of a request map.
     */
    void isHasPsw(String t);
    void pdPsw(String t);
    void updataCustomerTradeListData(CustomerTradeBean t);
    void updateCustomerGroupDiscount(String t);
    void updateAddError();
    /**
     * A second parameterless failure callback, separate from updateAddError, so the two failure
     * paths can be handled differently.
     */
    void pdwError();
  }
}
