/*
 * Plays one listening item and lets the user move to its neighbours. The id is requested through
 * ListenBookViewModel, and each observed ListenBookModel resets the player and the title. The
 * article stays hidden until the item counts as complete, either from the server flag or from the
 * first playback end. Previous and next replace id and request again.
 */
package com.privetix.usrcenter.listen

import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.CommonTextTipAndClickPop
import com.privetix.base.view.CommonTipPop
import com.privetix.common.helper.AppHelper
import com.privetix.common.utils.CopyUtil
import com.privetix.common.utils.JsonUtil
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.usrcenter.R
import com.privetix.usrcenter.databinding.ActivityListenBookPlayBinding
import com.privetix.usrcenter.ext.initCenterTitle
import com.privetix.usrcenter.model.ListenBookModel
import com.privetix.usrcenter.viewmodel.ListenBookViewModel

class ListenBookPlayActivity : BaseActivity<ListenBookViewModel,ActivityListenBookPlayBinding>() {

   /**
    * Filled from the "id" intent extra by the ARouter injector. It is overwritten whenever the
    * user moves to the previous or next item.
    */
   @JvmField
   var id: String = ""

    private var mBookData: ListenBookModel?=null

    private var mIsExpand=false

    /**
     * True once the current item counts as heard. It gates the article toggle and limits the
     * completion report to one per load.
     */
    private var mIsPlayComplete=false

    override fun getLayoutId(): Int =R.layout.activity_listen_book_play

    override fun initView(savedInstanceState: Bundle?) {
        initCenterTitle(this, mViewBind.inTitle.centerTitleToolbar, "听力教材")
        mViewBind.inTitle.centerTitleIvRight.setImageResource(R.mipmap.ic_listen_saomiao)
        mViewBind.inTitle.centerTitleIvRight.setOnClickListener {
            ARouter.getInstance().build("/user/center/listenBook/Scan")
                .navigation()
        }
        mViewBind.txtExpend.setOnClickListener {
            // Until playback completes the article cannot be opened: the click is ignored and the
            // toggle state is left unchanged.
            if (!mIsPlayComplete){
                return@setOnClickListener
            }
            mIsExpand=!mIsExpand
            if (mIsExpand && mBookData!=null){
                mViewBind.webContent.text=mBookData!!.article
                mViewBind.txtExpend.text="收起"
            }else if (mBookData!=null){
                mViewBind.webContent.text=""
                mViewBind.txtExpend.text="展开"
            }

        }

        mViewBind.listenPlayView.addPreClick{
            playPre()
        }

        mViewBind.listenPlayView.addNextClick{
            playNext()
        }

        mViewBind.listenPlayView.addPlayCallBack(object :ListBookPlayView.PlayListenCallBack{
            override fun onComplete() {
                // The view calls back on every completion, so this guard sends the completion
                // request only the first time for the loaded item.
                if (!mIsPlayComplete){
                    mIsPlayComplete=true
                    mViewModel.listenPlayComplete(id)
                }
            }
        })

    }

    override fun initData() {
        getListenDataSource(id)

        val homeAdInfo=IdentSPUtil.getHomeAdInfo()
        try {
            // With no stored ad info the banner keeps its layout defaults. Any exception while
            // reading the JSON is caught so the screen still opens.
            if (TextUtils.isEmpty(homeAdInfo)){
                return
            }
            mViewBind.banner.txtActiveName.text= JsonUtil.getStringValue(homeAdInfo,"title")
            mViewBind.banner.btnView.setOnClickListener {
                CopyUtil.copyText(this, JsonUtil.getStringValue(homeAdInfo,"remark"))
                CommonTextTipAndClickPop(this)
                    .setLeftText("再想想")
                    .setTitleAndContent(
                        "",
                        "已复制微信号，是否去微信添加？"
                    )
                    .setTextColor(R.color.font_dark_dark, R.color.gray_666666, R.color.gray_aaa, R.color.colorAccent)
                    .setRightListener("马上去") {
                        AppHelper.openWeChat(this)
                    }
                    .showPop()
            }
        }catch (e:Exception){

        }

    }

    override fun createObserver() {
        mViewModel.mBookResult.observe(this){
            mBookData=it
            // A complete value of 1 means the item was already finished, so the article shows at
            // once.
            mIsPlayComplete = it.complete==1
            if (!mIsPlayComplete){
                mViewBind.webContent.text="听力播放完毕后，方可查看原文"
            }else{
                mViewBind.webContent.text=it.article
            }
            // The old track is paused and released before the new URL is set, so it is stopped
            // before the next item loads.
            mViewBind.listenPlayView.pause()
            mViewBind.listenPlayView.release()
            mViewBind.listenPlayView.setUrl("https://media-site.example"+it.file)
            if (TextUtils.isEmpty(it.name)){
                return@observe
            }
            // Keeps the part from the first 【 onward: "Unit 3【Part A】" gives "【Part A】". A name
            // without 【 is shown whole.
            val splitList=it.name.split("【")
            if (splitList.size>1){
                mViewBind.inTitle.centerTvTitle.text="【"+splitList[1]
            }else{
                mViewBind.inTitle.centerTvTitle.text=it.name
            }

        }
    }

    private fun playNext() {
        if (mBookData==null){
            return
        }
        // A nextId of 0 marks the last item, so a tip is shown instead of a request.
        if (mBookData!!.nextId==0){
            CommonTipPop(this,"已经是最后一题了").showPop()
        }else{
            id=mBookData!!.nextId.toString()
            getListenDataSource(id)
        }
    }

    private fun playPre() {
        if (mBookData==null){
            return
        }
        if (mBookData!!.prevId==0){
            CommonTipPop(this,"已经是第一题了").showPop()
        }else{
            id=mBookData!!.prevId.toString()
            getListenDataSource(id)
        }
    }

    private fun getListenDataSource(id: String) {
        // Reset before the request so the article stays locked until the new result sets its own
        // completion state.
        this.mIsPlayComplete=false
        mViewModel.getListenPlay(id)
    }

    override fun onDetachedFromWindow() {
        mViewBind.listenPlayView.release()
        super.onDetachedFromWindow()
    }
}
