/*
 * Declares the exam memory detail contract: the presenter loads one memory by integer id and the
 * view receives the detail bean.
 */
package com.privetix.factory.mvp.exammemories

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.kaoya.ExamMemoriesDetailBean

interface ExamMemoriesConstruct {

    interface View : BaseContract.View<Presenter> {
        fun setData(data: ExamMemoriesDetailBean)
    }

    interface Presenter : BaseContract.Presenter {
        fun getData(id: Int)
    }
}
