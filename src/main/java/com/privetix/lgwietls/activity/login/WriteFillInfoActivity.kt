/*
 * Runs a three-page profile wizard in a ViewPager: page 0 picks job or grade, page 1 covers exam
 * status, scores and planned exam time, page 2 covers abroad time and country. Stored
 * UserScoreInfo from IdentSPUtil prefills the activity's fields, and those fields seed each
 * fragment's getInstance. The right button copies the current page's fragment values back into the
 * fields and moves to the next page. On the last page it validates everything and hands a new
 * UserScoreInfo to the presenter, and the presenter's success() shows a confirmation pop that
 * closes the screen.
 */
package com.privetix.lgwietls.activity.login

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.viewpager.widget.ViewPager

import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.privetix.common.common.widget.adapter.ViewPagerAdapter
import com.privetix.factory.data.person.UserScoreInfo
import com.privetix.factory.mvp.fillinfo.WriteFillInfoConstruct
import com.privetix.factory.mvp.fillinfo.WriteFillInfoPresenter
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.login.fragment.info.OutCountryAndTimeFragment
import com.privetix.lgwietls.activity.login.fragment.info.TargetScoreAndTimeFragment
import com.privetix.lgwietls.activity.login.fragment.info.UserJobGradeFragment
import com.privetix.lgwietls.activity.login.pop.FillInfoSavePop
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.callback.OnNormalCallBack
import kotlinx.android.synthetic.main.activity_write_fill_info.*

