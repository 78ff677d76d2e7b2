/*
 * Declares the invitation screen contract for written correction: the presenter fetches one
 * InviteWriteCorrectBean and the view receives it.
 */
package com.privetix.factory.mvp.currectinvite

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.InviteWriteCorrectBean

/**
 * 邀请批改派题
 */
interface InviteWriteCorrectConstruct {
    interface Presenter:BaseContract.Presenter{
        fun getData()
    }

    interface View:BaseContract.View<Presenter>{
        fun setData(data:InviteWriteCorrectBean)
    }
}
