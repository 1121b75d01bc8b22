/*
 * Lazily builds one shared pair of IRetrofitService proxies that point at the same server address,
 * convert JSON with Gson and return RxJava 2 types. One proxy uses a default OkHttpClient for
 * ordinary requests, and the other uses a client with no read timeout for downloads. Callers get
 * the singleton through getInstance and then pick the matching getter.
 */
package com.prirotia.client.network;

import com.prirotia.client.network.api.IRetrofitService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit的单例
 * The server address comes from the system property "backend.url"; every path in
 * IRetrofitService is relative, so the address ends with "/".
 */
public class RetrofitHelper {

    private static RetrofitHelper instance;

    private final IRetrofitService retrofitText;
    private final IRetrofitService retrofitDownload;

    private RetrofitHelper() {
        // The property is read only once, on the first getInstance, so changing it later has no
        // effect on the services already built.
        String baseUrl = System.getProperty("backend.url", "http://localhost:8080/");
        retrofitText = create(baseUrl, new OkHttpClient());
        // 下载大文件：不限制读取时间
        retrofitDownload = create(baseUrl, new OkHttpClient.Builder().readTimeout(0, TimeUnit.SECONDS).build());
    }

    /**
     * Synchronized so that two threads making the first call at the same time cannot build two
     * instances.
     */
    public static synchronized RetrofitHelper getInstance() {
        if (instance == null) {
            instance = new RetrofitHelper();
        }
        return instance;
    }

    private static IRetrofitService create(String baseUrl, OkHttpClient client) {
        // Gson converts request and reply bodies, and the RxJava 2 adapter lets interface methods
        // return Observables; each call builds a separate Retrofit instance around the given
        // client.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(IRetrofitService.class);
    }

    /**
     * 文本请求
     */
    public IRetrofitService getRetrofitText() {
        return retrofitText;
    }

    /**
     * 文件下载
     */
    public IRetrofitService getRetrofitDownload() {
        return retrofitDownload;
    }
}
