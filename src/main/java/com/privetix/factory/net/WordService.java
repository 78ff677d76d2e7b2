/*
 * Declares the Retrofit HTTP API for the word features. It covers adding and listing word
 * packages, word notebooks and favourites, fetching words to recite or review, submitting recite
 * and review answers, fetching result groups, time-based review data, word details and error
 * reports. Every method is a POST and returns an RxJava Observable, so the request runs only when
 * a caller subscribes, and the response body is parsed into the declared type. Every method except
 * getReviewInfoIndex is form-encoded, and its @Field parameters become the form fields of the
 * request. Most responses are wrapped in BaseResult, while getWordPackageData and wordDetails
 * parse straight into their own data types.
 */
package com.privetix.factory.net;

import com.privetix.factory.base.BaseResult;
import com.privetix.factory.data.word.PackInfoBean;
import com.privetix.factory.data.word.ReciteWordData;
import com.privetix.factory.data.word.WordDetailData;
import com.privetix.factory.data.word.WordDetailInfo;
import com.privetix.factory.data.word.WordHomeData;
import com.privetix.factory.data.word.WordListData;
import com.privetix.factory.data.word.WordNoteData;
import com.privetix.factory.data.word.WordPackageData;
import com.privetix.factory.data.word.WordQueryData;
import com.privetix.factory.data.word.review.ReviewIndexData;
import com.privetix.factory.data.word.review.ReviewPackListData;
import com.privetix.factory.data.word.review.ReviewPackRangeDataBean;
import com.privetix.factory.data.word.review.ReviewPackTimeData;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface WordService {

    /**
     * Relative endpoint paths under the app-api-user-two prefix. The annotated methods in this
     * interface use their own literal app/words paths, so editing these strings changes no request
     * made through those methods.
     */
    String GET_REVIEW_PUSH_RESULT = "app-api-user-two/sub-review";
    /**
     * Path string for time-based review under the app-api-user-two prefix. It ends in the same
     * time-review segment that getReviewTimeData posts to under app/words.
     */
    String GET_REVIEW_TIME = "app-api-user-two/time-review";
    /**
     * Path string ending in time-review-info, the same segment that getPackInfoByTime posts to
     * under app/words.
     */
    String GET_REVIEW_TIME_PACK_INFO = "app-api-user-two/time-review-info";
    /**
     * Path string ending in review-index, the same segment that getReviewList posts to under
     * app/words.
     */
    String GET_REViEW_INDEX = "app-api-user-two/review-index";
    /**
     * Path string ending in category-review, the same segment that getReviewPackList posts to
     * under app/words.
     */
    String GET_REViEW_PACK_LIST = "app-api-user-two/category-review";


    /**
     * 添加单词包
     *
     * @param categoryId 包id
     * @return Observable<BaseResult>
     */
    @POST("app/words/update-package")
    @FormUrlEncoded
    Observable<BaseResult> addWordPackage(
            @Field("categoryId") int categoryId);

    /**
     * 删除单词本
     */
    @FormUrlEncoded
    @POST("app/words/delete-words-book")
    Observable<BaseResult> deleteWordNoteBook(@Field("id") String id);

    /**
     * 收藏单词本
     */
    @FormUrlEncoded
    @POST("app/words/collection-book")
    Observable<BaseResult> setWordCollect( @Field("id") String wordId);

    /**
     * 获取单词本的列表
     */
    @FormUrlEncoded
    @POST("app/words/words-book-list")
    Observable<BaseResult<WordNoteData>> getWordNoteBook(@Field("order") int order);

    /**
     * 获取单词打包列表
     *
     * @param pid 分类
     */
    @FormUrlEncoded
    @POST("app/words/package-list")
    Observable<WordPackageData> getWordPackageData(@Field("pid") int pid);

    /**
     * 获取单词包信息
     *
     * @param categoryId 包id
     */
    @FormUrlEncoded
    @POST("app/words/index")
    Observable<BaseResult<WordHomeData>> getWordPackInfo(@Field("categoryId") String categoryId);


    /**
     * 点击要背单词
     */
    @FormUrlEncoded
    @POST("app/words/sub-recite")
    Observable<BaseResult> setReciteStatus(
            @Field("categoryId") String categoryId,
            @Field("wordsId") int wordsId,
            @Field("status") int status);

    /**
     * 点击复习单词
     */
    @FormUrlEncoded
    @POST("app/words/sub-review")
    Observable<BaseResult> setReviewStatus(
            @Field("categoryId") String categoryId,
            @Field("wordsId") int wordsId,
            @Field("status") int status,
            @Field("type") int type);

    /**
     * 获取背诵的单词
     */
    @FormUrlEncoded
    @POST("app/words/recite-words")
    Observable<BaseResult<ReciteWordData>> getWordInfoById(@Field("categoryId") String categoryId, @Field("wordsId") int wordsId);

    /**
     * 获取复习的单词
     */
    @FormUrlEncoded
    @POST("app/words/review-words")
    Observable<BaseResult<ReciteWordData>> reciteReviewWordInfo(@Field("categoryId") String categoryId, @Field("wordsId") int wordsId);

    /**
     * 设置默认顺序背单词
     */
    @FormUrlEncoded
    @POST("app/words/choice")
    Observable<BaseResult> setOrderRecite(@Field("categoryId") String categoryId, @Field("type") int type);

    /**
     * 单词的列表
     */
    @FormUrlEncoded
    @POST("app/words/words-list")
    Observable<BaseResult<WordListData>> getVocabList(@Field("categoryId") String categoryId, @Field("type") int type);

    /**
     * 背诵结果组
     */
    @FormUrlEncoded
    @POST("app/words/recite-result")
    Observable<BaseResult<PackInfoBean.WordReciteInfo>> getReciteResultGroup(@Field("categoryId") String categoryId);

    /**
     * 复习结果组
     */
    @FormUrlEncoded
    @POST("app/words/review-result")
    Observable<BaseResult<PackInfoBean.WordReciteInfo>> getReciteReviewResultGroup(@Field("categoryId") String categoryId);

    /**
     * 跳过复习
     */
    @FormUrlEncoded
    @POST("app/words/skip-review")
    Observable<BaseResult<PackInfoBean.WordReciteInfo>> jumpWordReview(@Field("categoryId") String categoryId);

    /**
     * 单个复习
     */
    @FormUrlEncoded
    @POST("app/words/drect-review-words")
    Observable<BaseResult<ReciteWordData>> getReviewWordInfo(@Field("wordsId") int wordsId);

    /**
     * 单词复习推送回答
     */
    @FormUrlEncoded
    @POST("app/words/sub-review-new")
    Observable<BaseResult> pushReviewAnswer(@Field("wordsId") String wordsId,
                                            @Field("reviewType") int click_type);

    /**
     * 获取单词列表信息
     */
    @FormUrlEncoded
    @POST("app/words/words-info")
    Observable<BaseResult<ReciteWordData>> getWordDetail(@Field("wordsId") String wordsId);

    /**
     * 获取复习结果组
     */
    @FormUrlEncoded
    @POST("app/words/direct-review-result")
    Observable<BaseResult<PackInfoBean.WordReciteInfo>> getReviewResultGroup(@Field("wordsId") String wordId);


    /**
     * 获取复习包索引
     */
    @POST("app/words/review-index-new")
    Observable<BaseResult<ReviewIndexData>> getReviewInfoIndex();

    /**
     * 获取复习列表
     */
    @FormUrlEncoded
    @POST("app/words/review-index")
    Observable<BaseResult<WordListData>> getReviewList(@Field("categoryId") String categoryId, @Field("status") int status, @Field("createDay") String createDay);


    /**
     * 获取复习包列表
     */
    @FormUrlEncoded
    @POST("app/words/category-review")
    Observable<BaseResult<ReviewPackListData>> getReviewPackList(@Field("page") int page, @Field("pageSize") int pageSize);


    /**
     * 获取单词简洁的详情
     */
    @FormUrlEncoded
    @POST("app/words/get-words-details")
    Observable<WordDetailInfo> wordDetails(@Field("wordsId") String wordId);

    /**
     * 获取单词的详情内容
     */
    @FormUrlEncoded
    @POST("/test/app-api/ielts-get-info-by-word")
    Observable<BaseResult<WordQueryData>> getWordInfo(@Field("word") String word);


    //---------------------听写复习 接口 start-----------------------

    /**
     * 获取单词时间复习数据
     * @param day 获取日期
     */
    @FormUrlEncoded
    @POST("app/words/time-review")
    Observable<BaseResult<ReviewPackTimeData>> getReviewTimeData(@Field("date") String day);

    /**
     * 获取包复习时间信息
     */
    @FormUrlEncoded
    @POST("app/words/time-review-info")
    Observable<BaseResult<List<ReviewPackRangeDataBean>>> getPackInfoByTime(@Field("startTime") String startTime, @Field("endTime") String endTime);


    //---------------------听写复习 接口 end-----------------------

    /**
     * 获取简洁的单词详情
     */
    @FormUrlEncoded
    @POST("app/words/read")
    Observable<BaseResult<WordDetailData>> getSimpleWordInfo(@Field("id") String id);


    /**
     * 单词报错
     *
     * @param wordId 单词id
     */
    @FormUrlEncoded
    @POST("/cn/app-api/error-recovery")
    Observable<BaseResult> wordReportError(@Field("type") String type, @Field("wordsId") String wordId,
                                           @Field("content") String content, @Field("platform") String Mobile,
                                           @Field("belong") int belong);


}
