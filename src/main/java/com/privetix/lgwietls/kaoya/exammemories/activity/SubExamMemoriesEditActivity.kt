/*
 * Guides the user through four exam-recall steps (listening, reading, writing, speaking) on one
 * screen, showing each step's hint items in a shared list and submitting them together. The step
 * order is 1, 2, 4, 3: nextStep and lastStep move along it, and showExamHint swaps the title, the
 * list data and the progress indicator. Tapping an item opens the content editor, whose result is
 * written back into the matching hint list in onActivityResult. On the speaking step, "next"
 * submits through the presenter. subSuccess then broadcasts over RxBus and closes the screen.
 */
package com.privetix.lgwietls.kaoya.exammemories.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.privetix.base.view.CommonTextTipAndClickPop
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.LogUtil
import com.privetix.common.utils.MyStatusBarUtil
import com.privetix.factory.data.kaoya.ExamSpokeTagModel
import com.privetix.factory.data.kaoya.SubExamItemParam
import com.privetix.factory.data.kaoya.SubExamMemoriesParams
import com.privetix.factory.data.kaoya.WriteMemoriesSubjectListBean
import com.privetix.factory.mvp.exammemories.AddExamMemoriesContrat
import com.privetix.factory.mvp.exammemories.AddExamMemoriesPresenter
import com.privetix.found.fragment.memories.ExamMemoriesDataHelper
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.kaoya.exammemories.adapter.WriteMemoriesSubjectListAdapter

class SubExamMemoriesEditActivity : BaseActivity<AddExamMemoriesContrat.Presenter>(), AddExamMemoriesContrat.View {
    private val TAG = SubExamMemoriesEditActivity.javaClass.simpleName
    private lateinit var mTxtLastStepView: TextView
    private lateinit var mTxtNextStepView: TextView
    private lateinit var mtitleView: TextView

    /**
     * Parameters passed in by show(); stays null if the extra is missing, and then submission does
     * nothing.
     */
    private var mSubParams: SubExamMemoriesParams? = null
    /**
     * Current step code: 1 listen, 2 read, 3 speak, 4 write. The steps are visited in the order 1,
     * 2, 4, 3.
     */
    private var type = 1
    private val adapter: WriteMemoriesSubjectListAdapter = WriteMemoriesSubjectListAdapter()
    private val mTxtProcessViewList: MutableList<TextView> = ArrayList()
    /**
     * Progress images indexed by on-screen position (0 to 3), not by step code.
     */
    private val mIVProcessViewList: MutableList<Int> = mutableListOf(
        R.mipmap.ic_exam_edit_process_1,
        R.mipmap.ic_exam_edit_process_2,
        R.mipmap.ic_exam_edit_process_3,
        R.mipmap.ic_exam_edit_process_4
    )

    /**
     * Each list is fetched once. Edits change these beans in place, so content typed on one step
     * survives moving to other steps and back.
     */
    private val mListenData = ExamMemoriesDataHelper.getSubExamMemoriesHint(1)
    private val mReadingData = ExamMemoriesDataHelper.getSubExamMemoriesHint(2)
    private val mSpokenData = ExamMemoriesDataHelper.getSubExamMemoriesHint(3)
    private val mWriteData = ExamMemoriesDataHelper.getSubExamMemoriesHint(4)

    companion object {
        // Passes params as a serializable extra under "params", which initBefore reads back.
        fun show(context: Context, params: SubExamMemoriesParams) {
            val intent =
                Intent(context, SubExamMemoriesEditActivity::class.java)
            intent.putExtra("params", params)
            context.startActivity(intent)
        }
    }

