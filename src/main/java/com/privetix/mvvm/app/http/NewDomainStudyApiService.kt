/*
 * Declares the suspend Retrofit endpoints the study app calls for courses, activities, spoken and
 * written answers, practice lists, likes, purchase and collections. Retrofit turns each method
 * into a request whose path is relative to the base URL that NewDomainStudyHttpUtil supplies.
 * @FormUrlEncoded methods send @Field or @FieldMap values as a form body, @GET methods send @Query
 * parameters, and uploadSpoken sends one multipart file part. Some endpoints return a
 * BaseResult<T> wrapper and others return the model directly, so callers must read each shape on
 * its own terms. Being suspend functions, they must be called from a coroutine.
 */
package com.privetix.mvvm.app.http

import com.privetix.base.bean.BaseResult
import com.privetix.factory.data.UploadFileData
import com.privetix.factory.data.practice.PracticeBaseData
import com.privetix.factory.data.practice.SpokenListBean
import com.privetix.factory.data.practice.WriteQuestionBean
import com.privetix.factory.data.study.ActiveData
import com.privetix.mvvm.app.home.studyhome.model.ActiveCourseData
import com.privetix.mvvm.app.home.studyhome.model.CourseDetailData
import com.privetix.mvvm.app.home.studyhome.model.CourseFactoryData
import com.privetix.mvvm.app.home.studyhome.model.CourseIndexData
import com.privetix.mvvm.app.home.studyhome.model.PlanModel
import com.privetix.mvvm.app.home.studyhome.model.StudyHomeIndexModel
import com.privetix.mvvm.app.machine.model.WriteMachineBaseModel
import com.privetix.mvvm.app.machine.model.WriteMachineDetailModel
import com.privetix.mvvm.app.practice.model.PracticeListBaseModel
import com.privetix.mvvm.app.practice.model.SpokenOralBaseModel
import com.privetix.mvvm.app.practice.model.SpokenTopicBaseModel
import com.privetix.mvvm.app.practice.model.SpokenTopicDetailModel
import com.privetix.mvvm.app.practice.model.SpokenTopicModel
import okhttp3.MultipartBody
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * Some paths are declared twice with different parameters or result types. hot-active-detail is
 * parsed as ActiveData or as ActiveCourseData. ielts-speak-list is read as a list of
 * SpokenTopicModel for getSpokenTopicList, or as one SpokenTopicBaseModel for the Part2 variant.
 * Each practise list endpoint returns PracticeListBaseModel when called without catId, and a
 * catId-specific type when catId is given. write-exercise may be called with or without type.
 * buy-now is the only path under the cn/ prefix, not app/.
 */
interface NewDomainStudyApiService {

    /**
     * 获取课程首页数据
     *
     */
    @POST("app/course/index")
    suspend fun getCourseIndexData(): CourseIndexData


    /**
     * 获取FACTORY课程列表
     *
     */
    @GET("app/course/lists")
    suspend fun getCourseFactory(@Query("type") type: Int): CourseFactoryData


    /**
     * 获取课程详情
     * @param id 课程ID
     */
    @FormUrlEncoded
    @POST("app/course/detail")
    suspend fun getCourseDetail(
        @Field("id") id: String
    ): BaseResult<CourseDetailData>




    /**
     * 获取活动详情
     * @param id 活动ID
     */
    @FormUrlEncoded
    @POST("app/api/hot-active-detail")
    suspend fun getActiveDetail(
        @Field("id") id: String
    ): BaseResult<ActiveData>

    /**
     * 获取活动课程详情
     * @param id 活动ID
     */
    @FormUrlEncoded
    @POST("app/api/hot-active-detail")
    suspend fun getActiveCourseDetail(
        @Field("id") id: String
    ): BaseResult<ActiveCourseData>


    /**
     * 活动报名
     * @param phone 电话号码
     * @param remark 活动名称
     */
    @FormUrlEncoded
    @POST("app/api/report-resources")
    suspend fun activeSignUp(
        @Field("phone") phone: String,
        @Field("remark") remark: String
    ): BaseResult<Any>

    /**
     * 保存观看记录
     *
     */
    @FormUrlEncoded
    @POST("app/course/record")
    suspend fun saveVideoRecord(@FieldMap map: HashMap<String, Any>): BaseResult<Any>



    /**
     * 保存答案
     */
    @FormUrlEncoded
    @POST("app/practise/save-read-answer")
    suspend fun saveSpokenAnswer(@FieldMap map: Map<String, String>): BaseResult<Any>

    /**
     * 获取用户扩展信息
     *
     */
    @POST("app/index/plan-data")
    suspend fun getUserExpand(): BaseResult<PlanModel>



    /**
     * 获取口语提问列表 part1,part3
     * @param type 类型
     * @param id 题目id
     */
    @FormUrlEncoded
    @POST("app/api/ielts-speak-list")
    suspend fun getSpokenTopicList(
        @Field("id") id: String,
        @Field("type") type: String
    ): BaseResult<List<SpokenTopicModel>>


    /**
     * 获取口语提问列表 part2
     * @param type 类型
     * @param id 题目id
     */
    @FormUrlEncoded
    @POST("app/api/ielts-speak-list")
    suspend fun getSpokenTopicListPart2(
        @Field("id") id: String,
        @Field("type") type: String
    ): BaseResult<SpokenTopicBaseModel>


