/*
 * Shows study-preparation advice for a target IELTS score and a list of recommended items. The
 * score comes from the field set by the ARouter injector and is formatted into a fixed advice
 * text. initData requests the user's exam plan, and the observer registered in createObserver
 * passes the returned hotactive list to the adapter that initView attached to the RecyclerView.
 * The reset button opens the exam-plan details route.
 */
package com.privetix.lgwietls.activity.login

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.lgwietls.R
import com.privetix.lgwietls.databinding.ActivityPreparatiomSuggestionsBinding
import com.privetix.mvvm.app.ext.initTitle
import com.privetix.mvvm.app.home.studyhome.adapter.HotActiveAdapter
import com.privetix.mvvm.app.home.studyhome.viewmodel.StudyHomeViewModel

class PreparationSuggestionsActivity : BaseActivity<StudyHomeViewModel, ActivityPreparatiomSuggestionsBinding>() {

    /***
     * 分数
     */
    @JvmField
    var score: String = "0"


    override fun getLayoutId(): Int = R.layout.activity_preparatiom_suggestions

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(this, mViewBind.inTitle.titleToolbar, "备考建议")
        // Any text containing 确定 is treated as no score and shown as 0.
        if(score.contains("确定")){
            score = "0"
        }
        // The score fills the single %s in tipCotent, so "6.5" reads as a target of 6.5.
        mViewBind.tvContent.text =  String.format(tipCotent,score)
        mViewBind.tvReset.setOnClickListener {
            ARouter.getInstance().build("/app/activity/examPlanDetails").navigation()
        }

        mViewBind.rvRecommend.layoutManager = LinearLayoutManager(this)
        mViewBind.rvRecommend.adapter = mAdapter
    }

    override fun initData() {
        mViewModel.getUserExamPlan()
    }


    /**
     * Lazy, so initView and the observer both use the one instance created on first access.
     */
    private val mAdapter: HotActiveAdapter by lazy { HotActiveAdapter() }

    private val tipCotent = "烤鸭你好，你希望通过接下来的学习达到雅思%s分的目标，建议每天使用星河雅思在线刷题至少4个小时进行备考。\n" +
            "听力口语每天刷题各一小时，不断积累和提高自己的听力水平和口语表达能力；\n" +
            "阅读写作每天刷题各一小时，通过每天阅读各类文章并不断练习写作，可以有助于提升这两方面的能力。\n" +
            "雅思考试中词汇量的积累至关重要，每天花半小时去背诵单词，并进行相关练习，可以有效提升自己的词汇量。\n" +
            "使用星河雅思在线刷题、参加星河训练营进行专项突破助你达到目标！\n" +
            "千里之行，始于足下！加油冲鸭！"

    @SuppressLint("StringFormatInvalid")
    override fun createObserver() {
        mViewModel.userExamPlanData.observe(this) {
            // The !! throws a NullPointerException if a response arrives without data.
            mAdapter.setNewInstance(it.data!!.hotactive)
        }
    }


}
