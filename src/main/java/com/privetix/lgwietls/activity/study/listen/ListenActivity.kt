/*
 * Runs one listening practice session: an audio player above two tabs, one for the questions and
 * one for the passage, plus a practice timer. The fragments call back into the activity through
 * setCollectData, setNote and showListenSinglePop. The player and the fragments also exchange
 * events through RxBus string tags. When the user presses back, the elapsed timer count is added
 * to today's listening total in the local database.
 */
package com.privetix.lgwietls.activity.study.listen

import android.app.Activity
import android.content.Context
import android.content.Intent

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.rx.RxHelper
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.constant.PracticeConstant
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.study.AddCollectionHelper
import com.privetix.lgwietls.activity.study.reading.OriginalPassageFragment
import com.privetix.lgwietls.base.BaseTabActivity
import com.privetix.lgwietls.greendao.PracticeTimeDataDao
import com.privetix.lgwietls.greendao.bean.PracticeTimeData
import com.privetix.lgwietls.greendao.manger.DaoManager
import com.privetix.lgwietls.view.play.ListenFilePlayView

import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.activity_listen.*

/**
 * Listening practice (route /app/practice/listen): the question tab (ListenQuestionFragment) and
 * the original-text tab (OriginalPassageFragment) over the audio player. type as in reading: 1
 * new, 2 practise again, 3 review with the answers, 4 go on.
 */
class ListenActivity : BaseTabActivity<BaseContract.Presenter>() {

    // Filled from the "title" extra; shown in the toolbar and passed to the question fragment.
    @JvmField
    @Autowired
    var title = ""

    // Injected from the "id" extra, not from one named "catId"; both fragments and the sentence
    // practice use it.
    @JvmField
    @Autowired
    var catId = ""

    @JvmField
    @Autowired
    var type = 0

    // Holds the timer subscription, so that check-answer, back and destroy can stop it.
    var timeDispose: Disposable? = null
    // The latest count emitted by the timer, shown as minutes and seconds and saved on back; it
    // stays 0 when type is 3.
    var countTime: Int = 0

    private lateinit var questionFragment: ListenQuestionFragment
    private lateinit var passageFragment: OriginalPassageFragment

    // Question id of the loaded article, set by setCollectData.
    var qid: String = ""
    // The latest note text: the note editor opens with it, and the editor's result replaces it.
    var noteString: String = ""

