/*
 * Keeps one shared instance whose service lazily builds a VideoApiService.
 */
package com.privetix.usrcenter.http

import com.privetix.factory.net.retrofit.RetrofitClient
import com.privetix.factory.net.retrofit.URLConstant

class VideoCourseHttpUtil {
    private val mService: VideoApiService by lazy {
        // Unlike the other util classes, this service is bound to the HOST_BASE_NEW_IELTS base
        // URL, so VideoApiService's relative paths resolve against that host.
        RetrofitClient.getInstance().getApiService(VideoApiService::class.java,URLConstant.HOST_BASE_NEW_IELTS)
    }

    val service: VideoApiService
        get() = mService

    companion object {
        @Volatile
        private var foundHttpUtil: VideoCourseHttpUtil? = null

        fun getInstance() = foundHttpUtil ?: synchronized(this) {
            foundHttpUtil ?: VideoCourseHttpUtil().also { foundHttpUtil = it }
        }

    }
}
