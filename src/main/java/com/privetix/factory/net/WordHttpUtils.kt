/*
 * Exposes the word-learning network calls as companion functions. Each function calls exactly one
 * WordService method and wraps the returned Observable in an RxHttpResponseCompact transformer.
 * Two service instances are used: getWordInfo and wordReportError go through getWordApi on
 * URLConstant.HOST_WORD, and every other call goes through getApi on URLConstant.HOST_BASE. The
 * transformer is chosen per function from compact, compactOldResult or compactResult. Moving an
 * endpoint to another host or transformer therefore means editing only that function.
 */
package com.privetix.factory.net

import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.word.PackInfoBean
import com.privetix.factory.data.word.ReciteWordData
import com.privetix.factory.data.word.WordDetailData
import com.privetix.factory.data.word.WordDetailInfo
import com.privetix.factory.data.word.WordHomeData
import com.privetix.factory.data.word.WordListData
import com.privetix.factory.data.word.WordNoteData
import com.privetix.factory.data.word.WordPackageData
import com.privetix.factory.data.word.WordQueryData
import com.privetix.factory.data.word.review.ReviewIndexData
import com.privetix.factory.data.word.review.ReviewPackListData
import com.privetix.factory.data.word.review.ReviewPackRangeDataBean
import com.privetix.factory.data.word.review.ReviewPackTimeData
import com.privetix.factory.net.retrofit.RetrofitClient
import com.privetix.factory.net.retrofit.URLConstant
import com.privetix.factory.net.trans.RxHttpResponseCompact

import io.reactivex.Observable

