/*
 * Keeps two replaceable process-wide factories: one supplies the OkHttpClient, and one builds a
 * Retrofit from a base URL and that client. They default to ClientFactory and RetrofitFactory, and
 * callers fetch them through the getters and invoke them.
 */
package com.melvitix.tools.utils;

import retrofit2.Retrofit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import okhttp3.OkHttpClient;

public final class RetrofitUtils {

    public static final RetrofitUtils INSTANCE = new RetrofitUtils();

    private RetrofitUtils() {

    }

    /**
     * Static, so setClient changes the supplier that every later getClient caller receives.
     */
    private static Function0<? extends OkHttpClient> client = ClientFactory.INSTANCE;

    public final Function0<OkHttpClient> getClient() {
        return (Function0<OkHttpClient>) client;
    }

    public final void setClient(Function0<? extends OkHttpClient> client) {
        RetrofitUtils.client = client;
    }

    /**
     * Swapped through setRetrofit, which also affects all callers in the process.
     */
    private static Function2<? super String, ? super OkHttpClient, Retrofit> retrofit = RetrofitFactory.INSTANCE;

    public final Function2<String, OkHttpClient, Retrofit> getRetrofit() {
        return (Function2<String, OkHttpClient, Retrofit>) retrofit;
    }

    public final void setRetrofit(Function2<? super String, ? super OkHttpClient, Retrofit> retrofit) {
        RetrofitUtils.retrofit = retrofit;
    }
}
