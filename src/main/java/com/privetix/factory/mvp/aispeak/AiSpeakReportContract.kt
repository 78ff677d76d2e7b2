/*
 * Declares the screen contract for the AI spoken report. The presenter loads the AI report or a
 * teacher review by id, or files a correction request, and the view receives each outcome.
 */
package com.privetix.factory.mvp.aispeak

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.aispeak.AiSpeakQuestionReviewData
import com.privetix.factory.data.aispeak.AiSpokenReportData

interface AiSpeakReportContract {
    interface View : BaseContract.View<Presenter>{
        fun showReportData(reportData: AiSpokenReportData?)

        fun showTeacherReportData(teacherReportData: AiSpeakQuestionReviewData)

        fun showApplyResult(isSuccess:Boolean)
    }


    interface Presenter : BaseContract.Presenter{
        fun getAiSpokenReport(id:String)

        fun getTeacherSpokenReport(id:String)

        fun commitApplyForCorrect(answerId:String)

    }
}
