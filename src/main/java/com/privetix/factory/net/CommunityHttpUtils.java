/*
 * Wraps the community endpoints: article and note lists, note posting with image upload, follows,
 * likes, favorites, downloads and messages. Each method returns a request Observable to subscribe
 * to. Most calls use RxHttpResponseCompact.compact(), while getTopicList and both follow calls use
 * compactOldResult(). upNoteImage compresses the image first and returns null instead of an
 * Observable when the compressed file is missing. Several list calls pin their page size.
 */
package com.privetix.factory.net;

import com.privetix.common.utils.ImageUtil;
import com.privetix.factory.Factory;
import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.community.CommunityArticleResult;
import com.privetix.factory.data.community.CommunityResult;
import com.privetix.factory.data.community.MessageData;
import com.privetix.factory.data.community.NoteBean;
import com.privetix.factory.data.community.NoteDetailBean;
import com.privetix.factory.data.community.TopicData;
import com.privetix.factory.data.community.down.DownloadModel;
import com.privetix.factory.data.person.UpHeaderImgResult;
import com.privetix.factory.net.retrofit.RetrofitClient;
import com.privetix.factory.net.retrofit.URLConstant;
import com.privetix.factory.net.trans.RxHttpResponseCompact;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class CommunityHttpUtils {

    /**
     * Fetches the proxy from the shared RetrofitClient on each call, bound to
     * URLConstant.HOST_BASE.
     */
    private static CommunityService getApi() {
        return RetrofitClient.Companion.getInstance().getApiService(CommunityService.class, URLConstant.HOST_BASE);
    }

    /**
     * Page size fixed at 10; catId and page come from the caller.
     */
    public static Observable<CommunityResult> getCommunityList(int catId,int page) {
        return getApi().getCommunityList(catId, page, 10).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<CommunityArticleResult> getCommArticle(String articleId) {
        return getApi().getCommArticle(articleId).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<NoteBean> getNote(String topic, int page) {
        return getApi().getNoteList(topic,page, 10).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<UpHeaderImgResult> upNoteImage(String filePath) {
        // Compresses the picture with the application context from Factory.app(); the compressed
        // copy is what gets uploaded, not the file at filePath.
        String newPath = ImageUtil.compressImage(Factory.app(), filePath);
        File file = new File(newPath);
        // Returns null, not an empty or error Observable, so a caller that chains on the result
        // without checking will throw a NullPointerException.
        if (!file.exists()) return null;
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The file is sent as one multipart part under the form name upload, keeping the
        // compressed file's own name.
        MultipartBody.Part part = MultipartBody.Part.createFormData("upload", file.getName(), fileBody);
        return getApi().upNoteImage(part).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> subNote(String content, String topicId, String image) {
        return getApi().subNote(content, topicId, image).compose(RxHttpResponseCompact.compact());
    }

    /**
     * Uses compactOldResult() instead of compact(), like the follow calls below.
     */
    public static Observable<BaseResult<List<TopicData>>> getTopicList() {
        return getApi().getTopicList().compose(RxHttpResponseCompact.compactOldResult());
    }

    /**
     * true calls followUer and false calls cancelFollowUer; both paths use compactOldResult().
     */
    public static Observable<BaseResult> followUser(String userId, boolean follow){
        if (follow) {//关注
            return getApi().followUer(userId).compose(RxHttpResponseCompact.compactOldResult());
        }else {
            return getApi().cancelFollowUer(userId).compose(RxHttpResponseCompact.compactOldResult());
        }
    }

    /**
     * dataId and type identify the liked item; deleteLikeForSomeData takes the same pair to undo
     * it.
     */
    public static Observable<BaseResult> likeForSomeData(String dataId, int type) {
        return getApi().likeForSomeData(dataId, type).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> deleteLikeForSomeData(String dataId, int type) {
        return getApi().deleteLikeForSomeData(dataId, type).compose(RxHttpResponseCompact.compact());
    }

    /**
     * The result type nests one BaseResult inside another around the DownloadModel.
     */
    public static Observable<BaseResult<BaseResult<DownloadModel>>> getDownDataDetail(String dataId) {
        return getApi().getDownDataDetail(dataId).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<NoteDetailBean> getNoteDetail(String noteId) {
        return getApi().getNoteDetail(noteId).compose(RxHttpResponseCompact.compact());
    }

    /**
     * Followed-user notes, page size fixed at 10.
     */
    public static Observable<NoteBean> getFollowNote(int page) {
        return getApi().getFollowNote(page, 10).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> addFavorite(String id,int type) {
        return getApi().addFavorite(id, type).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> deleteFavorite(String id,int type) {
        return getApi().deleteFavorite(id, type).compose(RxHttpResponseCompact.compact());
    }

    /**
     * Forwards seven arguments positionally. Five of them are Strings, so swapping two of those
     * still compiles while sending values under the wrong fields.
     */
    public static Observable<BaseResult> addDataDownLoad(int subject,int type,String article,String title,String url,String code,String fileName) {
        return getApi().addDataDownLoad(subject, type, article, title, url, code, fileName).compose(RxHttpResponseCompact.compact());
    }

    /**
     * Defaults to 15 items per page; the overload below lets the caller choose the size.
     */
    public static Observable<BaseResult<List<MessageData>>> getMessage(int page) {
        return getApi().getMessage(page, 15).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult<List<MessageData>>> getMessage(int page, int pageSize) {
        return getApi().getMessage(page, pageSize).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> deleteMessage() {
        return getApi().deleteMessage().compose(RxHttpResponseCompact.compact());
    }

    /**
     * noteId is an int here, while getNoteDetail takes the note id as a String.
     */
    public static Observable<BaseResult> addNoteLike(int noteId, int type) {
        return getApi().addNoteLike(noteId, type).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> myDownData(String dataId) {
        return getApi().myDownData(dataId).compose(RxHttpResponseCompact.compact());
    }
}
