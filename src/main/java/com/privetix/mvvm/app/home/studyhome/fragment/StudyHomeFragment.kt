/*
 * Home study screen. initView wires click handlers and the course list; initData requests data
 * through getHomeData_2, and a reload repeats that request. createObserver reacts to three
 * LiveData streams. homeUIData drives the last-practice strip, an ad popup shown at most once per
 * instance, the course rows and the banner. userExamPlanData chooses between logout, the
 * perfect-info dialog and the exam-plan label, and stores the target that the exam-plan button
 * reads. homeData toggles the two sign-in buttons.
 */
package com.privetix.mvvm.app.home.studyhome.fragment

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.banner.BannerHelper
import com.privetix.base.banner.LGWBannerAdapter
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.BannerBean
import com.privetix.factory.persistence.Account
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.FragmentStudyHomeBinding
import com.privetix.mvvm.app.helper.StudyHomeBannerClickHelper
import com.privetix.mvvm.app.home.mobSignClick
import com.privetix.mvvm.app.home.mobTestPlanClick
import com.privetix.mvvm.app.home.studyhome.adapter.HomeCourseAdapter
import com.privetix.mvvm.app.home.studyhome.ext.initStudyHomeUI
import com.privetix.mvvm.app.home.studyhome.ext.setStudyHomeUI
import com.privetix.mvvm.app.home.studyhome.ext.showFillDialog
import com.privetix.mvvm.app.home.studyhome.ext.toOtherActivity
import com.privetix.mvvm.app.home.studyhome.model.HomeQuestionData
import com.privetix.mvvm.app.home.studyhome.viewmodel.StudyHomeViewModel
import com.privetix.mvvm.app.wedgit.AdPop
import com.youth.banner.Banner

class StudyHomeFragment : BaseFragment<StudyHomeViewModel, FragmentStudyHomeBinding>() {
    /**
     * Created lazily on first access; initStudyHomeUI and setStudyHomeUI in the ext package read
     * it, so it is not private.
     */
    val homeCourseIndexAdapter: HomeCourseAdapter by lazy { HomeCourseAdapter() }
    /**
     * Starts true and is cleared after the first popup payload, so re-emissions of homeUIData
     * after a reload never show the ad again.
     */
    private var mIsShowAdPop = true

    override fun getLayoutId(): Int {
        return R.layout.fragment_study_home
    }

    override fun initView(savedInstanceState: Bundle?) {
        initClick()
        initStudyHomeUI(mViewBind.homeRecyclerCourse)
        // Stays hidden until showLastStudyRecord receives a non-null question.
        mViewBind.layoutLastPractice.visibility = View.GONE
    }

    override fun initData() {
        mViewModel.getHomeData_2()
    }

    /**
     * Repeats the same request, so every observer below runs again with the new data.
     */
    override fun refreshLoadData() {
        initData()
    }

    // 上一次建议内容
    private var userPlanScore = ""
    /**
     * Latest question record from homeUIData; a null value hides the last-practice strip.
     */
    private var homeQuestion: HomeQuestionData? = null

    override fun createObserver() {
        mViewModel.homeUIData.observe(this) {
            //region 显示上次查看的练习内容
            homeQuestion = it.question
            showLastStudyRecord(homeQuestion)
            //endregion

            //region 广告弹窗
            it.popup?.let { pop ->
                if (!TextUtils.isEmpty(pop.endTime)) {
                    // 已过结束时间则不再展示
                    if (System.currentTimeMillis().div(1000) > Integer.parseInt(pop.endTime)) {
                        mIsShowAdPop = false
                    }
                }
                // 展示弹窗
                if (mIsShowAdPop) {
                    AdPop(pop, requireContext()).showPop()
                }
                // Cleared whether or not the popup was shown, so no later emission can show one.
                mIsShowAdPop = false
            }
            //endregion


            //region 展示课程列表
            setStudyHomeUI(it)
            //endregion

            // 设置轮播图
            BannerHelper.dealBanner(mViewBind.homeLoopBanner as Banner<BannerBean, LGWBannerAdapter>, it.banner) { bean: BannerBean?, _ ->
                // 点击的当前轮播图的内容
                if (null == bean) {
                    return@dealBanner
                }
                StudyHomeBannerClickHelper.dealAction(bean.jumpType, bean.appContentId, bean.url)
            }
        }

        mViewModel.userExamPlanData.observe(this) {
            // Reset on every emission so a stale target does not survive. Only the status-1 branch
            // writes it again, and initClick reads it to choose the exam-plan route.
            userPlanScore = ""
            // Code 5 logs out, 0 shows the perfect-info dialog and 1 inspects the plan. Any other
            // code only leaves userPlanScore cleared.
            if (it.code == 5) {
                Account.setLogout()
            } else if (it.code == 0) {
                // 提示完善信息
                showFillDialog()
            } else if (it.code == 1) {
                if (it.data == null) {
                    return@observe
                }

                // Any status other than 1 is treated as an incomplete plan: the dialog is offered
                // and the button gets the plain exam-plan label.
                if (it.data!!.status != 1) {
                    // 展示弹窗
                    showFillDialog()
                    // 按钮文本为 考试计划
                    mViewBind.includeTitle.homeExamPlan.text = "考试计划"
                } else {
                    // 展示上次的建议目标
                    it.data?.data?.target?.let { target ->
                        userPlanScore = target
                    }

                    //展示 今日学习任务提醒
                    showStudyTaskPop()

                    // The label prefers the target: a target of 7 shows 目标分数为7分, and an empty or
                    // null target falls back to the career text.
                    it.data?.data?.let { it1 ->
                        mViewBind.includeTitle.homeExamPlan.text =
                            if (TextUtils.isEmpty(it1.target)) it1.career else "目标分数为${it1.target}分"
                    }

                }
            }
        }

        // 获取用户签到情况
        mViewModel.homeData.observe(this) {
            // Only the exact string "1" counts as signed; any other value, including null, shows
            // the sign button instead.
            if (it.isSign == "1") {
                mViewBind.includeTitle.homeUserSign.visibility = View.GONE
                mViewBind.includeTitle.homeUserSigned.visibility = View.VISIBLE
            } else {
                mViewBind.includeTitle.homeUserSign.visibility = View.VISIBLE
                mViewBind.includeTitle.homeUserSigned.visibility = View.GONE
            }
        }
    }



