/*
 * Declares the app's main HTTP endpoints as a Retrofit interface whose methods return RxJava
 * Observables, each subscription issuing its own request. Relative paths resolve against the base
 * URL of the Retrofit instance that builds the proxy, while the practice-report method gives an
 * absolute URL that Retrofit uses as it stands. Fields marked encoded = true are sent without
 * further URL encoding, so callers must pass them already encoded. Several methods share the
 * user-expand-message GET path and differ only in which query parameters they send. downloadFile
 * pairs @Streaming with a dynamic @Url so the body is read as a stream.
 */
package com.privetix.factory.net;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.AppShareBean;
import com.privetix.factory.data.AppVersion;
import com.privetix.factory.data.AdBean;
import com.privetix.factory.data.MarVoucherData;
import com.privetix.factory.data.RecommendInfoBean;
import com.privetix.factory.data.SearchResultBean;
import com.privetix.factory.data.SignBean;
import com.privetix.factory.data.SignRewardBean;
import com.privetix.factory.data.TodayTaskBean;
import com.privetix.factory.data.UploadFileData;
import com.privetix.factory.data.aispeak.MyInviteBean;
import com.privetix.factory.data.aispeak.MyInviteData;
import com.privetix.factory.data.kaoya.ExamMemoriesDetailBean;
import com.privetix.factory.data.kaoya.ExamMemoriesDiscussBean;
import com.privetix.factory.data.kaoya.ExamSpokeTagModel;
import com.privetix.factory.data.kaoya.WriteMemoriesChoosePlaceBean;
import com.privetix.factory.data.login.CodeData;
import com.privetix.factory.data.login.FillInfoNetBean;
import com.privetix.factory.data.login.LoginAccountBean;
import com.privetix.factory.data.login.SendVerCodeBean;
import com.privetix.factory.data.person.MessageResult;
import com.privetix.factory.data.person.MyWrongData;
import com.privetix.factory.data.person.PracticeReportData;
import com.privetix.factory.data.person.UpHeaderImgResult;
import com.privetix.factory.data.practice.ListenQuestionModel;
import com.privetix.factory.data.practice.ListenSingleData;
import com.privetix.factory.data.practice.PracticeBaseData;
import com.privetix.factory.data.practice.ReadQuestionData;
import com.privetix.factory.data.practice.SpokenListBean;
import com.privetix.factory.data.practice.SpokenQuestionData;
import com.privetix.factory.data.practice.WriteQuestionBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * app api接口路径
 */
public interface RemoteService {

    /**
     * 获取banner
     */
    @GET("cn/app-api/ad")
    Observable<BaseResult<AdBean>> getAd(@Query("catId") int catId);

    /**
     * 获取分享的url
     */
    @GET("cn/app-api/url")
    Observable<AppShareBean> getAppShareUrl();

    /**
     * A GET that sends questId under the query name id, since Retrofit uses the annotation value
     * and not the Java parameter name. Nothing goes in a body, and the reply is read as a
     * BaseResult with no typed payload. A null questId makes Retrofit leave the id parameter out
     * entirely.
     */
    @GET("app/practise/delete-spoken-answer")
    Observable<BaseResult> deleteSpokenRecord(@Query("id") String questId);

    /**
     * 填写学习计划 get
     *
     * @param target          目标分数
     * @param model           学习模式
     * @param preparationTime 备考时间
     * @param jump            是否跳过
     */
    @GET("cn/app-api/user-expand-message")
    Observable<BaseResult<FillInfoNetBean>> commitInfo(@Query("target") String target,
                                                       @Query("model") int model,
                                                       @Query("preparationTime") int preparationTime,
                                                       @Query("jump") int jump);

    /**
     * 我的考试情况或者目标
     */
    @GET("cn/app-api/user-expand-message")
    Observable<BaseResult<FillInfoNetBean>> saveMyTestPlan(@Query("target") String target, @Query("scoreDetail") String scoreDetail,
                                                           @Query("testTime") int testTime, @Query("isLevelFour") int isLevelFour,
                                                           @Query("testPurpose") String testPurpose,
                                                           @Query("historyDetail") String historyDetail, @Query("history") String history, @Query("status") int status);

