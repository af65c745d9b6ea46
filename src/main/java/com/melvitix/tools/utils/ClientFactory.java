package com.melvitix.tools.utils;

import l4.a_2;

import m4.j_2;

import okhttp3.OkHttpClient;

public final class ClientFactory extends j_2 implements a_2 {

    public static final ClientFactory INSTANCE = new ClientFactory();

    public ClientFactory() {
        super(0);
    }

    @Override
    public final Object b() {
        // Builds a new OkHttpClient with default settings on every call, with nothing cached.
        OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        okhttp3.OkHttpClient build = builder.build();
        return build;
    }
}
