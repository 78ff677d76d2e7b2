/*
 * Holds one shared NewDomainStudyApiService proxy, built lazily against
 * URLConstant.HOST_BASE_NEW_IELTS; callers reach it through getInstance().getService().
 */
package com.privetix.mvvm.app.http

import com.privetix.factory.net.retrofit.RetrofitClient
import com.privetix.factory.net.retrofit.URLConstant

/**
 * 兄弟域名
 * 学习App 数据请求
 */
class NewDomainStudyHttpUtil {




    /**
     * get 网络请求接口类
     */
    private val mService:NewDomainStudyApiService by lazy {
        RetrofitClient.getInstance().getApiService(NewDomainStudyApiService::class.java,URLConstant.HOST_BASE_NEW_IELTS)
    }

    /**
     * get
     */
    fun getService(): NewDomainStudyApiService {
        return mService
    }


    companion object {
        @Volatile
        private var  studyHttpUtil : NewDomainStudyHttpUtil? = null

        /**
         * Double-checked locking: a fast volatile read, then a second check under the lock so
         * concurrent first callers share one instance.
         */
        fun getInstance()  = studyHttpUtil ?: synchronized(this) {
            studyHttpUtil ?: NewDomainStudyHttpUtil().also { studyHttpUtil = it }
        }
    }
}
