/*
 * Wraps each personal-center endpoint of PersonService in a static call: the method gets a service
 * proxy from the RetrofitClient singleton, invokes one endpoint and pipes the result through the
 * shared RxHttpResponseCompact.compact() transformer. The class holds no state, so calls may run
 * in any order, and nothing is sent until the returned Observable is subscribed. Paged calls fix
 * the page size here instead of letting callers choose it.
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
import com.privetix.factory.net.retrofit.RetrofitClient;
import com.privetix.factory.net.retrofit.URLConstant;
import com.privetix.factory.net.trans.RxHttpResponseCompact;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

public class PersonHttpUtil {
    /**
     * Proxy whose relative paths resolve against HOST_BASE; every public method except
     * getExerciseList goes through it.
     */
    private static PersonService getApi() {
        return RetrofitClient.Companion.getInstance().getApiService(PersonService.class,URLConstant.HOST_BASE);
    }
    /**
     * Same PersonService interface bound to HOST_BASE_NEW_IELTS, so the same path text reaches a
     * different server; only getExerciseList uses it.
     */
    private static PersonService getNewApi() {
        return RetrofitClient.Companion.getInstance().getApiService(PersonService.class,URLConstant.HOST_BASE_NEW_IELTS);
    }
    /**
     * 获取个人中心信息
     */
    public static Observable<PersonResult> getPersonInfo() {
        return getApi().getPersonInfo()
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 意见反馈
     */
    public static Observable<BaseResult> proposal(String content, String phone, String contact) {
        // Posts to the same proposal path as RemoteService.commitSuggestion, but sends content,
        // phone and contact instead of a type and an image.
        return getApi().proposal(content, phone, contact)
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 上传头像
     */
    public static Observable<UpHeaderImgResult> upUserImage(MultipartBody.Part part) {
        // The form name and content type come from the caller-built MultipartBody.Part, because
        // the service annotates it with a bare @Part.
        return getApi().upUserImage(part)
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 错题本
     *
     * @param typeId 题型
     */
    public static Observable<BaseResult<List<WrongBean>>> getExerciseList(int typeId,int page) {
        // Page size is fixed at 10 here, unlike the 15 used by the other paged calls; typeId goes
        // out as the form field typeid.
        return getNewApi().getExerciseList(typeId,page,10)
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 修改用户昵称
     */
    public static Observable<BaseResult> updateUserNickName(String nickname) {
        return getApi().updateUserNickName(nickname)
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 退出账户
     */
    public static Observable<BaseResult> loginOut() {
        return getApi().loginOut()
                .compose(RxHttpResponseCompact.compact());
    }


    /**
     * 我关注的人列表
     *
     * @param page 当前页
     */
    public static Observable<BaseResult<FansBaseBean>> mySubscribe(int page) {
        // Page size is fixed at 15, and page is passed through unchanged, so its numbering base is
        // whatever the server expects.
        return getApi().mySubscribe(page, 15)
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 关注我的人列表
     *
     */
    public static Observable<BaseResult<FansBaseBean>> myFans(int page) {
        return getApi().myFans(page, 15)
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 查找用户
     */
    public static Observable<BaseResult<List<FansBean>>> searchUser(String nickname) {
        return getApi().searchUser(nickname)
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 用户笔记 get
     *
     * @param page 当前页
     */
    public static Observable<BaseResult<List<NoteListData>>> getMyNote(int page) {
        return getApi().getMyNote(page, 15)
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 设置为公开私有 post
     *
     */
    public static Observable<BaseResult> updateNoteLimit(String notesId, int isPublic) {
        return getApi().updateNoteLimit(notesId, isPublic)
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 获取我的收藏
     */
    public static Observable<BaseResult<List<CollectData>>> getMyCollectData(int page) {
        return getApi().getMyCollectData(page, 15)
                .compose(RxHttpResponseCompact.compact());
    }

    /**
     * 删除自己的笔记
     */
    public static Observable<BaseResult> deleteMyNote(String id) {
        return getApi().deleteMyNote(id)
                .compose(RxHttpResponseCompact.compact());
    }
}
