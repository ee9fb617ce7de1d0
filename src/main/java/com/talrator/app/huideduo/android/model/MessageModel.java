/*
 * Sends message requests: system and collection messages, message details, push message lists and
 * drafts, image upload, saving messages, message templates, customer groups and read state. Nearly
 * every method posts the caller's string map to a fixed path through an AppApi client from
 * RetrofitCreateHelper. uploadImg instead sends a multipart body. Every result goes through
 * RxHelper's scheduler transformer. The model keeps no state, so ordering, such as uploading an
 * image before saving the message that uses it, is up to the caller.
 */
package com.talrator.app.huideduo.android.model;

import com.talrator.app.huideduo.android.api.AppApi;
import com.talrator.app.huideduo.android.contract.MessageContract;
import com.talrator.app.huideduo.android.sdk.apiHelper.RetrofitCreateHelper;
import com.talrator.app.huideduo.android.sdk.apiHelper.RxHelper;
import com.talrator.app.huideduo.android.sdk.base.BaseModel;
import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

public class MessageModel extends BaseModel implements MessageContract.IMessageModel {
    @Override
    public Observable<BaseBean> getSystemMsg(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/customerMessageList",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * This reads from merchant/messageNotification and not from the sendMessage/ paths the other
     * message calls use.
     */
    @Override
    public Observable<BaseBean> getCollMsg(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("merchant/messageNotification",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Details come from h5/details, a path outside sendMessage/. customerMessageDetail below posts
     * to sendMessage/customerMessageDetail.
     */
    @Override
    public Observable<BaseBean> getMsgDetail(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("h5/details",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getPushMsgList(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/queryMessage",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getPushMsgListDetails(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/queryDraftsDetail",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * No path is passed here: singlePart takes only the multipart body, so the upload address is
     * fixed in AppApi's own declaration. The server's reply comes back as a BaseBean, the same
     * type as the map-based calls.
     */
    @Override
    public Observable<BaseBean> uploadImg(MultipartBody body) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").singlePart(body)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> submitmsg(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/saveMessage",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Templates are written through changeMessageTemp here and read through queryMessageTemp in
     * querymsgmodel.
     */
    @Override
    public Observable<BaseBean> changemsgmodel(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/changeMessageTemp",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> querymsgmodel(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/queryMessageTemp",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getDraftData(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/queryDrafts",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Posts to sendMessage/queryGroup. getGroupCustomerData below posts to
     * sendMessage/queryCustomer, so the two differ only by path.
     */
    @Override
    public Observable<BaseBean> getUserCustomerData(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/queryGroup",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> getGroupCustomerData(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/queryCustomer",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> customerMessageDetail(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/customerMessageDetail",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    @Override
    public Observable<BaseBean> changeReadState(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/changeReadState",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Posts to sendMessage/delDrafts. getDraftData reads drafts from queryDrafts and
     * getPushMsgListDetails reads one from queryDraftsDetail.
     */
    @Override
    public Observable<BaseBean> removemessagedraft(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/delDrafts",params)
                .compose(RxHelper.rxSchedulerHelper());
    }

    /**
     * Posts to sendMessage/queryCustomerIsRead. changeReadState posts to
     * sendMessage/changeReadState.
     */
    @Override
    public Observable<BaseBean> getUser(Map<String, String> params) {
        return RetrofitCreateHelper.createApi(AppApi.class, "http://app.example/").post("sendMessage/queryCustomerIsRead",params)
                .compose(RxHelper.rxSchedulerHelper());
    }
}
