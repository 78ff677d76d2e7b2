/*
 * Builds and caches Retrofit instances, one per host code, all sharing one OkHttp client with a
 * persistent cookie jar. A double-checked singleton constructs the client once. Construction
 * subscribes to the "LOGIN_OUT" RxBus event so that logging out clears session cookies, and it
 * builds the base-host Retrofit, so getApiService works straight away. Other hosts are built on
 * first request from the last-built Retrofit and stored in the SparseArray for reuse.
 */
package com.privetix.base.network.retrofit

import android.content.pm.ApplicationInfo
import android.util.SparseArray
import com.blankj.rxbus.RxBus
import com.franmontiel.persistentcookiejar.PersistentCookieJar
import com.franmontiel.persistentcookiejar.cache.SetCookieCache
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor
import com.privetix.base.network.URLConstant
import com.privetix.factory.Factory
import com.privetix.factory.net.CookiesInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * @className RetrofitClient
 *
 * @packageName com.privetix.base.network.retrofit
 *
 */
class RetrofitClient {
    /**
     * Cookies are persisted through SharedPreferences of Factory.app(), so Factory must be set up
     * before the first getInstance call.
     */
    private var cookieJar: PersistentCookieJar = PersistentCookieJar(
        SetCookieCache(),
        SharedPrefsCookiePersistor(Factory.app())
    )

    /**
     * Most recently built Retrofit; each new host is derived from it via newBuilder.
     */
    private lateinit var retrofit: Retrofit
    /**
     * Keyed by URLConstant host code; this must be initialised above init, because createRetrofit
     * writes to it during construction.
     */
    private val sparseArray = SparseArray<Retrofit>()

    companion object {
        // Volatile makes the published instance visible to threads that skip the synchronized
        // block.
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

    init {
        // On logout, clearSession drops the session cookies held by the jar.
        RxBus.getDefault().subscribe(this, "LOGIN_OUT", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                cookieJar.clearSession()
            }
        })
        // This runs after the property initialisers above, so cookieJar and sparseArray already
        // exist.
        createRetrofit()
    }

    private fun createRetrofit() {
        retrofit =
            Retrofit.Builder().client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create()).baseUrl(getUrlHost(URLConstant.HOST_BASE)).build()
        sparseArray.put(URLConstant.HOST_BASE, retrofit)
    }


    /**
     * In debuggable builds every request and response is logged with full bodies; otherwise nothing
     * is logged. CookiesInterceptor, as a network
     * interceptor, also runs on redirect hops.
     */
    private fun getOkHttpClient(): OkHttpClient = OkHttpClient.Builder().cookieJar(cookieJar).connectTimeout(
        10, TimeUnit.SECONDS
    ).writeTimeout(10, TimeUnit.SECONDS).addNetworkInterceptor(CookiesInterceptor()).addInterceptor(
        HttpLoggingInterceptor().setLevel(
            if (Factory.app().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE != 0)
                HttpLoggingInterceptor.Level.BODY
            else
                HttpLoggingInterceptor.Level.NONE
        )
    ).build()


    fun<T> getApiService(clazz: Class<T>): T {
        // Always uses the base-host Retrofit, which is cached during construction.
        return sparseArray.get(URLConstant.HOST_BASE).create(clazz)
    }

    /**
     * The lock stops two threads from building the same host twice while they reassign retrofit.
     */
    fun<T> getApiService(clazz: Class<T>, hostType: Int): T = synchronized(this) {
        if (sparseArray.get(hostType) == null) {
            // newBuilder keeps the OkHttp client and Gson converter and only swaps the base URL;
            // for example, hostType 4 yields a Retrofit for URL_LOGIN.
            retrofit = retrofit.newBuilder().baseUrl(getUrlHost(hostType)).build()
            sparseArray.put(hostType, retrofit)
        }
        sparseArray.get(hostType).create(clazz)
    }


    /**
     * An unknown code such as 99 maps to URL_BASE, yet it is still cached under its own key 99.
     */
    private fun getUrlHost(hostType: Int) =
        when (hostType) {
            URLConstant.HOST_BASE -> URLConstant.URL_BASE
            URLConstant.HOST_BASE_NEW_IELTS -> URLConstant.URL_NEW_IELTS
            URLConstant.HOST_LOGIN -> URLConstant.URL_LOGIN
            URLConstant.HOST_LIVE -> URLConstant.URL_LIVE
            URLConstant.HOST_ORDER -> URLConstant.URL_ORDER
            else -> URLConstant.URL_BASE
        }
}
