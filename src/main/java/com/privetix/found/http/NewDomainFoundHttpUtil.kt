/*
 * Holds one shared NewDomainFoundHttpUtil, created on first use, whose NewDomainFoundApiService is
 * built lazily the first time getService is called. Unlike FoundHttpUtil, it passes
 * URLConstant.HOST_BASE_NEW_IELTS to RetrofitClient along with the interface.
 */
package com.privetix.found.http

import com.privetix.factory.net.retrofit.RetrofitClient
import com.privetix.factory.net.retrofit.URLConstant

/**
 * 新域名的接口请求封装类
 */
class NewDomainFoundHttpUtil {
    companion object {
        @Volatile
        private var foundHttpUtil: NewDomainFoundHttpUtil? = null

        fun getInstance(): NewDomainFoundHttpUtil {
            return foundHttpUtil ?: synchronized(this) {
                // Re-checked inside the lock so two threads that both saw null still build only
                // one instance.
                foundHttpUtil ?: NewDomainFoundHttpUtil().also { foundHttpUtil = it }
            }
        }
    }
    private val mService: NewDomainFoundApiService by lazy {
        RetrofitClient.getInstance().getApiService(NewDomainFoundApiService::class.java,URLConstant.HOST_BASE_NEW_IELTS)
    }

    fun getService(): NewDomainFoundApiService {
        return mService
    }
}
