/*
 * Wraps the writing-practice endpoints of AiWriteService in static calls that fetch the Retrofit
 * proxy and return a request Observable for the caller to subscribe to. Most calls route the
 * request through RxHttpResponseCompact.compact(). saveArticleWithImg and getWriteAnswer instead
 * set their own schedulers and bypass that transformer. List calls pin a page size of 10, and the
 * collect call pins type 1, the writing counterpart of the type 2 used by the speaking module.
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
import com.privetix.factory.net.retrofit.RetrofitClient;
import com.privetix.factory.net.retrofit.URLConstant;
import com.privetix.factory.net.trans.RxHttpResponseCompact;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class AiWriteHttpUtils {

    /**
     * Builds or fetches the proxy from the shared RetrofitClient on each call, using
     * URLConstant.HOST_BASE as base URL.
     */
    private static AiWriteService getApi() {
        return RetrofitClient.Companion.getInstance().getApiService(AiWriteService.class, URLConstant.HOST_BASE);
    }

    public static Observable<BaseResult<List<AiWriteIndexBean>>> aiWriteIndex() {
        return getApi().aiWriteIndex().compose(RxHttpResponseCompact.compact());
    }

    /**
     * Goes to the same save-answer path as saveArticleWithImg, but this variant sends a time field
     * and no image field.
     */
    public static Observable<BaseResult<AiSaveArticleWithImgBean>> saveArticleJustWord(int qid,String text,String time) {
        return getApi().saveArticleJustWord(qid,text,time).compose(RxHttpResponseCompact.compact());
    }

    /**
     * Skips compact() and sets threads directly: the request is made on a new thread and results
     * arrive on the Android main thread. imgUrls is sent as the single form field image.
     */
    public static Observable<BaseResult<AiSaveArticleWithImgBean>> saveArticleWithImg(int qid,String text,String time,String imgUrls) {
        return getApi().saveArticleWithImg(qid,text,imgUrls).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The grade field is always the literal "ielts", and imgUrl goes out as the field file.
     */
    public static Observable<BaseResult<ImageRecognize>> getImgContentToValue(int type,String imgUrl) {
        return getApi().getImgContentToValue(type,imgUrl, "ielts").compose(RxHttpResponseCompact.compact());
    }

    public static Observable<WriteDetailResult> getWriteQuestionTopic(String qid) {
        return getApi().getWriteQuestionTopic(qid).compose(RxHttpResponseCompact.compact());
    }

    /**
     * Subscribes on the io scheduler and delivers on the main thread. subscribeOn takes effect
     * wherever it sits in the chain, so placing it after observeOn still moves the request off the
     * main thread.
     */
    public static Observable<AiWriteReportResult> getWriteAnswer(String answerId) {
        return getApi().getWriteAnswer(answerId).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    public static Observable<BaseResult> articleNeedTeacher(String answerId) {
        return getApi().articleNeedTeacher(answerId).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<WriteQuestionResult> realQuestionLibrary(int orderCate, int page) {
        return getApi().realQuestionLibrary(orderCate,page).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> getScoreCount() {
        return getApi().getScoreCount().compose(RxHttpResponseCompact.compact());
    }

    /**
     * Type is fixed at 1 for adding; removal below takes the type from the caller.
     */
    public static Observable<BaseResult> aiWriteAddCollect(int qid){
        return getApi().aiWriteAddCollect(qid,1).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> aiWriteRemoveCollect(int qid,int type){
        return getApi().aiWriteRemoveCollect(qid,type).compose(RxHttpResponseCompact.compact());
    }

    /**
     * Pages of 10; type is passed through as a query parameter.
     */
    public static Observable<BaseResult<List<AiWriteIndexBean>>> myAiCorrect(int type,int page) {
        return getApi().myAiCorrect(type,page,10).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult<List<AiCorrectMsgData>>> correctNotice(int page) {
        return getApi().correctNotice(page,10).compose(RxHttpResponseCompact.compact());
    }

    /**
     * answerId is an int here, whereas the report and need-teacher calls take it as a String.
     */
    public static Observable<BaseResult> setCorrectIsRead(int type,int answerId){
        return getApi().setCorrectIsRead(type,answerId).compose(RxHttpResponseCompact.compact());
    }

    /**
     * Pages of 10, with type chosen by the caller.
     */
    public static Observable<BaseResult<List<AiWriteIndexBean>>> myAiCollect(int type, int page) {
        return getApi().myAiCollect(type,page,10).compose(RxHttpResponseCompact.compact());

    }
}
