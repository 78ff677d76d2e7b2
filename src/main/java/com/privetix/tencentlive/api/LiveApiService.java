package com.privetix.tencentlive.api;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.course.LiveUserSig;
import com.privetix.tencentlive.data.CommIdData;
import com.privetix.tencentlive.data.LiveEvaluateBean;
import com.privetix.tencentlive.data.LiveReportData;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @desc 直播服务接口
 */
interface LiveApiService {
    /**
     * 加入直播房间
     *
     * @param userid
     * @param userName
     * @param roomId
     */
    @FormUrlEncoded
    @POST("api/live/join-class")
    Observable<BaseResult<LiveUserSig>> joinLiveRoom(@Field("uid") String userid, @Field("username") String userName, @Field("roomId") String roomId);

    /**
     * 添加课程
     *
     * @param roomId
     * @param uid
     * @param nickname
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/add-room-user")
    Observable<CommIdData> addRoom(@Field("roomId") int roomId, @Field("uid") int uid, @Field("nickname") String nickname, @Field("userid") String userid);

    /**
     * 关闭摄像头或麦克风
     *
     * @param roomId
     * @param action
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/control-video-audio")
    Observable<ResponseBody> closeAudioOrVideo(@Field("roomId") int roomId, @Field("uid") int uid, @Field("action") String action, @Field("status") int status);

    /**
     * 移除课程
     *
     * @param roomId
     * @param uid
     * @param username
     */
    @FormUrlEncoded
    @POST("api/live/delete-room-user")
    Observable<ResponseBody> deleteClass(@Field("roomId") int roomId, @Field("uid") int uid, @Field("username") String username);

    /**
     * 保存聊天记录
     *
     * @param name
     * @param roomId
     * @param content
     * @param uid
     * @param type
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/add-room-chat")
    Observable<ResponseBody> addClassChat(@Field("nickname") String name, @Field("roomId") int roomId, @Field("content") String content, @Field("uid") int uid, @Field("type") int type);

    /**
     * 提交答案
     *
     * @param questionId
     * @param answer
     * @param type
     * @param uid
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/add-answer")
    Observable<BaseResult> commitLiveAnswer(@Field("questionId") String questionId, @Field("answer") String answer, @Field("type") String type, @Field("uid") int uid);

    @POST("api/live/evaluate")
    Observable<BaseResult> commitLiveComment(@Body RequestBody body);


    /**
     * POST with no fields and no body.
     */
    @POST("api/live/get-evaluate")
    Observable<BaseResult<LiveEvaluateBean>> getLiveEvaluate();


    /**
     * LiveHttpUtil calls this only after a successful evaluate request. The duration is sent as a
     * long, and uid comes from the signed-in account.
     */
    @FormUrlEncoded
    @POST("api/live/student-statistics")
    Observable<LiveReportData> getLiveReport(@Field("roomId") int roomId, @Field("commId") String commId, @Field("duration") long time, @Field("uid") int uid);

    /**
     * recordId is filled from the commId argument that the caller passes in.
     */
    @FormUrlEncoded
    @POST("api/live/live-log")
    Observable<CommIdData> joinLiveLog(@Field("uid") int uid, @Field("recordId") String commId);

    /**
     * 添加签到
     *
     * @param roomId   房间id
     * @param uid      用户id
     * @param nickname 用户昵称
     * @param belong   签到来源,Android
     * @return
     */
    @FormUrlEncoded
    @POST("api/live/add-room-user-sign-in")
    Observable<BaseResult> liveSign(@Field("roomId") int roomId, @Field("uid") int uid, @Field("nickname") String nickname, @Field("belong") String belong);
}
