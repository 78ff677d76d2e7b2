package com.privetix.factory.mvp.exammemories

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.kaoya.ExamSpokeTagModel
import com.privetix.factory.data.kaoya.SubExamMemoriesParams

interface AddExamMemoriesContrat {

    interface Presenter : BaseContract.Presenter {
        fun addExamMemories(params: SubExamMemoriesParams)

        fun getSpokenTag()

        /**
         * Saves a written article for memory [id]; [time] is the writing time in seconds.
         */
        fun subUserArticle(id: Int, article: String, time: Long)
    }

    interface View : BaseContract.View<Presenter> {
        /**
         * Called only when the server marks the submission successful. Failures show a toast
         * instead.
         */
        fun subSuccess()

        fun onTagResult(examMemoriesTag: ExamSpokeTagModel)
    }
}
