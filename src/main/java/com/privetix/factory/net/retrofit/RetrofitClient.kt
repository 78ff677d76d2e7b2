/*
 * Builds and caches one Retrofit instance per host type, all sharing a single OkHttp setup with a
 * persistent cookie jar, timeouts and two interceptors. getInstance creates the singleton lazily
 * with double-checked locking, and its constructor builds the HOST_BASE instance straight away.
 * getApiService maps a host type to a base URL through getUrlHost. On first use of that host type
 * it derives a Retrofit from the current one, stores it in sparseArray and then creates the
 * service interface from it.
 */
package com.privetix.factory.net.retrofit

import android.util.SparseArray

import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.privetix.factory.Factory
import com.privetix.factory.net.CookiesInterceptor
import com.privetix.factory.net.HostSettingInterceptor

import java.util.concurrent.TimeUnit

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 多个baseUrl 线程安全的单例
 */
class RetrofitClient {
    /**
     * Holds the most recently built Retrofit; each new host's instance comes from its newBuilder,
     * so every host keeps the same client, call adapter and converter.
     */
    private lateinit var retrofit: Retrofit
    /**
     * Cache keyed by the URLConstant HOST_ values.
     */
    private val sparseArray = SparseArray<Retrofit>()
    /**
     * Declared above the init block, so it is set before createRetrofit reads it through
     * getOkHttpClient; every cached Retrofit shares this jar.
     */
    var cookieJar: PersistentCookieJar = PersistentCookieJar(SetCookieCache(), SharedPrefsCookiePersistor(Factory.app()))

    private fun createRetrofit() {
        retrofit = Retrofit.Builder()
                .client(getOkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(getUrlHost(URLConstant.HOST_BASE))
                .build()
        // Seeds the cache so the one-argument getApiService finds the base host.
        sparseArray.put(URLConstant.HOST_BASE, retrofit)
    }

    init {
        createRetrofit()
    }

    /**
     * HostSettingInterceptor runs once per call as an application interceptor, while
     * CookiesInterceptor runs per network request, including redirects.
     */
    private fun getOkHttpClient(): OkHttpClient {
        return OkHttpClient.Builder()
                .cookieJar(cookieJar)
                .connectTimeout(10, TimeUnit.SECONDS)
                .writeTimeout(10, TimeUnit.SECONDS)
                .addInterceptor(HostSettingInterceptor())
                .addNetworkInterceptor(CookiesInterceptor())
                .build()
    }

    companion object {
        /**
         * Makes the write in the locked block visible to threads doing the unlocked first check.
         */
        @Volatile
        private var instance: RetrofitClient? = null
        fun getInstance(): RetrofitClient {
            if (instance == null) {
                synchronized(this) {
                    if (instance == null) {
                        instance = RetrofitClient()
                    }
                }
            }
            return instance!!
        }
    }

    fun <T> getApiService(clazz: Class<T>): T {
        // Not locked, and relies on the HOST_BASE entry put in init.
        return sparseArray[URLConstant.HOST_BASE].create(clazz)
    }

    /**
     * Locks on the instance so two threads asking for the same new host build only one Retrofit;
     * for example, the first call with HOST_LIVE caches a URL_LIVE instance under 3, and later
     * calls reuse it.
     */
    fun <T> getApiService(clazz: Class<T>, hostType: Int): T = synchronized(this) {
        if (sparseArray.get(hostType) == null) {
            retrofit = retrofit.newBuilder().baseUrl(getUrlHost(hostType)).build()
            sparseArray.put(hostType, retrofit)
        }
        sparseArray[hostType].create(clazz)
    }

    /**
     * Unlisted types, including HOST_BASE, fall back to URL_BASE; an unknown 99 still gets its own
     * cached entry.
     */
    private fun getUrlHost(hostType: Int): String {
        var url = URLConstant.URL_BASE
        when (hostType) {
            URLConstant.HOST_LIVE -> {
                url = URLConstant.URL_LIVE
            }
            URLConstant.HOST_ORDER -> {
                url = URLConstant.URL_ORDER
            }
            URLConstant.HOST_LOGIN -> {
                url = URLConstant.URL_LOGIN
            }
            URLConstant.HOST_WORD -> {
                url = URLConstant.URL_WORD
            }
            URLConstant.HOST_BASE_NEW_IELTS -> {
                url = URLConstant.URL_NEW_IELTS
            }
        }
        return url
    }
}
