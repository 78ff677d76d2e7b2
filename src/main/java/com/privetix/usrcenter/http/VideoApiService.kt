/*
 * Declares paged GET endpoints for a user's courses, filtered by type, and orders, filtered by
 * status; both send the page number as a query parameter.
 */
package com.privetix.usrcenter.http

import com.privetix.base.bean.BaseResult
import com.privetix.usrcenter.model.CourseBaseModel
import retrofit2.http.GET
import retrofit2.http.Query

interface VideoApiService {

    @GET("app/ucenter/my-course")
    suspend fun getMyCourse(@Query("type") type: Int,@Query("page") page: Int):BaseResult<CourseBaseModel>

    @GET("app/ucenter/my-order")
    suspend fun getMyCourseOrder(@Query("status") status: Int,@Query("page") page: Int):BaseResult<*>

}
