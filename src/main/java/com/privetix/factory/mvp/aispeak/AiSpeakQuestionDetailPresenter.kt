/*
 * Fetches question details with paged answers, and review details, and passes them to the view.
 * Each request shows loading first and hides it when the stream errors or completes. A failed
 * result either shows the server's message or is dropped silently.
 */
package com.privetix.factory.mvp.aispeak

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.aispeak.AiSpeakQuestionData
import com.privetix.factory.data.aispeak.AiSpeakQuestionReviewData
import com.privetix.factory.net.AiSpeakHttpUtils
import com.privetix.factory.net.BaseObserver

class AiSpeakQuestionDetailPresenter constructor(view: AiSpeakQuestionDetailContract.View) :
    BasePresenter<AiSpeakQuestionDetailContract.View>(view),
    AiSpeakQuestionDetailContract.Presenter {

    override fun getSpokenDetail(id: Int) {

        view.showLoading()

        AiSpeakHttpUtils.getAiTeacherCorrectDetail(id)
            .subscribe(object : BaseObserver<BaseResult<AiSpeakQuestionReviewData>>() {
                override fun onSuccess(t: BaseResult<AiSpeakQuestionReviewData>) {
                    // A non-success result sets nothing, so the view only sees loading disappear.
                    if (t.isSuccess()) {

                        view.setReviewData(t.data)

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

    override fun getQuestionDetail(id: Int, page: Int, pageSize: Int) {

        view.showLoading()

        AiSpeakHttpUtils.getAiSpeakQuestionAnswerList(id, page, pageSize)
            .subscribe(object : BaseObserver<BaseResult<AiSpeakQuestionData>>(){
                override fun onSuccess(t: BaseResult<AiSpeakQuestionData>) {
                    if (t.isSuccess()) {

                        // Only page 1 calls setQuestionData. Any other value, including 0, goes to
                        // setAnswer, so page 2 is handled as a further answer page.
                        if (page == 1 ) {
                            view.setQuestionData(t.data)
                        } else {
                            view.setAnswer(t.data)
                        }

                    } else {
                        // Shows the message carried by the result rather than a fixed text, and
                        // leaves the view data unchanged.
                        LGWToastUtils.showShort(t.message)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)

                    view.hideLoading()
                }

                // Together with onError, this hides loading on both terminal paths of the stream.
                override fun onComplete() {
                    super.onComplete()

                    view.hideLoading()
                }
            })
    }

}
