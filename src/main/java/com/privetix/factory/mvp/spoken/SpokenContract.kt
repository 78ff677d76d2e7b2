/*
 * Defines the spoken question screen's contract: the presenter loads a question, uploads a
 * recorded file, and saves, deletes or checks an answer, and each view callback reports one of
 * those outcomes.
 */
package com.privetix.factory.mvp.spoken

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.SpokenQuestionData

interface SpokenContract {
    interface View : BaseContract.View<Presenter> {
        fun showData(data: SpokenQuestionData)
        fun showUploadFileResult(pathFile: String)
        fun showSaveAnswerResult()
        fun showDeleteUserAnswer()
        fun showCheckAnswerResult()
    }

    interface Presenter : BaseContract.Presenter {
        fun getQuestion(id: String, type: Int)

        fun uploadFile(filePath: String)

        fun saveAnswer(dataX: AnswerParams, id: String, type: Int)

        fun deleteUserAnswer(answerId: String)
        
        fun checkAnswer(dataX: AnswerParams)

    }
}
