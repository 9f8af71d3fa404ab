package com.britezo.meteo360.model.service

import com.fasterxml.jackson.databind.DeserializationFeature
import com.fasterxml.jackson.databind.ObjectMapper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.jackson.JacksonConverterFactory
import kotlin.reflect.KClass

/**
 * Builds the forecast API's services. Its address comes from the system property forecast.url and
 * its key, a part of the path, from forecast.key.
 */
class ServiceFactory {
    fun <T : Any> with(service: KClass<T>): T = retrofit(System.getProperty("forecast.url", "https://api.darksky.net/") +
            "forecast/" + System.getProperty("forecast.key", "") + "/", service)
}

/**
 * Retrofit with Jackson, unknown JSON fields ignored, and RxJava 2 calls; the given query
 * parameters go with every request.
 */
internal fun <T : Any> retrofit(baseUrl: String, service: KClass<T>, vararg query: Pair<String, String>): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            val url = chain.request().url().newBuilder()
            query.forEach { (name, value) -> url.addQueryParameter(name, value) }
            chain.proceed(chain.request().newBuilder().url(url.build()).build())
        }.build())
        .addConverterFactory(JacksonConverterFactory.create(ObjectMapper().configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(service.java)