    /**
     * 设置目标分数
     */
    @GET("cn/app-api/user-expand-message")
    Observable<BaseResult<FillInfoNetBean>> setTargetScore(@Query("target") String target);

    /**
     * 设置考试信息
     */
    @GET("cn/app-api/user-expand-message")
    Observable<BaseResult<FillInfoNetBean>> setExamPreparInfo(
            @Query("testPurpose") String testPurpose,
            @Query("history") String history,
            @Query("isLevelFour") int isLevelFour,
            @Query("testTime") int testTime,
            @Query("scoreDetail") String scoreDetail,
            @Query("target") String target);

    /**
     * 设置考试时间
     */
    @GET("cn/app-api/user-expand-message")
    Observable<BaseResult<FillInfoNetBean>> setTestTime(@Query("testTime") String testTime);

    /**
     * 收藏题目 post
     */
    @FormUrlEncoded
    @POST("app/practise/add-collect")
    Observable<BaseResult> addQuestionCollect(@Field("qid") String quesId, @Field("catId") String catId, @Field("typeid") int typeid);

    /**
     * 取消收藏 post
     */
    @FormUrlEncoded
    @POST("app/practise/delete-collect")
    Observable<BaseResult> cancelQuestionCollect(@Field("qid") String quesId);

    @FormUrlEncoded
    @POST("app/user/check-phone")
    Observable<BaseResult> checkPhone(@Field("phone") String phone);

    /**
     * 意见反馈 post
     *
     * @param content 反馈内容
     * @param type    反馈类型
     * @param image   上传截图
     */
    @POST("cn/app-api/proposal")
    @FormUrlEncoded
    Observable<BaseResult> commitSuggestion(@Field("content") String content, @Field("type") int type,
                                            @Field("image") String image, @Field("contact") String contact);


    /**
     * 保存学生状态
     */
    @POST("app/user/user-expand-update")
    @FormUrlEncoded
    Observable<BaseResult> saveStuStatus(@Field("status") int status);

    /**
     * 获取下载文件流
     */
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

    /**
     * 推荐信接口
     */

    @POST("app/user/user-mark-voucher")
    Observable<BaseResult<List<MarVoucherData>>> getUserMarkVoucher();

    /**
     * 口语点赞 get
     */
    @GET("cn/app-api/spoken-like")
    Observable<BaseResult> addSpokenLike(@Query("id") String spokenId);

    /**
     * 考押分享记录 post
     */

    @FormUrlEncoded
    @POST("app/exam-topic/share")
    Observable<BaseResult> addShareNum(@Field("id") String contentId, @Field("type") int type);

    /**
     * 手机号登录
     */
    @FormUrlEncoded
    @POST("app-api/phone-login")
    Observable<LoginAccountBean> loginAccount(@Field(value = "phone", encoded = true) String phone, @Field("code") String code,
                                              @Field(value = "password", encoded = true) String pwd, @Field("encrypt") int encrypt,
                                              @Field("source") int source, @Field("belong") int belong);

    /**
     * 发送验证码
     *
     * @param phoneNum 手机号
     * @param type     验证码类型
     */
    @FormUrlEncoded
    @POST("app-api/external-phone-code")
    Observable<SendVerCodeBean> sendVerCode(@Field("code") String code, @Field("phoneNum") String phoneNum,
                                            @Field("type") int type, @Field("encrypt") int encrypt);

    /**
     * 验证码校验
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("app-api/verification-code-three")
    Observable<BaseResult<CodeData>> sendVerCodeBefore(@Field("phone") String phone);

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("app-api/register")
    Observable<LoginAccountBean> registerAccount(@Field("phone") String phoneNum, @Field("code") String code,
                                                 @Field("password") String pwd, @Field("encrypt") int encrypt,
                                                 @Field("source") int source, @Field("belong") int belong);

    /**
     * 一键登录
     */
    @FormUrlEncoded
    @POST("app-api/thinku-phone-login")
    Observable<LoginAccountBean> oneLogin(@Field("gyuid") String gyuid, @Field("token") String token,
                                          @Field("belong") int belong, @Field("source") int source);

