/*
 * Drives one spoken-practice question screen. It asks the presenter for the question by id and
 * type, and shows either the recording view or the result view depending on whether an answer
 * exists and whether a check was requested. A finished recording is uploaded, and the returned
 * path is saved as the answer. A check request or an answer deletion reloads the question through
 * the same getQuestion call, so showData runs again. answerParams collects ids in showData and
 * duration and path in the upload flow, so a question must be loaded before upload or check. On
 * back press, the seconds spent here are added to today's practice-time record.
 */
package com.privetix.lgwietls.activity.study.spoken

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.SpokenQuestionData
import com.privetix.factory.mvp.spoken.SpokenContract
import com.privetix.factory.mvp.spoken.SpokenPresenter
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.study.AddCollectionHelper
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.greendao.PracticeTimeDataDao
import com.privetix.lgwietls.greendao.bean.PracticeTimeData
import com.privetix.lgwietls.greendao.manger.DaoManager
import com.privetix.lgwvideo.audio.helper.MediaPlayerHelp
import com.privetix.mvvm.app.practice.spoken.view.SpokenPracticeView
import com.privetix.mvvm.app.practice.spoken.view.SpokenResultView
import com.privetix.mvvm.app.wedgit.NoteDragView
import com.privetix.mvvm.app.wedgit.record.OnUploadListener

public class SpokenActivity() : BaseActivity<SpokenContract.Presenter>(), SpokenContract.View {
    private lateinit var spokenPracticeView: SpokenPracticeView
    private lateinit var spokenResultView: SpokenResultView
    /**
     * Milliseconds truncated to Int, set in initWidget and subtracted from the exit time in
     * onBackPressed.
     */
    var stepInPageTime = 0
    var questionData: SpokenQuestionData.QuestionBean? = null

    @JvmField
    @Autowired
    var id: String? = ""

    @JvmField
    @Autowired
    var title: String? = ""

    @JvmField
    @Autowired
    var type: Int = 1

    /**
     * Chooses in showData between the result view (true) and the record-end view (false) once an
     * answer exists.
     */
    @JvmField
    @Autowired
    var isCheck = false
    var playListenFile = ""
    var qid = ""
    var catId = ""
    /**
     * Shared request body: showData fills the ids, onUpload the time and showUploadFileResult the
     * answer path. It is then sent to saveAnswer and checkAnswer.
     */
    var answerParams = AnswerParams()
    /**
     * Note text sent to the note screen; set by showData and replaced by that screen's result.
     */
    var mark = ""

    override fun initArgs(extras: Bundle?): Boolean {
        if (extras != null) {
            // These values override anything injected by the router; a missing key yields the text
            // "null" through toString, not null.
            id = extras.getString("id").toString()
            title = extras.getString("title").toString()
            type = extras.getInt("type")
        }
        return super.initArgs(extras)
    }

    override fun initPresenter(): SpokenContract.Presenter {
        return SpokenPresenter(this)
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = title
    }

    override fun getToolBarLayoutId(): Int {
        return R.layout.layout_tilte_collection_error
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_practice_speaking
    }

    override fun initWidget() {
        super.initWidget()
        spokenPracticeView = findViewById(R.id.spokenPracticeView)
        spokenResultView = findViewById(R.id.spokenResultView)
        stepInPageTime = System.currentTimeMillis().toInt()
        addClickEvent()
        // id must be non-null here; the loaded question arrives in showData.
        mPresenter.getQuestion(id!!, type)
        findViewById<NoteDragView>(R.id.ivQuestionNoteListen).setOnClickListener {
            // Request code 1003 is matched in onActivityResult to read the edited note back.
            ARouter.getInstance().build("/app/practice/note")
                .withString("id", qid)
                .withString("catId", catId)
                .withString("content", mark)
                .withInt("type", PracticeConstant.PRACTICE_TYPE_SPEAKING)
                .navigation(this, 1003)
        }
    }

    private fun addClickEvent() {
        // Only acts when an answer is stored; showDeleteUserAnswer then reloads the question.
        spokenResultView.mPracticeAgainListener = View.OnClickListener {
            questionData?.answerId?.let {
                mPresenter.deleteUserAnswer(it)
            }
        }
        spokenPracticeView.setOnUploadListener(object : OnUploadListener {
            override fun onUpload(path: String, time: Long) {
                //当前音频文件路径为网络路径，不上传
                if (path.startsWith("http")) {
                    return
                }
                // The duration is kept for saveAnswer; the upload result continues in
                // showUploadFileResult.
                answerParams.time = time.toInt()
                mPresenter.uploadFile(path)
            }

            override fun onCheckAnswer() {
                // Set before the check so the reload from showCheckAnswerResult lands on the
                // result view.
                isCheck = true
                mPresenter.checkAnswer(answerParams)
            }
        })
    }

    /**
     *@Description 显示当前题目未开始录制
     */
    private fun showQuestionUI() {
        spokenPracticeView.visibility = View.VISIBLE
        spokenResultView.visibility = View.GONE
        spokenPracticeView.restUI()
    }

    /**
     *@Description 显示当前题目录制完毕
     */
    private fun showQuestionRecordEndUI() {
        spokenPracticeView.visibility = View.VISIBLE
        spokenResultView.visibility = View.GONE
        questionData?.let {
            val userAnswer = it.userAnswer
            val time = it.time
            spokenPracticeView.showRecordEndUI(userAnswer, time)
        }
    }

