/*
 * Sends a UserScoreInfo to the server through HttpUtil and reports back to the view. The loading
 * state is shown before the request and hidden when it ends.
 */
package com.privetix.factory.mvp.fillinfo

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.person.UserScoreInfo
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil

class WriteFillInfoPresenter(view: WriteFillInfoConstruct.View) :
    BasePresenter<WriteFillInfoConstruct.View>(view), WriteFillInfoConstruct.Presenter {
    override fun saveFillInfo(data: UserScoreInfo) {
        view.showLoading()
        HttpUtil.saveFillInfo(data)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>) {
                    // success() runs only when the reply reports isSuccess, but hideLoading runs
                    // either way so the indicator never stays up.
                    if (t.isSuccess){
                        //成功回调
                        view.success()
                    }
                    view.hideLoading()
                }

                override fun onError(e: Throwable) {
                    // The base observer's error handling runs first, then loading is hidden.
                    super.onError(e)
                    view.hideLoading()
                }
            })
    }


}
