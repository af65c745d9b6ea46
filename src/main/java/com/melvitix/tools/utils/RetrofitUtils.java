package com.melvitix.tools.utils;

import c5.e_2;

import l4.a_2;
import l4.p_2;

import okhttp3.OkHttpClient;

public final class RetrofitUtils {

    public static final RetrofitUtils INSTANCE = new RetrofitUtils();

    private RetrofitUtils() {

    }

    private static a_2<? extends OkHttpClient> client = ClientFactory.INSTANCE;

    public final a_2<OkHttpClient> getClient() {
        // Unchecked cast. This returns whatever setClient last stored, ClientFactory by default.
        return (a_2<OkHttpClient>) client;
    }

    public final void setClient(a_2<? extends OkHttpClient> client) {
        RetrofitUtils.client = client;
    }

    private static p_2<? super String, ? super OkHttpClient, e_2> retrofit = RetrofitFactory.INSTANCE;

    public final p_2<String, OkHttpClient, e_2> getRetrofit() {
        // Unchecked cast. This returns whatever setRetrofit last stored, RetrofitFactory by
        // default.
        return (p_2<String, OkHttpClient, e_2>) retrofit;
    }

    public final void setRetrofit(p_2<? super String, ? super OkHttpClient, e_2> retrofit) {
        RetrofitUtils.retrofit = retrofit;
    }
}
