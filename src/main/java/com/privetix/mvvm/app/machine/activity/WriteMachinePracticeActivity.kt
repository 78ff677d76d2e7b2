/*
 * Screen for one writing practice item, with a question page and an answer page in a tabbed pager.
 * initData asks the view model for the detail by id. Both the detail observer and the fragment
 * view callback call showDetail, which acts only once the detail is stored and both pages have
 * views, so whichever happens last fills the pages. Save writes the typed answer to a local
 * preferences store keyed by id. Commit and delete go through the view model, and each success
 * refetches the detail, which switches the buttons between the editable and read-only states.
 */
package com.privetix.mvvm.app.machine.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.blankj.utilcode.util.ToastUtils
import com.privetix.base.ext.initTab
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.CommonTipPop
import com.privetix.common.utils.SPUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.ActivityWriteMachinePracticeBinding
import com.privetix.mvvm.app.ext.initTitle
import com.privetix.mvvm.app.machine.model.WriteMachineModel
import com.privetix.mvvm.app.machine.viewmodel.WriteMachineViewModel

/**
 * @description: 作文机练习：题目和作答两页。未提交时可存草稿（存在本机）和提交，提交后作答只读，可删除重做。
 */
@Route(path = "/study/practice/writeMachine/detail")
class WriteMachinePracticeActivity : BaseActivity<WriteMachineViewModel, ActivityWriteMachinePracticeBinding>() {

    /**
     * Filled from the "id", "title" (Task1 / Task2) and "content" (the question) extras by
     * WriteMachinePracticeActivity$$ARouter$$Autowired.
     */
    @JvmField
    @Autowired
    var id: String = ""

    @JvmField
    @Autowired
    var title: String = ""

    @JvmField
    @Autowired
    var content: String = ""

    /**
     * Reuses a fragment the manager already holds, such as one restored after recreation, so the
     * pager and showDetail use the same instance. A new fragment is created only when none is
     * found.
     */
    private val questionFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<WMachineQuestionFragment>().firstOrNull() ?: WMachineQuestionFragment()
    }
    private val answerFragment by lazy {
        supportFragmentManager.fragments.filterIsInstance<WMachineAnswerFragment>().firstOrNull() ?: WMachineAnswerFragment()
    }

    /**
     * The last detail; it is shown once both pages have their views.
     */
    private var mDetail: WriteMachineModel? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_write_machine_practice
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.titleToolbar, title)
        // The pages build their views only when the pager lays them out, which may be after the
        // detail has arrived.
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            // Fires for any fragment view of this manager. showDetail returns early until both
            // page views exist.
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                showDetail()
            }
        }, false)
        initTab(mViewBind.tabLayout, mViewBind.viewpager, arrayListOf("题目", "作答"), arrayListOf<Fragment>(questionFragment, answerFragment))
        mViewBind.txtSaveDaft.setOnClickListener {
            // Stores the text as it is, even when empty, and overwrites any earlier draft for this
            // id.
            getDraft().put(id, answerFragment.getAnswerView().getInputAnswer())
            CommonTipPop(this, "草稿已保存").showPop()
        }
        mViewBind.txtCommit.setOnClickListener {
            val answer = answerFragment.getAnswerView().getInputAnswer()
            // Whitespace-only text counts as empty, so a blank essay is never sent.
            if (TextUtils.isEmpty(answer.trim())) {
                ToastUtils.showShort("请先输入作文内容")
            } else {
                mViewModel.commitAnswer(id, answer)
            }
        }
        mViewBind.txtDelete.setOnClickListener {
            mViewModel.deleteAnswer(id)
        }
    }

    override fun createObserver() {
        mViewModel.writeDetailData.observe(this) {
            mDetail = it.data
            showDetail()
        }
        mViewModel.commitResultData.observe(this) {
            // Code 1 is the success value, checked the same way by the commit and delete
            // observers.
            if (it.code == 1) {
                // The committed answer replaces the draft.
                getDraft().put(id, "")
                CommonTipPop(this, "提交成功").showPop()
                // The refetched detail now carries user_answer, so showDetail shows it read-only
                // and hides save and commit.
                mViewModel.getDetail(id)
            } else {
                ToastUtils.showShort(it.message)
            }
        }
        mViewModel.deleteResultData.observe(this) {
            if (it.code == 1) {
                // Resets the answer page before the refetch. The refetched detail has no user
                // answer, so showDetail brings back a stored draft, which after a commit is the
                // empty string and is skipped.
                answerFragment.getAnswerView().practiceAgain()
                CommonTipPop(this, "删除成功").showPop()
                mViewModel.getDetail(id)
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    override fun initData() {
        mViewModel.getDetail(id)
    }

    /**
     * A committed answer is shown read-only with only the delete button; otherwise the saved
     * draft is put back for editing, with the save and commit buttons.
     */
    private fun showDetail() {
        // Nothing is shown until the first detail has arrived.
        val data = mDetail ?: return
        if (questionFragment.view == null || answerFragment.view == null) return
        // An empty question from the server falls back to the content extra the screen was opened
        // with.
        questionFragment.setQuestionEssay(if (TextUtils.isEmpty(data.question)) content else data.question)
        val answerView = answerFragment.getAnswerView()
        if (!TextUtils.isEmpty(data.user_answer)) {
            answerView.setAnswer(data.user_answer)
            mViewBind.txtSaveDaft.visibility = View.GONE
            mViewBind.txtCommit.visibility = View.GONE
            mViewBind.txtDelete.visibility = View.VISIBLE
        } else {
            // An empty stored value, as left after a commit, counts as no draft, and the page
            // keeps its current text.
            val draft = getDraft().getString(id)
            if (!TextUtils.isEmpty(draft)) {
                answerView.setRecord(draft)
            }
            mViewBind.txtSaveDaft.visibility = View.VISIBLE
            mViewBind.txtCommit.visibility = View.VISIBLE
            mViewBind.txtDelete.visibility = View.GONE
        }
    }

    /**
     * All drafts share one preferences store named write_machine_draft, keyed by item id.
     */
    private fun getDraft(): SPUtil = SPUtil.getInstance("write_machine_draft")
}
