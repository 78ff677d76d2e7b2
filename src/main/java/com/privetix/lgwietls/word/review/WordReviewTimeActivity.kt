/*
 * Lets the user pick a start and an end date on a calendar, fetches the words to review for that
 * span, and opens a review screen for one of three ranges. On load and on every month change the
 * view model's calendar data is requested, and the observer passes it to the calendar view. A
 * calendar tap fills whichever of the start or end labels is selected. Once both dates are set and
 * pass checkTime, a range query runs. Its result is cached in mPackInfo and shown as three counts.
 * The start button then uses the chosen range index to open the review screen.
 */
package com.privetix.lgwietls.word.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.CommonTextTipAndClickPop
import com.privetix.base.view.CommonTipPop
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.data.word.review.ReviewPackRangeDataBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.databinding.ActivityWordReviewTimeBinding
import com.privetix.lgwietls.word.content.viewmodel.WordReviewViewModel
import com.privetix.usrcenter.ext.initTitle

class WordReviewTimeActivity : BaseActivity<WordReviewViewModel, ActivityWordReviewTimeBinding>() {

    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, WordReviewTimeActivity::class.java))
        }
    }

    /**
     * Indexed by the range view's selected index, and its first three entries supply the displayed
     * counts.
     */
    private var mPackInfo: List<ReviewPackRangeDataBean>? = null
    /**
     * Today by default, so picking only an end date is enough to trigger a query, while mEndTime
     * stays empty until a date is tapped.
     */
    private var mStartTime = TimeUtil.getTodayYYMMHH()
    private var mEndTime: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar, "时间复习")

        mViewBind.viewRange.visibility = View.GONE
        mViewBind.txtStartTime.text = TimeUtil.getTodayYYMMHH()
        // Start begins selected, so the first calendar tap writes the start date.
        mViewBind.txtStartTime.isSelected = true

        addTxtListener()
        addTimeSelectListener()
    }

    override fun initData() {
        mViewModel.getTimeReview(TimeUtil.getTodayYYMM())
    }

    override fun createObserver() {
        mViewModel.mReviewTaskDateListLiveData.observe(this) {
            mViewBind.viewCalender.setData(it)
        }

        mViewModel.mTimePackInfoLiveData.observe(this) {
            mPackInfo = it

            // Counts are read in order; the first failure leaves it and the remaining ones at 0
            var first = 0
            var second = 0
            var third = 0
            try {
                // With a two-item list, first and second are set, it[2] throws and third stays 0.
                first = it[0].wordsNum
                second = it[1].wordsNum
                third = it[2].wordsNum
            } catch (e: Exception) {
            }

            // Shown even for an empty list, which gives three zero counts.
            mViewBind.viewRange.visibility = View.VISIBLE
            mViewBind.viewRange.setDataSource(first.toString(), second.toString(), third.toString())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_word_review_time
    }

    private fun addTxtListener() {
        // The two labels act as a toggle that decides which field the calendar writes into.
        mViewBind.txtStartTime.setOnClickListener {
            mViewBind.txtEndTime.isSelected = false
            mViewBind.txtStartTime.isSelected = true
        }

        mViewBind.txtEndTime.setOnClickListener {
            mViewBind.txtEndTime.isSelected = true
            mViewBind.txtStartTime.isSelected = false
        }


        mViewBind.txtStartReview.setOnClickListener {
            // Null until a start/end pair passes checkTime and a range result arrives, and again after an end before the start.
            if (null == mPackInfo) {
                CommonTipPop(this, "请选择复习时间").showPop()
            } else {
                // An index past the end of mPackInfo makes get throw, and the catch below turns
                // that into the no-words popup.
                val index = mViewBind.viewRange.getSelectRange()
                mPackInfo?.apply {
                    try {
                        val ids = get(index).wordsId
                        if (ids.isNullOrEmpty() || ids.size == 0) {
                            showUnNeedReview()
                        } else {
                            WordReviewModelActivity.show(this@WordReviewTimeActivity, ids as ArrayList<String>)
                        }
                    } catch (e: Exception) {
                        showUnNeedReview()
                    }

                }
            }
        }
    }

    private fun showUnNeedReview() {
        val pop = CommonTextTipAndClickPop(this)
        pop.setIsShowTipImg(R.mipmap.ic_review_no_word)
        pop.setTitleAndContent("", "当前没有可以复习的单词哦！")
        pop.setLeftText("知道了")
        // The right button closes this screen.
        pop.setRightListener("立即学习", View.OnClickListener {
            finish()
        })
        pop.showPop()
    }

    private fun addTimeSelectListener() {
        mViewBind.viewCalender.setOnCalendarDateSelectListener { view, date, select ->
            if (mViewBind.txtStartTime.isSelected) {
                mViewBind.txtStartTime.text = date
                mStartTime = date
                if (TextUtils.isEmpty(mEndTime).not()) {
                    getReviewWordSource()
                }
            } else {
                mViewBind.txtEndTime.text = date
                mEndTime = date
                if (TextUtils.isEmpty(mStartTime).not()) {
                    getReviewWordSource()
                }
            }
        }

        mViewBind.viewCalender.setOnCalendarChangeListener { view, date ->
            mViewModel.getTimeReview(date)
        }
    }

    private fun checkTime(): Boolean {
        if (TextUtils.isEmpty(mStartTime)) {
            ToastUtils.showShort("开始时间不能为空")
            return false
        }

        if (TextUtils.isEmpty(mEndTime)) {
            ToastUtils.showShort("结束时间不能为空")
            return false
        }

        // String comparison is lexicographic, character by character, not by calendar value.
        // Clearing mPackInfo also makes the start button show the choose-time tip.
        if (mEndTime < mStartTime) {
            mPackInfo = null
            mViewBind.viewRange.visibility = View.GONE
            ToastUtils.showShort("结束时间不能小于开始时间")
            return false
        }

        return true
    }


    /**
     * Runs after each date pick once the other date is non-empty, so changing either end
     * re-queries the range.
     */
    private fun getReviewWordSource() {
        if (checkTime()) {
            mViewModel.getReviewWordSourceByTime(mStartTime, mEndTime)
        }
    }

}
