/*
 * Reading practice screen with a passage tab and a question tab, driven by ReadPresenter. initData
 * asks for the questions by catId, title and type, and the presenter answers through showData.
 * showData splits the data between the two fragments and starts the practice clock unless answers
 * are being shown. The check button either sends resultId to checkAnswer, whose reply switches
 * type to 3 and reloads, or, in type 3, goes back to type 2 and reloads. On back press, the
 * seconds counted here are added to today's database row.
 */
package com.privetix.lgwietls.activity.study.reading

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.rxbus.RxBus
import com.google.android.material.tabs.TabLayout
import com.privetix.common.rx.RxHelper
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.practice.ReadQuestionData
import com.privetix.factory.mvp.read.ReadContract
import com.privetix.factory.mvp.read.ReadPresenter
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.study.AddCollectionHelper
import com.privetix.lgwietls.base.BaseTabActivity
import com.privetix.lgwietls.greendao.PracticeTimeDataDao
import com.privetix.lgwietls.greendao.bean.PracticeTimeData
import com.privetix.lgwietls.greendao.manger.DaoManager
import com.privetix.mvvm.app.wedgit.NoteDragView

import io.reactivex.disposables.Disposable

class PracticeReadingActivity : BaseTabActivity<ReadContract.Presenter>(),ReadContract.View {

    @JvmField
    @Autowired
    var title = ""

    @JvmField
    @Autowired
    var catId = ""

    @JvmField
    @Autowired
    var type = 0

    /**
     * Set by each showData and sent with checkAnswer.
     */
    var resultId = 0

