/*
 * MVP contract for saving filled-in info: the presenter takes a UserScoreInfo to save, and the
 * view hears back through success().
 */
package com.privetix.factory.mvp.fillinfo

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.person.UserScoreInfo

interface WriteFillInfoConstruct {

    interface View : BaseContract.View<Presenter> {

        //保存成功
        fun success()
    }


    interface Presenter : BaseContract.Presenter {

        //保存填写信息
        fun saveFillInfo(data:UserScoreInfo)

    }



}
