package com.privetix.video.api;

import com.privetix.factory.base.BaseResult;
import com.privetix.video.data.VideoPathData;

import io.reactivex.Observable;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Package-private; the player reaches these endpoints through VideoHttpUtil.
 */
interface VideoService {

    /**
     * api/play/pc-video
     */
    @FormUrlEncoded
    @POST("api/play/pc-video")
    Observable<BaseResult<VideoPathData>> getLiveRecordPath(@Field("word") String word, @Field("uid") int uid);

    /**
     * api/play/play-log
     */
    @FormUrlEncoded
    @POST("api/play/play-log")
    Observable<ResponseBody> uploadVideoPlayLog(@Field("playLogId") String playLogId);
}
