/*
 * Drives a listening exercise through HttpUtil: it loads a question set, saves the user's answers
 * and asks the server to check them, handing each outcome to the ListenContract view from a
 * BaseObserver callback.
 */
package com.privetix.factory.mvp.listen

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.ListenQuestionModel
import com.privetix.factory.mvp.read.ListenContract
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil

class ListenPresenter(view: ListenContract.View) : BasePresenter<ListenContract.View>(view),
    ListenContract.Presenter {
    override fun getQuestion(id: String, type: Int) {
        // Types 2 and 4 are sent as 2 and every other type as 1, so type 3 requests 1 and type 4
        // requests 2.
        HttpUtil
            .getListQuestion(id, if (type == 2 || type == 4) 2 else 1)
            .subscribe(object : BaseObserver<ListenQuestionModel?>() {
                override fun onSuccess(t: ListenQuestionModel?) {
                    // A null model is dropped and the view gets no call.
                    if (t != null) {
                        view.showData(t)
                    }
                }
            })
    }


    override fun saveAnswer(dataX: AnswerParams) {
        val typeId = 1
        // typeid is overwritten with 1 before sending, whatever value the caller put in the
        // params.
        dataX.typeid = typeId
        HttpUtil
            .saveReadAnswer(dataX)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>?) {
                    view.showCommitAnswerResult()
                }
            })
    }

    override fun checkAnswer(dataX: AnswerParams) {
        // Uses the resultid and typeid already carried in the params, and view.checkAnswer() is
        // called only when isSuccess is true.
        HttpUtil
            .checkAnswer(dataX.resultid, dataX.typeid)
            .subscribe(object : BaseObserver<BaseResult<Any>?>() {
                override fun onSuccess(t: BaseResult<Any>?) {
                    if (t?.isSuccess == true) {
                        view?.checkAnswer()
                    }
                }
            })

    }

    /**
     * "A" gives "TRUE", "B" gives "FALSE", and any other input, including lowercase "a" or an
     * empty string, gives "NOT GIVEN".
     */
    fun coverA2True(data: String): String {
        return when (data) {
            "A" -> {
                "TRUE"
            }
            "B" -> {
                "FALSE"
            }
            else -> {
                "NOT GIVEN"
            }
        }
    }
}
