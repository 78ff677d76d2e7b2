/*
 * Shows the question rows of one spoken topic and routes taps to the practice screen. The extras
 * id, "type" (the part), "flag" (the topic name) and "from" (a tag) are injected first. initView
 * uses them for the toolbar and header, initData loads the rows for id and part, and the observer
 * hands the rows to the adapter. Row taps and the practice button both route with a row's id plus
 * the topic name as title. The high-score button opens a popup whose click opens the consult page.
 */
package com.privetix.mvvm.app.practice.spoken

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.SimplePopUpCallBack
import com.privetix.common.helper.AppHelper
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.ActivitySpokenTopicIndexBinding
import com.privetix.mvvm.app.ext.initTitle
import com.privetix.mvvm.app.practice.adapter.SpokenOralTopicAdapter
import com.privetix.mvvm.app.practice.viewmodel.SpokenViewModel
import com.privetix.mvvm.app.wedgit.SpokenHighScorePop

class SpokenTopicListActivity :BaseActivity<SpokenViewModel,ActivitySpokenTopicIndexBinding>(){

    @JvmField
    @Autowired(name = "from")
    var topicTag: Int = 0

    @JvmField
    @Autowired
    var id: String = ""

    @JvmField
    @Autowired(name = "type")
    var topicPart: String = ""

    @JvmField
    @Autowired(name = "flag")
    var topicName: String = ""

    /**
     * lazy builds the adapter on first use, which is in initView when it is attached to the list.
     */
    private val mAdapter by lazy { SpokenOralTopicAdapter() }

    override fun getLayoutId()=R.layout.activity_spoken_topic_index

    override fun initView(savedInstanceState: Bundle?) {
        // Only the exact string "1" gives the Part1 title. Every other value, empty included,
        // shows Part2&3.
        initTitle(mViewBind.includeTitle.titleToolbar, if (topicPart=="1"){"Part1"}else{"Part2&3"})
        mViewBind.tvTopicName.text = topicName
        // Only a topicTag of 0 shows the new tag; any other number shows the past tag.
        mViewBind.ivTag.setImageResource(if (topicTag == 0) { R.mipmap.ic_spoken_tag_new } else { R.mipmap.ic_spoken_tag_past })
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter=mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val datum = mAdapter.getItem(position)
            // Rows of any other item type ignore taps.
            if (datum.itemType == 2) {
                ARouter.getInstance().build("/study/practice/spoken/topic/practice")
                    .withString("id", datum.id).withString("title", topicName).navigation()
            }
        }

        mViewBind.txtHighScore.setOnClickListener {
            SpokenHighScorePop(2,this).addCallBack(object :SimplePopUpCallBack{
                override fun onClick() {
                    AppHelper.goToMiniProgramConsult(this@SpokenTopicListActivity)
                }

                override fun onDismiss() {

                }

            }).showPop()
        }
        // For part "1" this uses item 0, otherwise item 1. Taps before the adapter holds that many
        // rows do nothing.
        mViewBind.txtPratice.setOnClickListener {
            val datum = mAdapter.data.getOrNull(if (topicPart.equals("1")){0}else{1}) ?: return@setOnClickListener
            ARouter.getInstance().build("/study/practice/spoken/topic/practice")
                .withString("id",datum.id).withString("title", topicName).navigation()
        }
    }

    override fun initData() {
        // Both arguments come from the intent and stay empty strings if the extras were missing.
        mViewModel.getSpokenTopic(id,topicPart)
    }

    override fun createObserver() {
        mViewModel.topicPart1BaseModel.observe(this){
            // toMutableList hands the adapter its own copy, replacing all earlier rows.
            mAdapter.setNewInstance(it.toMutableList())
        }
    }

}
