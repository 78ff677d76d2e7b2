/*
 * Handles video submission and related requests for one practice view. uploadVideo chains two
 * requests: the file is uploaded, and only when that reply has code 1 is the returned file URL
 * saved as an answer, whose id and system count then reach the view. The loading indicator shown
 * at the start stays up across both steps. It is hidden on any upload failure, on a save error, or
 * when the save completes. The other public methods each send a single independent request.
 */
package com.privetix.factory.mvp.aispeak

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.UploadFileData
import com.privetix.factory.data.aispeak.AiSpeakQuestionData
import com.privetix.factory.data.aispeak.AiSpokenReportParam
import com.privetix.factory.net.AiSpeakHttpUtils
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import java.io.File

class AiSpeakPracticePresenter constructor(view: AiSpeakPracticeContract.View) :
    BasePresenter<AiSpeakPracticeContract.View>(view),
    AiSpeakPracticeContract.Presenter {

    override fun uploadVideo(file: File, qid: Int, recordTime: Int) {

        view.showLoading()

        val filePath = file.absolutePath

        upload(filePath, qid, recordTime)
    }

    override fun uploadAiSpokenEvaluateResult(param: AiSpokenReportParam) {
        AiSpeakHttpUtils.uploadAiSpokenEvaluate(param)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>) {
                    // Only the success flag is reported, and the response data is not used.
                    view.showUploadEvaluateResult(t.isSuccess())
                }

                override fun onComplete() {
                    super.onComplete()
                }
            })
    }

    override fun deleteLastVideo(answerId: String) {
        AiSpeakHttpUtils.deleteMyVideo(answerId)
            .subscribe({ }, { })
    }

    override fun getQuestionDetail(id: String) {
        // id must parse as a decimal integer, otherwise toInt throws NumberFormatException. Only
        // page 1 with 15 entries is requested, and just myAnswer is passed on.
        AiSpeakHttpUtils.getAiSpeakQuestionAnswerList(id.toInt(), 1, 15)
            .subscribe(object : BaseObserver<BaseResult<AiSpeakQuestionData>>() {
                override fun onSuccess(t: BaseResult<AiSpeakQuestionData>) {
                    view.showPracticeRecord(t.data.myAnswer)
                }
            })
    }


    private fun upload(path: String, qid: Int, recordTime: Int) {

        HttpUtil.upLoadSpokenFile(path)
            .subscribe(object : BaseObserver<UploadFileData>() {
                override fun onSuccess(t: UploadFileData) {
                    // Code 1 means the file was stored, and t.file is the URL that the save step
                    // records. Loading is therefore left visible on this branch.
                    if (t.code == 1) {
                        saveAiSpeakAnswer(qid, t.file, recordTime)
                    } else {
                        view.hideLoading()
                        view.showUploadFail()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)

                    view.showUploadFail()
                    view.hideLoading()
                }

            })
    }


    private fun saveAiSpeakAnswer(qid: Int, url: String, recordTime: Int) {
        AiSpeakHttpUtils.saveAiSpeakAnswer(qid, url, recordTime)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>) {
                    // Neither branch hides loading, because onComplete does that. answerId is
                    // converted to a string for the view.
                    if (t.code == 1) {
                        view.showUploadResult(url, t.answerId.toString(), t.systemCount)
                    } else {
                        view.showUploadFail()
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)

                    // Failure is shown before loading is hidden, the same order as in the upload
                    // error path.
                    view.showUploadFail()
                    view.hideLoading()
                }

                override fun onComplete() {
                    super.onComplete()
                    view.hideLoading()
                }

            })
    }

}
