/*
 * Declares the user-center endpoints (profile, banner, course list, timetable and course-record
 * deletion) as suspend Retrofit calls. Only getCenterUserInfo returns its model unwrapped rather
 * than inside BaseResult.
 */
package com.privetix.usrcenter.http

import com.privetix.base.bean.BaseResult
import com.privetix.factory.data.BannerBean
import com.privetix.usrcenter.model.CenterUserModel
import com.privetix.usrcenter.model.ClassScheduleItem
import com.privetix.usrcenter.model.CourseRecordModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST

interface UserApiService {

    @POST("app/user/index")
    suspend fun getCenterUserInfo(): CenterUserModel

    @POST("app/user/center-banner")
    suspend fun getCenterBanner(): BaseResult<List<BannerBean>>

    /**
     * Absolute URLs here replace the client's base URL, so these three calls reach a different
     * host from the relative ones above.
     */
    @FormUrlEncoded
    @POST("https://www.course-site.example/app/ucenter/course")
    suspend fun getMyCourse(@Field("type") type: Int,@Field("page") page: Int):BaseResult<List<CourseRecordModel>>

    @GET("https://www.course-site.example/app/ucenter/timetable")
    suspend fun getClassSchedule(): BaseResult<List<ClassScheduleItem>>

    /**
     * The logId field carries all the record ids in one string.
     */
    @FormUrlEncoded
    @POST("https://www.course-site.example/app/ucenter/delete-video-record")
    suspend fun deleteCourseRecord(@Field("logId")  idList: String):BaseResult<*>

}
