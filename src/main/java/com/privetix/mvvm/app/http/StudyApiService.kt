/*
 * Declares three suspend Retrofit endpoints: fetching a writing question by id, saving a spoken
 * answer sent as form fields from a map, and loading home data wrapped in BaseResult.
 */
package com.privetix.mvvm.app.http

import com.privetix.base.bean.BaseResult
import com.privetix.factory.data.practice.WriteQuestionBean
import com.privetix.mvvm.app.home.studyhome.model.HomeIndexData
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * StudyHttpUtil builds this through the one-argument getApiService, so these paths resolve against
 * whatever base URL that call supplies.
 */
interface StudyApiService {

    /**
     * 获取写作题目
     *
     */
    @GET("cn/app-api/write-exercise")
    suspend fun getWriteQuestion(@Query("id") id:String):WriteQuestionBean





    /**
     * 保存答案
     */
    @FormUrlEncoded
    @POST("cn/app-api/save-spoken-answer")
    suspend fun saveSpokenAnswer(@FieldMap map: Map<String, String>): BaseResult<Any>


    /**
     * 获取首页相关数据
     *
     */
    @GET("app/index/index")
    suspend fun homeIndex(): BaseResult<HomeIndexData>
}