class WordHttpUtils {
    companion object {

        /**
         * Bound to URLConstant.HOST_BASE and fetched from RetrofitClient.getInstance() afresh on
         * each call; it is never stored.
         */
        private fun getApi(): WordService =
            RetrofitClient.getInstance().getApiService(WordService::class.java, URLConstant.HOST_BASE)

        /**
         * 接口6开头的
         * */
        private fun getWordApi(): WordService =
            RetrofitClient.getInstance().getApiService(WordService::class.java, URLConstant.HOST_WORD)


        /**
         * Always sends the fixed argument 5; callers have no way to pass a different value.
         */
        fun getWordPackage(): Observable<WordPackageData> {
            return getApi().getWordPackageData(5).compose(RxHttpResponseCompact.compact())
        }

        fun addWordPackage(catId: Int): Observable<BaseResult<Any>> {
            return getApi().addWordPackage(catId).compose(RxHttpResponseCompact.compact())
        }

        fun getWordPackInfo(catId: String): Observable<BaseResult<WordHomeData>> {
            return getApi().getWordPackInfo(catId).compose(RxHttpResponseCompact.compactOldResult())
        }

        fun setOrderRecite(categoryId: String, type: Int): Observable<BaseResult<*>> {
            return getApi().setOrderRecite(categoryId, type).compose(RxHttpResponseCompact.compactOldResult())
        }

        /**
         * Overloaded with getWordInfoById(String?) further down. This version takes a category id
         * plus an Int word id, calls the service's getWordInfoById and yields
         * BaseResult<ReciteWordData>. The other version calls wordDetails instead.
         */
        fun getWordInfoById(catId: String, wordId: Int): Observable<BaseResult<ReciteWordData>> {
            return getApi().getWordInfoById(catId, wordId).compose(RxHttpResponseCompact.compactOldResult())
        }

        fun setReciteStatus(catId: String, wordId: Int, status: Int): Observable<BaseResult<*>> {
            return getApi().setReciteStatus(catId, wordId, status).compose(RxHttpResponseCompact.compactOldResult())
        }

        fun getVocabList(catId: String, type: Int): Observable<BaseResult<WordListData>> {
            return getApi().getVocabList(catId, type).compose(RxHttpResponseCompact.compactOldResult())
        }

        /**
         * A null catId is forwarded unchanged; status and createDay also pass straight through to
         * the service's getReviewList.
         */
        fun getReviewList(catId: String?, status: Int, createDay: String): Observable<BaseResult<WordListData>> {
            return getApi().getReviewList(catId, status, createDay).compose(RxHttpResponseCompact.compactOldResult())
        }

        /**
         * Despite the get prefix, this forwards to the service method reciteReviewWordInfo.
         */
        fun getReciteReviewWordInfo(catId: String, wordsId: Int): Observable<BaseResult<ReciteWordData>> {
            return getApi().reciteReviewWordInfo(catId, wordsId).compose(RxHttpResponseCompact.compactOldResult())
        }

        fun getReviewWordInfo(wordsId: Int): Observable<BaseResult<ReciteWordData>> {
            return getApi().getReviewWordInfo(wordsId).compose(RxHttpResponseCompact.compactOldResult())
        }

        /**
         * Unlike setReciteStatus, this also sends a type argument alongside the status.
         */
        fun setReviewStatus(catId: String, wordId: Int, status: Int, type: Int): Observable<BaseResult<*>> {
            return getApi().setReviewStatus(catId, wordId, status, type).compose(RxHttpResponseCompact.compactOldResult())
        }

        /**
         * The three result-group calls share the return type PackInfoBean.WordReciteInfo but reach
         * different service methods. getReviewResultGroup takes a word id string instead of a
         * category id.
         */
        fun getReciteResultGroup(catId: String?): Observable<BaseResult<PackInfoBean.WordReciteInfo>> {
            return getApi().getReciteResultGroup(catId).compose(RxHttpResponseCompact.compactOldResult())
        }

        fun getReciteReviewResultGroup(catId: String?): Observable<BaseResult<PackInfoBean.WordReciteInfo>> {
            return getApi().getReciteReviewResultGroup(catId).compose(RxHttpResponseCompact.compactOldResult())
        }

        fun getReviewResultGroup(wordsId: String?): Observable<BaseResult<PackInfoBean.WordReciteInfo>> {
            return getApi().getReviewResultGroup(wordsId).compose(RxHttpResponseCompact.compactOldResult())
        }

        fun getWordNoteBook(order: Int): Observable<BaseResult<WordNoteData>> {
            return getApi().getWordNoteBook(order).compose(RxHttpResponseCompact.compactOldResult())
        }

        fun setWordCollect(wordId: String): Observable<BaseResult<*>> {
            return getApi().setWordCollect(wordId).compose(RxHttpResponseCompact.compactOldResult())
        }

        fun deleteWordNoteBook(ids: String): Observable<BaseResult<*>> {
            return getApi().deleteWordNoteBook(ids).compose(RxHttpResponseCompact.compactOldResult())
        }

        fun getSimpleWordInfo(wordid: String): Observable<BaseResult<WordDetailData>> {
            return getApi().getSimpleWordInfo(wordid).compose(RxHttpResponseCompact.compactOldResult())
        }

        /**
         * Goes to the HOST_WORD service and uses compactResult, not the compactOldResult used by
         * the neighbouring calls.
         */
        fun getWordInfo(word: String): Observable<BaseResult<WordQueryData>> {
            return getWordApi().getWordInfo(word).compose(RxHttpResponseCompact.compactResult())
        }

        /**
         * Forwards to the service's getWordDetail, not to getSimpleWordInfo, even though both take
         * the same wordid string.
         */
        fun getWordDetailInfo(wordid: String): Observable<BaseResult<ReciteWordData>> {
            return getApi().getWordDetail(wordid).compose(RxHttpResponseCompact.compactOldResult())
        }

        fun jumpWordReview(catId: String?): Observable<BaseResult<PackInfoBean.WordReciteInfo>> {
            return getApi().jumpWordReview(catId).compose(RxHttpResponseCompact.compactOldResult())
        }

        /**
         * Only type, wordsId and content come from the caller. The string "android" and the value
         * 2 are fixed here and sent with every report to the HOST_WORD service.
         */
        fun wordReportError(
            type: String,
            wordsId: String,
            content: String
        ): Observable<BaseResult<*>> {
            return getWordApi().wordReportError(
                type,
                wordsId,
                content,
                "android",
                2
            ).compose(RxHttpResponseCompact.compactResult())
        }

        /**
         * Uses compactResult even though it runs on the HOST_BASE service.
         */
        fun getReviewInfoIndex(): Observable<BaseResult<ReviewIndexData>> {
            return getApi().getReviewInfoIndex().compose(RxHttpResponseCompact.compactResult())
        }

        /**
         * page and pageSize are forwarded with no range checks here.
         */
        fun getReviewPackList(page: Int, pageSize: Int): Observable<BaseResult<ReviewPackListData>> {
            return getApi().getReviewPackList(page, pageSize).compose(RxHttpResponseCompact.compactResult())
        }

        /**
         * The public name differs from the service method it calls, getReviewTimeData; a null time
         * is forwarded unchanged.
         */
        fun initTimeReview(time: String?): Observable<BaseResult<ReviewPackTimeData>> {
            return getApi().getReviewTimeData(time).compose(RxHttpResponseCompact.compactOldResult())
        }

        /**
         * Wraps a list of range beans in BaseResult; entTime is passed as the second argument,
         * after startTime.
         */
        fun getPackInfoByTime(startTime: String, entTime: String): Observable<BaseResult<List<ReviewPackRangeDataBean>>> {
            return getApi().getPackInfoByTime(startTime, entTime).compose(RxHttpResponseCompact.compactOldResult())
        }

        /**
         * Unlike the overload above, this takes a nullable String id, calls wordDetails and
         * returns WordDetailInfo through compact rather than a BaseResult.
         */
        fun getWordInfoById(wordId: String?): Observable<WordDetailInfo> {
            return getApi().wordDetails(wordId).compose(RxHttpResponseCompact.compact())
        }

        /**
         * Like addWordPackage, this uses compact while still declaring BaseResult<Any>; id and
         * reviewType pass through unchanged.
         */
        fun pushReviewAnswer(id: String, reviewType: Int): Observable<BaseResult<Any>> {
            return  getApi().pushReviewAnswer(id,reviewType).compose(RxHttpResponseCompact.compact())
        }
    }

}