    companion object {
        @JvmStatic
        fun show(context: Context, title: String, id: String, type: Int) {
            // These extra keys must match the ones the injector reads: title, id and type.
            val intent = Intent(context, ListenActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("id", id)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = title
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_listen
    }

    override fun initWidget() {
        super.initWidget()
        setTabLayout(listenTablayout)
        setViewPager(listenViewPager)
        // Both fragments get the same catId. The tab titles follow the order of the list, so the
        // questions tab comes first.
        questionFragment = ListenQuestionFragment.newInstance(catId, title, type)
        passageFragment = OriginalPassageFragment(catId)
        initViewPager(arrayListOf(questionFragment, passageFragment), mutableListOf("题目", "原文"))

        listenPlayView.addPlayListener(object : ListenFilePlayView.QuestionPlayListener {
            override fun onShowChineseTranslate(isChecked: Boolean?) {
                passageFragment.showTranslate(isChecked == true)
            }

            override fun onCheckAnswer() {
                // The question page checks the answers and reloads itself in review mode.
                timeDispose?.dispose()
                RxBus.getDefault().post(true, "FRESH_QUESTION_CHECK_ANSWER")
            }
        })
        // The original-text page hands over the passage's audio once it is loaded.
        RxBus.getDefault().subscribe<String>(this, "FRESH_QUESTION_DOWNLOAD_LISTEN_FILE",
            object : RxBus.Callback<String>() {
                // A null or empty audio url leaves the player's current source unchanged.
                override fun onEvent(t: String?) {
                    if (!t.isNullOrEmpty()) {
                        listenPlayView.setPlayUrl(t)
                    }
                }
            })
    }

    override fun initData() {
        super.initData()
        // No timer runs in review mode.
        if (type != 3) {
            startTime()
        }
    }

    /**
     * Called by ListenQuestionFragment with the article of the loaded questions.
     */
    fun setCollectData(qid: String, catId: String, isCollect: Boolean) {
        this.qid = qid
        // The selected flag and the icon both start from the collected state that the question
        // fragment reports.
        ivCollectListen.isSelected = isCollect
        if (isCollect) {
            ivCollectListen.setImageResource(R.mipmap.ic_collect_pressed)
        } else {
            ivCollectListen.setImageResource(R.mipmap.ic_collect_default)
        }
        AddCollectionHelper.initImageView(qid, catId, PracticeConstant.PRACTICE_TYPE_LISTEN, ivCollectListen)
        // noteString is read when the button is clicked, not when this listener is set, so a note
        // set later by setNote or by the editor is still used. Request code 1003 ties this launch
        // to onActivityResult.
        ivQuestionNoteListen.setOnClickListener {
            ARouter.getInstance().build("/app/practice/note")
                .withString("id", qid)
                .withString("catId", catId)
                .withString("content", noteString)
                .withInt("type", PracticeConstant.PRACTICE_TYPE_LISTEN)
                .navigation(this, 1003)
        }
    }

    /**
     * Called by ListenQuestionFragment with the saved note of the question.
     */
    fun setNote(note: String) {
        noteString = note
    }

    /**
     * Called by OriginalPassageFragment when the passage has timed sentences: offers the
     * sentence-by-sentence practice of this passage.
     */
    fun showListenSinglePop() {
        val pop = ChoicePracticeTypePop(this)
        pop.addClickListener {
            // The sentence practice gets catId, the passage's id, rather than the question id qid.
            ARouter.getInstance().build("/app/practice/listen/sentence")
                .withString("id", catId)
                .withString("title", title)
                .navigation()
        }
        pop.showPop()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the note editor updates noteString, and a result without a mark
        // extra keeps the old note.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            data?.getStringExtra("mark")?.let {
                noteString = it
            }
        }
    }

    private fun startTime() {
        // Each emission replaces countTime rather than adding to it, so countTime holds the
        // elapsed total, not a step.
        timeDispose = RxHelper.time().subscribe {
            countTime = it.toInt()
            tv_right.text = TimeUtil.getSecondToMin(countTime.toLong())
        }
    }

    override fun onBackPressed() {
        // Stopping the timer first keeps countTime from changing while it is being saved.
        timeDispose?.dispose()
        //存入数据库：当天的听力练习时长
        val s = TimeUtil.longToString(System.currentTimeMillis(), TimeUtil.YYYY_MM_DD)
        // The date string selects one row per day. uniqueOrThrow throws when no row matches, or
        // when more than one does, and the catch then writes a new row for the day. Any other
        // failure in the query also ends up in the catch.
        try {
            val timeData = DaoManager.getInstance(this).getDaoSession(this).practiceTimeDataDao
                .queryBuilder()
                .where(PracticeTimeDataDao.Properties.TimeStr.eq(s))
                .uniqueOrThrow()
            // Adds this session to the day's stored total; for example, 300 stored plus 120
            // counted gives 420.
            timeData.listenTime += countTime
            DaoManager.getInstance(this).getDaoSession(this).practiceTimeDataDao.update(timeData)
        } catch (e: Exception) {
            val practiceTimeData = PracticeTimeData()
            practiceTimeData.timeStr = s
            // The record time is stored in epoch seconds, while timeStr holds only the day.
            practiceTimeData.time = (System.currentTimeMillis() / 1000).toString()
            practiceTimeData.listenTime = countTime
            DaoManager.getInstance(this).getDaoSession(this).practiceTimeDataDao.insertOrReplace(practiceTimeData)
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // dispose is idempotent, so disposing again after back has already done so is harmless.
        timeDispose?.dispose()
        listenPlayView.destoryView()
        super.onDestroy()
    }
}
