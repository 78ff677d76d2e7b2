/*
 * Static wrappers around LiveApiService that fill in the current user's uid, and the username
 * where needed, from Account, and return RxJava Observables. Most methods subscribe on the io
 * scheduler and observe on the Android main thread, so subscribers may touch the UI directly.
 * getLiveUserSig and getLiveEvaluate instead apply RxHttpResponseCompact transformers.
 * commitLiveComment chains two requests, fetching the class report only after the evaluation is
 * accepted. No request is made until the caller subscribes.
 */
package com.privetix.tencentlive.api;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.course.LiveUserSig;
import com.privetix.factory.net.exception.ApiException;
import com.privetix.factory.net.retrofit.RetrofitClient;
import com.privetix.factory.net.retrofit.URLConstant;
import com.privetix.factory.net.trans.RxHttpResponseCompact;
import com.privetix.factory.persistence.Account;
import com.privetix.tencentlive.data.CommIdData;
import com.privetix.tencentlive.data.LiveEvaluateBean;
import com.privetix.tencentlive.data.LiveEvaluateParam;
import com.privetix.tencentlive.data.LiveReportData;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @desc 进入直播间的HttpUtil
 */
public class LiveHttpUtil {

    /**
     * Looked up on every call through the shared RetrofitClient instance against the HOST_LIVE
     * base URL.
     */
    private static LiveApiService getApi() {
        return RetrofitClient.Companion.getInstance().getApiService(LiveApiService.class, URLConstant.HOST_LIVE);
    }


    /**
     * 加入教室
     *
     * @param roomdId
     * @param userName
     * @return
     */
    public static Observable<BaseResult<LiveUserSig>> getLiveUserSig(String roomdId, String userName) {
        // The uid is sent as a string here, while the other endpoints take it as an int.
        return getApi().joinLiveRoom(Account.getUid() + "", userName, roomdId).compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * 提交课程评论
     *
     * @param evaluateParam
     */
    public static Observable<LiveReportData> commitLiveComment(LiveEvaluateParam evaluateParam) {
        // The body is built by hand as JSON. A JSONException is only printed, and whatever fields
        // were already put are still sent.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("commId", evaluateParam.getCommId());
            jsonObject.put("content", evaluateParam.getContent());
            jsonObject.put("contentTeacher", evaluateParam.getContentTeacher());
            jsonObject.put("score", evaluateParam.getScore());
            jsonObject.put("uid", evaluateParam.getUid());
            JSONArray scoreArr = new JSONArray();
            for (int i = 0; i < evaluateParam.getScoreArr().size(); i++) {
                JSONObject scoreObject = new JSONObject();
                // Keys are numbered from 1, so a score list of [5, 4] becomes
                // [{"score1":5},{"score2":4}].
                scoreObject.accumulate("score" + (i + 1), evaluateParam.getScoreArr().get(i));
                scoreArr.put(scoreObject);
            }
            jsonObject.put("scoreArr", scoreArr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonString = jsonObject.toString();
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), jsonString);
        // subscribeOn applies to the whole chain, so the follow-up report request also runs on the
        // io scheduler and its result arrives on the main thread.
        return getApi().commitLiveComment(body).flatMap(new Function<BaseResult, ObservableSource<LiveReportData>>() {
            @Override
            public ObservableSource<LiveReportData> apply(BaseResult baseResult) throws Exception {
                // On success the evaluation result is replaced by the report for the same room,
                // commId and duration. Otherwise an ApiException with the server's code and
                // message goes to onError, and the report is never fetched.
                if (baseResult.isSuccess()) {
                    return getLiveReport(evaluateParam.getRoomId(), evaluateParam.getCommId(), evaluateParam.getDuration());
                } else {
                    throw new ApiException(baseResult.getCode(), baseResult.getMessage());
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Sets no schedulers of its own; it relies on the chain it is flat-mapped into.
     */
    private static Observable<LiveReportData> getLiveReport(int room, String classId, long duration) {
        return getApi().getLiveReport(room, classId, duration, Account.getUid());
    }

    /**
     * 更新教室,添加学生
     *
     * @param roomId
     * @param nickName
     */
    public static Observable<CommIdData> addRoom(int roomId, String nickName) {
        // The account username is sent in the userid field, alongside the numeric uid.
        return getApi().addRoom(roomId, Account.getUid(), nickName, Account.getUser().getUsername())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 关闭音频或视频
     *
     * @param roomId
     * @param action
     * @param status
     */
    public static Observable<ResponseBody> closeAudioOrVideo(int roomId, String action, int status) {
        // The status is passed through unchanged; MessageHelp sends 1 when a teacher agrees.
        return getApi().closeAudioOrVideo(roomId, Account.getUid(), action, status).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 退出课堂
     */
    public static Observable<ResponseBody> deleteClass(int roomId) {
        return getApi().deleteClass(roomId, Account.getUid(), Account.getUser().getUsername()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 保存聊天纪录
     *
     * @param name
     * @param roomId
     * @param content
     */
    public static Observable<ResponseBody> addClassChat(int roomId, String name, String content) {
        // The record type is always 2 for chat saved from this client.
        return getApi().addClassChat(name, roomId, content, Account.getUid(), 2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 提交课堂问题答案
     *
     * @param questionId
     * @param answer
     */
    public static Observable<BaseResult> commitLiveAnswer(String questionId, String answer, String type) {
        // The type carries "1" for a correct answer and "0" otherwise, as MessageHelp passes it.
        return getApi().commitLiveAnswer(questionId, answer, type, Account.getUid()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取选课评价
     *
     * @return
     */
    public static Observable<BaseResult<LiveEvaluateBean>> getLiveEvaluate() {
        return getApi().getLiveEvaluate().compose(RxHttpResponseCompact.compactResult());
    }

    /**
     * 获取实例id
     *
     * @return 返回实例id
     */
    public static Observable<CommIdData> joinLiveLog(String commid) {
        // The given commid is sent as the recordId field.
        return getApi().joinLiveLog(Account.getUid(), commid).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 添加签到
     *
     * @param roomId   房间id
     * @param nickName 用户昵称
     * @return
     */
    public static Observable<BaseResult> liveSign(int roomId, String nickName) {
        // The sign-in source is always reported as "Android".
        return getApi().liveSign(roomId, Account.getUid(), nickName, "Android").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