    private fun initClick() {
        mViewBind.includeTitle.homeExamPlan.setOnClickListener {
            mobTestPlanClick()
            // Empty means no plan target was recorded, so the plain plan screen opens. Otherwise
            // the target goes as the content extra to the suggestion route.
            if (TextUtils.isEmpty(userPlanScore)) {
                toOtherActivity("/app/activity/examPlan")
            } else {
                ARouter.getInstance()
                    .build("/app/activity/examPlan/suggestion")
                    .withString("content", userPlanScore)
                    .navigation()
            }
        }

        // activity_sign 签到
        with(mViewBind.includeTitle) {
            // Both buttons log the same event and open the same route; only their visibility
            // differs.
            homeUserSign.setOnClickListener {
                mobSignClick()
                toOtherActivity("/app/activity/sign")
            }
            homeUserSigned.setOnClickListener {
                mobSignClick()
                toOtherActivity("/app/activity/sign")
            }
        }
    }

    /**
     * 今日学习任务弹窗
     */
    private fun showStudyTaskPop() {
        if (IdentSPUtil.isShowTaskPop()) {
            StudyTaskTipPop(requireContext()).showPop()
        }
    }

    /**
     * 展示上次学习的内容
     */
    private fun showLastStudyRecord(data: HomeQuestionData?) {
        // A null record hides the strip and installs no click listener.
        if (data == null) {
            // 如果没有要隐藏
            mViewBind.layoutLastPractice.visibility = View.GONE
            return
        }
        mViewBind.layoutLastPractice.visibility = View.VISIBLE
        mViewBind.tvLastPractice.text =
            "【${PracticeConstant.getPracticeName(data.typeid)}】${data.nameLong}"
        mViewBind.layoutLastPractice.setOnClickListener {
            // Precedence is continue==1 → 4, else isCheck==1 → 3, else 1. A record with both flags
            // set therefore resumes the exam rather than showing the analysis.
            val type = if (data.`continue` == 1) {
                // 继续考试
                4
            } else if (data.isCheck == 1) {
                // 查看解析
                3
            } else {
                // 再练一次
                1
            }

            // A typeid matching no branch does nothing on click. Writing sends no type extra, and
            // reading passes catId rather than content_id as the id.
            when (data.typeid) {
                PracticeConstant.PRACTICE_TYPE_LISTEN -> {
                    ARouter.getInstance()
                        .build("/app/practice/listen")
                        .withString("title", data.name)
                        .withString("id", data.content_id)
                        .withInt("type", type)
                        .navigation()
                }
                PracticeConstant.PRACTICE_TYPE_SPEAKING -> {
                    ARouter.getInstance()
                        .build("/app/practice/spoken")
                        .withString("title", data.name)
                        .withString("id", data.content_id)
                        .withInt("type", type)
                        .withBoolean("flag", false)
                        .navigation()
                }
                PracticeConstant.PRACTICE_TYPE_READING -> {
                    ARouter.getInstance()
                        .build("/app/practice/read")
                        .withString("title", data.name)
                        .withString("id", data.catId)
                        .withInt("type", type)
                        .navigation()
                }
                PracticeConstant.PRACTICE_TYPE_WRITING -> {
                    ARouter.getInstance()
                        .build("/study/practice/write")
                        .withString("title", data.name)
                        .withString("id", data.content_id)
                        .navigation()
                }
            }
        }
    }
}
