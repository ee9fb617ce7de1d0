/*
 * Turns view requests about declarations, car types, prices, exception payments and orders into
 * model calls, and pushes parsed results back to the view. Every request method follows one path:
 * it checks that the model and the view exist, subscribes to the model's observable with the given
 * map, and registers the subscription with mRxManager. In the callback it dismisses loading,
 * decodes the response, reads the envelope state and then either hands a bean to the view or
 * reports an error. The nested OrderListPresenter repeats this for the order contract but skips
 * the second decode. mIModel, mIView and mRxManager come from the base classes.
 */
package com.talrator.app.huideduo.android.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talrator.app.huideduo.android.bean.CarTypeDeclareBean;
import com.talrator.app.huideduo.android.bean.DeclareInfo;
import com.talrator.app.huideduo.android.bean.DeclareInfoDetailsBean;
import com.talrator.app.huideduo.android.bean.DeclareLogBean;
import com.talrator.app.huideduo.android.bean.GoodsDeclareBean;
import com.talrator.app.huideduo.android.bean.UserDeclarePayBean;
import com.talrator.app.huideduo.android.contract.AdmissionContract;
import com.talrator.app.huideduo.android.contract.OrderContract;
import com.talrator.app.huideduo.android.model.AdmissionModel;
import com.talrator.app.huideduo.android.model.OrderModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseErrorObserver;
import com.talrator.app.huideduo.android.sdk.baseApi.BaseObserver;
import com.talrator.app.huideduo.android.sdk.util.AppUtils;
import com.talrator.app.huideduo.android.sdk.util.DesUtil;
import com.talrator.app.huideduo.android.sdk.util.Loading;
import com.talrator.app.huideduo.android.sdk.util.StringUtils;
import com.talrator.app.huideduo.android.sdk.util.ToastUtils;

import java.util.List;
import java.util.Map;

/**
 * Admission presenter for AdmissionContract. Every successful response here goes through two
 * steps: the whole body through AppUtils.desDatas, then the envelope's data field through
 * DesUtil.decode with StringUtils.getKey(). CancelDeclare and UpdateSubmit are the exceptions:
 * they read only the envelope message.
 */
public class AdmissionPresenter extends AdmissionContract.IAdmissionPresenter {


    /**
     * Does nothing at start; requests are sent only when one of the methods below is called.
     */
    @Override
    public void onStart() {

    }

