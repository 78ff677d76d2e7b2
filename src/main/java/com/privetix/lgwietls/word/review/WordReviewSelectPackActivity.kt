/*
 * Shows review progress and offers three ways to review. initData calls initReviewData, and the
 * observer stores the returned ReviewPackBean and shows its counts. The progress row opens mode
 * selection with the stored word ids. The time and pack rows open their screens and close this
 * one.
 */
package com.privetix.lgwietls.word.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.factory.data.word.review.ReviewPackBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.databinding.ActivityWordReviewSelectPackBinding
import com.privetix.lgwietls.word.content.viewmodel.WordReviewViewModel
import com.privetix.usrcenter.ext.initTitle

/***
 * 强化复习：显示复习进度并选择复习方式
 */
class WordReviewSelectPackActivity: BaseActivity<WordReviewViewModel, ActivityWordReviewSelectPackBinding>() {
    /**
     * Null until the observer delivers data; taps on the progress row before that do nothing.
     */
    private var mReviewBaseData:ReviewPackBean?=null
    companion object{
        fun show(context: Context){
            val intent= Intent(context,WordReviewSelectPackActivity::class.java)
            context.startActivity(intent)
        }
    }
   

    override fun getLayoutId(): Int {
        return R.layout.activity_word_review_select_pack
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar,"强化复习")
        mViewBind.layoutReviewProcess.setOnClickListener {
            mReviewBaseData?.apply {
                // The cast expects wordsId to be an ArrayList, as WordReviewModelActivity.show
                // requires.
                val ids=wordsId as ArrayList<String>
                WordReviewModelActivity.show(this@WordReviewSelectPackActivity,ids)
            }
        }
        //进入时间分开复习
        mViewBind.layoutReviewModelTime.setOnClickListener {
            WordReviewTimeActivity.show(this@WordReviewSelectPackActivity)
            // This screen is closed, so going back from the time screen does not return here.
            finish()
        }

        mViewBind.layoutReviewModelBag.setOnClickListener {
            WordReviewBagActivity.show(this)
            finish()
        }
    }

    override fun initData() {
        mViewModel.initReviewData()
    }

    override fun createObserver() {
       mViewModel.mInitReviewLiveData.observe(this, {
           setUI(it.info)
       })
    }

    private fun setUI(data:ReviewPackBean){
        mReviewBaseData=data
        data?.apply {
            // With allNum 20 and doNum 5, this shows "需要复习:20 ｜ 已复习:5".
            mViewBind.tvReviewProcess.text="需要复习:$allNum ｜ 已复习:$doNum"
        }
    }
}
