/*
 * Builds one Retrofit instance on first use and hands the same one to every caller; JSON goes
 * through Gson and calls come back as RxJava Observables.
 */
package com.calretec.lw16.liwang.framework_net.rxjava;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The one Retrofit client behind every presenter's apiStores.
 */
public class ApiClient {
    /**
     * Every path in ApiStores is relative to this base, which must end with a slash for Retrofit
     * to accept it.
     */
    public static final String API_SERVER_URL = "http://api.gift-app.example/";
    private static Retrofit mRetrofit;

    /**
     * synchronized keeps two threads from each building a client on first use.
     */
    public static synchronized Retrofit retrofit() {
        if (mRetrofit == null) {
            mRetrofit = new Retrofit.Builder()
                    .baseUrl(API_SERVER_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return mRetrofit;
    }
}