    /**
     * 用户密码登录
     */
    @FormUrlEncoded
    @POST("app-api/password-login")
    Observable<LoginAccountBean> loginByPassword(@Field(value = "userName", encoded = true) String userName,
                                                 @Field(value = "userPass", encoded = true) String userPass,
                                                 @Field("encrypt") int encrypt, @Field("source") int source,
                                                 @Field("belong") int belong);

    /**
     * 上传写作图片
     */
    @Multipart
    @POST("app/write/up-image")
    Observable<UpHeaderImgResult> upWriteImage(@Part MultipartBody.Part imgName);

    /**
     * 检测填写的code是否存在
     */
    @POST("app/user/verify-code")
    @FormUrlEncoded
    Observable<BaseResult> verificationInviteCodeExist(@Field("code") String code);

    /**
     * 填写邀请码
     */
    @FormUrlEncoded
    @POST("app/user/invite-data")
    Observable<BaseResult> inputInviteCode(@Field("code") String code);

    /**
     * 根据名称搜索关键字 get
     */
    @GET("cn/app-api/search")
    Observable<BaseResult<List<SearchResultBean>>> search(@Query("keyword") String keyword);

    /**
     * 检查答案 post
     */
    @FormUrlEncoded
    @POST("app/practise/check-answer")
    Observable<BaseResult> checkAnswer(@Field("resultid") int resultId, @Field("typeid") int typeid);

    /**
     * 获取 App新版本更新 get
     */
    @GET("app/api/ielts-version")
    Observable<BaseResult<AppVersion>> updateApk();

    /**
     * 签到任务
     */
    @POST("app/signin/sign-in")
    Observable<SignBean> doSign();

    /**
     * 获取签到
     */
    @POST("app/signin/mark-voucher")
    Observable<BaseResult<List<SignRewardBean>>> getSignMark();

    /**
     * 获取学习时长和完成个数
     */
    @POST("app/index/task")
    Observable<TodayTaskBean> getTaskList();

    /**
     * 问题反馈的上传图片
     */
    @Multipart
    @POST("app/exam-topic/up-image")
    Observable<UpHeaderImgResult> upSuggestionImg(@Part MultipartBody.Part imgName);

    //--------------------大家都在考押------------------------------

    /**
     * 考押讨论的点赞
     */
    @FormUrlEncoded
    @POST("app/user/like")
    Observable<BaseResult> kaoYaDiscussLike(@Field("id") int id, @Field("type") int type);

    /**
     * 考押讨论取消点赞
     */
    @FormUrlEncoded
    @POST("app/user/delete-like")
    Observable<BaseResult> kaoYaDiscussDeleteLike(@Field("id") int id, @Field("type") int type);

    /**
     * 考押讨论获取列表
     */
    @FormUrlEncoded
    @POST("app/exam-topic/discuss-page")
    Observable<BaseResult<BaseResult<List<ExamMemoriesDiscussBean>>>> getKaoYaDiscuss(@Field("contentId") int contentId, @Field("page") int page,
                                                                                      @Field("type") int type,
                                                                                      @Field("pid") int pid,
                                                                                      @Field("pageSize") int pageSize);

    /**
     * 考押讨论删除讨论列表
     */
    @FormUrlEncoded
    @POST("app/user/delete-discuss")
    Observable<BaseResult> deleteKaoYaDiscuss(@Field("id") int id, @Field("type") int type);

    /**
     * 保存考押内容列表
     */
    @FormUrlEncoded
    @POST("app/exam-topic/add-discuss")
    Observable<BaseResult<ExamMemoriesDiscussBean>> saveKaoYaDiscuss(@Field("pid") int pid, @Field("comment") String comment, @Field("contentId") int contentId, @Field("type") int type, @Field("reply") int reply, @Field("status") int status);

