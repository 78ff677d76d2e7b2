/*
 * Keeps a single shared instance whose service lazily builds a ListenBookApiService through
 * RetrofitClient on first access.
 */
package com.privetix.usrcenter.http

import com.privetix.factory.net.retrofit.RetrofitClient

class ListenBookHttpUtil {

    private val mService: ListenBookApiService by lazy {
        RetrofitClient.getInstance().getApiService(ListenBookApiService::class.java)
    }

    val service: ListenBookApiService
        get() = mService

    companion object {
        @Volatile
        private var foundHttpUtil: ListenBookHttpUtil? = null

        /**
         * Double-checked locking on the volatile field: the lock is taken only while the field is
         * unset, and the inner check stops racing threads from creating two instances.
         */
        fun getInstance() = foundHttpUtil ?: synchronized(this) {
            foundHttpUtil ?: ListenBookHttpUtil().also { foundHttpUtil = it }
        }

    }

}
