package com.melvitix.tools.utils

import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * 新建 Retrofit 对象
 * @param baseUrl 请求根路径
 * @param client OkHttpClient 对象，默认为全局单例
 */
@Suppress("unused")
fun createRetrofit(baseUrl: String, client: OkHttpClient = RetrofitUtils.INSTANCE.client()): Retrofit = RetrofitUtils.INSTANCE.retrofit(baseUrl, client)
