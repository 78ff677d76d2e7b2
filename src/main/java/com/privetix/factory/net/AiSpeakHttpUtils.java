/*
 * Wraps the speaking-practice endpoints of AiSpeakService in static calls. Each call gets the
 * Retrofit proxy, passes its arguments through, and routes the request Observable through
 * RxHttpResponseCompact.compact() before handing it back. Nothing is sent until the caller
 * subscribes. Several calls pin values the caller never sees: page sizes of 10 and 15, and a type
 * of 2 on the two endpoints shared with the writing module. uploadAiSpokenEvaluate is the only
 * call that reshapes its input, flattening a report object into form fields.
 */
package com.privetix.factory.net;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.aispeak.AiSpeakContentData;
import com.privetix.factory.data.aispeak.AiSpeakIndexData;
import com.privetix.factory.data.aispeak.AiSpeakPastContentListData;
import com.privetix.factory.data.aispeak.AiSpeakQuestionData;
import com.privetix.factory.data.aispeak.AiSpeakQuestionReviewData;
import com.privetix.factory.data.aispeak.AiSpokenReportData;
import com.privetix.factory.data.aispeak.AiSpokenReportParam;
import com.privetix.factory.data.aispeak.MySpokenResult;
import com.privetix.factory.net.retrofit.RetrofitClient;
import com.privetix.factory.net.retrofit.URLConstant;
import com.privetix.factory.net.trans.RxHttpResponseCompact;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AiSpeakHttpUtils {

    /**
     * Looks up the service proxy from the shared RetrofitClient on every call, bound to
     * URLConstant.HOST_BASE; this class keeps no reference of its own.
     */
    private static AiSpeakService getApi() {
        return RetrofitClient.Companion.getInstance().getApiService(AiSpeakService.class, URLConstant.HOST_BASE);
    }

    public static Observable<BaseResult<AiSpeakIndexData>> aiSpeakIndex() {
        return getApi().aiSpeakIndex().compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult<AiSpeakPastContentListData>> getAiSpeakPastContentList(int year,int month,int page) {
        return getApi().getAiSpeakPastContentList(year,month,page).compose(RxHttpResponseCompact.compact());

    }

    public static Observable<BaseResult<AiSpeakQuestionReviewData>> getAiTeacherCorrectDetail(int spokenId) {
        return getApi().getAiTeacherCorrectDetail(spokenId).compose(RxHttpResponseCompact.compact());
    }

    /**
     * id selects the question, while page and pageSize page through the answers recorded for it.
     */
    public static Observable<BaseResult<AiSpeakQuestionData>> getAiSpeakQuestionAnswerList(int id,int page,int pageSize) {
        return getApi().getAiSpeakQuestionAnswerList(id,page,pageSize).compose(RxHttpResponseCompact.compact());
    }

    public static Observable<BaseResult> saveAiSpeakAnswer(int qid,String urlPath,int time) {
        return getApi().saveAiSpeakAnswer(qid,urlPath,time).compose(RxHttpResponseCompact.compact());
    }

    /**
     * Page size is fixed at 10 here, so callers only choose which page to load.
     */
    public static Observable<BaseResult<MySpokenResult>> mySpokenList(int page) {
        return getApi().mySpokenList(page,10).compose(RxHttpResponseCompact.compact());
    }

    /**
     * The id travels in the form field spokenId, not answerId; see the service method.
     */
    public static Observable<BaseResult> changeSpokenStatus(String answerId,int isPublic) {
        return getApi().changeSpokenStatus(answerId,isPublic).compose(RxHttpResponseCompact.compact());
    }

    /**
     * Page size is fixed at 15, unlike the 10 used by mySpokenList.
     */
    public static Observable<BaseResult<List<AiSpeakContentData>>> aiSpokenLibList(int orderCate, int page) {
        return getApi().aiSpokenLibList(orderCate,page,15).compose(RxHttpResponseCompact.compact());

    }

    public static Observable<BaseResult> deleteMyVideo(String answerId) {
        return getApi().deleteMyVideo(answerId).compose(RxHttpResponseCompact.compact());

    }

    /**
     * Posts to the collect endpoint under app/write with type 2; AiWriteHttpUtils posts to the
     * same path with type 1.
     */
    public static Observable<BaseResult> addAiCollect(int qid) {
        return getApi().addAiCollect(qid,2).compose(RxHttpResponseCompact.compact());
    }

    /**
     * Copies twelve report values into a form map whose keys are the server's snake_case field
     * names. A typo in a key silently sends the wrong field. Retrofit rejects a map holding a null
     * value, so any getter that returns null fails the request when it is built.
     */
    public static Observable<BaseResult> uploadAiSpokenEvaluate(AiSpokenReportParam result) {
        Map<String, Object> map = new HashMap<>();
        map.put("answerId",result.getAnswerId());
        map.put("score",result.getScore());
        map.put("accuracy_score",result.getAccuracy_score());
        map.put("standard_score",result.getStandard_score());
        map.put("fluency_score",result.getFluency_score());
        map.put("text",result.getText());
        map.put("long_pause",result.getLong_pause());
        map.put("duration",result.getDuration());
        map.put("speech",result.getSpeech());
        map.put("audio",result.getAudio());
        map.put("word_count",result.getWord_count());
        map.put("read_back",result.getRead_back());
        return getApi().uploadAiSpokenEvaluate(map).compose(RxHttpResponseCompact.compact());
    }

    /**
     * Unlike the other calls, the stream element is AiSpokenReportData itself, with no BaseResult
     * wrapper.
     */
    public static Observable<AiSpokenReportData> getAiSpokenReport(String answerId) {
        return getApi().getAiSpokenReport(answerId).compose(RxHttpResponseCompact.compact());
    }

    /**
     * Uses the need-teacher endpoint shared with writing answers, tagged with type 2.
     */
    public static Observable<BaseResult> commitApplyForCorrect(String answerId) {
        return getApi().commitApplyForCorrect(answerId,2).compose(RxHttpResponseCompact.compact());
    }
}
