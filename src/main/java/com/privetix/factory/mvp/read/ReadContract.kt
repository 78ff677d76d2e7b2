/*
 * MVP contract for a reading exercise: the presenter fetches questions by id, title and type,
 * saves answers and checks them by result id, and the view shows data and results.
 */
package com.privetix.factory.mvp.read

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.ReadQuestionData

interface ReadContract {

    interface View : BaseContract.View<Presenter> {
        //显示数据
        fun showData(data: ReadQuestionData)

        //提交答案结果
        fun showCommitAnswerResult()

        //检查答案
        fun showCheckAnswerResult()
    }


    interface Presenter : BaseContract.Presenter {
        //获取网络数据
        fun getQuestion(id: String, title: String, type: Int)

        //保存答案
        fun saveAnswer(dataX: AnswerParams)

        //获取答案
        fun checkAnswer(resultid: Int)
    }

}
