/*
 * Displays a practice report: initWidget asks the presenter for the report, and showData fills the
 * question counts, the time-share pie chart and two line charts (study time and correct rate).
 * Each chart has a label selector. Choosing a subject redraws the cached list for that subject
 * index. Changing the time range resets the x-axis and asks the presenter for that range, whose
 * answer arrives through showTimeData or showRateData. The cached lists and selected indexes are
 * shared by these paths, so new range data keeps the chosen subject. The share button turns the
 * scroll view into a bitmap shown in a dialog that can save it to the gallery.
 */
package com.privetix.lgwietls.my.activity

import android.graphics.Color

import com.blankj.utilcode.util.LogUtils
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.ScreenShotUtil
import com.privetix.factory.data.person.PracticeReportData
import com.privetix.factory.mvp.report.PracticeReportContract
import com.privetix.factory.mvp.report.PracticeReportPresenter
import com.privetix.found.wedgit.label.CalenderUtil
import com.privetix.found.wedgit.label.SelectedLabelView
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.my.LineChartManager
import com.privetix.lgwietls.view.dialog.ShareReportDialog
import kotlinx.android.synthetic.main.activity_my_practice_report.*

import java.math.RoundingMode
import java.text.DecimalFormat

//简述: 做题报告
class MyPracticeReportActivity : BaseActivity<PracticeReportContract.Presenter>(),
        PracticeReportContract.View {

    /**
     * Built lazily on first use, after the content layout is set, so lineChatTime resolves to the
     * inflated chart.
     */
    val lineChartManager: LineChartManager by lazy {
        LineChartManager(this, lineChatTime)
    }

    val rateLineChartManager: LineChartManager by lazy {
        LineChartManager(this, lineRateChart)
    }

    /**
     * Selected label index per chart; 0 is the first label, "全部". Kept so range reloads draw the
     * same subject again.
     */
    private var rateSubJect = 0
    private var timeSubJect = 0

    /**
     * Last lists received; null until the first report arrives, and onPosition ignores taps while
     * they are null.
     */
    private var rateData: List<PracticeReportData.RateBean>? = null
    private var studyTimeData: List<PracticeReportData.TimeBean>? = null

    override fun initPresenter(): PracticeReportContract.Presenter {
        return PracticeReportPresenter(this)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_my_practice_report
    }

    override fun getToolBarLayoutId(): Int {
        // Returning 0 means no shared toolbar layout; setToolbar wires reportToolbar instead.
        return 0
    }

    private fun setToolbar(): Unit {
        tv_report_title.text = "做题报告"
        reportToolbar.setNavigationIcon(R.drawable.vector_drawable_black_left)
        ivReportShare.setOnClickListener { dealShare() }
        ivReportFeedBack.setOnClickListener { FeedBackActivity.start(this, 1) }
        reportToolbar.setNavigationOnClickListener { finish() }
    }



    override fun initWidget() {
        super.initWidget()
        setToolbar()
        mPresenter.getPracticeReport()
        initPieChartSetting()
        setStudyTimeRateChange()
        setPracticeRateChange()
    }


    private fun setPracticeRateChange() {
        selectStudyCorrectRate.mOnSelectPositionListener = object : SelectedLabelView.OnSelectPositionListener {
            override fun onPosition(position: Int) {
                // A tap before any rate data exists is dropped and leaves rateSubJect unchanged.
                rateData?.let {
                    rateSubJect = position
                    lineRateChart.data = rateLineChartManager.showRateData(it, position)
                    lineRateChart.invalidate()
                }
            }

            // Only the first timestamp of the new range is sent; the reply comes back through
            // showRateData.
            override fun onChangeTime(timeList: List<Long>) {
                rateLineChartManager.setXAxis(timeList)
                mPresenter.getPracticeRate(timeList[0])
            }
        }
    }

    private fun setStudyTimeRateChange() {
        selectStudyTimeRate.mOnSelectPositionListener = object : SelectedLabelView.OnSelectPositionListener {
            override fun onPosition(position: Int) {
                studyTimeData?.let {
                    timeSubJect = position
                    lineChatTime.data = lineChartManager.showTimeData(it, timeSubJect)
                    lineChatTime.invalidate()
                }
            }

            override fun onChangeTime(timeList: List<Long>) {
                lineChartManager.setXAxis(timeList)
                mPresenter.getPracticeTime(timeList[0])
            }
        }
    }

    /**
     * A full report always draws subject index 0 over the next seven days, whatever rateSubJect
     * holds.
     */
    private fun setRateLineChart(data: List<PracticeReportData.RateBean>) {
        rateData = data
        rateLineChartManager.setXAxis(CalenderUtil.getNext7Days())
        lineRateChart.data = rateLineChartManager.showRateData(data, 0)
        lineRateChart.invalidate()

    }

    private fun setStudyTimeLineChart(data: List<PracticeReportData.TimeBean>) {
        studyTimeData = data
        lineChartManager.setXAxis(CalenderUtil.getNext7Days())
        lineChatTime.data = lineChartManager.showTimeData(data, 0)
        lineChatTime.invalidate()
    }

    private fun setQuesNumUi(data: PracticeReportData.CountBean) {
        tvQNumListen.text = data.listen
        tvQNumRead.text = data.read
        tvQNumSpoken.text = data.spoken
        tvQNumWrite.text = data.write
    }

    /**
     * Shares are each sum over the total, times 100. Example: listen 30, read 10, write 0, spoken
     * 20 give a total of 60, so listen 50, spoken 33.33, read 16.66 and write 0 after truncation.
     */
    private fun setQuecTimeRateUi(data: PracticeReportData.SumTimeBean) {
        tvQTimeListen.text = "${data.listenSum}min"
        tvQTimeRead.text = "${data.readSum}min"
        tvQTimeWrite.text = "${data.writeSum}min"
        tvQTimeSpoken.text = "${data.spokenSum}min"
        val listenSum = data.listenSum
        val readSum = data.readSum
        val writeSum = data.writeSum
        val spokenSum = data.spokenSum
        val totalSum = listenSum.toInt()+readSum.toInt()+writeSum.toInt()+spokenSum.toInt()
        LogUtils.dTag("计数", totalSum)
        // With a zero total the rate labels and pie keep their previous contents, avoiding a
        // division by zero.
        if (totalSum != 0) {
            val listenRate = (listenSum.toFloat() / totalSum) * 100
            val spokenRate = (spokenSum.toFloat() / totalSum) * 100
            val readRate = (readSum.toFloat() / totalSum) * 100
            val writeRate = (writeSum.toFloat() / totalSum) * 100
            tvQTimeRateListen.text = "听：${getNoMoreThanTwoDigits(listenRate.toDouble())}%"
            tvQTimeRateSpoken.text = "说：${getNoMoreThanTwoDigits(spokenRate.toDouble())}%"
            tvQTimeRateRead.text = "读：${getNoMoreThanTwoDigits(readRate.toDouble())}%"
            tvQTimeRateWrite.text = "写：${getNoMoreThanTwoDigits(writeRate.toDouble())}%"
            val entries = ArrayList<PieEntry>()
            // Entry order (listen, spoken, read, write) must match the color order below, since
            // colors are applied by index.
            entries.add(PieEntry(listenRate))
            entries.add(PieEntry(spokenRate))
            entries.add(PieEntry(readRate))
            entries.add(PieEntry(writeRate))
            val dataSet = PieDataSet(entries, "")

            val colors = ArrayList<Int>()
            colors.add(Color.rgb(255, 149, 85))
            colors.add(Color.rgb(255, 209, 103))
            colors.add(Color.rgb(85, 161, 255))
            colors.add(Color.rgb(255, 114, 63))
            dataSet.colors = colors

            var pieData = PieData(dataSet)
            // Slice values are hidden because the percentages are already shown in the rate
            // labels.
            pieData.setDrawValues(false) //不显示值
            mPieChart.data = pieData
        mPieChart.invalidate()
        }


    }

    private fun initPieChartSetting() {
        mPieChart.isDrawHoleEnabled = false //不开启中空
        mPieChart.setDrawEntryLabels(false) // //隐藏后中值设置为false或者设置setEntryLabelColor为透明色
        mPieChart.setDrawCenterText(false)
        mPieChart.isRotationEnabled = false
        mPieChart.description.isEnabled = false
        mPieChart.legend.isEnabled = false //不显示标签
    }

    /**
     * FLOOR truncates instead of rounding, and "0.##" drops trailing zeros: 16.666 gives "16.66",
     * 50.0 gives "50".
     */
    fun getNoMoreThanTwoDigits(number: Double): String {
        val df = DecimalFormat("0.##")
        df.roundingMode = RoundingMode.FLOOR //没有四舍五入
        return df.format(number)
    }
    override fun showData(data: PracticeReportData) {

        // The first practice time is handed to both selectors, which use it as practiceFirstTime.
        data.startTime?.let {
            selectStudyTimeRate.practiceFirstTime = it.time.toLong()
            selectStudyCorrectRate.practiceFirstTime = it.time.toLong()
        }
        // Label order defines the position passed to onPosition and on to the chart managers as
        // the subject index.
        selectStudyTimeRate.setData(mutableListOf("全部", "听", "说", "读", "写"))
        selectStudyCorrectRate.setData(mutableListOf("全部", "听", "读"))

        setQuesNumUi(data.count)

        setQuecTimeRateUi(data.sumTime)

        // Each chart caches its list so later label taps can redraw without a new request.
        setStudyTimeLineChart(data.time)

        setRateLineChart(data.rate)

    }

    /**
     * Replaces the cached list and redraws with the current subject rather than resetting to 0.
     */
    override fun showTimeData(data: List<PracticeReportData.TimeBean>) {
        studyTimeData = data
        lineChatTime.data = lineChartManager.showTimeData(data, timeSubJect)
        lineChatTime.invalidate()
    }

    override fun showRateData(data: List<PracticeReportData.RateBean>) {
        rateData = data
        lineRateChart.data = rateLineChartManager.showRateData(data, rateSubJect)
        lineRateChart.invalidate()
    }

    /**
     * The value is shown as given, in minutes.
     */
    override fun showAvgTime(time: String) {
        tvAveTime.text = "平均学习时长：${time}min"
    }

    private fun dealShare() {
        // The whole scroll view is captured, so the image covers the full report, not only the
        // visible part.
        val bitmapByView = ScreenShotUtil.getBitmapByView(scrollViewReport)
        // The callback receives the bitmap to save and confirms with a toast.
        val shareDialog = ShareReportDialog(this) {//保存到相册
            ScreenShotUtil.saveImageToGallery(this, it)
            LGWToastUtils.showShort("保存成功")
        }
        shareDialog.setImageView(bitmapByView)
        shareDialog.showPop()

    }
}
