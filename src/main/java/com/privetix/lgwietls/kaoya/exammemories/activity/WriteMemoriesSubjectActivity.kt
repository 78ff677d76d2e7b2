/*
 * Collects an exam memory as a list of editable rows, one per section plus a closing comment row,
 * and submits it through the presenter. The type extra read in initBefore decides which rows
 * initWidget builds and which fixed indexes rightClick reads back. Tapping a row opens a separate
 * editor, with the row position as request code, and onActivityResult writes the returned text
 * into that row. rightClick packs the non-empty rows into numbered items. subSuccess then
 * broadcasts the type on RxBus and closes the screen.
 */
package com.privetix.lgwietls.kaoya.exammemories.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.StringUtil
import com.privetix.factory.data.kaoya.ExamSpokeTagModel
import com.privetix.factory.data.kaoya.SubExamItemParam
import com.privetix.factory.data.kaoya.SubExamMemoriesParams
import com.privetix.factory.data.kaoya.WriteMemoriesSubjectListBean
import com.privetix.factory.mvp.exammemories.AddExamMemoriesContrat
import com.privetix.factory.mvp.exammemories.AddExamMemoriesPresenter
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.kaoya.exammemories.adapter.WriteMemoriesSubjectListAdapter
import kotlinx.android.synthetic.main.activity_write_memories_subject.*

