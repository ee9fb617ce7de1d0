/*
 * Declares a Retrofit service whose three calls each emit the response parsed as BaseBean through
 * an RxJava Observable. These are a query-map GET and a multipart upload, both at fixed paths, and
 * a form-encoded POST to any caller-given path resolved against the base URL.
 */
package com.talrator.app.huideduo.android.api;

import com.talrator.app.huideduo.android.sdk.base.bean.BaseBean;

import io.reactivex.Observable;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface AppApi {
    //get请求
    @GET("declaration/shareH5Url")
    Observable<BaseBean> get(@QueryMap Map<String, String> map);

    //post表单提交
    @Headers({"Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    @FormUrlEncoded
    @POST
    Observable<BaseBean> post(@Url String url, @FieldMap Map<String, String> map);

    //POST 单文件上传
    @POST("st/uploadFile")
    Observable<BaseBean> singlePart(@Body MultipartBody body);

}
