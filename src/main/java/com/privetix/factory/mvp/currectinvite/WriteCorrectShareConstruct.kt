/*
 * Declares the share contract for written-correction invitations: the presenter fetches a
 * WriteCorrectShareBean and the view receives it.
 */
package com.privetix.factory.mvp.currectinvite

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.WriteCorrectShareBean

/**
 * 邀请批改派题ShareBean
 */
interface WriteCorrectShareConstruct {
    interface Presenter:BaseContract.Presenter{
        fun getData()
    }

    interface View:BaseContract.View<Presenter>{
        fun setData(data:WriteCorrectShareBean)
    }
}
