/*
 * Shows one spoken-practice question with the learner's recording and a list of answers, and lets
 * the learner step between questions, record, publish, delete and like answers. The first load
 * uses the routed id, and every detail the ViewModel delivers replaces mData and id and redraws
 * the screen through dealUI. A recording passes from startRecord through the upload request to the
 * uploadResult observer, which commits it under the current id. The commit and delete observers
 * then reload that id. mIsPublic is shared between the record callback and the upload observer, so
 * the commit uses the choice made with the latest recording.
 */
package com.privetix.mvvm.app.practice.spoken

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.blankj.utilcode.util.ToastUtils
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.CommonTipPop
import com.privetix.common.helper.AppHelper
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.ActivitySpokenTopicPracticeBinding
import com.privetix.mvvm.app.ext.initTitle
import com.privetix.mvvm.app.practice.model.SpokenTopicDetailModel
import com.privetix.mvvm.app.practice.model.UserAnswer
import com.privetix.mvvm.app.practice.spoken.view.SpokenTopicAnswerView
import com.privetix.mvvm.app.practice.viewmodel.SpokenViewModel
import com.privetix.mvvm.app.wedgit.record.AudioRecordPop

class SpokenTopicPracticeActivity : BaseActivity<SpokenViewModel, ActivitySpokenTopicPracticeBinding>() {
    /**
     * Public choice made in the record popup, read when the matching upload result arrives.
     */
    private var mIsPublic=false
    /**
     * Latest question detail; it stays null until the first load, so the navigation buttons do
     * nothing before then.
     */
    private var mData:SpokenTopicDetailModel?=null
    @JvmField
    @Autowired
     var title: String = ""

    @JvmField
    @Autowired
     var id: String = ""

    /**
     * Position from the detail's now field, shown as index/count, for example 3/20.
     */
    var index: Int = 1

    private var mLocalAudioPath: String?=null

    /**
     * Kept so the upload observer can dismiss the popup once the file is stored.
     */
    private var mRecordPop:AudioRecordPop?=null
    override fun getLayoutId(): Int {
        return R.layout.activity_spoken_topic_practice
    }

    override fun initView(savedInstanceState: Bundle?) {
       initTitle(this,mViewBind.includeTitle.titleToolbar,title)
        mViewBind.btnPreQuestion.setOnClickListener {
            if(mData!=null){
                // An empty prev shows a toast; a prev of "0" has already disabled the button in
                // dealUI.
                if(TextUtils.isEmpty(mData?.prev)){
                    ToastUtils.showShort("已经第一题了")
                }else{
                    // Stays disabled until the next detail arrives and the observer re-enables it,
                    // so rapid taps send one request.
                    mViewBind.btnPreQuestion.isEnabled = false
                    mViewModel.getSpokenTopicDetail(mData!!.prev)
                }
            }
        }
        mViewBind.btnNextQuestion.setOnClickListener {
            if(mData!=null){
                if(TextUtils.isEmpty(mData?.next)){
                    ToastUtils.showShort("已经最后一题了")
                }else{
                    mViewBind.btnNextQuestion.isEnabled = false
                    mViewModel.getSpokenTopicDetail(mData!!.next)
                }
            }
        }
        mViewBind.btnRecord.setOnClickListener {
            startRecord()
        }
        // The practice view's own record trigger takes the same path as the record button.
        mViewBind.practiceView.addStartRecordListener {
            startRecord()
        }
        mViewBind.otherAnswerView.mItemAudioClickCallBack = object :SpokenTopicAnswerView.ItemAudioClickCallBack{
            override fun clickLike(position: Int, id: String,type:Int) {
                mViewModel.addLike(id,type)
            }

        }
        mViewBind.practiceView.addAudioPublicStateListener { button, isPublic ->
            val data=mData?.userAnswer
            if(data!=null){
                // an answer that is already public is not published again
                if(data.status==1&&isPublic){
                    return@addAudioPublicStateListener
                }
                // Sends the new state for the learner's own answer id; nothing is sent while the
                // question has no answer.
                mViewModel.changeSpokenAnswerState(data.id,isPublic)
            }
        }
        mViewBind.imageAd.setOnClickListener {
            AppHelper.goToMiniProgramConsult(this)
        }
    }

