/*
 * Declares the Retrofit endpoints behind the community features: article lists and details,
 * favorites and likes, downloads, exam-topic notes with their follows, likes and notices, and note
 * image upload. Retrofit builds the implementation, and each method returns an RxJava Observable;
 * Retrofit's RxJava adapter does not send the request until that Observable is subscribed. GET
 * methods put their arguments in the query string, @FormUrlEncoded POSTs send them as a form body
 * keyed by each @Field name, and the one @Multipart method sends a file part. The host comes from
 * the base URL of whichever Retrofit instance creates this service.
 */
package com.privetix.factory.net;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.community.CommunityArticleResult;
import com.privetix.factory.data.community.CommunityResult;
import com.privetix.factory.data.community.MessageData;
import com.privetix.factory.data.community.NoteBean;
import com.privetix.factory.data.community.NoteDetailBean;
import com.privetix.factory.data.community.TopicData;
import com.privetix.factory.data.community.down.DownloadModel;
import com.privetix.factory.data.person.UpHeaderImgResult;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CommunityService {

    @GET("cn/app-api/article-list")
    Observable<CommunityResult> getCommunityList(@Query("catId") int catId,
                                                 @Query("page") int page,
                                                 @Query("pageSize") int pageSize);

    @GET("cn/app-api/article-detail")
    Observable<CommunityArticleResult> getCommArticle(@Query("id") String id);

    @FormUrlEncoded
    @POST("app/user/mydown")
    Observable<BaseResult> myDownData(@Field("id") String id);

    @FormUrlEncoded
    @POST("app/download/download-add")
    Observable<BaseResult> addDataDownLoad(@Field("subject") int subject,
                                           @Field("type") int type,
                                           @Field("article") String article,
                                           @Field("title") String title,
                                           @Field("url") String url,
                                           @Field("code") String code,
                                           @Field("fileNme") String fileNme);

    @FormUrlEncoded
    @POST("app/user/collection")
    Observable<BaseResult> addFavorite(@Field("id") String id, @Field("type") int type);


    /**
     * The leading slash makes Retrofit resolve this path from the host root, dropping any path
     * segment of the base URL, while paths without it are appended to the base URL's path; the
     * same holds for delete-like and the download details call below.
     */
    @FormUrlEncoded
    @POST("/app/user/like")
    Observable<BaseResult> likeForSomeData(@Field("id") String id, @Field("type") int type);

    @FormUrlEncoded
    @POST("/app/user/delete-like")
    Observable<BaseResult> deleteLikeForSomeData(@Field("id") String id, @Field("type") int type);

    @FormUrlEncoded
    @POST("app/user/delete-collection")
    Observable<BaseResult> deleteFavorite(@Field("id") String id, @Field("type") int type);


    /**
     * The response is a BaseResult whose payload is itself a BaseResult carrying the
     * DownloadModel, so callers unwrap two levels to reach it.
     */
    @FormUrlEncoded
    @POST("/app/download/details")
    Observable<BaseResult<BaseResult<DownloadModel>>> getDownDataDetail(@Field("id") String id);


    @FormUrlEncoded
    @POST("app/exam-topic/notes-list")
    Observable<NoteBean> getNoteList(@Field("topicId") String id,
                                           @Field("page") int page,
                                           @Field("pageSize") int pageSize);

    /**
     * A POST with no form fields, so only the path and the base URL shape the request.
     */
    @POST("app/exam-topic/topic-list")
    Observable<BaseResult<List<TopicData>>> getTopicList();

    @FormUrlEncoded
    @POST("app/exam-topic/user-follow")
    Observable<NoteBean> getFollowNote(@Field("page") int page,
                                     @Field("pageSize") int pageSize);

    @FormUrlEncoded
    @POST("app/exam-topic/follow-user")
    Observable<BaseResult> followUer(@Field("followUser") String followUser);

    @FormUrlEncoded
    @POST("app/exam-topic/cancel-follow")
    Observable<BaseResult> cancelFollowUer(@Field("followUser") String followUser);

    /**
     * Unlike the user like calls above, the id here is an int, and it is posted to the exam-topic
     * path rather than the user path.
     */
    @FormUrlEncoded
    @POST("app/exam-topic/like")
    Observable<BaseResult> addNoteLike(@Field("id") int id,
                                      @Field("type") int type);

    @FormUrlEncoded
    @POST("app/exam-topic/notice")
    Observable<BaseResult<List<MessageData>>> getMessage(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * Sends no fields, so nothing in the request itself selects which notices are cleared.
     */
    @POST("app/exam-topic/empty-notice")
    Observable<BaseResult> deleteMessage();
    @FormUrlEncoded
    @POST("app/exam-topic/notes-detail")
    Observable<NoteDetailBean> getNoteDetail(@Field("notesId") String notesId);


    @Multipart
    @POST("app/exam-topic/up-image")
    Observable<UpHeaderImgResult> upNoteImage(@Part MultipartBody.Part file);



    /**
     * The image goes out as a string form field under the key image, not as file bytes;
     * upNoteImage is the call in this interface that transfers a file.
     */
    @FormUrlEncoded
    @POST("app/exam-topic/add-notes")
    Observable<BaseResult> subNote(@Field("content") String content,
                                   @Field("topic") String topic,
                                   @Field("image") String imgUrl);


}
