/*
 * Declares the Retrofit endpoints for speaking practice, each a POST relative to the base URL the
 * proxy was built with. Methods marked @FormUrlEncoded send each annotated argument as a form
 * field named by its @Field value, so those names, not the Java parameter names, are what the
 * server sees. Every method returns a cold RxJava Observable, and AiSpeakHttpUtils is the shown
 * caller that adds the shared response transformer.
 */
package com.privetix.factory.net;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.aispeak.AiSpeakContentData;
import com.privetix.factory.data.aispeak.AiSpeakIndexData;
import com.privetix.factory.data.aispeak.AiSpeakPastContentListData;
import com.privetix.factory.data.aispeak.AiSpeakQuestionData;
import com.privetix.factory.data.aispeak.AiSpeakQuestionReviewData;
import com.privetix.factory.data.aispeak.AiSpokenReportData;
import com.privetix.factory.data.aispeak.MySpokenResult;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface AiSpeakService {

    @POST("app/spoken/spoken-index")
    Observable<BaseResult<AiSpeakIndexData>> aiSpeakIndex();

    @FormUrlEncoded
    @POST("app/spoken/spoken-question-list")
    Observable<BaseResult<AiSpeakPastContentListData>> getAiSpeakPastContentList(@Field("year") int year,
                                                                               @Field("month") int month,
                                                                                @Field("page") int page);

    @FormUrlEncoded
    @POST("app/spoken/spoken-detail")
    Observable<BaseResult<AiSpeakQuestionReviewData>> getAiTeacherCorrectDetail(@Field("spokenId")int spokenId);

    @FormUrlEncoded
    @POST("app/spoken/spoken-question-detail")
    Observable<BaseResult<AiSpeakQuestionData>> getAiSpeakQuestionAnswerList(@Field("id") int id,
                                                                             @Field("page") int page,
                                                                             @Field("pageSize")int pageSize);

    /**
     * The local path goes out as the field url. The declared result is
     * BaseResult<AiSpeakContentData>, which AiSpeakHttpUtils exposes only as a raw BaseResult.
     */
    @FormUrlEncoded
    @POST("app/spoken/save-spoken-data")
    Observable<BaseResult<AiSpeakContentData>> saveAiSpeakAnswer(@Field("qid")int qid,@Field("url")String urlPath,@Field("time")int time);

    @FormUrlEncoded
    @POST("app/spoken/my-spoken")
    Observable<BaseResult<MySpokenResult>> mySpokenList(@Field("page")int page, @Field("pageSize")int pageSize);

    /**
     * The parameter is named answerId, but the value is sent as the field spokenId.
     */
    @FormUrlEncoded
    @POST("app/spoken/spoken-status")
    Observable<BaseResult> changeSpokenStatus(@Field("spokenId")String answerId, @Field("isPublic")int isPublic);

    @FormUrlEncoded
    @POST("app/spoken/spoken-list")
    Observable<BaseResult<List<AiSpeakContentData>>> aiSpokenLibList(@Field("orderCate")int orderCate,
                                                                     @Field("page")int page,
                                                                     @Field("pageSize")int pageSize);

    @FormUrlEncoded
    @POST("app/spoken/delete-spoken")
    Observable<BaseResult> deleteMyVideo(@Field("answerId")String answerId);

    /**
     * Lives under app/write and shares its path with AiWriteService.aiWriteAddCollect; only the
     * type field tells the two modules apart.
     */
    @FormUrlEncoded
    @POST("app/write/add-collect")
    Observable<BaseResult> addAiCollect(@Field("qid")int qid,
                                                   @Field("type")int type);

    @FormUrlEncoded
    @POST("app/spoken/save-spoken-system")
    Observable<BaseResult> uploadAiSpokenEvaluate(@FieldMap Map<String,Object> map);

    /**
     * The response body is decoded straight into AiSpokenReportData rather than into a BaseResult
     * envelope.
     */
    @FormUrlEncoded
    @POST("app/spoken/spoken-answer")
    Observable<AiSpokenReportData> getAiSpokenReport(@Field("answerId")String answerId);

    /**
     * Same path as AiWriteService.articleNeedTeacher, which sends only answerId; this variant also
     * sends type.
     */
    @FormUrlEncoded
    @POST("app/write/need-teacher")
    Observable<BaseResult> commitApplyForCorrect(@Field("answerId")String answerId,
                                                 @Field("type")int type);

}
