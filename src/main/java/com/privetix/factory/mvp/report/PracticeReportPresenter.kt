/*
 * Loads practice report data through three separate requests and routes each reply's fields to the
 * view. The full report fills the summary and the average time. The time request refreshes the
 * average and the time series, and the rate request fills only the rate series. A null reply
 * leaves the view unchanged.
 */
package com.privetix.factory.mvp.report

import com.privetix.common.factory.presenter.BasePresenter
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.person.PracticeReportData
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil

class PracticeReportPresenter(view: PracticeReportContract.View) : BasePresenter<PracticeReportContract.View>(view), PracticeReportContract.Presenter {

    override fun getPracticeReport() {
        HttpUtil.getPracticeReport()
                .subscribe(object : BaseObserver<BaseResult<PracticeReportData>>() {
                    override fun onSuccess(t: BaseResult<PracticeReportData>?) {
                        t?.let {
                            view.showData(it.data)
                            view.showAvgTime(it.data.avgTime)
                        }
                    }
                })
    }

    override fun getPracticeTime(startTime: Long) {
        // The division turns a millisecond start time into whole seconds by integer division, so
        // 1,500 becomes 1 and any sub-second part is dropped.
        HttpUtil.getPracticeReportTime(startTime / 1000)
                .subscribe(object : BaseObserver<BaseResult<PracticeReportData>>() {
                    override fun onSuccess(t: BaseResult<PracticeReportData>?) {
                        t?.let {
                            view.showAvgTime(it.data.avgTime)
                            view.showTimeData(it.data.time)
                        }
                    }
                })
    }

    override fun getPracticeRate(startTime: Long) {
        // Uses the same millisecond-to-second conversion as the time request, so both queries send
        // the same start when given the same value.
        HttpUtil.getPracticeReportRate(startTime / 1000)
                .subscribe(object : BaseObserver<BaseResult<PracticeReportData>>() {
                    override fun onSuccess(t: BaseResult<PracticeReportData>?) {
                        t?.let {
                            view.showRateData(it.data.rate)
                        }

                    }
                })
    }


}
