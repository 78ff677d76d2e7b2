/*
 * Runs sentence-by-sentence listening practice for one item, asking the view model for its data by
 * the injected id and feeding each result to the full-text view, the player and the
 * single-sentence view. Callbacks from the player switch between the full-text and single-sentence
 * views, toggle translations, and update the "第n/count句" counter and the shown sentence. Settings
 * from the single-sentence view go back to the player.
 */
package com.privetix.lgwietls.activity.study.listen

import android.view.View
import androidx.lifecycle.Observer
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.common.utils.LogUtil
import com.privetix.factory.data.practice.ListenSingleData
import com.privetix.lgwietls.R
import com.privetix.lgwietls.databinding.ActivityListenSentenceBinding
import com.privetix.lgwietls.view.play.ListenFilePlayView
import com.privetix.mvvm.app.ext.initTitle
import android.os.Bundle

/**
 * 逐句练习
 */
class ListenSentenceActivity : BaseActivity<ListenViewModel, ActivityListenSentenceBinding>() {

    // Filled from the intent extra "title" by the ARouter injector
    @JvmField
    var title = ""

    // Filled from the intent extra "id" by the ARouter injector
    @JvmField
    var id: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(this, mViewBind.inTitle.titleToolbar, title)
        mViewBind.listenPlayView.showSingleSentencePlayView()
        mViewBind.listenPlayView.addSentencePlayListener(mPlayListener)
        mViewBind.singleView.addSentencePlaySettingListener(mSettingListener)
        mViewBind.listenTabView.addTabListener(object : ListenTabView.ListenTabListener {
            override fun showListenTip() {
                ListenExplanPop(this@ListenSentenceActivity).showPop(mViewBind.listenTabView)
            }
        })
        //默认展示全文模式
        showWhole()
    }

    /**
     * Requests the practice data for the id taken from the intent.
     */
    override fun initData() {
        mViewModel.getSingleData(id)
    }

    override fun createObserver() {
        // Each result replaces mData, fills the full-text view and the player, and resets the
        // counter to sentence 0. When detail holds sentences, the first one's English and Chinese
        // go into the single-sentence view. The size check keeps get(0) from running on an empty
        // list.
        mViewModel.result.observe(this, Observer {
            mData = it
            mViewBind.contentView.setDataResource(it.detail)
            //第一次默认为零
            mViewBind.listenTabView.getListenSortView().text = "第0/" + mData?.count + "句"
            mViewBind.listenPlayView.setPlaySingleData(it.listen, it.detail)
            LogUtil.logE("ListenSentenceFragment", mData?.detail?.size.toString())
            if (mData?.detail?.size == 0)
                return@Observer
            mData?.detail?.get(0)?.let { detail ->
                mViewBind.singleView.setData(detail.en!!, detail.cn!!)
            }
        })

    }

    private val mPlayListener = object : ListenFilePlayView.SentencePlayListener {
        // Always switches to the full-text view first, then shows the passage or blanks it.
        override fun onSentenceShowEn(isShow: Boolean) {
            showWhole()
            if (isShow) mViewBind.contentView.showPassage() else mViewBind.contentView.showEmpty()
        }

        // Translation visibility is set on both views, so it stays in step when the mode changes.
        override fun onSentenceShowCn(isShow: Boolean) {
            mViewBind.contentView.showTranslate(isShow)
            mViewBind.singleView.showTranslate(isShow)
        }

        // Leaving single mode returns to the full-text view but leaves it blank.
        override fun onSentenceShowSingle(isShow: Boolean) {
            if (isShow) {
                showSingle()
            } else {
                showWhole()
                mViewBind.contentView.showEmpty()
            }
        }

        override fun onSentencePlayModel(model: Int) {

        }

        // sentenceIndex is zero-based, so index 2 shows as "第3/count句"; the single-sentence view
        // then gets that sentence's text.
        override fun onCurrentSentence(sentenceIndex: Int) {
            mViewBind.listenTabView.getListenSortView().text = "第" + (sentenceIndex + 1) + "/" + mData!!.count + "句"
            mData?.detail?.get(sentenceIndex)?.let {
                mViewBind.singleView.setData(it.en!!, it.cn!!)
            }
        }

    }

    /**
     * Passes the loop and pause-time settings from the single-sentence view to the player.
     */
    private val mSettingListener = object : SingleSentenceView.OnSentencePlaySettingListener {
        override fun isLoop(isLoop: Boolean) {
            mViewBind.listenPlayView.setLooper(isLoop)
        }

        override fun stepTime(time: Int) {
            mViewBind.listenPlayView.setPlayPauseTime(time)
        }

    }

    /**
     * showWhole and showSingle keep exactly one of the content and single-sentence views visible.
     */
    private fun showWhole() {
        mViewBind.contentView.visibility = View.VISIBLE
        mViewBind.singleView.visibility = View.GONE
    }

    private fun showSingle() {
        mViewBind.contentView.visibility = View.GONE
        mViewBind.singleView.visibility = View.VISIBLE
    }

    /**
     * Latest result from the view model. It stays null until the first one arrives, and
     * onCurrentSentence requires it to be set.
     */
    private var mData: ListenSingleData? = null
    override fun getLayoutId(): Int = R.layout.activity_listen_sentence
}
