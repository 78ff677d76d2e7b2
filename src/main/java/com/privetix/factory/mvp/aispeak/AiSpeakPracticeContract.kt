/*
 * Defines the practice-screen contract. The presenter uploads a recorded video, deletes an answer,
 * loads the user's own answers and submits an evaluation report, and the view receives the outcome
 * of each.
 */
package com.privetix.factory.mvp.aispeak

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.aispeak.AiSpeakAnswerData
import com.privetix.factory.data.aispeak.AiSpokenReportParam
import java.io.File

interface AiSpeakPracticeContract {

    interface View : BaseContract.View<Presenter> {

        /**
         * Called only after both the file upload and the answer save succeed, with the stored file
         * URL and the new answer id.
         */
        fun showUploadResult(videoUrl: String, answerId: String, systemCount: Int)

        fun showUploadFail()

        fun showPracticeRecord(myAnswer: List<AiSpeakAnswerData>)

        fun showUploadEvaluateResult(success: Boolean)

    }

    interface Presenter : BaseContract.Presenter {

        fun uploadVideo(file: File, qid: Int, recordTime: Int)

        fun deleteLastVideo(answerId: String)

        fun getQuestionDetail(id: String)

        fun uploadAiSpokenEvaluateResult(param: AiSpokenReportParam)
    }

}
