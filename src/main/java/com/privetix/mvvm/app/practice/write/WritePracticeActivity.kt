/*
 * Shows one writing practice question as tabbed pages and times the attempt. initData and the
 * reload methods ask WriteViewModel for the question. The writeLiveData observer then rebuilds the
 * tabs, stores the collect and note state, and starts a countdown when no answer is saved yet.
 * When the countdown reaches zero, an over-time counter replaces it in timeDisposable, and
 * isTimeOver records this for refreshPage and practiceAgain. Collect toggling goes through the
 * view model, and note editing goes through a note page that returns a result.
 */
package com.privetix.mvvm.app.practice.write

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ext.initTab
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.CommonTipPop
import com.privetix.common.rx.RxHelper
import com.privetix.common.utils.LogUtil
import com.privetix.common.utils.TimeUtil
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.practice.AnswerParams
import com.privetix.factory.data.practice.WriteQuestionBean
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.ActivityWritePracticeBinding
import com.privetix.mvvm.app.ext.initTitle
import com.privetix.mvvm.app.practice.ext.setTimeTextUI
import com.privetix.mvvm.app.practice.viewmodel.WriteViewModel
import io.reactivex.disposables.Disposable

@Route(path = "/app/practice/write")
class WritePracticeActivity : BaseActivity<WriteViewModel, ActivityWritePracticeBinding>() {

    // Filled from the intent extras by WritePracticeActivity$$ARouter$$Autowired
    @JvmField
    var id: String = ""

    @JvmField
    var title: String = ""

    /**
     * Question id and category of the parent item, set by setCollectData and sent to the note
     * page.
     */
    var qid: String = ""

    var catIdNote: String = ""

    // Writing time limits in seconds
    private val bigWritingLimitTime = 40 * 60
    private val smallWritingLimitTime = 20 * 60

    /**
     * Set only by refreshPage and cleared by practiceAgain; when true the next load jumps the
     * pager to its last page (the model essay).
     */
    private var isShowModelFragment: Boolean = false


    /**
     * Current note text, passed to the note page as content and replaced when that page returns a
     * result.
     */
    var mark = ""

    /**
     * Holds whichever counter is running, countdown or over-time, so each dispose call stops the
     * current one.
     */
    var timeDisposable: Disposable? = null
    var isTimeOver = false

    override fun getLayoutId(): Int {
        return R.layout.activity_write_practice
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(this, mViewBind.includeTitle.titleToolbar, title)
        mViewBind.ivQuestionNoteListen.setOnClickListener {
            // Request code 1003 is matched in onActivityResult to take back the edited note.
            ARouter.getInstance().build("/app/practice/note")
                    .withString("id", qid)
                    .withString("catId", catIdNote)
                    .withString("content", mark)
                    .withInt("type", PracticeConstant.PRACTICE_TYPE_WRITING)
                    .navigation(this, 1003)
        }
    }

    /**
     * Builds the answer parameters from the question and its son item. With isCheck 0 only the
     * question and input pages are returned. Otherwise the input page gets true and a third page
     * shows son.description. Count and order must match getTitles, since both lists go to initTab
     * together.
     */
    private fun getFragments(data: WriteQuestionBean): MutableList<Fragment> {
        var params = AnswerParams().apply {
            resultid = data.resultid
            newid = data.newid
            fid = data.son.cate_id
            testid = data.son.content_id
            pid = data.son.pid
            answer = data.son.userAnswer
        }
        return if (data.isCheck == 0) { // 是否显示答案 1 显示 0 否
            arrayListOf(
                    WriteQuestionFragment(data),
                    WriteInputFragment(params, false)
            )
        } else {
            var des = data.son.description
            arrayListOf(
                    WriteQuestionFragment(data),
                    WriteInputFragment(params, true),
                    WriteModelEssayFragment(des)
            )
        }
    }

    private fun getTitles(data: WriteQuestionBean): MutableList<String> {
        return if (data.isCheck == 0) {
            arrayListOf("题目", "写作")
        } else {
            arrayListOf("题目", "写作", "范文")
        }
    }

    override fun initData() {
        mViewModel.getWriteQuestion(id, 0)
    }

