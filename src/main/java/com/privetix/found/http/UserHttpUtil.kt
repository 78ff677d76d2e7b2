/*
 * A lazily created singleton that exposes a UserApiService proxy built on RetrofitClient's
 * base-host Retrofit. The proxy is made on first access to service and reused after that.
 */
package com.privetix.found.http

import com.privetix.base.network.retrofit.RetrofitClient
import com.privetix.usrcenter.http.UserApiService

class UserHttpUtil {

    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads create only one proxy.
     */
    private val mService by lazy {
        RetrofitClient.getInstance().getApiService<UserApiService>(UserApiService::class.java)
    }

    val service: UserApiService
        get() = mService

    companion object {
        @Volatile
        private var foundHttpUtil: UserHttpUtil? = null
        
        fun getInstance(): UserHttpUtil {
            if (foundHttpUtil == null) {
                synchronized(this) {
                    if (foundHttpUtil == null) {
                        foundHttpUtil = UserHttpUtil()
                    }
                }
            }
            return foundHttpUtil!!
        }
    }

}
