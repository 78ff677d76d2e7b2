/*
 * Declares the Retrofit endpoints for writing practice. POST methods marked @FormUrlEncoded send
 * their arguments as form fields, and the GET methods append theirs to the URL as query
 * parameters. Each path is resolved against the base URL the proxy was built with, and each method
 * yields a cold Observable.
 */
package com.privetix.factory.net;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.aiwrite.AiCorrectMsgData;
import com.privetix.factory.data.aiwrite.AiSaveArticleWithImgBean;
import com.privetix.factory.data.aiwrite.AiWriteIndexBean;
import com.privetix.factory.data.aiwrite.WriteDetailResult;
import com.privetix.factory.data.aiwrite.WriteQuestionResult;
import com.privetix.factory.data.aiwrite.report.AiWriteReportResult;
import com.privetix.factory.mvp.aiwrite.upimg.ImageRecognize;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface AiWriteService {

    /**
     * No form annotation and no parameters, so the POST has an empty body.
     */
    @POST("app/write/write-index")
    Observable<BaseResult<List<AiWriteIndexBean>>> aiWriteIndex();

    /**
     * Shares the save-answer path with saveArticleJustWord; the two differ only in sending image
     * versus time as the third field.
     */
    @FormUrlEncoded
    @POST("app/write/save-answer")
    Observable<BaseResult<AiSaveArticleWithImgBean>> saveArticleWithImg(@Field("qid") int qid,
                                                                   @Field("text") String text,@Field("image")String imgUrls);

    @FormUrlEncoded
    @POST("app/write/save-answer")
    Observable<BaseResult<AiSaveArticleWithImgBean>> saveArticleJustWord(@Field("qid") int qid,
                                                                        @Field("text") String text,@Field("time")String time);

    /**
     * file carries a string value, the image URL, as a form field rather than a multipart upload.
     */
    @FormUrlEncoded
    @POST("app/write/pic-to-text")
    Observable<BaseResult<ImageRecognize>> getImgContentToValue(@Field("type")int type,
                                                    @Field("file")String file,
                                                                @Field("grade")String grade);

    @FormUrlEncoded
    @POST("app/write/write-question")
    Observable<WriteDetailResult> getWriteQuestionTopic(@Field("qid") String qid);

    @FormUrlEncoded
    @POST("app/write/write-answer")
    Observable<AiWriteReportResult> getWriteAnswer(@Field("answerId") String answerId);

    @FormUrlEncoded
    @POST("app/write/need-teacher")
    Observable<BaseResult> articleNeedTeacher(@Field("answerId") String answerId);

    @FormUrlEncoded
    @POST("app/write/write-list")
    Observable<WriteQuestionResult> realQuestionLibrary(@Field("orderCate") int orderCate, @Field("page") int page);

    /**
     * Posts with no fields and returns an untyped BaseResult.
     */
    @POST("app/write/system-count")
    Observable<BaseResult> getScoreCount();

    @FormUrlEncoded
    @POST("app/write/add-collect")
    Observable<BaseResult> aiWriteAddCollect(@Field("qid") int qid,@Field("type") int type);

    @FormUrlEncoded
    @POST("app/write/delete-collect")
    Observable<BaseResult> aiWriteRemoveCollect(@Field("qid") int qid,@Field("type") int type);

    /**
     * GET with type, page and pageSize encoded as query parameters on the URL.
     */
    @GET("app/user/my-correct")
    Observable<BaseResult<List<AiWriteIndexBean>>> myAiCorrect(@Query("type") int type, @Query("page") int page,
                                                               @Query("pageSize") int pageSize);

    @GET("app/user/ai-notice")
    Observable<BaseResult<List<AiCorrectMsgData>>> correctNotice(@Query("page") int page,@Query("pageSize") int pageSize);

    /**
     * Both type and answerId are sent as integer form fields.
     */
    @FormUrlEncoded
    @POST("app/user/is-read")
    Observable<BaseResult> setCorrectIsRead(@Field("type") int type,@Field("answerId") int answerId);

    @GET("app/user/my-collect")
    Observable<BaseResult<List<AiWriteIndexBean>>> myAiCollect( @Query("type") int type, @Query("page") int page,
                                                               @Query("pageSize") int pageSize);


}
