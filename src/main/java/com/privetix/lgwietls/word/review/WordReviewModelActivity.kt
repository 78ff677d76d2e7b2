/*
 * Lets the user choose one of four review modes for a list of word ids received through the "ids"
 * extra. Each mode row maps to one ReviewConstant type, and startReview passes that type and the
 * ids to WordActiveReviewActivity, then closes this screen.
 */
package com.privetix.lgwietls.word.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.lgwietls.R
import com.privetix.lgwietls.databinding.ActivityWordReviewSelectModelBinding
import com.privetix.lgwietls.word.review.ReviewConstant.REVIEW_TYPE_EN_TO_ZH
import com.privetix.lgwietls.word.review.ReviewConstant.REVIEW_TYPE_LISTEN
import com.privetix.lgwietls.word.review.ReviewConstant.REVIEW_TYPE_WRITE
import com.privetix.lgwietls.word.review.ReviewConstant.REVIEW_TYPE_ZH_TO_EN
import com.privetix.usrcenter.ext.initTitle

/**
 * 选择复习模式
 */
class WordReviewModelActivity:BaseActivity<BaseViewModel,ActivityWordReviewSelectModelBinding>() {
 private var mIds:ArrayList<String>?=null
    companion object{
       fun show(context: Context,ids:ArrayList<String>){
           val intent= Intent(context,WordReviewModelActivity::class.java)
          // The key must match the one read in initView.
          intent.putStringArrayListExtra("ids",ids)
           context.startActivity(intent)
       }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_word_review_select_model
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar,"模式选择")
        // Stays null when the caller put no "ids" extra.
        mIds=intent.getStringArrayListExtra("ids")
        mViewBind.llEnToZh.setOnClickListener {
            startReview(REVIEW_TYPE_EN_TO_ZH)
        }
        mViewBind.llZhToEn.setOnClickListener {
            startReview(REVIEW_TYPE_ZH_TO_EN)
        }
        mViewBind.llWrite.setOnClickListener {
            startReview(REVIEW_TYPE_WRITE)
        }
        mViewBind.llListen.setOnClickListener {
            startReview(REVIEW_TYPE_LISTEN)
        }

    }

    override fun initData() {
    }

    override fun createObserver() {
    }
    /**
     * 按所选模式开始复习并关闭当前页
     */
    private fun startReview(type:Int){
        // Without ids, no review starts, but the screen still closes.
        mIds?.let {
            WordActiveReviewActivity.show(this,type,it)
        }
        finish()
    }
}
