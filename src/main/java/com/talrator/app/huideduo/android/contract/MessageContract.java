/*
 * Declares the messaging model, presenter and view contract covering push and system messages,
 * read state, drafts, customer data and image upload. Fifteen model methods take a string
 * parameter map and return an Observable of BaseBean, while uploadImg takes an okhttp3
 * MultipartBody instead. The abstract presenter mirrors all sixteen as void methods. The view
 * receives most results as raw Strings, gets push message lists and details as parsed beans, and
 * has one default callback that implementers may leave out.
 */
package com.talrator.app.huideduo.android.contract;

import com.talrator.app.huideduo.android.bean.PushMessageBean;
import com.talrator.app.huideduo.android.bean.PushMessageDetailsBean;
import com.talrator.app.huideduo.android.sdk.base.BasePresenter;
import com.talrator.app.huideduo.android.sdk.base.IBaseModel;
import com.talrator.app.huideduo.android.sdk.base.IBaseView;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

/**
 * 消息相关接口
 */
public interface MessageContract {
    interface IMessageModel extends IBaseModel {
        Observable<BaseBean> getCollMsg(Map<String, String> paramMap);
        Observable<BaseBean> getPushMsgList(Map<String, String> paramMap);
        Observable<BaseBean> getPushMsgListDetails(Map<String, String> paramMap);
        Observable<BaseBean> changeReadState(Map<String, String> paramMap);
        Observable<BaseBean> getSystemMsg(Map<String, String> paramMap);
        Observable<BaseBean> getMsgDetail(Map<String, String> paramMap);
        Observable<BaseBean> customerMessageDetail(Map<String, String> paramMap);
        Observable<BaseBean> getUser(Map<String, String> paramMap);
        Observable<BaseBean> getDraftData(Map<String, String> paramMap);
        Observable<BaseBean> getUserCustomerData(Map<String, String> paramMap);
        Observable<BaseBean> getGroupCustomerData(Map<String, String> paramMap);
        Observable<BaseBean> removemessagedraft(Map<String, String> paramMap);
        Observable<BaseBean> querymsgmodel(Map<String, String> paramMap);
        Observable<BaseBean> submitmsg(Map<String, String> paramMap);
        Observable<BaseBean> changemsgmodel(Map<String, String> paramMap);
        /**
         * Takes a prebuilt okhttp3 multipart body instead of a string map, so the caller assembles
         * the file parts and any text parts before calling.
         */
        Observable<BaseBean> uploadImg(MultipartBody body);

    }

    abstract class IMessagePresenter extends BasePresenter<IMessageModel, IMessageView> {
        public abstract void getCollMsg(Map<String, String> paramMap);
        public abstract void getPushMsgList(Map<String, String> paramMap);
        public abstract void getPushMsgListDetails(Map<String, String> paramMap);
        public abstract void changeReadState(Map<String, String> paramMap);
        public abstract void getSystemMsg(Map<String, String> paramMap);
        public abstract void getMsgDetail(Map<String, String> paramMap);
        public abstract void customerMessageDetail(Map<String, String> paramMap);
        public abstract void getUser(Map<String, String> paramMap);
        public abstract void getDraftData(Map<String, String> paramMap);
        public abstract void getUserCustomerData(Map<String, String> paramMap);
        public abstract void getGroupCustomerData(Map<String, String> paramMap);
        public abstract void removemessagedraft(Map<String, String> paramMap);
        public abstract void querymsgmodel(Map<String, String> paramMap);
        public abstract void submitmsg(Map<String, String> paramMap);
        public abstract void changemsgmodel(Map<String, String> paramMap);
        /**
         * It is the only presenter method here that takes a MultipartBody rather than a map.
         */
        public abstract void uploadImg(MultipartBody body);

    }

    interface IMessageView extends IBaseView {
        /**
         * Has an empty default body, so a view that does not override it silently drops this
         * result; it is the only optional callback in this view.
         */
        default void updateCollMsgUi(String t) {}
        /**
         * Push message lists arrive already parsed into PushMessageBean, unlike most callbacks
         * here, which pass raw Strings.
         */
        void updatePushMsgListUi(PushMessageBean t);
        void updatePushMsgListDetails(PushMessageDetailsBean t);
        void changeReadState(String t);
        void updateSystemMsgUi(String t);
        void updateMsgDetailUi(String t);
        void customerMessageDetail(String t);
        void updataUserCustomerData(String t);
        void updataGroupCustomerData(String t);
        void updataDraftDataData(String t);
        void querymsgmodelSuccess(String t);
        void submitmsgSuccess(String t);
        void changemsgmodelSuccess(String t);
        void uploadSuccess(String t);
        /**
         * A parameterless error callback, so the view learns only that something failed, with no
         * message or code.
         */
        void updateAddError();

    }
}
