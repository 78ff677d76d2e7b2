/*
 * Declares the personal-center HTTP endpoints as a Retrofit interface; PersonHttpUtil builds
 * proxies of it for two base hosts and wraps each call. Paths without a leading slash resolve
 * relative to whichever base URL the proxy was built with. Form-encoded methods post their @Field
 * values as the request body, the multipart method sends one caller-built part, and the GET
 * methods put their arguments in the query string. Paged endpoints take page and pageSize
 * explicitly, and PersonHttpUtil fixes the sizes.
 */
package com.privetix.factory.net;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.CollectData;
import com.privetix.factory.data.community.NoteListData;
import com.privetix.factory.data.person.FansBaseBean;
import com.privetix.factory.data.person.FansBean;
import com.privetix.factory.data.person.PersonResult;
import com.privetix.factory.data.person.UpHeaderImgResult;
import com.privetix.factory.data.person.WrongBean;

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

/**
 * Every method returns an RxJava Observable, and each subscription issues its own request, so
 * subscribing twice to a POST sends it twice.
 */
public interface PersonService {
    /**
     * A plain GET with no parameters, declared to yield PersonResult directly instead of a
     * BaseResult with a typed payload.
     */
    @GET("cn/app-api/my")
    Observable<PersonResult> getPersonInfo();

    //意见反馈
    @POST("cn/app-api/proposal")
    @FormUrlEncoded
    Observable<BaseResult> proposal(@Field("content") String content, @Field("phone") String phone,
                                    @Field("contact") String contact);

    //上传头像
    @Multipart
    @POST("cn/app-api/up-user-image")
    Observable<UpHeaderImgResult> upUserImage(@Part MultipartBody.Part imgName);

    /**
     * 获取错题列表
     */
    @POST("app/practise/my-exercise")
    @FormUrlEncoded
    Observable<BaseResult<List<WrongBean>>> getExerciseList(@Field("typeid") int typeid, @Field("page") int page, @Field("pageSize") int pageSize);

    //修改用户昵称
    @POST("cn/app-api/up-nickname")
    @FormUrlEncoded
    Observable<BaseResult> updateUserNickName(@Field("nickname") String nickname);

    //退出账户
    @POST("cn/app-api/login-out")
    Observable<BaseResult> loginOut();

    /**
     * 我关注的人列表
     */
    @POST("app/user/user-follow")
    @FormUrlEncoded
    Observable<BaseResult<FansBaseBean>> mySubscribe(@Field("page") int page,@Field("pageSize") int pageSize);

    /**
     * 关注我的
     */
    @POST("app/user/user-fans")
    @FormUrlEncoded
    Observable<BaseResult<FansBaseBean>> myFans(@Field("page") int page,@Field("pageSize") int pageSize);

    /**
     * 查找用户
     */
    @POST("app/user/search-follow")
    @FormUrlEncoded
    Observable<BaseResult<List<FansBean>>> searchUser(@Field("nickname") String nickname);

    /**
     * 获取我得笔记
     */
    @GET("app/user/my-notes")
    Observable<BaseResult<List<NoteListData>>> getMyNote(@Query("page") int page, @Query("pageSize") int pageSize);

    /**
     * 修改笔记是否公开
     */
    @POST("app/user/notes-public")
    @FormUrlEncoded
    Observable<BaseResult> updateNoteLimit(@Field("notesId") String notesId, @Field("isPublic") int isPublic);

    /**
     * 获取我的收藏
     */
    @POST("app/user/my-collection")
    @FormUrlEncoded
    Observable<BaseResult<List<CollectData>>> getMyCollectData(@Field("page") int page, @Field("pageSize") int pageSize);

    /**
     * 删除自己的笔记
     */
    @POST("app/user/delete-notes")
    @FormUrlEncoded
    Observable<BaseResult> deleteMyNote(@Field("id") String id);


}