    /**
     *@Description 显示结果界面
     */
    private fun showResultUI() {
        spokenPracticeView.visibility = View.GONE
        spokenResultView.visibility = View.VISIBLE
        questionData?.let {
            // The stored answer path is relative, so a host is prefixed; audio is only attached
            // when the question has a time.
            playListenFile = "https://www.prep-portal.example" + it.userAnswer
            val time = it.time
            if (time != null) {
                //需要播放的音频文件
                spokenResultView.setAudioResource(
                    playListenFile,
                    time
                )
            }
        }
    }

    override fun showData(data: SpokenQuestionData) {
        val son = data.son
        // Only the first entry of son is used; an empty list throws here.
        questionData = son[0]
        qid = data.parent.content_id
        catId = data.parent.catId
        answerParams.fid = data.parent.catId
        answerParams.newid = data.newid
        answerParams.pid = data.son[0].pid
        answerParams.resultid = data.resultid
        answerParams.testid = data.son[0].id
        answerParams.typeid =
            PracticeConstant.PRACTICE_TYPE_SPEAKING
        // An isCollect value of 1 means collected; any other value shows the default icon.
        setCollectData(data.isCollect == 1)
        AddCollectionHelper.initImageView(
            qid,
            catId,
            PracticeConstant.PRACTICE_TYPE_SPEAKING,
            ivRight
        )
        //获取笔记
        val noteData = data?.mark
        // A missing mark leaves the note empty.
        val s = if (noteData == null) "" else noteData.remark
        setNote(s)
        questionData?.let {
            val description = it.description
            val alternatives = it.alternatives
            spokenResultView.setUI(description, alternatives)
            spokenPracticeView.setQuestionText(description)
            val answerId = it.answerId
            // No answerId means a fresh recording screen; with an answerId, isCheck picks result
            // or record-end. For example, right after saveAnswer the answer exists but isCheck is
            // still false, so the record-end view shows.
            if (answerId.isNullOrEmpty()) {
                //当前题目未开始录制
                showQuestionUI()
            } else {
                if (isCheck) {
                    //显示结果
                    showResultUI()
                } else {
                    //显示录制完毕界面
                    showQuestionRecordEndUI()
                }
            }
        }
    }

    override fun showSaveAnswerResult() {
    }

    /**
     * The relative path becomes the answer on both the cached question and answerParams before
     * saving; nothing is saved if no question is loaded.
     */
    override fun showUploadFileResult(pathFile: String) {
        playListenFile = "https://ielts.prep-portal.example" + pathFile
        questionData?.let {
            it.answer = pathFile
            answerParams.answer = pathFile
            mPresenter.saveAnswer(
                answerParams,
                id!!,
                type
            )
        }
    }

    override fun showDeleteUserAnswer() {
        // After deletion, reloads use type 2, and that value stays for every later reload on this
        // screen.
        type = 2
        mPresenter.getQuestion(id!!, type)
    }

    override fun showCheckAnswerResult() {
        mPresenter.getQuestion(id!!, type)
    }

    override fun onPause() {
        super.onPause()
        // Stops the shared player so playback does not continue off screen.
        MediaPlayerHelp.getInstance().stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        MediaPlayerHelp.getInstance().destory()
    }

    fun setCollectData(isCollect: Boolean) {
        // The selected state and the icon are kept in step.
        ivRight.isSelected = isCollect
        if (isCollect) {
            setRightBtnIcon(R.mipmap.ic_collect_pressed)
        } else {
            setRightBtnIcon(R.mipmap.ic_collect_default)
        }
    }

    companion object {
        @JvmStatic
        public fun show(context: Context, title: String, id: String, type: Int) {
            val intent = Intent(context, SpokenActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun onBackPressed() {
        MediaPlayerHelp.getInstance().destory()
        val stepOutPageTime = System.currentTimeMillis().toInt()
        // Whole seconds on this screen; a 95,400 ms difference gives 95.
        val quitTime = (stepOutPageTime - stepInPageTime) / 1000
        val dateToday = TimeUtil.longToString(System.currentTimeMillis(), TimeUtil.YYYY_MM_DD)
        try {
            // uniqueOrThrow throws when no row exists for today, so the catch block creates one
            // holding this visit's seconds. Any other failure also lands there.
            val practiceTimeData = DaoManager.getInstance(this).getDaoSession(this).practiceTimeDataDao
                .queryBuilder().where(PracticeTimeDataDao.Properties.TimeStr.eq(dateToday))
                .uniqueOrThrow()
            practiceTimeData.spokenTime = practiceTimeData.spokenTime + quitTime
            DaoManager.getInstance(this).getDaoSession(this).practiceTimeDataDao.update(practiceTimeData)
        } catch (e: Exception) {
            val data = PracticeTimeData()
            data.timeStr = dateToday
            // Stores epoch seconds as text, next to the day string used for lookup.
            data.time = "${(System.currentTimeMillis() / 1000)}"
            data.spokenTime = quitTime
            DaoManager.getInstance(this).getDaoSession(this).practiceTimeDataDao.insertOrReplace(data)
        }
        super.onBackPressed()
    }

    fun setNote(mark: String) {
        this.mark = mark
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful return from the note screen that carries a "mark" extra replaces the
        // note.
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                val markData = data?.getStringExtra("mark")
                markData?.let {
                    setNote(it)
                }
            }
        }
    }
}
