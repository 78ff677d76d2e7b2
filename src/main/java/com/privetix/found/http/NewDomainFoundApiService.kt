package com.privetix.found.http

import com.privetix.base.bean.BaseResult
import com.privetix.found.bean.IeltsActivityModel
import com.privetix.found.bean.IeltsInfoBase
import com.privetix.found.bean.IeltsInfoModel
import com.privetix.found.fragment.guide.bean.ExamPositionData
import com.privetix.found.fragment.guide.bean.ExamPositionModel
import com.privetix.found.fragment.teacher.FoundTeacherModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 烤鸭真题数据接口
 */
interface NewDomainFoundApiService {

    //烤鸭真题获得资讯详情
    @FormUrlEncoded
    @POST("app/info/detail")
    suspend fun getIeltsInfoDetail(
        @Field("id") id :String
    ): IeltsInfoBase

    //烤鸭真题获得热点活动列表数据
    @FormUrlEncoded
    @POST("app/api/hot-active-list")
    suspend fun getIeltsActivityList(
        @Field("page") page: Int
    ): BaseResult<IeltsActivityModel>
    //烤鸭真题获得考位信息列表数据
    @FormUrlEncoded
    @POST("app/examroom/list")
    suspend fun getExamPositionList(
        @Field("area") area: Int
    ): BaseResult<List<ExamPositionModel>>
    //烤鸭真题获得考位信息详细数据
    @FormUrlEncoded
    @POST("app/examroom/detail")
    suspend fun getExamPositionDetail(
        @Field("city") city: String
    ): BaseResult<List<ExamPositionData>>
    //烤鸭真题获得热点列表数据
    @FormUrlEncoded
    @POST("app/info/list")
    suspend fun getIeltsInfo(
        @Field("cate") cate: Int,
        @Field("page") page: Int
    ): BaseResult<MutableList<IeltsInfoModel>>
    //烤鸭真题获得教师列表数据
    @FormUrlEncoded
    @POST("app/teacher/list")
    suspend fun getTeacherList(
        @Field("page") page: Int,
        @Field("seniority") seniority: Int,
        @Field("subject") subject: String
    ): BaseResult<List<FoundTeacherModel>>
    //烤鸭真题获得教师详情信息
    @FormUrlEncoded
    @POST("app/teacher/detail")
    suspend fun getTeacherDetail(
        @Field("id") id :Int
    ): BaseResult<FoundTeacherModel>

}
