/*
 * MVP contract for the home user screen: the presenter updates target score, record score, user
 * status and test time and fetches user info, while the view receives the values and save
 * confirmations.
 */
package com.privetix.factory.mvp.read

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.person.UserScoreInfo

interface HomeUserContract {
    interface View : BaseContract.View<Presenter> {
        //更新分数
        fun showRecord(string: String?)

        //更新目标
        fun showTarget(string: String?)

        //展示考试时间
        fun showTime(string: String)

        //展示用户个人信息
        fun showUser(userInfo: UserScoreInfo?)

        //保存记录成功
        fun saveHistoryScoreSucced()

        //保存角色成功
        fun saveRoleSucced()
    }

    interface Presenter : BaseContract.Presenter {
        /**
         * 更新目标分数
         * @param score
         */
        fun updateTargetScore(score: String)

        //更新记录分数
        fun updateRecordScore(score: Int)

        //更新用户状态
        fun updateUserStatus(status: Int)

        //设置测试时间
        fun setTestTime(value: String)

        //获取用户信息
        fun getUserInfo()

    }
}