    /**
     * 获取考押详情
     */
    @FormUrlEncoded
    @POST("app/memory/details")
    Observable<BaseResult<BaseResult<ExamMemoriesDetailBean>>> getExamMemoriesDetailById(@Field("id") int id);

    /**
     * 获取口语考押标签列表
     */
    @POST("app/api/ielts-speak-tag")
    Observable<BaseResult<ExamSpokeTagModel>> getExamMemoriesTag();

    /**
     * 获取学校列表
     */
    @GET("app/user/school")
    Observable<BaseResult<List<WriteMemoriesChoosePlaceBean>>> getWriteMemoriesSchool();

    /**
     * 提交考试经历
     */
    @FormUrlEncoded
    @POST("app/memory/sub-memory")
    Observable<BaseResult> addExamMemories(@FieldMap Map<String, Object> parames);

    /**
     * 提交用户文章
     */
    @FormUrlEncoded
    @POST("app/memory/user-article")
    Observable<BaseResult> writeMemoriesAddUserArticle(@Field("id") int id, @Field("article") String article, @Field("time") long time);

    /**
     * 获取听力列表
     */
    @GET("app/practise/listen-exercise")
    Observable<ListenQuestionModel> getListQuestion(@Query("id") String id, @Query("type") int type);

    /**
     * 获取口语列表
     */
    @GET("cn/app-api/spoken-list")
    Observable<SpokenListBean> getSpeakingList(@Query("catId") String catId);

    /**
     * 获取口语单个列表
     */
    @GET("app/practise/spoken-exercise")
    Observable<SpokenQuestionData> getSpokenQuestion(@Query("id") String id, @Query("type") int type);

    /**
     * 获取阅读列表分类
     */
    @GET("cn/app-api/read-list")
    Observable<PracticeBaseData> getReadingList(@Query("catId") String catId);


    /**
     * 获取阅读内容
     */


    @GET("app/practise/read-exercise")
    Observable<ReadQuestionData> getReadingQuestion(@Query("catId") String catId, @Query("name") String name, @Query("type") int type);


    /**
     * 获取写作内容
     */

    @GET("cn/app-api/write-exercise")
    Observable<WriteQuestionBean> getWriteQuestion(@Query("id") String id);

    /**
     * 单句听写
     */
    @GET("app/practise/listening-intensive")
    Observable<BaseResult<ListenSingleData>> getListenSentence(@Query("id") String id);

    /**
     * 保存阅读答案
     */
    @FormUrlEncoded
    @POST("app/practise/save-read-answer")
    Observable<BaseResult> saveReadAnswer(@FieldMap Map<String, Object> parames);

    /**
     * 保存写作答案
     */
    @FormUrlEncoded
    @POST("cn/app-api/save-spoken-answer")
    Observable<BaseResult<Object>> saveWriteAnswer(@FieldMap Map<String, String> parames);

    /**
     * 获取所有错题
     */
    @FormUrlEncoded
    @POST("app/practise/wrong-question")
    Observable<BaseResult<MyWrongData>> myWrongQuestion(@Field("typeid") int typeid,
                                                        @Field("page") int page,
                                                        @Field("pageSize") int pageSize);

    /**
     * 获取所有收藏
     */
    @FormUrlEncoded
    @POST("app/practise/collect-list")
    Observable<BaseResult<MyWrongData>> myCollectQuestion(@Field("typeid") int typeid,
                                                          @Field("page") int page,
                                                          @Field("pageSize") int pageSize);


    /**
     * 获取所有笔记
     */
    @FormUrlEncoded
    @POST("app/practise/remark-list")
    Observable<BaseResult<MyWrongData>> myNoteQuestion(@Field("typeid") int typeid,
                                                       @Field("page") int page,
                                                       @Field("pageSize") int pageSize);


    /**
     * 提交练习笔记
     */

    @POST("app/practise/add-mark")
    @FormUrlEncoded
    Observable<BaseResult> subQuestionNote(@Field("qid") String qid,
                                           @Field("catId") String catId,
                                           @Field("typeid") int typeid,
                                           @Field("mark") String mark);

