/*
 * Every API built by createApi shares one OkHttpClient, so all services reuse its connection pool
 * and timeouts. Each call still builds a new Retrofit instance around the base URL that resolve
 * returns.
 */
package com.talrator.app.huideduo.android.sdk.apiHelper;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 创建 Retrofit 接口。系统属性 app.api.host（如 http://127.0.0.1:8089）设置时，
 * 传入的 baseUrl 的 scheme://host:port 换成它，路径保留；未设置时按原地址请求。
 */
public class RetrofitCreateHelper {

    public static final String API_HOST_PROPERTY = "app.api.host";

    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();

    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(resolve(baseUrl))
                .client(CLIENT)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }

    public static HttpUrl resolve(String baseUrl) {
        // HttpUrl.get throws on a malformed URL, so a bad baseUrl or property value fails when the
        // API is created, not when a request is made.
        HttpUrl url = HttpUrl.get(baseUrl);
        String host = System.getProperty(API_HOST_PROPERTY);
        if (host == null || host.isEmpty()) {
            return url;
        }
        HttpUrl to = HttpUrl.get(host);
        // Only scheme, host and port come from the property; path, query and trailing slash come
        // from baseUrl, so any path in the property is ignored.
        return url.newBuilder().scheme(to.scheme()).host(to.host()).port(to.port()).build();
    }
}
