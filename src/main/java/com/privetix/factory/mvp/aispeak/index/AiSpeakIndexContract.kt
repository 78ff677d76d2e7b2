/*
 * Declares the AI speaking home screen contract: the presenter loads index data when asked and
 * hands it to the view.
 */
package com.privetix.factory.mvp.aispeak.index

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.aispeak.AiSpeakIndexData

interface AiSpeakIndexContract {
    interface Presenter : BaseContract.Presenter {
        fun initIndexData()
    }

    interface View : BaseContract.View<Presenter> {
        fun showIndexData(bean: AiSpeakIndexData)
    }
}
