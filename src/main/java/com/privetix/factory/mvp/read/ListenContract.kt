/*
 * MVP contract for a listening exercise: the presenter fetches questions by id and type, saves and
 * checks answers, and the view shows the data and each result.
 */
package com.privetix.factory.mvp.read

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.ListenQuestionModel

interface ListenContract {
    interface View : BaseContract.View<Presenter> {

        //显示数据
        fun showData(data: ListenQuestionModel)

        //提交答案结果
        fun showCommitAnswerResult()

        //检查答案
        fun checkAnswer()
    }

    interface Presenter : BaseContract.Presenter {

        //获取网络数据
        fun getQuestion(id: String,type: Int)

        //保存答案
        fun saveAnswer(dataX: AnswerParams)

        //获取答案
        fun checkAnswer(dataX: AnswerParams)
    }
}
