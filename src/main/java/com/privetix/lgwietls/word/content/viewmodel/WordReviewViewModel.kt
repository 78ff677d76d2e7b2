/*
 * Holds four LiveData streams, each filled by one network request made through WordHttpUtils.
 * Screens call a fetch method and observe the matching field. Results arrive in
 * BaseObserver.onSuccess and are published with postValue, so they can be set from whatever thread
 * the callback runs on. When a response yields no data, nothing is posted and observers keep the
 * previous value.
 */
package com.privetix.lgwietls.word.content.viewmodel

import androidx.lifecycle.MutableLiveData
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.word.review.ReviewIndexData
import com.privetix.factory.data.word.review.ReviewPackBean
import com.privetix.factory.data.word.review.ReviewPackListData
import com.privetix.factory.data.word.review.ReviewPackRangeDataBean
import com.privetix.factory.data.word.review.ReviewPackTimeData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.WordHttpUtils

class WordReviewViewModel : BaseViewModel() {

    var mInitReviewLiveData = MutableLiveData<ReviewIndexData>()
    var mReviewTaskDateListLiveData = MutableLiveData<List<String?>>()
    var mPackInfoLiveData = MutableLiveData<List<ReviewPackBean>>()
    var mTimePackInfoLiveData = MutableLiveData<List<ReviewPackRangeDataBean>>()

    fun initReviewData() {
        WordHttpUtils.getReviewInfoIndex().subscribe(object : BaseObserver<BaseResult<ReviewIndexData>>() {
            override fun onSuccess(data: BaseResult<ReviewIndexData>?) {
                // The index data is posted only when the result reports isSuccess.
                data?.takeIf { it.isSuccess }?.let {
                    mInitReviewLiveData.postValue(it.data)
                }
            }
        })
    }

    fun reviewWordBagIndex(page: Int) {
        // The page size is fixed at 10, so page n asks for the n-th block of ten packs.
        WordHttpUtils.getReviewPackList(page, 10).subscribe(object : BaseObserver<BaseResult<ReviewPackListData>>() {
            override fun onSuccess(list: BaseResult<ReviewPackListData>?) {
                list?.takeIf {
                    it.isSuccess
                }?.let {
                    // Only the info list of the page is posted, and it replaces the previous value
                    // rather than adding to it.
                    mPackInfoLiveData.postValue(it.data.info)
                }
            }
        })
    }

    fun getTimeReview(time: String) {
        WordHttpUtils.initTimeReview(time).subscribe(object : BaseObserver<BaseResult<ReviewPackTimeData>>() {
            override fun onSuccess(data: BaseResult<ReviewPackTimeData>?) {
                // Unlike the two methods above, this one does not check isSuccess: any non-null
                // data is used.
                data?.data?.let {
                    // Each info entry contributes its createDay in order, nulls included. For
                    // example, three entries give a list of three dates.
                    val list = mutableListOf<String?>()
                    it.info.forEach { i ->
                        list.add(i.createDay)
                    }
                    mReviewTaskDateListLiveData.postValue(list)
                }
            }
        })
    }

    fun getReviewWordSourceByTime(startTime: String, endTime: String) {
        WordHttpUtils.getPackInfoByTime(startTime,endTime).subscribe(object : BaseObserver<BaseResult<List<ReviewPackRangeDataBean>>>() {
            override fun onSuccess(t: BaseResult<List<ReviewPackRangeDataBean>>?) {
                // The range list is posted unchanged whenever data is non-null, even if it is
                // empty.
                t?.data?.let {
                    mTimePackInfoLiveData.postValue(it)
                }
            }
        })

    }

}
