/*
 * Defines the view and presenter contract for a paged list of past content. The presenter fetches
 * entries by year, month and page, and the view either replaces its list or appends the new items
 * to it.
 */
package com.privetix.factory.mvp.aispeak

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.aispeak.AiSpeakContentData

interface AiSpeakPastContentConstruct {

    interface View : BaseContract.View<AiSpeakPastContentConstruct.Presenter> {

        fun setData(data : MutableList<AiSpeakContentData>)

        fun addData(data : MutableList<AiSpeakContentData>)

    }

    interface Presenter : BaseContract.Presenter {

        fun getPastList(year: Int, month: Int, page: Int)

    }
}