    /**
     * 添加进仓库
     */
    @Override
    public void addInventory(Map<String,String> map) {
        // The call does nothing unless both references are non-null: no request is sent and the
        // view gets no callback.
        if (null != mIModel && null != mIView) {
            // The parameter map goes to the model unchanged and is never inspected here. The
            // subscription is handed to mRxManager, and failures of the request itself are left to
            // the BaseErrorObserver given as the second argument rather than to setData.
            mRxManager.register(mIModel.addInventory(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    // Dismissed first, before the view check, so the loading indicator closes even
                    // when mIView has become null by the time the response arrives.
                    Loading.dismiss();
                    // The response arrives later than the request, so the view reference is tested
                    // again; when it is null the response is dropped.
                    if(mIView == null){
                        return;
                    }
                    // First step: the outer BaseBean's data string is turned by AppUtils.desDatas
                    // into JSON text for an inner envelope.
                    String decrypData = AppUtils.desDatas(data.getData());
                    // The inner envelope is read as another BaseBean, and its state, msg and data
                    // fields drive the rest of the callback.
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    // Only the exact string "0000" counts as success; any other state, an empty
                    // one included, takes the error branch.
                    if(jsonBean.getState().equals("0000")){
                        // Second step: the envelope's data field is decoded with DesUtil and the
                        // key from StringUtils.getKey(), and the resulting JSON is mapped onto a
                        // GoodsDeclareBean.
                        GoodsDeclareBean goodsDeclareBean = getGson().fromJson(DesUtil.decode(StringUtils.getKey(), jsonBean.getData()), GoodsDeclareBean.class);
                        // The view's success callback runs only after both decoding steps have
                        // completed.
                        mIView.updataAdmissionUi(goodsDeclareBean);
                    }else{
                        // Every admission request shares this error callback, so the view's
                        // updateAddError must cope with a failure from any of them; the server
                        // message is then shown as a toast.
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Same flow as addInventory, except that the decoded payload is a JSON array of car types.
     */
    @Override
    public void getCarType(Map<String, String> map) {
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.getCarType(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        // The anonymous TypeToken subclass keeps the List element type that
                        // erasure would otherwise drop. Gson can then build CarTypeDeclareBean
                        // objects instead of generic maps, which plain List.class would not allow.
                        List<CarTypeDeclareBean> list = getGson().fromJson(DesUtil.decode(StringUtils.getKey(), jsonBean.getData()), new TypeToken<List<CarTypeDeclareBean>>(){}.getType());
                        mIView.updataCarTypeUi(list);
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Distinct from GetDeclareInfo below. This lower-case variant calls the model's
     * getDeclareInfo, parses a UserDeclareInfo and reports it through updataDeclareInfoUi.
     */
    @Override
    public void getDeclareInfo(Map<String,String> map){
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.getDeclareInfo(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        // d holds the inner data before decoding and dd the decoded JSON; the
                        // methods below reuse the same two-step naming.
                        String d = jsonBean.getData();
                        String dd = DesUtil.decode(StringUtils.getKey(), d);
                        UserDeclareInfo userDeclareInfo = getGson().fromJson(dd, UserDeclareInfo.class);
                        mIView.updataDeclareInfoUi(userDeclareInfo);
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * getPrice, Submit, shareWebH5, isArrearage and DeclarExceptionPay share this exact shape:
     * each parses a UserDeclareInfo and differs only in the model call and the view callback it
     * feeds.
     */
    @Override
    public void getPrice(Map<String, String> map) {
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.getPrice(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        String d = jsonBean.getData();
                        String dd = DesUtil.decode(StringUtils.getKey(), d);
                        UserDeclareInfo userDeclareInfo = getGson().fromJson(dd, UserDeclareInfo.class);
                        mIView.updataPriceUi(userDeclareInfo);
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }


    /**
     * Calls the model's SubmitOrder, not a method named Submit, and returns the parsed
     * UserDeclareInfo through updataSubmitUi.
     */
    @Override
    public void Submit(Map<String, String> map) {
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.SubmitOrder(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        String d = jsonBean.getData();
                        String dd = DesUtil.decode(StringUtils.getKey(), d);
                        UserDeclareInfo userDeclareInfo = getGson().fromJson(dd, UserDeclareInfo.class);
                        mIView.updataSubmitUi(userDeclareInfo);
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Capitalised counterpart of getDeclareInfo. It calls the model's GetDeclareInfo and parses a
     * DeclareLogBean for upGetDeclareInfoUi.
     */
    @Override
    public void GetDeclareInfo(Map<String, String> map) {
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.GetDeclareInfo(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        String d = jsonBean.getData();
                        String dd = DesUtil.decode(StringUtils.getKey(), d);
                        // A TypeToken of a non-generic class resolves to the same type as
                        // DeclareLogBean.class, so this parse behaves like the class-based ones
                        // elsewhere.
                        DeclareLogBean userDeclareInfo = getGson().fromJson(dd, new TypeToken<DeclareLogBean>(){}.getType());
                        mIView.upGetDeclareInfoUi(userDeclareInfo);
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * No payload is decoded on success; the view receives only the envelope's msg text.
     */
    @Override
    public void CancelDeclare(Map<String, String> map) {
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.CancelDeclare(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        // Success hands over jsonBean.getMsg(), the same field the failure branch
                        // shows as a toast, so the view's CancelDeclare receives a server message
                        // rather than a bean.
                        mIView.CancelDeclare(jsonBean.getMsg());
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Calls the model's Getdeclarationinfo and parses the decoded data as a DeclareInfo, which
     * goes to the view method of the same name.
     */
    @Override
    public void Getdeclarationinfo(Map<String, String> map) {
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.Getdeclarationinfo(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        String d = jsonBean.getData();
                        String dd = DesUtil.decode(StringUtils.getKey(), d);
                        DeclareInfo userDeclareInfo = getGson().fromJson(dd, DeclareInfo.class);
                        mIView.Getdeclarationinfo(userDeclareInfo);
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }


    /**
     * Sends the map through the model's UpdateSubmitOrder; like CancelDeclare, it skips the second
     * decode.
     */
    @Override
    public void UpdateSubmit(Map<String, String> map) {
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.UpdateSubmitOrder(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        // Success reuses the view's CancelDeclare callback with the envelope
                        // message, so any change to that callback affects both CancelDeclare and
                        // UpdateSubmit.
                        mIView.CancelDeclare(jsonBean.getMsg());
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Calls the model's shareWebH5 and returns the parsed UserDeclareInfo through the view method
     * of the same name.
     */
    @Override
    public void shareWebH5(Map<String, String> map) {
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.shareWebH5(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        String d = jsonBean.getData();
                        String dd = DesUtil.decode(StringUtils.getKey(), d);
                        UserDeclareInfo userDeclareInfo = getGson().fromJson(dd, UserDeclareInfo.class);
                        mIView.shareWebH5(userDeclareInfo);
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Same shape as getPrice; the parsed UserDeclareInfo goes to the view's isArrearage.
     */
    @Override
    public void isArrearage(Map<String, String> map) {
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.isArrearage(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        String d = jsonBean.getData();
                        String dd = DesUtil.decode(StringUtils.getKey(), d);
                        UserDeclareInfo userDeclareInfo = getGson().fromJson(dd, UserDeclareInfo.class);
                        mIView.isArrearage(userDeclareInfo);
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Parses a UserDeclarePayBean. Unlike most methods here, the parse and the view callback run
     * inside a try block.
     */
    @Override
    public void getDeclarException(Map<String, String> map) {
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.getDeclarException(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        String d = jsonBean.getData();
                        String dd = DesUtil.decode(StringUtils.getKey(), d);
                        // The try catches any exception from Gson or from the view's
                        // getDeclarException, so a malformed payload produces neither the success
                        // callback nor updateAddError.
                        try {
                            UserDeclarePayBean userDeclareInfo = getGson().fromJson(dd, UserDeclarePayBean.class);
                            mIView.getDeclarException(userDeclareInfo);
                        }catch (Exception e){
                            e.printStackTrace();
                            Log.e("aaa", e.toString());
                        }
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Calls DeclarExceptionPay on the model and passes the parsed UserDeclareInfo to the view
     * method of the same name.
     */
    @Override
    public void DeclarExceptionPay(Map<String, String> map) {
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.DeclarExceptionPay(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        String d = jsonBean.getData();
                        String dd = DesUtil.decode(StringUtils.getKey(), d);
                        UserDeclareInfo userDeclareInfo = getGson().fromJson(dd, UserDeclareInfo.class);
                        mIView.DeclarExceptionPay(userDeclareInfo);
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Parses a DeclareInfoDetailsBean for the view's GetWaittingOutDeclareInfo.
     */
    @Override
    public void GetWaittingOutDeclareInfo(Map<String, String> map) {
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.GetWaittingOutDeclareInfo(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        String d = jsonBean.getData();
                        String dd = DesUtil.decode(StringUtils.getKey(), d);
                        // Same guard as in getDeclarException: a failed parse or a throwing view
                        // callback is swallowed, and the view hears nothing.
                        try {
                            DeclareInfoDetailsBean userDeclareInfo = getGson().fromJson(dd, DeclareInfoDetailsBean.class);
                            mIView.GetWaittingOutDeclareInfo(userDeclareInfo);
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }

    /**
     * Parses the decoded data as a UserDeclarePayBean, the type getDeclarException also uses.
     * There is no try block here, so a parse exception propagates out of setData.
     */
    @Override
    public void CreateOrderFoeWaittingOutInfo(Map<String, String> map) {
        if (null != mIModel && null != mIView) {
            mRxManager.register(mIModel.CreateOrderFoeWaittingOutInfo(map).subscribe(new BaseObserver<BaseBean>() {

                @Override
                public void setData(BaseBean data) {
                    Loading.dismiss();
                    if(mIView == null){
                        return;
                    }
                    String decrypData = AppUtils.desDatas(data.getData());
                    BaseBean jsonBean = getGson().fromJson(decrypData, BaseBean.class);
                    if(jsonBean.getState().equals("0000")){
                        String d = jsonBean.getData();
                        String dd = DesUtil.decode(StringUtils.getKey(), d);
                        UserDeclarePayBean userDeclareInfo = getGson().fromJson(dd, UserDeclarePayBean.class);
                        mIView.CreateOrderFoeWaittingOutInfo(userDeclareInfo);
                    }else{
                        mIView.updateAddError();
                        ToastUtils.showToast(jsonBean.getMsg());
                    }
                }
            }, new BaseErrorObserver()));
        }
    }
    /**
     * Order-list presenter, nested as a static class. It holds no reference to the enclosing
     * AdmissionPresenter, and its mIModel, mIView and mRxManager come from
     * OrderContract.IOrderPresenter.
     */
    public static class OrderListPresenter extends OrderContract.IOrderPresenter{

        /**
         * Empty, like the outer onStart; nothing is requested until a list method is called.
         */
        @Override
        public void onStart() {

        }

        /**
         * Returns a new OrderModel on every call.
         */
        @Override
        public OrderContract.IOrderModel getModel() {
            return new OrderModel();
        }

        /**
         * Uses the same guard, subscription and view re-check pattern as the outer presenter.
         */
        @Override
        public void getBuyOrderList(Map<String, String> map) {

            if (null != mIModel && null != mIView) {
                mRxManager.register(mIModel.getBuyOrderList(map).subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void setData(BaseBean data) {
                        Loading.dismiss();
                        if(mIView == null){
                            return;
                        }
                        String decrypData = AppUtils.desDatas(data.getData());
                        // A new Gson instance is created for each response here, whereas the outer
                        // presenter uses getGson().
                        BaseBean jsonBean = new Gson().fromJson(decrypData, BaseBean.class);
                        if(jsonBean.getState().equals("0000")){
                            // Only one decoding step: the envelope's data string goes to the view
                            // as is, without DesUtil.decode or parsing into a bean, so the view
                            // must interpret the string itself.
                            mIView.updataBuyOrderUi(jsonBean.getData());
                        }else{
                            // The failure branch only shows a toast and makes no error callback to
                            // the view, unlike the admission methods.
                            ToastUtils.showToast(jsonBean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
            }
        }

        /**
         * Same as getBuyOrderList, but feeds updataSaleOrderUi.
         */
        @Override
        public void getSaleOrderList(Map<String, String> map) {
            if (null != mIModel && null != mIView) {
                mRxManager.register(mIModel.getSaleOrderList(map).subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void setData(BaseBean data) {
                        Loading.dismiss();
                        if(mIView == null){
                            return;
                        }
                        String decrypData = AppUtils.desDatas(data.getData());
                        BaseBean jsonBean = new Gson().fromJson(decrypData, BaseBean.class);
                        if(jsonBean.getState().equals("0000")){
                            mIView.updataSaleOrderUi(jsonBean.getData());
                        }else{
                            ToastUtils.showToast(jsonBean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
            }
        }

        /**
         * Same single-step flow; the raw data string goes to updateOrderDetailUi.
         */
        @Override
        public void getOrderDetail(Map<String, String> map) {
            if (null != mIModel && null != mIView) {
                mRxManager.register(mIModel.getOrderDetail(map).subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void setData(BaseBean data) {
                        Loading.dismiss();
                        if(mIView == null){
                            return;
                        }
                        String decrypData = AppUtils.desDatas(data.getData());
                        BaseBean jsonBean = new Gson().fromJson(decrypData, BaseBean.class);
                        if(jsonBean.getState().equals("0000")){
                            mIView.updateOrderDetailUi(jsonBean.getData());
                        }else{
                            ToastUtils.showToast(jsonBean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
            }
        }

        /**
         * Same single-step flow, ending in updateOrderProductInfo.
         */
        @Override
        public void getOrderProductInfo(Map<String, String> map) {
            if (null != mIModel && null != mIView) {
                mRxManager.register(mIModel.getOrderProductInfo(map).subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void setData(BaseBean data) {
                        Loading.dismiss();
                        if(mIView == null){
                            return;
                        }
                        String decrypData = AppUtils.desDatas(data.getData());
                        BaseBean jsonBean = new Gson().fromJson(decrypData, BaseBean.class);
                        if(jsonBean.getState().equals("0000")){
                            mIView.updateOrderProductInfo(jsonBean.getData());
                        }else{
                            ToastUtils.showToast(jsonBean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
            }
        }

        /**
         * Same single-step flow, ending in updateOrderCheckList.
         */
        @Override
        public void getOrderCheckList(Map<String, String> map) {
            if (null != mIModel && null != mIView) {
                mRxManager.register(mIModel.getOrderCheckList(map).subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void setData(BaseBean data) {
                        Loading.dismiss();
                        if(mIView == null){
                            return;
                        }
                        String decrypData = AppUtils.desDatas(data.getData());
                        BaseBean jsonBean = new Gson().fromJson(decrypData, BaseBean.class);
                        if(jsonBean.getState().equals("0000")){
                            mIView.updateOrderCheckList(jsonBean.getData());
                        }else{
                            ToastUtils.showToast(jsonBean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
            }
        }

        /**
         * Same single-step flow, ending in updateOrderPhotoList.
         */
        @Override
        public void getOrderPhotoList(Map<String, String> map) {
            if (null != mIModel && null != mIView) {
                mRxManager.register(mIModel.getOrderPhotoList(map).subscribe(new BaseObserver<BaseBean>() {

                    @Override
                    public void setData(BaseBean data) {
                        Loading.dismiss();
                        if(mIView == null){
                            return;
                        }
                        String decrypData = AppUtils.desDatas(data.getData());
                        BaseBean jsonBean = new Gson().fromJson(decrypData, BaseBean.class);
                        if(jsonBean.getState().equals("0000")){
                            mIView.updateOrderPhotoList(jsonBean.getData());
                        }else{
                            ToastUtils.showToast(jsonBean.getMsg());
                        }
                    }
                }, new BaseErrorObserver()));
            }
        }
    }

    /**
     * Supplies the admission model; a new AdmissionModel is created on every call, so no model
     * instance is shared between calls.
     */
    @Override
    public AdmissionContract.IAdmissionModel getModel() {
        return new AdmissionModel();
    }
}
