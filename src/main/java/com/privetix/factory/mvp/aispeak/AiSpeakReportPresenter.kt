/*
 * Implements the report contract by subscribing to AiSpeakHttpUtils calls and passing results back
 * to the view. Each method starts its own request. A result reaches the view only when the
 * response passes that method's success check. Any other result is dropped without a view update.
 */
package com.privetix.factory.mvp.aispeak

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.aispeak.AiSpeakQuestionReviewData
import com.privetix.factory.data.aispeak.AiSpokenReportData
import com.privetix.factory.net.AiSpeakHttpUtils
import com.privetix.factory.net.BaseObserver

class AiSpeakReportPresenter(view: AiSpeakReportContract.View) : BasePresenter<AiSpeakReportContract.View>(view),AiSpeakReportContract.Presenter {

    override fun getAiSpokenReport(answerId: String) {
        AiSpeakHttpUtils.getAiSpokenReport(answerId).subscribe(object : BaseObserver<AiSpokenReportData>(){
            override fun onSuccess(t: AiSpokenReportData?) {
                t?.let {
                    // Only a response code of 1 reaches the view; a null body or any other code
                    // leaves the screen unchanged.
                    if(it.code==1){
                        view.showReportData(t)
                    }
                }
            }

        })
    }

    override fun getTeacherSpokenReport(id: String) {
        // The id is parsed with toInt, so text that is not a whole number throws
        // NumberFormatException here, before any request is made.
        AiSpeakHttpUtils.getAiTeacherCorrectDetail(id.toInt()).subscribe(object : BaseObserver<BaseResult<AiSpeakQuestionReviewData>>(){
            override fun onSuccess(t: BaseResult<AiSpeakQuestionReviewData>) {
                if(t.isSuccess()){
                    view.showTeacherReportData(t.data)
                }

            }

            // Loading is hidden in both terminal callbacks, so the indicator clears whether the
            // request fails or completes.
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

    override fun commitApplyForCorrect(answerId: String) {
        AiSpeakHttpUtils.commitApplyForCorrect(answerId).subscribe(object : BaseObserver<BaseResult<Any>>(){
            override fun onSuccess(t: BaseResult<Any>?) {
                t?.let {
                    // Both outcomes are forwarded, so the view must treat false as a rejected
                    // request; a null body forwards nothing.
                    view.showApplyResult(it.isSuccess)
                }
            }

        })
    }
}
