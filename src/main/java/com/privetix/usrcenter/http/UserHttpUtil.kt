/*
 * Keeps one shared instance whose service lazily creates a UserApiService from RetrofitClient on
 * first use.
 */
package com.privetix.usrcenter.http

import com.privetix.factory.net.retrofit.RetrofitClient

class UserHttpUtil {


    private val mService: UserApiService by lazy {
        RetrofitClient.getInstance().getApiService(UserApiService::class.java)
    }

    val service:UserApiService
        get()=mService


    companion object {
        @Volatile
        private var foundHttpUtil: UserHttpUtil? = null

        /**
         * The volatile field and a second null check under the lock give concurrent first calls
         * one instance.
         */
        fun getInstance() = foundHttpUtil ?: synchronized(this) {
            foundHttpUtil ?: UserHttpUtil().also { foundHttpUtil = it }
        }
    }


}
