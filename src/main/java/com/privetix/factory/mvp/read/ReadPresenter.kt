/*
 * Loads a reading question set, saves answers and checks them, reporting to the ReadContract view.
 * For types 3 and 4 the fetched data is rewritten before it reaches the view: in topics whose
 * parent numbering is "3", letter answers are replaced with the matching entry from each
 * sub-question's description. Loading is shown at the start of getQuestion and hidden in
 * onComplete.
 */
package com.privetix.factory.mvp.read

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.factory.base.BaseResult
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.ReadQuestionData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil

class ReadPresenter(view: ReadContract.View) : BasePresenter<ReadContract.View>(view),
    ReadContract.Presenter {


    override fun getQuestion(id: String, title: String, type: Int) {
        view.showLoading()
        // Types 3 and 4 are requested as 2, and every other type as 1.
        HttpUtil.readingQuestion(id, title, if (type == 3 || type == 4) 2 else 1)
            .map {
                if (type == 3 || type == 4) {
                    for ((parentIndex, p) in it.topic.withIndex()) {
                        for ((index, s2) in p.son.withIndex()) {
                            // Both userAnswer and answer are trimmed and converted in place,
                            // writing back through the topic and son indices.
                            if (p.parent.numbering == "3") {
                                it.topic[parentIndex].son[index].userAnswer = coverA2True(
                                    s2.userAnswer.trim(),
                                    s2.description
                                )
                                it.topic[parentIndex].son[index].answer = coverA2True(
                                    s2.answer.trim(),
                                    s2.description
                                )
                            }
                        }
                    }
                }
                it
            }
            .subscribe(object : BaseObserver<ReadQuestionData?>() {
                override fun onSuccess(t: ReadQuestionData?) {
                    if (t != null) {
                        view?.showData(t)
                    }
                }

                override fun onComplete() {
                    super.onComplete()
                    view.hideLoading()
                }
            })


    }

    override fun saveAnswer(dataX: AnswerParams) {
        HttpUtil
            .saveReadAnswer(dataX)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>?) {
                    view.showCommitAnswerResult()
                }
            })
    }

    override fun checkAnswer(resultid: Int) {
        HttpUtil
            .checkAnswer(resultid, PracticeConstant.PRACTICE_TYPE_READING)
            .subscribe(object : BaseObserver<BaseResult<Any>?>() {
                override fun onSuccess(t: BaseResult<Any>?) {
                    if (t?.isSuccess == true) {
                        view?.showCheckAnswerResult()
                    }
                }
            })
    }


    /**
     * Maps "A", "B" or any other input to the first, second or third entry of answers, so "B" with
     * answers ["x","y","z"] gives "y". If the list is too short for the chosen index, the
     * exception is caught and an empty string is returned.
     */
    fun coverA2True(data: String, answers: List<String>): String {
        try {
            return when (data) {
                "A" -> {
                    answers[0]
                }
                "B" -> {
                    answers[1]
                }
                else -> {
                    answers[2]
                }
            }
        } catch (e: Exception) {
            return ""
        }
    }


}
