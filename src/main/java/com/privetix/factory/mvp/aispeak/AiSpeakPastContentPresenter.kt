/*
 * Loads one page of past content for a year and month and passes it to the view: the first page
 * replaces the list and later pages are appended. The loading indicator is shown before the
 * request and hidden when the stream errors or completes, not in onSuccess.
 */
package com.privetix.factory.mvp.aispeak

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.aispeak.AiSpeakPastContentListData
import com.privetix.factory.net.AiSpeakHttpUtils
import com.privetix.factory.net.BaseObserver

class AiSpeakPastContentPresenter constructor(view: AiSpeakPastContentConstruct.View) :
    BasePresenter<AiSpeakPastContentConstruct.View>(view),
    AiSpeakPastContentConstruct.Presenter {

    override fun getPastList(year: Int, month: Int, page: Int) {

        view.showLoading()

        AiSpeakHttpUtils.getAiSpeakPastContentList(year, month, page)
            .subscribe(object : BaseObserver<BaseResult<AiSpeakPastContentListData>>() {
                override fun onSuccess(t: BaseResult<AiSpeakPastContentListData>) {
                    if (t.isSuccess()) {
                        // Pages 0 and 1 both count as the first page, so page 1 calls setData and
                        // page 2 calls addData.
                        if (page <= 1) {
                            view.setData(t.data.question)
                        } else {
                            view.addData(t.data.question)
                        }

                    } else {
                        // A non-success result leaves the list unchanged and shows only a fixed
                        // toast.
                        LGWToastUtils.showShort("数据错误，请重试")
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    view.hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view.hideLoading()
                }

            })
    }

}
