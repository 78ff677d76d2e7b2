/*
 * Loads the AI speaking home data through AiSpeakHttpUtils. It passes the data to the view only
 * when both the response and its data are non-null. A null response or null data leaves the view
 * untouched.
 */
package com.privetix.factory.mvp.aispeak.index

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.aispeak.AiSpeakIndexData
import com.privetix.factory.net.AiSpeakHttpUtils
import com.privetix.factory.net.BaseObserver

class AiSpeakIndexPresenter(view: AiSpeakIndexContract.View) : BasePresenter<AiSpeakIndexContract.View>(view),AiSpeakIndexContract.Presenter {
    override fun initIndexData() {
        AiSpeakHttpUtils.aiSpeakIndex().subscribe(object : BaseObserver<BaseResult<AiSpeakIndexData>>(){
            override fun onSuccess(t: BaseResult<AiSpeakIndexData>?) {
                t?.let {
                    it.data?.let {
                        view.showIndexData(t.data)
                    }
                }
            }
        })
    }
}