    override fun initPresenter(): AddExamMemoriesContrat.Presenter {
        return AddExamMemoriesPresenter(this)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_write_memories_subject
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    override fun initBefore() {
        super.initBefore()
        // Needs the "params" extra to be a SubExamMemoriesParams. A null extra leaves mSubParams
        // null.
        mSubParams = intent.getSerializableExtra("params") as SubExamMemoriesParams?
    }

    override fun initWidget() {
        super.initWidget()
        mTxtLastStepView = findViewById(R.id.title_tv_left)
        mtitleView = findViewById(R.id.tv_title)
        mTxtNextStepView = findViewById(R.id.title_tv_right)
        MyStatusBarUtil.setPaddingSmart(this, findViewById(R.id.layout_title))
        mTxtNextStepView.text = "下一步"
        mTxtLastStepView.text = "上一步"
        mTxtNextStepView.setTextColor(ContextCompat.getColor(this, R.color.font_dark_dark))
        initTxtProcessView()
        initListView()
        showExamHint(type)
        mTxtNextStepView.setOnClickListener { nextStep() }
        // Resets the right button label, because showExamHint only sets it to the submit label on
        // step 3. Nothing sets it back on the other steps.
        mTxtLastStepView.setOnClickListener {
            mTxtNextStepView.text = "下一步"
            lastStep()
        }
    }

    private fun lastStep() {
        LogUtil.logE(TAG, "rightClick|lastType:$type")
        // Walks the order 1, 2, 4, 3 backwards. On the first step it asks for confirmation instead
        // of moving, and finish() runs only when the user confirms.
        when (type) {
            1 -> {
                val pop = CommonTextTipAndClickPop(this)
                pop.setTitleAndContent("提示", "继续退出,本页面数据将删除哦，")
                pop.setRightListener("继续") { finish() }
                pop.showPop()
            }
            2 -> {
                type = 1
                showExamHint(1)
            }
            3 -> {
                type = 4
                showExamHint(4)
            }
            4 -> {
                type = 2
                showExamHint(2)
            }
        }
    }

    private fun initTxtProcessView() {
        // Order must match the progress index used in setCurrentProcessTxtUI: listen 0, read 1,
        // write 2, spoken 3.
        mTxtProcessViewList.add(findViewById(R.id.txt_type_listen))
        mTxtProcessViewList.add(findViewById(R.id.txt_type_read))
        mTxtProcessViewList.add(findViewById(R.id.txt_type_write))
        mTxtProcessViewList.add(findViewById(R.id.txt_type_spoken))
    }

    private fun initListView() {
        findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        // Passes the current step and the item position to the editor. onActivityResult expects
        // the returned request code to be this position.
        adapter.setOnItemClickListener { adapter, _, position ->
            val bean: WriteMemoriesSubjectListBean =
                adapter.data[position] as WriteMemoriesSubjectListBean
            SubExamMemoriesEditContentActivity
                .show(this, type, position, bean)
        }
    }

    /**
     * 根据type显示各类别的提示
     */
    private fun showExamHint(type: Int) {
        // Maps step codes to progress positions: 1 to 0, 2 to 1, 4 to 2, 3 to 3. Only step 3
        // changes the right button to the submit label.
        when (type) {
            1 -> {
                mtitleView.setText(R.string.listen_memories)
                adapter.setList(mListenData)
                setCurrentProcessTxtUI(0)
                LogUtil.logE(TAG, "LISTEN")
            }
            2 -> {
                mtitleView.setText(R.string.read_memories)
                adapter.setList(mReadingData)
                setCurrentProcessTxtUI(1)
                LogUtil.logE(TAG, "READ")
            }
            3 -> {
                mtitleView.setText(R.string.speak_memories)
                mTxtNextStepView.text = "发布"
                adapter.setList(mSpokenData)
                setCurrentProcessTxtUI(3)
                LogUtil.logE(TAG, "SPEAK")
            }
            4 -> {
                mtitleView.setText(R.string.write_memories)
                adapter.setList(mWriteData)
                setCurrentProcessTxtUI(2)
                LogUtil.logE(TAG, "WRITE")
            }
        }
    }

    private fun setCurrentProcessTxtUI(index: Int) {
        // The index must be 0 to 3, or the image lookup throws.
        findViewById<ImageView>(R.id.iv_process).setImageResource(mIVProcessViewList[index])
        LogUtil.logE(TAG, "type$type")
        LogUtil.logE(TAG, "index$index")
        val size = mTxtProcessViewList.size
        if (size > 0) {
            // Exactly one progress label is selected; all the others are cleared.
            for (i in 0 until size) {
                mTxtProcessViewList[i].isSelected = i == index
            }
        }
    }

    /**
     * 回忆操作
     */
    private fun nextStep() {
        LogUtil.logE(TAG, "rightClick|lastType:$type")
        // Moves forward along 1, 2, 4, 3. On step 3 it submits instead of advancing.
        when (type) {
            1 -> {
                type = 2
                showExamHint(2)
            }
            2 -> {
                type = 4
                showExamHint(4)
            }
            3 -> subExamMemories()
            4 -> {
                type = 3
                showExamHint(3)
            }
        }
    }

    override fun onTagResult(data: ExamSpokeTagModel) {

    }

    /**
     * 提交考试回忆
     */
    private fun subExamMemories() {
        // Fills all four sections from the in-memory hint lists, so unvisited steps contribute
        // whatever content they already hold.
        val params: SubExamMemoriesParams? = mSubParams
        if (params != null) {
            params.listen = getExamContentParam(mListenData)
            params.read = getExamContentParam(mReadingData)
            params.write = getExamContentParam(mWriteData)
            params.speak = getExamContentParam(mSpokenData)
            // Blocks submission only when every section is empty. A single filled item in any
            // section is enough to go on.
            if (params.listen!!.isEmpty() && params.read!!.isEmpty() && params.write!!.isEmpty() && params.speak!!.isEmpty()) {
                ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setMode("dark").show("至少填写一项内容")
                return
            }
            mPresenter.addExamMemories(params)
        }
    }

    /**
     * Converts hint beans into submit items, skipping beans with empty content.
     */
    private fun getExamContentParam(
        data: MutableList<WriteMemoriesSubjectListBean>
    ): MutableList<SubExamItemParam> {
        val list: MutableList<SubExamItemParam> = ArrayList()
        var index = 0
        for (bean in data) {
            // The index counts every bean, including skipped ones, so each item keeps its 1-based
            // position in the full list. For example, contents "", "a", "b" produce items with
            // index 2 and 3.
            index++
            if (!TextUtils.isEmpty(bean.content)) {
                val content: String = bean.content
                val tags: String = bean.tags
                // Marks the item as a comment (1) only when its title equals this fixed text. All
                // other items get 0.
                val isComment: Int = if (bean.title == "考场点评") 1 else 0
                val param = SubExamItemParam(content, index, tags, isComment)
                list.add(param)
            }
        }
        return list
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && data != null) {
            val content = data.getStringExtra("content")
            // Uses the step code returned by the editor, not the current step. This local type
            // shadows the field.
            val type = data.getIntExtra("type", -1)
            when (type) {
                1 -> {
                    // The request code serves as the item index in the chosen list. A code outside
                    // that list's range would throw.
                    mListenData[requestCode]!!.content = content
                    adapter.setList(mListenData)
                }
                2 -> {
                    mReadingData[requestCode]!!.content = content
                    adapter.setList(mReadingData)
                }
                3 -> {
                    mSpokenData[requestCode]!!.content = content
                    // Only the speaking section also takes back "tags" from the editor result.
                    mSpokenData[requestCode]!!.tags = data.getStringExtra("tags")
                    adapter.setList(mSpokenData)
                }
                4 -> {
                    mWriteData[requestCode]!!.content = content
                    adapter.setList(mWriteData)
                }
            }
        }
    }

    override fun subSuccess() {
        LGWToastUtils.showShort("回忆提交成功")
        // Posts the current step code under the "ADD_EXAM_MEMORIES_SUCCESS" tag before the screen
        // closes.
        RxBus.getDefault().post(type, "ADD_EXAM_MEMORIES_SUCCESS")
        finish()
    }
}
