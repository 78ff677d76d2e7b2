/*
 * Lists word packs from mPackInfoLiveData and starts a review with the word ids of the range
 * chosen in an expanded pack. initData asks the view model for page 1, and the observer expands
 * the first pack before handing the list to the adapter. Tapping a pack header toggles that pack
 * and collapses all the others. The start button reads the range view of the first expanded row
 * and opens WordReviewModelActivity with its ids, or shows a tip popup when no ids can be
 * obtained.
 */
package com.privetix.lgwietls.word.review

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.CommonTextTipAndClickPop
import com.privetix.factory.data.word.review.ReviewPackRangeDataBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.databinding.ActivityWordReviewWordbagBinding
import com.privetix.lgwietls.word.content.viewmodel.WordReviewViewModel
import com.privetix.lgwietls.word.review.adpter.ReviewPackAdapter
import com.privetix.lgwietls.word.review.wedgit.ReviewRangeView
import com.privetix.usrcenter.ext.initTitle

/**
 * 词包复习
 */
class WordReviewBagActivity:BaseActivity<WordReviewViewModel,ActivityWordReviewWordbagBinding>() {
    /**
     * Page sent to reviewWordBagIndex; nothing in this class changes it from 1.
     */
    private var page=1
   private val mAdapter by lazy { ReviewPackAdapter() }
    companion object{
        fun show(context: Context){
            val intent= Intent(context,WordReviewBagActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.activity_word_review_wordbag
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar,"词包复习")
        mViewBind.recWordbagList.layoutManager=LinearLayoutManager(this)
        mViewBind.recWordbagList.adapter=mAdapter
        //扩展项目点击管理扩展项的显示和隐藏

        mAdapter.addChildClickViewIds(R.id.layout_wordpack)
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val data=mAdapter.getItem(position)
            when(view.id){
                R.id.layout_wordpack -> {
                    // Only the tapped pack keeps or flips its state; every other pack is
                    // collapsed, so tapping the already expanded pack leaves none expanded.
                    mAdapter.data.forEach {
                        val isExpand=it==data
                        it.setItemExpand(if(isExpand) !it.isItemExpand() else false)
                    }
                }
            }
            // A full refresh, because the tap can change more than one row.
            mAdapter.notifyDataSetChanged()
        }
        mViewBind.btnStartReview.setOnClickListener{
            startReview()
        }
    }

    override fun initData() {
        mViewModel.reviewWordBagIndex(page)
    }

    override fun createObserver() {
        mViewModel.mPackInfoLiveData.observe(this, Observer {
            // A null or empty result is ignored and leaves the current list as it is.
            if(it==null || it.isEmpty())return@Observer
            // The first pack is expanded before setList, so its range view is visible as soon as
            // the list shows.
            it[0].setItemExpand(true)
            mAdapter.setList(it)
        })
    }

    /**
     * 取当前展开的词包中所选范围的单词开始复习
     */
    private fun startReview(){
        for (bean in mAdapter.data) {
            if(!bean.isItemExpand())continue
            // The adapter position is needed to look up the bound ReviewRangeView;
            // getViewByPosition gives null when the row has no bound view, which then ends in the
            // exception path below.
            val index=mAdapter.data.indexOf(bean)
            val view=mAdapter.getViewByPosition(index,R.id.range_view) as? ReviewRangeView
            try{
               // The selected range index picks an entry of bean.list, and that entry's wordsIds
               // are used; a missing view, null list or ids, out-of-range index or failed cast all
               // throw and end in the tip popup.
               val ids= (view?.let { v->
                   val data= bean.list?.get(v.getSelectRange())
                    data as ReviewPackRangeDataBean
                })?.wordsIds?:throw NullPointerException()
                 // An empty id list also shows the tip instead of starting a review.
                 if(ids.isEmpty()||ids.size==0)showUnNeedReview() else
                startReview(ids as ArrayList<String>)
            }catch (e:Exception){
                showUnNeedReview()
            }
            // Only the first expanded pack is used; when no pack is expanded, the button does
            // nothing.
            break

        }
    }

    private fun startReview(id:ArrayList<String>){
       WordReviewModelActivity.show(this,id)
    }

    private fun showUnNeedReview(){
        val pop=CommonTextTipAndClickPop(this)
        pop.setIsShowTipImg(R.mipmap.ic_review_no_word)
        pop.setTitleAndContent("","当前没有可以复习的单词哦！")
        pop.setLeftText("知道了")
        // The right button closes this screen.
        pop.setRightListener("立即学习"){
            finish()
        }
        pop.showPop()
    }
}
