/*
 * Loads one passage by contentId through ListenViewModel and renders it when the result arrives.
 * initView makes the request. The observer posts the listening part on RxBus under a fixed tag,
 * then fills and shows the passage view. If the first sentence has a start time, it asks the host
 * ListenActivity to open its single-play popup.
 */
package com.privetix.lgwietls.activity.study.reading

import android.os.Bundle
import android.text.TextUtils

import com.blankj.rxbus.RxBus
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.study.listen.ListenActivity
import com.privetix.lgwietls.activity.study.listen.ListenViewModel
import com.privetix.lgwietls.databinding.FragmentOriginalpassageBinding

class OriginalPassageFragment():BaseFragment<ListenViewModel,FragmentOriginalpassageBinding>() {

    constructor(contentId: String) : this() {
        arguments = Bundle().apply { putString("contentId", contentId) }
    }

    // Kept in the arguments, so a fragment the system makes again keeps it.
    val contentId: String get() = requireArguments().getString("contentId", "")

    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.getSingleData(contentId)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.result.observe(this) { listenData ->
            RxBus.getDefault().post(listenData.listen,"FRESH_QUESTION_DOWNLOAD_LISTEN_FILE")
            mViewBind.passageView.setDataResource(listenData.detail)
            mViewBind.passageView.showPassage()
            // An empty detail list, or a host that is not a ListenActivity, throws here; the
            // exception is printed and the passage stays on screen without the popup.
            try {
                val sentenceDetail = listenData.detail[0]
                if (!TextUtils.isEmpty(sentenceDetail.start_time)){
                    (activity as ListenActivity).showListenSinglePop()
                }
            }catch (e:Exception){
                e.printStackTrace()
            }
        }

    }

    fun showTranslate(isShow: Boolean) {
        mViewBind.passageView.showTranslate(isShow)
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_originalpassage
    }

}
