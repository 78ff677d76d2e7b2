/*
 * Shows a fixed grid of eight study entries and turns a tap on an entry into navigation to another
 * screen. Each constructor inflates the recycler layout into this view, fills the shared adapter
 * with the list from itemListData and registers a click listener. The listener reads the tapped
 * StudyItemBean's type and passes it to toPracticeListActivity, which picks a route. Types 0 to 3
 * go through aRouter to one practice list screen with a title and a practice type, while types 4
 * to 7 go through toOtherActivity to their own paths.
 */
package com.privetix.mvvm.app.home.studyhome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.data.study.StudyItemBean
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.home.studyhome.adapter.StudyItemAdapter
import com.privetix.mvvm.app.home.studyhome.ext.toOtherActivity

class HomeFunctionView : FrameLayout {

    /**
     * All three constructors repeat the same setup, so an edit to it has to be made in each of
     * them. The adapter field is already usable here because Kotlin runs property initializers
     * after the superclass call and before a secondary constructor body.
     */
    constructor(context: Context) : super(context) {
        // Inflating with this as root attaches the layout to this view and returns this, so
        // findViewById searches the newly added children.
        rvContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_recycler, this)
            .findViewById(R.id.layout_recycler)
        rvContent.isNestedScrollingEnabled = false
        // Four columns and eight entries give two full rows.
        rvContent.layoutManager = GridLayoutManager(context, 4)
        mAdapter.setNewInstance(itemListData())
        rvContent.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val itemBean = adapter.data[position] as StudyItemBean
            toPracticeListActivity(itemBean.type)
        }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        rvContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_recycler, this)
            .findViewById(R.id.layout_recycler)
        rvContent.isNestedScrollingEnabled = false
        rvContent.layoutManager = GridLayoutManager(context, 4)
        mAdapter.setNewInstance(itemListData())
        rvContent.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val itemBean = adapter.data[position] as StudyItemBean
            toPracticeListActivity(itemBean.type)
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        rvContent = LayoutInflater.from(getContext()).inflate(R.layout.layout_recycler, this)
            .findViewById(R.id.layout_recycler)
        rvContent.isNestedScrollingEnabled = false
        rvContent.layoutManager = GridLayoutManager(context, 4)
        mAdapter.setNewInstance(itemListData())
        rvContent.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val itemBean = adapter.data[position] as StudyItemBean
            toPracticeListActivity(itemBean.type)
        }
    }

    /**
     * Creation is lazy, but whichever constructor runs reads the adapter at once, so each view has
     * its adapter from construction on.
     */
    private val mAdapter: StudyItemAdapter by lazy {
        StudyItemAdapter()
    }
    private lateinit var rvContent: RecyclerView

    /**
     * The third argument is the type that toPracticeListActivity matches on, and list order sets
     * grid position. For example, the entry with type 5 is at index 5, which is row 2, column 2 in
     * the four-column grid, and it opens the writing list path.
     */
    private fun itemListData(): MutableList<StudyItemBean> {
        val data: MutableList<StudyItemBean> = ArrayList()
        data.add(StudyItemBean(R.mipmap.home_ic_listen, "听力真题", 0))
        data.add(StudyItemBean(R.mipmap.home_ic_reading, "阅读真题", 1))
        data.add(StudyItemBean(R.mipmap.home_ic_spoken, "口语真题", 2))
        data.add(StudyItemBean(R.mipmap.home_ic_write, "写作真题", 3))
        data.add(StudyItemBean(R.mipmap.home_ic_spoken_factory, "口语题库", 4))
        data.add(StudyItemBean(R.mipmap.home_ic_write_foctory, "写作机经", 5))
        data.add(StudyItemBean(R.mipmap.home_ic_test, "在线测评", 6))
        data.add(StudyItemBean(R.mipmap.home_ic_word, "雅思单词", 7))
        return data
    }

    /**
     * A type outside 0 to 7 matches no branch, so the tap does nothing.
     */
    private fun toPracticeListActivity(itemType: Int) {
        when (itemType) {
            0 -> aRouter("剑雅听力", PracticeConstant.PRACTICE_TYPE_LISTEN)
            1 -> aRouter("剑雅阅读", PracticeConstant.PRACTICE_TYPE_READING)
            2 -> aRouter("剑雅口语", PracticeConstant.PRACTICE_TYPE_SPEAKING)
            3 -> aRouter("剑雅写作", PracticeConstant.PRACTICE_TYPE_WRITING)
            4 -> {
                toOtherActivity("/study/practice/spoken/index")
            }
            5 -> {
                toOtherActivity("/study/practice/writeMachine/list")
            }
            6 -> {
                toOtherActivity("/app/activity/miniProgramMock")
            }
            7 -> {
                // Without a chosen word category, open the package selection first
                val id = IdentSPUtil.getWordCategoryId()
                // A null id and an empty id are treated alike, and both lead to the package
                // selection.
                if (id.isNullOrEmpty()) {
                    context?.let {
                        toOtherActivity("/app/word/packageIndex")
                    }
                } else {
                    context?.let {
                        toOtherActivity("/app/word/home")
                    }
                }
            }
        }
    }

    /**
     * The route receives name as the "title" extra and type as the "type" extra. navigation() is
     * called without a context, so ARouter decides which context starts the screen.
     */
    private fun aRouter(name: String, type: Int) {
        ARouter.getInstance().build("/study/practice/ListActivity")
            .withString("title", name)
            .withInt("type", type)
            .navigation()
    }
}
