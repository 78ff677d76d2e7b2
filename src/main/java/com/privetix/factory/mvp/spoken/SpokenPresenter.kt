/*
 * Drives the spoken question screen by turning each request into one network call and one view
 * callback. Loading a question, uploading and deleting show a loading state and clear it when the
 * stream completes; saving shows none. Each call judges its reply differently: upload needs code
 * 1, save needs isSuccess, and delete and check report on any reply.
 */
package com.privetix.factory.mvp.spoken

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.UploadFileData
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.SpokenQuestionData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil

class SpokenPresenter(view: SpokenContract.View) : BasePresenter<SpokenContract.View>(view), SpokenContract.Presenter {

    override fun getQuestion(id: String, type: Int) {
        view.showLoading()
        HttpUtil.getSpokenQuestion(id, type)
                .subscribe(object : BaseObserver<SpokenQuestionData?>() {
                    override fun onSuccess(t: SpokenQuestionData?) {
                        // A null question skips both hideLoading and showData here; onComplete
                        // still clears the loading state once the stream completes.
                        t?.let {
                            view.hideLoading()
                            view.showData(it)
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view.hideLoading()
                    }
                })
    }

    override fun uploadFile(filePath: String) {
        view.showLoading()
        HttpUtil.upLoadSpokenFile(filePath)
                .subscribe(object : BaseObserver<UploadFileData?>() {
                    override fun onSuccess(t: UploadFileData?) {
                        t?.let {
                            // Only code 1 passes the file path on. Any other code or a null reply
                            // gives the view no result, and onComplete still clears the loading
                            // state.
                            if (it.code == 1) {
                                view.showUploadFileResult(it.file)
                            }
                        }
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view.hideLoading()
                    }
                })
    }

    override fun saveAnswer(dataX: AnswerParams, id: String, type: Int) {
        HttpUtil.saveAnswer(dataX)
                .subscribe(object : BaseObserver<BaseResult<Any>?>() {
                    override fun onSuccess(t: BaseResult<Any>?) {
                        // Comparing to true treats a null reply as not saved, so
                        // showSaveAnswerResult fires only when the reply confirms the save.
                        if (t?.isSuccess == true) {
                            view?.showSaveAnswerResult()
                        }
                    }
                })
    }

    override fun deleteUserAnswer(answerId: String) {
        view.showLoading()
        HttpUtil.deleteSpokenRecord(answerId)
                .subscribe(object : BaseObserver<BaseResult<Any>?>() {
                    override fun onSuccess(t: BaseResult<Any>?) {
                        // The reply is not inspected, so the view hears of a deletion for any
                        // response that reaches onSuccess.
                        view.showDeleteUserAnswer()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view.hideLoading()
                    }
                })
    }

    override fun checkAnswer(dataX: AnswerParams) {
        // Only the result id and the type id from the parameters are sent.
        HttpUtil.checkAnswer(dataX.resultid, dataX.typeid)
                .subscribe(object : BaseObserver<BaseResult<Any>?>() {
                    override fun onSuccess(t: BaseResult<Any>?) {
                        view?.showCheckAnswerResult()
                    }

                    override fun onComplete() {
                        super.onComplete()
                        view.hideLoading()
                    }
                })
    }
}
