/*
 * Supplies a no-argument function that builds a new OkHttpClient with default builder settings on
 * each invoke; RetrofitUtils uses the shared INSTANCE as its default client source.
 */
package com.melvitix.tools.utils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import okhttp3.OkHttpClient;

public final class ClientFactory extends Lambda implements Function0 {

    public static final ClientFactory INSTANCE = new ClientFactory();

    public ClientFactory() {
        // Arity 0 tells the Kotlin Lambda base that this function takes no arguments.
        super(0);
    }

    @Override
    public final Object invoke() {
        OkHttpClient.Builder builder = new okhttp3.OkHttpClient.Builder();
        okhttp3.OkHttpClient build = builder.build();
        return build;
    }
}
