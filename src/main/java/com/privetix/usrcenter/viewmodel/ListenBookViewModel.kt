/*
 * Exposes audiobook listening requests as LiveData. Record lists, the playable book and the
 * completion report each land in their own field through the base launch helpers.
 */
package com.privetix.usrcenter.viewmodel

import androidx.lifecycle.MutableLiveData
import com.privetix.base.bean.BaseResult
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.usrcenter.http.ListenBookHttpUtil
import com.privetix.usrcenter.model.ListenBookModel
import com.privetix.usrcenter.model.ListenBookRecordModel

class ListenBookViewModel : BaseViewModel() {
    private var http = ListenBookHttpUtil.getInstance().service
    var mRecordListResult = MutableLiveData<List<ListenBookRecordModel>>()
    var mBookResult = MutableLiveData<ListenBookModel>()
    var mPlayResult = MutableLiveData<BaseResult<Any>>()

    fun getRecordList() {
        launch({ http.getListenBookRecordList() }, mRecordListResult, false)
    }

    /**
     * Shares mRecordListResult with getRecordList, so whichever result is posted last is what
     * observers see.
     */
    fun getRecordNext(id: String) {
        launch(
            { http.getListenBookRecordTwo(id) },
            mRecordListResult,
            false
        )
    }

    fun getListenPlay(id: String) {
        launch({ http.getListenBookPlay(id) }, mBookResult, false)
    }

    /**
     * mPlayResult is typed as the whole BaseResult wrapper, unlike the other fields, which hold
     * bare data.
     */
    fun listenPlayComplete(id: String) {
        launchUNFormat(
            { http.listenBookComplete(id) },
            mPlayResult,
            false
        )
    }
}
