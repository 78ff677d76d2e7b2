/*
 * Defines the view and presenter contract for a question detail screen. The presenter loads a
 * question with paged answers and a separate review detail, and the view receives the question,
 * later answer pages, or the review.
 */
package com.privetix.factory.mvp.aispeak

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.aispeak.AiSpeakQuestionData
import com.privetix.factory.data.aispeak.AiSpeakQuestionReviewData

interface AiSpeakQuestionDetailContract {

    interface View : BaseContract.View<Presenter> {

        fun setQuestionData(data: AiSpeakQuestionData)

        fun setAnswer(data: AiSpeakQuestionData)

        fun setReviewData(data: AiSpeakQuestionReviewData)

    }

    interface Presenter : BaseContract.Presenter {

        fun getQuestionDetail(id: Int, page: Int, pageSize: Int)

        fun getSpokenDetail(id: Int)

    }

}
