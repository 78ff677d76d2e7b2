/*
 * Presenter for the listening screen that sends each view request through HttpUtil and returns
 * results to the view through BaseObserver callbacks. getQuestion loads the question, saveAnswer
 * submits an answer, and checkAnswer confirms a stored result. coverA2True is a local helper that
 * turns option letters into judgement words.
 */
package com.privetix.factory.mvp.read

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.ListenQuestionModel
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil

/**
 *
 * @Package:        com.privetix.factory.mvp.read
 * @Description:     听力专家
 */
class ListenPresenter constructor(view: ListenContract.View) :
    BasePresenter<ListenContract.View>(view), ListenContract.Presenter {

    override fun getQuestion(id: String, type: Int) {
        // Types 3 and 4 send 2 and any other type, such as 1 or 5, sends 1.
        HttpUtil.getListQuestion(id, if (type == 3 || type == 4) 2 else 1).subscribe(object : BaseObserver<ListenQuestionModel>(){
            override fun onSuccess(t: ListenQuestionModel?) {
                 // A null body leaves the view's current content unchanged.
                 if (t != null) {
                     view.showData(t)
                 }
            }
        })
    }

    override fun saveAnswer(dataX: AnswerParams) {
        // This overwrites the caller's object, so any typeid it carried is replaced by 1.
        dataX.typeid = 1
        HttpUtil.saveReadAnswer(dataX).subscribe(object : BaseObserver<BaseResult<Any>>() {
            override fun onSuccess(t: BaseResult<Any>?) {
                // This fires on any successful call, whether or not the body reports success.
                view.showCommitAnswerResult()
            }

        })
    }

    override fun checkAnswer(dataX: AnswerParams) {
        HttpUtil.checkAnswer(dataX.resultid, dataX.typeid)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>?) {
                    // The view is told only when the body is non-null and isSuccess is true.
                    if (t != null && t.isSuccess) {
                        view?.checkAnswer()
                    }
                }

            })
    }

    // 转对错  传下来的是A B信息
    fun coverA2True(data: String): String {
        // The match is case-sensitive, so "a", an empty string or any other value gives "NOT
        // GIVEN".
        return if ("A" == data) {
            "TRUE"
        } else if ("B" == data) {
            "FALSE"
        } else {
            "NOT GIVEN"
        }
    }

}