    var timeDispose: Disposable? = null
    /**
     * Both fragments are created with the activity and reused across reloads; clearContent empties
     * them before a new load.
     */
    private var passageFragment : ReadPFragment = ReadPFragment()
    private var questionFragment: ReadQFragment = ReadQFragment()

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = title
    }

    override fun initPresenter(): ReadContract.Presenter {
        return ReadPresenter(this)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_practice_reading
    }

    override fun initWidget() {
        super.initWidget()
        setTabLayout(findViewById(R.id.qTablayout))
        setViewPager(findViewById(R.id.qViewPager))
        // Runs before any data arrives, so the button's label and visibility match the type taken
        // from the Intent.
        setButtonUI()
        val list = arrayListOf(passageFragment,questionFragment)
        val titleList = mutableListOf("原文","题目")
        initViewPager(list, titleList)
        findViewById<TextView>(R.id.llCheckAnswerRead).setOnClickListener {
            // type 3: answers shown, button restarts practice as type 2
            if (type == 3){
                type =  2
                setButtonUI()
                questionFragment.clearContent()
                passageFragment.clearContent()
                mPresenter.getQuestion(catId, title, type)
            }else{
                mPresenter.checkAnswer(resultId)
            }
        }
        // Types 1 and 2 start with the button hidden, and this event is the only place here that
        // shows it again.
        RxBus.getDefault().subscribe<Boolean>(this, "SHOW_CHECK_BTN", object :
            RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                findViewById<TextView>(R.id.llCheckAnswerRead).visibility = View.VISIBLE
            }
        })
    }

    private fun setButtonUI() {
        if (type == 3){
            findViewById<TextView>(R.id.llCheckAnswerRead).text =  "重新练习"
        }else{
            findViewById<TextView>(R.id.llCheckAnswerRead).text =  "核对答案"
        }
        // This only ever hides the button, never shows it. Switching from 3 to 2 therefore hides
        // it until SHOW_CHECK_BTN arrives, while type 3 keeps whatever visibility it had.
        if (type == 1 || type == 2){
            findViewById<TextView>(R.id.llCheckAnswerRead).visibility = View.GONE
        }

    }

    override fun initData() {
        super.initData()
        mPresenter.getQuestion(catId, title, type)
    }

    /**
     * Seconds practised on this screen; the count carries across timer restarts and is saved on
     * back press.
     */
    var countTime: Int = 0

    private fun setCollectData(qid: String, catId: String, isCollect: Boolean) {
        this.qid = qid
        // Replaces the catId from the Intent with the article's category, which later getQuestion
        // calls and the note screen then use.
        this.catId = catId
        findViewById<ImageView>(R.id.ivCollectRead).isSelected = isCollect
        if (isCollect) {
            findViewById<ImageView>(R.id.ivCollectRead).setImageResource(R.mipmap.ic_collect_pressed)
        } else {
            findViewById<ImageView>(R.id.ivCollectRead).setImageResource(R.mipmap.ic_collect_default)
        }
        AddCollectionHelper.initImageView(
            qid,
            catId,
            PracticeConstant.PRACTICE_TYPE_READING,
            findViewById(R.id.ivCollectRead)
        )
        setNote()
    }

    var qid: String = ""
    var noteString: String = ""

    private fun setNote() {
        findViewById<NoteDragView>(R.id.ivQuestionNoteRead).setOnClickListener {
            // Request code 1003 must match the check in onActivityResult, which reads the saved
            // note back from the "mark" extra.
            ARouter.getInstance().build("/app/practice/note")
                .withString("id", qid)
                .withString("catId", catId)
                .withString("content", noteString)
                .withInt("type", PracticeConstant.PRACTICE_TYPE_READING)
                .navigation(this, 1003)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1003) {
            if (resultCode == Activity.RESULT_OK) {
                // A cancelled result, or one without "mark", keeps the previous note text.
                data?.getStringExtra("mark")?.let {
                    noteString = it
                }
            }
        }
    }

    private fun startTime() {
        // Each emitted value is added to the time counted before this run, and the total is shown
        // on the right of the toolbar through getSecondToMin.
        val baseTime = countTime
        timeDispose = RxHelper.time().subscribe {
            countTime = baseTime + it.toInt()
            tv_right.text = TimeUtil.getSecondToMin(countTime.toLong())
        }
    }

    override fun onBackPressed() {
        // The clock stops first, so countTime stops changing while it is being saved.
        timeDispose?.dispose()
        //存入数据库
        val s = TimeUtil.longToString(System.currentTimeMillis(), TimeUtil.YYYY_MM_DD)
        try {
            val timeData = DaoManager.getInstance(this).getDaoSession(this).practiceTimeDataDao
                .queryBuilder()
                .where(PracticeTimeDataDao.Properties.TimeStr.eq(s))
                .uniqueOrThrow()
            timeData.readTime += countTime
            DaoManager.getInstance(this).getDaoSession(this).practiceTimeDataDao.update(timeData)
        } catch (e: Exception) {
            val practiceTimeData = PracticeTimeData()
            practiceTimeData.timeStr = s
            // Unix time in seconds, stored as a string.
            practiceTimeData.time = (System.currentTimeMillis() / 1000).toString()
            practiceTimeData.readTime = countTime
            DaoManager.getInstance(this).getDaoSession(this).practiceTimeDataDao.insertOrReplace(practiceTimeData)
        }
        super.onBackPressed()
    }

    override fun showData(data: ReadQuestionData) {
        resultId = data.resultid
        setCollectData(
            data.article.content_id,
            data.article.cate_id,
            data.isCollect == 1
        )
        data.mark?.remark?.let {
            noteString = it
        }
        // Two separate copies are built because ReadPFragment may replace topic on the object it
        // receives, and the question fragment must still get the full list.
        val readQuestionPassage = ReadQuestionData(
            data.article,
            data.code,
            data.isCollect,
            data.mark,
            data.newid,
            data.resultid,
            data.topic
        )
        val readQuestionQuestion = ReadQuestionData(
            data.article,
            data.code,
            data.isCollect,
            data.mark,
            data.newid,
            data.resultid,
            data.topic
        )
        passageFragment.setDataSource(readQuestionPassage, type)
        questionFragment.setDataSource(readQuestionQuestion,type)
        // In type 3 the clock stays stopped after showCheckAnswerResult disposed it; going back to
        // type 2 starts it again from countTime.
        if (type != 3){
            startTime()
        }
    }

    override fun showCommitAnswerResult() {
    }

    override fun onDestroy() {
        timeDispose?.dispose()
        super.onDestroy()
    }

    /**
     * Reply to checkAnswer: stops the clock, switches to the answer view and reloads the questions
     * with type 3.
     */
    override fun showCheckAnswerResult() {
        timeDispose?.dispose()
        type = 3
        setButtonUI()
        mPresenter.getQuestion(catId, title, type)
    }


}
