/*
 * Pairs the practice report screen with its presenter: each presenter request loads one part of
 * the report, and the view methods receive the summary, the average time, the time series and the
 * rate series.
 */
package com.privetix.factory.mvp.report

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.person.PracticeReportData

interface PracticeReportContract {
    interface View : BaseContract.View<Presenter> {
        fun showData(data: PracticeReportData)

        fun showTimeData(data: List<PracticeReportData.TimeBean>)
        fun showAvgTime(time: String)
        fun showRateData(data: List<PracticeReportData.RateBean>)
    }

    interface Presenter : BaseContract.Presenter {
        fun getPracticeReport()
        fun getPracticeTime(startTime: Long)
        fun getPracticeRate(startTime: Long)
    }
}
