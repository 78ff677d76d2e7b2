/*
 * Works as the same lazy, double-checked singleton as NewDomainStudyHttpUtil, but for
 * StudyApiService, and passes no base URL when creating the service.
 */
package com.privetix.mvvm.app.http

import com.privetix.factory.net.retrofit.RetrofitClient

/**
 * 学习App 数据请求
 */
class StudyHttpUtil {




    /**
     * get 网络请求接口类
     */
    private val mService:StudyApiService by lazy {
        RetrofitClient.getInstance().getApiService(StudyApiService::class.java)
    }

    /**
     * get
     */
    fun getService(): StudyApiService {
        return mService
    }


    companion object {
        @Volatile
        private var  studyHttpUtil : StudyHttpUtil? = null

        fun getInstance()  = studyHttpUtil ?: synchronized(this) {
            studyHttpUtil ?: StudyHttpUtil().also { studyHttpUtil = it }
        }
    }
}
