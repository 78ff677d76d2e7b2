package com.privetix.found.http

import com.privetix.base.bean.BaseResult
import com.privetix.found.bean.DownBaseData
import com.privetix.found.bean.ExamMemoriesBaseData
import com.privetix.found.bean.NoteModel
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * 历年回忆、真题数据接口
 */
interface FoundApiService {

    //获取历年回忆列表
    @FormUrlEncoded
    @POST("app/memory/index")
    suspend fun getExamMemoriesListBySubject(
        @Field("source") source:Int,
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int
    ): BaseResult<ExamMemoriesBaseData>

    //真题获取真题我的手记列表
    @FormUrlEncoded
    @POST("app/exam-topic/notes-list")
    suspend fun getNoteList(
        @Field("topicId") topicId:String,
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int
    ): NoteModel

    //真题获取真题我关注的列表
    @FormUrlEncoded
    @POST("app/exam-topic/user-follow")
    suspend fun getFollowNote(
        @Field("page") page: Int,
        @Field("pageSize") pageSize: Int
    ): NoteModel

    //提交手机号以获取最新线下考点信息
    @FormUrlEncoded
    @POST("app/exam/send-exam-message")
    suspend fun commitExamPositionMessage(
        @Field("phone") phone:String,
        @Field("code") code:String,
        @Field("id") id:String
    ): BaseResult<*>
    //发送手机验证码
    @FormUrlEncoded
    @POST("app/index/phone-code")
    suspend fun sendExamPositionMessage(
        @Field("phoneNum") phone:String
    ): BaseResult<*>

    //真题获取真题下载列表数据
    @FormUrlEncoded
    @POST("app/download/list")
    suspend fun getIeltsDownData(
        @Field("order") order:Int,
        @Field("subject") subject:Int,
        @Field("page") page:Int
    ): BaseResult<DownBaseData>

    //点赞
    @FormUrlEncoded
    @POST("/app/user/like")
    suspend fun  likeForSomeData(
        @Field("id")id:Int,
        @Field("type")type:Int
    ): BaseResult<*>
    //点赞删除
    @FormUrlEncoded
    @POST("/app/user/delete-like")
    suspend fun  deleteLikeForSomeData(
        @Field("id")id:Int,
        @Field("type")type:Int
    ): BaseResult<*>
    //用户关注
    @FormUrlEncoded
    @POST("app/exam-topic/follow-user")
    suspend fun  followUer(
        @Field("followUser")followUserId:String
    ): BaseResult<*>
    //取消关注
    @FormUrlEncoded
    @POST("app/exam-topic/cancel-follow")
    suspend fun  cancelFollowUer(
        @Field("followUser")followUserId:String
    ): BaseResult<*>


}
