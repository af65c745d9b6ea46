package com.melvitix.tools.utils;

import androidx.activity.result.c_2;

import c5.b_2;
import c5.d_2;
import c5.e_2;

import com.google.gson.Gson;

import e5.a_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import l4.p_2;

import m4.j_2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class RetrofitFactory extends j_2 implements p_2 {

    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(2);
    }

    @Override
    public final Object r(Object p1, Object p2) {
        // p1 must be the base URL string and p2 the OkHttpClient, or the casts throw
        // ClassCastException.
        String baseUrl = (String) p1;
        OkHttpClient client = (OkHttpClient) p2;
        d_2 instance = d_2.b;
        List list = new ArrayList();
        List adapterList = new ArrayList();
        HttpUrl httpUrl = HttpUrl.get(baseUrl);
        java.util.Objects.requireNonNull(httpUrl, "baseUrl == null");
        List<String> pathSegments = httpUrl.pathSegments();
        // The base URL must end in a slash so its last path segment is empty. A path of "/api/"
        // passes, "/api" throws.
        if (!"".equals((pathSegments.get(pathSegments.size() - 1)))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
        }

        list.add(new a_2());
        new Gson();
        list.add(new d5.a_2());
        instance.a();

        // Make a defensive copy of the adapters.
        List callAdapterFactories = new ArrayList(adapterList);
        b_2 callAdapter = new b_2();
        callAdapterFactories.addAll(instance.a ? Arrays.asList(new c_2[]{c5.a_2.a, callAdapter}) : Collections.singletonList(callAdapter));

        // Capacity is the entries in list, plus the one added first, plus one when instance.a is
        // true.
        int size = list.size() + 1 + (instance.a ? 1 : 0);
        List built = new ArrayList(size);
        // Added first, so it sits ahead of every entry from list.
        built.add(new c5.c_2());
        built.addAll(list);
        built.addAll(instance.a ? Collections.singletonList(c5.c_2.a) : Collections.emptyList());

        Collections.unmodifiableList(built);
        Collections.unmodifiableList(callAdapterFactories);
        // Only client is handed to the new e_2 here.
        e_2 retrofit = new e_2(client);
        return retrofit;
    }
}
