/*
 * Retrofit interface declaring two form-encoded POST endpoints. It is package-private, so callers
 * outside this package go through VideoHttpUtil, which supplies uid from Account.
 */
package com.privetix.lgwvideo.api;

import com.privetix.factory.base.BaseResult;
import com.privetix.lgwvideo.data.VideoPathData;

import io.reactivex.Observable;
import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

interface VideoService {

    /**
     * api/play/pc-video
     * 4
     */
    @FormUrlEncoded
    @POST("api/play/pc-video")
    Observable<BaseResult<VideoPathData>> getLiveRecordPath(@Field("word") String word, @Field("uid") int uid);


    /**
     * api/play/play-log
     * 4
     */
    @FormUrlEncoded
    @POST("api/play/play-log")
    Observable<ResponseBody> uploadVideoPlayLog(@Field("playLogId") String playLogId);
}