    /**
     * 提交口语答案
     * @param id 题目id
     * @param path 录音地址
     * @param status 状态
     */
    @FormUrlEncoded
    @POST("app/api/submit-ielts-speak")
    suspend fun commitSpokenAnswer(
        @Field("id") id: String,
        @Field("path") path: String,
        @Field("status") status: Int
    ):BaseResult<Any>

    /**
     * 删除口语答案
     * @param id 口语答案id
     */
    @FormUrlEncoded
    @POST("app/api/delete-ielts-speak")
    suspend fun deleteSpokenAnswer(
        @Field("id") id: String
    ):BaseResult<Any>


    /**
     * 获取口语题目首页数据
     */
    @POST("app/api/ielts-speak")
    suspend fun getSpokenOralQuestionsIndex():SpokenOralBaseModel


    /**
     * 获取口语题目详情
     * @param id 题目id
     */
    @FormUrlEncoded
    @POST("app/api/ielts-speak-detail")
    suspend fun getSpokenTopicDetail(
        @Field("id") id: String
    ): SpokenTopicDetailModel


    /**
     * 修改口语答案状态
     * @param id 口语答案id
     * @param status 状态
     */
    @FormUrlEncoded
    @POST("app/api/ielts-speak-status")
    suspend fun changeSpokenAnswerState(
        @Field("id") id: String,
        @Field("status") status: Int
    ):BaseResult<Any>


    /**
     * 口语上传语音
     */
    @Multipart
    @POST("app/practise/up-spoken-audio")
    suspend fun uploadSpoken(@Part file: MultipartBody.Part): UploadFileData


    /**
     * 获取口语列表
     */
    @GET("app/practise/spoken-list")
    suspend fun getSpeakingList():PracticeListBaseModel

    /**
     * 获取口语列表
     */
    @GET("app/practise/spoken-list")
    suspend fun getSpeakingList(@Query("catId") catId: String) : SpokenListBean

    /**
     * 获取阅读列表
     */
    @GET("app/practise/read-list")
    suspend fun getReadingList():PracticeListBaseModel

    /**
     * 获取阅读列表
     */
    @GET("app/practise/read-list")
    suspend fun getReadingList(@Query("catId") catId: String) : PracticeBaseData


    /**
     * 获取听力列表
     */
    @GET("app/practise/listen-list")
    suspend fun getListenList():PracticeListBaseModel

    /**
     * 获取听力列表
     */
    @GET("app/practise/listen-list")
    suspend fun getListenList(@Query("catId") catId: String) : PracticeBaseData

    /**
     * 获取写作列表
     */
    @GET("app/practise/write-list")
    suspend fun getWriteQuestionList():PracticeListBaseModel

    /**
     * 获取写作列表
     */
    @GET("app/practise/write-list")
    suspend fun getWriteQuestionList(@Query("catId") catId: String) : SpokenListBean

    /**
     * 获取写作题目
     */
    @GET("app/practise/write-exercise")
    suspend fun getWriteQuestion(@Query("id") id: String): WriteQuestionBean


    /**
     * 获取写作题目
     */
    @GET("app/practise/write-exercise")
    suspend fun getWriteQuestion(@Query("id") id: String, @Query("type") type: Int): WriteQuestionBean


    /**
     * 添加点赞
     */
    @FormUrlEncoded
    @POST("app/api/ielts-speak-like")
    suspend fun addLike(@Field("id") id: String, @Field("type") type: Int): BaseResult<Any>

    /**
     * 立即购买
     */
    @FormUrlEncoded
    @POST("cn/api/buy-now")
    suspend fun buyNow(@Field("id") id: String, @Field("num") num: Int): BaseResult<String>


    /**
     * 获取写作机经列表
     * @param year 年份
     * @param page 页码
     */
    @FormUrlEncoded
    @POST("app/api/ielts-write-new")
    suspend fun getWriteMachineList(@Field("year") year: String, @Field("page") page: Int): WriteMachineBaseModel


    /**
     * 获取写作机经详情
     * @param id 列表id
     */
    @FormUrlEncoded
    @POST("app/api/ielts-write-detail")
    suspend fun getWriteMachineDetail(@Field("id") id: String): WriteMachineDetailModel

    /**
     * 提交写作机经答案
     * @param id 列表id
     * @param user_answer 用户答案
     */
    @FormUrlEncoded
    @POST("app/api/submit-ielts-write")
    suspend fun submitWriteMachineAnswer(@Field("id") id: String, @Field("user_answer") user_answer: String): BaseResult<Any>


    /**
     * 删除写作机经答案
     * @param id 列表id
     *
     */
    @FormUrlEncoded
    @POST("app/api/delete-ielts-write")
    suspend fun deleteWriteMachineAnswer(@Field("id") id: String): BaseResult<Any>


    /**
     * 获取首页相关数据
     *
     */
    @POST("app/api/app-home")
    suspend fun studyHomeIndex(): BaseResult<StudyHomeIndexModel>


    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("app/practise/add-collect")
    suspend fun addQuestionCollect(
        @Field("qid") qid: String,
        @Field("catId") catId: String,
        @Field("typeid") typeid: Int
    ): BaseResult<Any>


    /**
     * 取消收藏
     */
    @FormUrlEncoded
    @POST("app/practise/delete-collect")
    suspend fun cancelQuestionCollect(
        @Field("qid") qid: String
    ): BaseResult<Any>



    /**
     * 检查答案
     */
    @FormUrlEncoded
    @POST("app/practise/check-answer")
    suspend fun checkAnswer(
        @Field("resultid") resultid: Int,
        @Field("typeid") typeid: Int,
        ): BaseResult<Any>

}