    override fun initData() {
        mViewModel.getSpokenTopicDetail(id)
    }

    override fun createObserver() {
        mViewModel.mTopicDetailMode.observe(this, {
            mData=it
            // Answers are committed and reloaded under the question shown.
            id = it.data.id
            mViewBind.btnNextQuestion.isEnabled = true
            mViewBind.btnPreQuestion.isEnabled = true
            dealUI(it)
        })
        mViewModel.commitResult.observe(this,{
            // Reloads the current question so the new answer and its list entry appear.
            mViewModel.getSpokenTopicDetail(id)
        })
        mViewModel.delteResult.observe(this,{
            mViewModel.getSpokenTopicDetail(id)
        })
        mViewModel.uploadResult.observe(this,{
            // Only code 1 commits; any other code leaves the popup open and nothing is committed.
            if (it.code==1){
                mViewModel.commitSpoken(id,it.file,mIsPublic)
                mRecordPop?.dismiss()
            }
        })
    }

    private fun dealUI(data:SpokenTopicDetailModel){
        index = data.now
        data.data.question?.let {
            mViewBind.practiceView.setEssay(it,data.data.audio)
        }

        mViewBind.txtQuestionSort.text = "$index/${data.count}"
        // A neighbour of "0" means none exists, so that button is disabled.
        mViewBind.btnPreQuestion.isEnabled=!TextUtils.equals(data.prev,"0")
        mViewBind.btnNextQuestion.isEnabled=!TextUtils.equals(data.next,"0")
        // Order: own public answer, then the teacher's answer, then other answers; a public
        // answer, teacher audio and 3 others give 5 items.
        val dataSource=ArrayList<UserAnswer>()
        if(data.userAnswer==null){
            // The record button is hidden in both branches; recording starts from the practice
            // view.
            mViewBind.btnRecord.visibility=View.GONE
            mViewBind.includeTitle.titleTvRight.text = ""
            mViewBind.practiceView.resetUIState()
        }
        else {
            mViewBind.btnRecord.visibility=View.GONE
            // The stored answer path is appended to a fixed host, and status 1 marks it as public.
            mViewBind.practiceView.setStudentAudio("https://www.studyhost.example${data.userAnswer.user_answer}",data.userAnswer.status==1)
            if(data.userAnswer.status==1){
                // Tags the learner's own entry before it joins the shared list.
                data.userAnswer.answerBelong=1
                dataSource.add(data.userAnswer)
            }
            if(!TextUtils.isEmpty(data.data.teacherAudio)){
                // Builds a list entry from the question's teacher fields so the teacher's audio
                // shows alongside the answers.
                val teacherAnswer=UserAnswer("","",data.data.id,data.data.teacherImg,data.data.isLike,
                    data.data.like,data.data.teacherName,
                    data.data.teacherAudio,1,2
                )
                dataSource.add(teacherAnswer)
            }
            mViewBind.includeTitle.titleTvRight.text = "删除"
            // Re-registered on every redraw, so it always deletes the answer currently shown.
            mViewBind.includeTitle.titleTvRight.setOnClickListener {
                mViewBind.practiceView.resetUIState()
                mViewModel.deleteSpoken(data.userAnswer.id)
                CommonTipPop(this,"删除成功").showPop()
            }
        }
        data.otherAnswer?.let {
            dataSource.addAll(it)
        }
        mViewBind.otherAnswerView.setDataSource(dataSource)

    }

    private fun startRecord(){
        // A new popup on each start replaces the reference to the previous one.
        mRecordPop=AudioRecordPop(this)
        // Stores the choice and uploads; the commit follows later in the uploadResult observer.
        mRecordPop?.startRecord { path, duration, isPublic ->
            mIsPublic=isPublic
            mLocalAudioPath=path
            mViewModel.upLoadSpokenFile(path)
        }
        mRecordPop!!.showPop()
    }
}
