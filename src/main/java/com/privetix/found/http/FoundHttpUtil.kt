/*
 * Holds one shared FoundHttpUtil, created on the first getInstance call, and builds its
 * FoundApiService from RetrofitClient on the first getService call.
 */
package com.privetix.found.http

import com.privetix.factory.net.retrofit.RetrofitClient

/**
 * 历年回忆、真题的接口请求封装类
 */
class FoundHttpUtil {
    companion object {
        @Volatile
        private var foundHttpUtil: FoundHttpUtil? = null

        fun getInstance(): FoundHttpUtil {
            // Double-checked locking on the volatile field means concurrent callers create only
            // one instance.
            return foundHttpUtil ?: synchronized(this) {
                foundHttpUtil ?: FoundHttpUtil().also { foundHttpUtil = it }
            }
        }
    }
    private val mService: FoundApiService by lazy {
        RetrofitClient.getInstance().getApiService(FoundApiService::class.java)
    }

    fun getService(): FoundApiService {
        return mService
    }
}