    /**
     * 题目错误反馈
     */
    @POST("app/question/report")
    @FormUrlEncoded
    Observable<BaseResult> uploadQuestionError(@Field("type") int type,
                                               @Field("contentId") String contentId,
                                               @Field("description") String description);

    /**
     * 上传语音
     */
    @Multipart
    @POST("app/practise/up-spoken-audio")
    Observable<UploadFileData> uploadSpoken(@Part MultipartBody.Part imgName);

    /**
     * 保存用户记录成绩
     */
    @POST("app/user/user-expand-update")
    @FormUrlEncoded
    Observable<BaseResult> updateUserRecordScore(@Field("history") int history);

    /**
     * 获取用户信息是否完整等信息
     */
    @POST("app/user/user-recommend")
    Observable<RecommendInfoBean> getUserRecommendInfo();

    /**
     * 更新用户状态
     */
    @POST("app/user/user-expand-update")
    @FormUrlEncoded
    Observable<BaseResult> updateUserStatus(@Field("status") int status);


    /**
     * 保存推荐信信息
     */
    @POST("app/user/recommend-data")
    @FormUrlEncoded
    Observable<BaseResult> saveUserRecommendInfo(@FieldMap Map<String, Object> parames);

    /**
     * A POST with no parameters and no body annotation, so Retrofit sends an empty request body
     * for it. The BaseResult carries a single MyInviteData payload, whereas getMyInvite below
     * returns a list.
     */
    @POST("app/spoken/invitation-code")
    Observable<BaseResult<MyInviteData>> getInvitationCode();

    /**
     * A parameterless POST like getInvitationCode, but under the app/user path and typed as a list
     * of MyInviteBean inside BaseResult; the request itself carries no user identifier.
     */
    @POST("app/user/user-invite")
    Observable<BaseResult<List<MyInviteBean>>> getMyInvite();

    /**
     * 保存练习时长
     */
    @POST("app/question/exercise-time")
    @FormUrlEncoded
    Observable<BaseResult> savePracticeTime(@Field("time") String time,
                                            @Field("listen") int listen,
                                            @Field("spoken") int spoken,
                                            @Field("read") int read,
                                            @Field("write") int write);

    /**
     * 获取练习报告
     */
    @POST("https://www.prep-host.example/app/practise/exercise-report")
    Observable<BaseResult<PracticeReportData>> getPracticeReport();

    /**
     * 获取练习时长报告
     */
    @FormUrlEncoded
    @POST("app/question/exercise-time-report")
    Observable<BaseResult<PracticeReportData>> getPracticeReportTime(@Field("startime") long startTime);

    /**
     * 获取练习正确率报告
     */
    @FormUrlEncoded
    @POST("app/question/exercise-rate-report")
    Observable<BaseResult<PracticeReportData>> getPracticeReportRate(@Field("startime") long startTime);

    /**
     * 获取点赞消息列表
     */
    @GET("app/ucenter/like-list")
    Observable<BaseResult<List<MessageResult>>> getLikeMessageInfo();

    /**
     * 获取消息统计
     */
    @GET("app/ucenter/like-count")
    Observable<BaseResult<Integer>> getMessageInfo();

    /**
     * 一键已读消息
     */
    @GET("app/ucenter/read-all")
    Observable<BaseResult> readMessageAll();

    /**
     * 保存学习计划
     */
    @POST("app/ucenter/plan")
    @FormUrlEncoded
    Observable<BaseResult> saveFillInfo(@FieldMap Map<String, Object> parames);

    /**
     * 修改绑定手机号
     */
    @FormUrlEncoded
    @POST("app/user/update-phone")
    Observable<BaseResult> updateBindPhone(@Field("phone") String phone, @Field("code") String code);

    /**
     * 修改性别
     */
    @FormUrlEncoded
    @POST("app/user/update-gender")
    Observable<BaseResult> updateGender(@Field("gender") int gender);

    /**
     * 修改手机号时发送验证码
     */
    @FormUrlEncoded
    @POST("app/index/phone-code")
    Observable<SendVerCodeBean> updatePhoneCode(@Field("phoneNum") String phoneNum);


}