    override fun createObserver() {
        mViewModel.writeLiveData.observe(this, Observer {

            initTab(mViewBind.qTablayout, mViewBind.qViewPager, getTitles(it), getFragments(it))
            setCollectData(it.parent.content_id, it.parent.cate_id, it.isCollect == 1)
            val noteData = it.mark
            // A missing mark object yields an empty note.
            setNote(if (noteData == null) "" else noteData.remark)

            if (isShowModelFragment) {
                // The last index is 2 when the model essay page exists and 1 otherwise, so with
                // isCheck 0 this lands on the input page.
                mViewBind.qViewPager.setCurrentItem(getTitles(it).size - 1, false)
            }

            var nullBoolean = it.son.userAnswer == null || it.son.userAnswer.isNullOrEmpty()
            if (nullBoolean) {
                // Runs only when no answer is saved; the previous counter is disposed first so it
                // stops before a new one starts.
                timeDisposable?.dispose()
                // With no parent image the limit is 2400 seconds, otherwise it is 1200 seconds.
                startCountDownTime(if (TextUtils.isEmpty(it.parent.image)) bigWritingLimitTime else smallWritingLimitTime)
            }
        })

        mViewModel.collectionRight.observe(this, Observer {
            mViewBind.ivCollectListen.isSelected = true
            CommonTipPop(this, "收藏成功").showPop()
            mViewBind.ivCollectListen.setImageResource(R.mipmap.ic_collect_pressed)
        })

        mViewModel.collectionCancel.observe(this, Observer {
            mViewBind.ivCollectListen.isSelected = false
            CommonTipPop(this, "取消收藏").showPop()
            mViewBind.ivCollectListen.setImageResource(R.mipmap.ic_collect_default)
        })
    }

    /**
     * Clears the time-out and model-essay flags before reloading with argument 2, so the next load
     * starts a fresh countdown if no answer is saved.
     */
    fun practiceAgain() {
        isTimeOver = false
        isShowModelFragment = false
        mViewModel.getWriteQuestion(id, 2)
    }

    /**
     * Reloads with argument 0 and flags the next load to jump to the last page; the running
     * counter is stopped and setTimeTextUI receives whether time had run out.
     */
    fun refreshPage() {
        isShowModelFragment = true
        mViewModel.getWriteQuestion(id, 0)
        timeDisposable?.dispose()
        setTimeTextUI(isTimeOver)
    }

    private fun startCountDownTime(limitTime: Int) {
        timeDisposable = RxHelper.countDown(limitTime).subscribe {
            mViewBind.includeTitle.titleTvRight.text = TimeUtil.getSecondToMin(it.toLong())
            mViewBind.includeTitle.titleTvRight.setTextColor(resources.getColor(R.color.font_dark_light))
            // At zero the attempt is marked as timed out and the over-time counter takes over,
            // showing its count in the red colour.
            if (it == 0) {
                isTimeOver = true
                LogUtil.logE("计时", it.toString())
                startOverTime()
            }
        }
    }

    private fun startOverTime() {
        // Overwrites timeDisposable, so later dispose calls reach this counter rather than the
        // countdown.
        timeDisposable = RxHelper.time().subscribe {
            mViewBind.includeTitle.titleTvRight.text = TimeUtil.getSecondToMin(it)
            mViewBind.includeTitle.titleTvRight.setTextColor(resources.getColor(R.color.font_red_dark))
        }
    }

    /**
     * The isSelected flag set here decides the click action: cancel when selected, add otherwise;
     * the collectionRight and collectionCancel observers flip it once the view model reports back.
     */
    fun setCollectData(qid: String, catId: String, isCollect: Boolean) {
        this.qid = qid
        this.catIdNote = catId
        mViewBind.ivCollectListen.isSelected = isCollect
        if (isCollect) {
            mViewBind.ivCollectListen.setImageResource(R.mipmap.ic_collect_pressed)
        } else {
            mViewBind.ivCollectListen.setImageResource(R.mipmap.ic_collect_default)
        }
        // The listener captures the parameters, so each reload installs a fresh listener with the
        // new ids.
        mViewBind.ivCollectListen.setOnClickListener {
            if (mViewBind.ivCollectListen.isSelected) {
                mViewModel.cancelQuestionCollect(qid)
            } else {
                mViewModel.addQuestionCollect(qid, catId)
            }
        }
    }

    fun setNote(mark: String) {
        this.mark = mark
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled note page or a result without a mark leaves the current note unchanged.
        if (requestCode == 1003 && resultCode == Activity.RESULT_OK) {
            var mar = data?.getStringExtra("mark")
            if (mar != null) {
                setNote(mar)
            }
        }
    }

    override fun onDestroy() {
        // Disposed before super so the counter stops updating the binding once the activity is
        // destroyed.
        timeDisposable?.dispose()
        super.onDestroy()
    }
}
