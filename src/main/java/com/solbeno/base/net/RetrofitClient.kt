package com.solbeno.base.net

import com.solbeno.base.net.interceptor.TokenInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The one Retrofit of the app: Gson bodies over OkHttp, with TokenInterceptor on every call.
 * The server's base URL is the system property "read.base.url", read when the client is first used.
 */
object RetrofitClient {
    const val BASE_URL_PROPERTY = "read.base.url"

    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY, "http://localhost:8080/"))
            .client(OkHttpClient.Builder().addInterceptor(TokenInterceptor()).build())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    @JvmStatic
    fun getInstance(): Retrofit = retrofit
}