class WriteFillInfoActivity : BaseActivity<WriteFillInfoConstruct.Presenter>(),
    WriteFillInfoConstruct.View {

    companion object {
        fun show(context: Context) {
            context.startActivity(Intent(context, WriteFillInfoActivity::class.java))
        }
    }

    // Page order is list order, so index 0, 1 and 2 match the when branches in the click handler
    // and in setNextStepTv.
    var fragments: MutableList<com.privetix.common.common.app.Fragment> = mutableListOf()

    private lateinit var userJobGradeFragment: UserJobGradeFragment
    private lateinit var tartgetScoreAndTimeFragment: TargetScoreAndTimeFragment
    private lateinit var outCountryAndTimeFragment: OutCountryAndTimeFragment

    // Read once when the activity is constructed; if it is null, every step field keeps its
    // declared default.
    var fillData: UserScoreInfo? = IdentSPUtil.getNewFillScoreInfo()

    // 第一步当前选择的职业/年级
    private var gradeJob = ""
    private var gradeDetail = ""

    // 第二步当前选择的信息
    private var isExamed = "没考过"
    private var lastScore = ""
    private var targetScore = ""
    private var planTime = ""

    // 第三步当前选择的
    private var outTime = ""
    private var outCountry = ""

    override fun initPresenter(): WriteFillInfoConstruct.Presenter {
        return WriteFillInfoPresenter(this)
    }

    // initFragment passes these fields to each getInstance, so they must be filled before
    // initWidget runs.
    override fun initBefore() {
        super.initBefore()
        fillData?.let {
            this.gradeJob = UserScoreInfo.gradeJobIntToString(it.position)
            this.gradeDetail = if (it.grade.isNullOrEmpty()) {
                ""
            } else {
                it.grade
            }
            // With an empty gradeJob the stored isIeltsTest is ignored; otherwise isIeltsTest 0
            // gives "没考过" and any other value gives "考过".
            this.isExamed = if (this.gradeJob.isNullOrEmpty()) {
                this.isExamed
            } else if (it.isIeltsTest == 0) {
                "没考过"
            } else {
                "考过"
            }
            this.lastScore = if (it.lastScore.isNullOrEmpty()) {
                ""
            } else {
                it.lastScore
            }
            this.targetScore = if (it.target.isNullOrEmpty()) {
                ""
            } else {
                it.target
            }
            this.planTime = if (it.planTestTime.isNullOrEmpty()) {
                ""
            } else {
                it.planTestTime
            }

            this.outTime = if (it.abroadTime.isNullOrEmpty()) {
                ""
            } else {
                it.abroadTime!!
            }
            this.outCountry = if (it.abroadCountry.isNullOrEmpty()) {
                ""
            } else {
                it.abroadCountry!!
            }
        }
    }

    override fun initWidget() {
        super.initWidget()

        // A previously saved profile opens with the left button acting as reset; the "我是家长" choice
        // has no further pages, so the right button is hidden.
        if (gradeJob.isNotEmpty()) {
            tv_btn_left.visibility = View.VISIBLE
            tv_btn_left.text = "重置"
            if (gradeJob == "我是家长") {
                tv_btn_right.visibility = View.GONE
            } else {
                tv_btn_right.text = "下一步"
                tv_btn_right.visibility = View.VISIBLE
                tv_btn_right.isEnabled = true
            }
        }

        initFragment()

        // Activity fields change only here, when the right button is pressed, so edits on a page
        // that is left by swiping or the back key are not copied.
        tv_btn_right.setOnClickListener {
            when (viewPager.currentItem) {
                0 -> {
                    gradeJob = userJobGradeFragment.gradeJob
                    gradeDetail = userJobGradeFragment.gradeDetail
                    // The "我是家长" path saves only position 7 and skips pages 1 and 2 and all
                    // validation.
                    if (gradeJob == "我是家长") {
                        val scoreInfo = UserScoreInfo()
                        scoreInfo.position = 7
                        mPresenter.saveFillInfo(scoreInfo)
                    } else {
                        tv_btn_left.text = "上一步"
                        viewPager.currentItem = 1
                    }

                }
                1 -> {
                    isExamed = tartgetScoreAndTimeFragment.isExamed
                    lastScore = tartgetScoreAndTimeFragment.lastScore
                    targetScore = tartgetScoreAndTimeFragment.targetScore
                    planTime = tartgetScoreAndTimeFragment.planTime
                    viewPager.currentItem = 2
                    tv_btn_left.text = "上一步"
                }
                2 -> {
                    outTime = outCountryAndTimeFragment.outTime
                    outCountry = outCountryAndTimeFragment.outCountry

                    // Only the last page validates, and it checks the values gathered from all
                    // three pages.
                    if (checkChooseInfo()) {
                        val scoreInfo = UserScoreInfo()
                        scoreInfo.position = UserScoreInfo.gradeJobStringToInt(gradeJob)
                        scoreInfo.grade = gradeDetail
                        // Only the exact string "考过" maps to 1; any other value, including an
                        // empty one, is sent as 0.
                        scoreInfo.isIeltsTest = if (isExamed == "考过") 1 else 0
                        scoreInfo.lastScore = lastScore
                        scoreInfo.target = targetScore
                        scoreInfo.planTestTime = planTime
                        scoreInfo.abroadTime = outTime
                        scoreInfo.abroadCountry = outCountry
                        mPresenter.saveFillInfo(scoreInfo)
                    }
                }
            }
        }

        // Off the first page this steps back. On the first page it resets every field to its
        // declared default, clears all three fragments and disables the right button until page 0
        // reports a new choice.
        tv_btn_left.setOnClickListener {
            if (viewPager.currentItem != 0) {
                viewPager.currentItem = viewPager.currentItem - 1
            } else {
                gradeJob = ""
                gradeDetail = ""

                isExamed = "没考过"
                lastScore = ""
                targetScore = ""
                planTime = ""

                outTime = ""
                outCountry = ""

                tv_btn_left.visibility = View.GONE
                tv_btn_right.text = "下一步"
                tv_btn_right.visibility = View.VISIBLE
                tv_btn_right.isEnabled = false

                userJobGradeFragment.clearData()
                tartgetScoreAndTimeFragment.clearData()
                outCountryAndTimeFragment.clearData()
            }
        }

        // Leaves without saving anything.
        tv_jump.setOnClickListener {
            finish()
        }
    }

    private fun initFragment() {
        userJobGradeFragment =
            com.privetix.lgwietls.activity.login.fragment.info.UserJobGradeFragment.getInstance(
                gradeJob,
                gradeDetail
            )
        // Each fragment reports through this callback whether its current choice allows moving on;
        // page 0 also switches the button label to "保存" for the parent choice.
        userJobGradeFragment.btnEnabledListener = object : OnNormalCallBack<Boolean> {
            override fun onSuccess(success: Boolean) {
                tv_btn_right.isEnabled = true
                if (userJobGradeFragment.gradeJob == "我是家长") {
                    tv_btn_right.text = "保存"
                } else {
                    tv_btn_right.text = "下一步"
                }

            }

            override fun onFail() {
                tv_btn_right.visibility = View.VISIBLE
                tv_btn_right.isEnabled = false
                tv_btn_right.text = "下一步"
            }
        }

        tartgetScoreAndTimeFragment =
            com.privetix.lgwietls.activity.login.fragment.info.TargetScoreAndTimeFragment.getInstance(
                isExamed,
                lastScore,
                targetScore,
                planTime
            )
        tartgetScoreAndTimeFragment.btnEnabledListener = object : OnNormalCallBack<Boolean> {
            override fun onSuccess(success: Boolean) {
                tv_btn_right.isEnabled = true
            }

            override fun onFail() {
                tv_btn_right.isEnabled = false
            }

        }

        outCountryAndTimeFragment =
            com.privetix.lgwietls.activity.login.fragment.info.OutCountryAndTimeFragment.getInstance(
                outTime,
                outCountry
            )
        // onFail is empty, so this page can enable the right button but never disables it through
        // this callback.
        outCountryAndTimeFragment.btnEnabledListener = object : OnNormalCallBack<Boolean> {
            override fun onSuccess(success: Boolean) {
                tv_btn_right.isEnabled = true
            }

            override fun onFail() {
            }
        }

        fragments.add(userJobGradeFragment)
        fragments.add(tartgetScoreAndTimeFragment)
        fragments.add(outCountryAndTimeFragment)

        // With the limit equal to the page count (3), every fragment stays attached, so its fields
        // can still be read when the right button is pressed on any page.
        viewPager.offscreenPageLimit = fragments.size

        val infoAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        viewPager.adapter = infoAdapter
        // onPageSelected fires for swipes as well as for programmatic currentItem changes, so both
        // kinds of move refresh the counter and the buttons.
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                setTopIndicator(position)
                setNextStepTv(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        // No page-change event fires for the first page, so its counter is set here by hand.
        setTopIndicator(0)
    }

    // Builds the step counter, for example position 1 becomes a bold dark "2" followed by a
    // lighter "/3".
    private fun setTopIndicator(position: Int) {
        tv_fragment_count.text = SpanUtils()
            .append("${position + 1}").setBold()
            .setForegroundColor(ContextCompat.getColor(this, R.color.font_dark_dark))
            .append("/${fragments.size}")
            .setForegroundColor(ContextCompat.getColor(this, R.color.font_dark_light))
            .create()
    }


    // The checks read the activity fields, not the fragments, so they reflect the last values
    // captured by the right button. Page 0 always enables the button, while pages 1 and 2 can only
    // disable it and otherwise leave its previous state.
    private fun setNextStepTv(position: Int) {
        when (position) {
            0 -> {
                tv_btn_left.visibility = View.GONE
                tv_btn_right.isEnabled = true
                tv_btn_right.text = "下一步"
            }
            1 -> {
                tv_btn_left.visibility = View.VISIBLE
                if (targetScore.isEmpty() || planTime.isEmpty()) {
                    tv_btn_right.isEnabled = false
                }
                tv_btn_right.text = "下一步"
            }
            2 -> {
                tv_btn_left.visibility = View.VISIBLE
                // For example, an outTime containing "不准备出国" with an empty outCountry leaves the
                // button as it is, because no country is needed then.
                if ((outCountry.isEmpty() && !outTime.contains("不准备出国")) || outTime.isEmpty()) {
                    tv_btn_right.isEnabled = false
                }
                tv_btn_right.text = "保存"
            }
        }
    }

    // The checks run in a fixed order, and the first failing one shows its toast and returns
    // false. A grade detail is required only for the four student or graduate jobs in the list, so
    // for other jobs an empty detail passes.
    private fun checkChooseInfo(): Boolean {
        when {
            gradeJob.isEmpty() || (mutableListOf(
                "研究生",
                "大学生",
                "高中生",
                "初中生"
            ).contains(gradeJob) && gradeDetail.isEmpty()) -> {
                ToastUtils.showShort("请选择职业/年级")
                return false
            }
            isExamed.isEmpty() -> {
                ToastUtils.showShort("请选择是否考过雅思")
                return false
            }
            isExamed == "考过" && lastScore.isEmpty() -> {
                ToastUtils.showShort("请选择上一次考试的分数")
                return false
            }
            targetScore.isEmpty() -> {
                ToastUtils.showShort("请选择目标分数")
                return false
            }
            planTime.isEmpty() -> {
                ToastUtils.showShort("请选择计划考试时间")
                return false
            }
            outTime.isEmpty() -> {
                ToastUtils.showShort("请选择计划出国时间")
                return false
            }
            // The same "不准备出国" exemption as in setNextStepTv, so the button state and validation
            // agree.
            outCountry.isEmpty() && !outTime.contains("不准备出国") -> {
                ToastUtils.showShort("请选择想去的国家或地区")
                return false
            }
            else -> return true
        }
    }

    // The system back key steps back through the pages and closes the screen only from page 0,
    // without saving.
    override fun onBackPressed() {
        if (viewPager.currentItem >= 1) {
            viewPager.currentItem = viewPager.currentItem - 1
        } else {
            finish()
        }
    }

    // Called after the presenter saves; the activity finishes only when the pop reports success,
    // and onFail leaves it open.
    override fun success() {
        FillInfoSavePop(this, object : OnNormalCallBack<Boolean> {
            override fun onSuccess(success: Boolean) {
                finish()
            }

            override fun onFail() {
            }
        }).showPop()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_write_fill_info
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }
}