class WriteMemoriesSubjectActivity : BaseActivity<AddExamMemoriesContrat.Presenter>(),
    AddExamMemoriesContrat.View {

    // Memory kind. 1 builds four rows (Part 1 to 3 and the comment), 2 builds two (reading and
    // comment), and 3 builds three (Part 1, Part 2 and the comment). Any other value builds no
    // rows, so rightClick can only show its toast.
    private var type = 1

    // Exam time in seconds; rightClick multiplies it by 1000 before formatting it as a day.
    private var time: Long = 0

    private var part1 = ""
    private var part2 = ""
    private var part3 = ""
    private var comment = ""
    private var city=""
    private var school=""
    private var room=""

    override fun initWidget() {
        super.initWidget()

        tv_right.text = "确认"
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.font_dark_dark))

        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter

        // Row order matters, because rightClick reads dataList[0], [1] and so on in exactly this
        // order. Adding or reordering rows here must be mirrored there.
        when (type) {
            1 -> {
                setTitle(R.string.listen_memories)
                addListPart1()
                addListPart2()
                addListPart3()
                addListDiscuss()
            }

            2 -> {
                setTitle(R.string.read_memories)
                addListReadMemories()
                addListDiscuss()
            }


            3 -> {
                setTitle(R.string.speak_memories)
                addListPart1()
                addListPart2()
                addListDiscuss()
            }
        }

        // Runs after all the adds above, so the adapter starts with the full row set for the type.
        adapter.setList(dataList)
        // The item position doubles as the request code, see onActivityResult
        adapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as WriteMemoriesSubjectListBean
            // Passes the row's current text, or an empty string when the row has none yet.
            ExamMemoriesWriteTextActivity.show(
                this,
                type,
                bean.title,
                if (TextUtils.isEmpty(bean.content)) {
                    ""
                } else {
                    bean.content
                },
                position
            )
        }
    }

    // Rows in display order. Each row's content starts empty and is only set in onActivityResult.
    private val dataList: MutableList<WriteMemoriesSubjectListBean> = ArrayList()

    private val adapter = WriteMemoriesSubjectListAdapter()

    override fun rightClick() {
        // Submission needs at least one non-empty row. If every row is blank, a centered toast is
        // shown and nothing is sent.
        var hasData = false
        for (bean in dataList) {
            if (!TextUtils.isEmpty(bean.content)) {
                hasData = true
                break
            }
        }
        if (!hasData) {
            ToastUtils.make().setGravity(Gravity.CENTER, 0, 0).setMode("dark").show("至少填写一项内容")
            return
        }

        // Copies row contents into the fields by fixed index, matching the row order built in
        // initWidget. For type 2, part2 and part3 stay empty.
        when (type) {
            1 -> {
                part1 = StringUtil.stringIsEmpty(dataList[0].content, "")
                part2 = StringUtil.stringIsEmpty(dataList[1].content, "")
                part3 = StringUtil.stringIsEmpty(dataList[2].content, "")
                comment = StringUtil.stringIsEmpty(dataList[3].content, "")
            }

            2 -> {
                part1 = StringUtil.stringIsEmpty(dataList[0].content, "")
                comment = StringUtil.stringIsEmpty(dataList[1].content, "")
            }

            3 -> {
                part1 = StringUtil.stringIsEmpty(dataList[0].content, "")
                part2 = StringUtil.stringIsEmpty(dataList[1].content, "")
                comment = StringUtil.stringIsEmpty(dataList[2].content, "")
            }
        }

        // The server takes the filled parts as numbered items of the type's section, the comment
        // flagged; the room number has no field there. time is in seconds.
        val parts = when (type) {
            1 -> listOf(part1, part2, part3)
            2 -> listOf(part1)
            else -> listOf(part1, part2)
        }
        // Numbering happens before the filter, so items keep their position numbers. For example,
        // with type 3 and Part 1 blank, Part 2 is sent as number 2 and the comment as number 3
        // with flag 1, and no number 1 is sent.
        val items = (parts + comment).mapIndexed { index, content ->
            SubExamItemParam(content, index + 1, "", if (index == parts.size) 1 else 0)
        }.filter { it.content.isNotEmpty() }
        // The items go into the list slot that matches type. The other type slots get empty lists,
        // and the third list is always empty.
        mPresenter.addExamMemories(SubExamMemoriesParams(type, city, school, TimeUtils.millis2String(time * 1000, "yyyy-MM-dd"),
            if (type == 1) items else listOf(), if (type == 2) items else listOf(), listOf(), if (type == 3) items else listOf()))
    }

    override fun onTagResult(examMemoriesTag: ExamSpokeTagModel) {
    }

    // requestCode is the row position given in the click handler, so the returned content replaces
    // that row's text. A cancelled editor or missing data leaves the row unchanged.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK && data != null) {
            dataList[requestCode].content = data.getStringExtra("content")
            adapter.notifyDataSetChanged()
        }
    }

    override fun subSuccess() {
        LGWToastUtils.showShort("回忆提交成功")
        // Posts type under the tag ADD_EXAM_MEMORIES_SUCCESS so that subscribers to that tag learn
        // which kind of memory was added.
        RxBus.getDefault().post(type,"ADD_EXAM_MEMORIES_SUCCESS")
        finish()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_write_memories_subject
    }

    override fun initBefore() {
        super.initBefore()
        // Each extra falls back to the field's current value, so a missing type keeps 1 and a
        // missing time keeps 0.
        type = intent.getIntExtra("type", type)
        city=StringUtil.stringIsEmpty(intent.getStringExtra("city"),city)
        school=StringUtil.stringIsEmpty(intent.getStringExtra("school"),school)
        room=StringUtil.stringIsEmpty(intent.getStringExtra("room"),room)
        time=intent.getLongExtra("time",time)
    }

    private fun addListPart1() {
        val bean = WriteMemoriesSubjectListBean(
            "Part 1",
            "",
            "简单描述题目，例如：Work or travel、Motion你最喜欢的运动是什么？"
        )
        dataList.add(bean)
    }

    private fun addListPart2() {
        val bean = WriteMemoriesSubjectListBean(
            "Part 2",
            "",
            "简单描述核心题干，例如：We will not stop learning and growing、想要实现的梦想、理想中的大学"
        )
        dataList.add(bean)
    }

    private fun addListPart3() {
        val bean = WriteMemoriesSubjectListBean(
            "Part 3",
            "",
            "简单描述题目，例如：Work or travel，你最喜欢的运动是什么？"
        )
        dataList.add(bean)
    }

    private fun addListReadMemories() {
        val bean = WriteMemoriesSubjectListBean(
            "阅读回忆",
            "",
            "简单描述题目，例如：Work or travel、Motion 你最喜欢的运动是什么？"
        )
        dataList.add(bean)
    }

    private fun addListDiscuss() {
        val bean = WriteMemoriesSubjectListBean(
            "考场点评",
            "",
            "点评一下考场给你留下的印象吧！"
        )
        dataList.add(bean)
    }

    override fun initPresenter(): AddExamMemoriesContrat.Presenter {
        return AddExamMemoriesPresenter(this)
    }

    companion object {
        /**
         * Puts the extras under the same keys that initBefore reads, so changing a key here
         * requires the same change there.
         */
        fun show(
            context: Context,
            type: Int,
            city:String,
            school:String,
            room:String,
            time:Long
        ) {
            val intent = Intent(context, WriteMemoriesSubjectActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("city", city)
            intent.putExtra("school", school)
            intent.putExtra("room", room)
            intent.putExtra("time", time)
            context.startActivity(intent)
        }
    }
}
