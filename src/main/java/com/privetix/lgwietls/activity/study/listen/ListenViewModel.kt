package com.privetix.lgwietls.activity.study.listen

import androidx.lifecycle.MutableLiveData

import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.practice.ListenSingleData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil

/**
 * The sentences of one listening passage (audio, start and end times, English and Chinese), for
 * the original-text tab of ListenActivity and for ListenSentenceActivity.
 */
class ListenViewModel : BaseViewModel() {

    var result = MutableLiveData<ListenSingleData>()

    /**
     * 获取单句精听数据
     */
    fun getSingleData(id: String) {
        HttpUtil.getListenSentence(id).subscribe(object : BaseObserver<BaseResult<ListenSingleData>>() {
            override fun onSuccess(t: BaseResult<ListenSingleData>?) {
                t?.data?.let { result.postValue(it) }
            }
        })
    }
}
