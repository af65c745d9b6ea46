/*
 * A two-argument function that turns a base URL string and an OkHttpClient into a Retrofit
 * instance with scalar and Gson converters. RetrofitUtils holds the INSTANCE as its default
 * Retrofit builder.
 */
package com.melvitix.tools.utils;

import com.google.gson.Gson;

import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class RetrofitFactory extends Lambda implements Function2 {

    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(2);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // The arguments arrive untyped, so a non-String URL or a non-OkHttpClient client fails
        // these casts with a ClassCastException.
        String baseUrl = (String) p1;
        OkHttpClient client = (OkHttpClient) p2;
        HttpUrl httpUrl = HttpUrl.get(baseUrl);
        java.util.Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        if (!"".equals((pathSegments.get(pathSegments.size() - 1)))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }

        // Scalars ahead of Gson, so a String body is read as plain text.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(httpUrl).client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .build();
        return retrofit;
    }
}
