/*
 * Shows the chosen exam tags as removable chips in a wrapping list, with a text button that opens
 * a tag-picker popup. setTagSource builds the selectable source list, marks entries found in
 * lastData as selected, and displays lastData. Tapping a chip removes it and clears the selection
 * on matching source entries, while the popup's callback replaces every chip with its result.
 * getSeletedTags joins the chips with commas. setTagSource should run before the popup opens,
 * because sources are only handed to the popup once they exist.
 */
package com.privetix.found.wedgit

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.privetix.found.R
import com.privetix.found.wedgit.label.AutoLineFeedLayoutManager
import com.privetix.found.wedgit.tag.DeleteTagGridAdapter
import com.privetix.found.wedgit.tag.ExamTagData

class ExamDeleteMemoriesTagView : FrameLayout {

    private lateinit var mTagListView: RecyclerView
    private lateinit var mTagView: TextView
    /**
     * The adapter's data is the displayed chip list, which getSeletedTags reads and chip taps
     * shrink.
     */
    val mAdapter: DeleteTagGridAdapter by lazy { DeleteTagGridAdapter() }

    /**
     * The popup is created on the first showTagPop and reused afterwards, so its listener is
     * registered only once.
     */
    private var mTagPop: ExamMemoriesTagPop? = null

    /**
     * Holds every tag offered to the popup together with its selected flag, and stays null until
     * setTagSource runs.
     */
    private var mTagsSources: MutableList<ExamTagData>? = null

    /**
     * This flag is passed unchanged to the popup together with the sources.
     */
    private var mIsMutil: Boolean = false


    /**
     * All three constructors inflate the same layout into this view, attach the wrapping layout
     * manager and the adapter, and install the same delete and open handlers.
     */
    constructor(context: Context) : super(context) {
        val mView = LayoutInflater.from(context).inflate(R.layout.layout_exam_memories_tag_delete, this)
        mTagListView = mView.findViewById(R.id.tag_list_view)
        mTagView = mView.findViewById(R.id.txt_tag)
        mTagListView.layoutManager = AutoLineFeedLayoutManager()
        mTagListView.adapter = mAdapter
        //点击删除
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            // Matching is by tag text, so every source entry with that text is unselected and
            // becomes free again in the popup.
            mTagsSources?.forEach {
                if (it.tag == item) it.isSelected = false
            }
            mAdapter.removeAt(position)
        }
        mTagView.setOnClickListener { showTagPop() }
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val mView = LayoutInflater.from(context).inflate(R.layout.layout_exam_memories_tag_delete, this)
        mTagListView = mView.findViewById(R.id.tag_list_view)
        mTagView = mView.findViewById(R.id.txt_tag)
        mTagListView.layoutManager = AutoLineFeedLayoutManager()
        mTagListView.adapter = mAdapter
        //点击删除
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            mTagsSources?.forEach {
                if (it.tag == item) it.isSelected = false
            }
            mAdapter.removeAt(position)
        }
        mTagView.setOnClickListener { showTagPop() }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val mView = LayoutInflater.from(context).inflate(R.layout.layout_exam_memories_tag_delete, this)
        mTagListView = mView.findViewById(R.id.tag_list_view)
        mTagView = mView.findViewById(R.id.txt_tag)
        mTagListView.layoutManager = AutoLineFeedLayoutManager()
        mTagListView.adapter = mAdapter
        //点击删除
        mAdapter.setOnItemClickListener { _, _, position ->
            val item = mAdapter.getItem(position)
            mTagsSources?.forEach {
                if (it.tag == item) it.isSelected = false
            }
            mAdapter.removeAt(position)
        }
        mTagView.setOnClickListener { showTagPop() }
    }


    fun getSeletedTags(): String {
        var tags = ""
        // For example, data [a, b, c] gives "a,b,c", and an empty chip list returns an empty
        // string.
        mAdapter.data.forEach { tags += if (TextUtils.isEmpty(tags)) it else ",$it" }
        return tags

    }

    fun setTagSource(item: MutableList<String>, isMutil: Boolean, lastData: MutableList<String>) {
        mIsMutil = isMutil
        // The source list is rebuilt from scratch on each call, so selection state from earlier
        // calls is dropped.
        mTagsSources = mutableListOf()
        item.forEach {
            val data = ExamTagData(it, false)
            // An entry is marked selected when its text occurs anywhere in lastData, and
            // duplicates in lastData only set the flag again.
            lastData.forEach { tag ->
                if (tag == it) data.isSelected = true
            }
            mTagsSources?.add(data)
        }
        // The previous selection becomes the chips, including any entry that is absent from item.
        mAdapter.setNewInstance(lastData)
    }

    private fun showTagPop() {
        if (mTagPop == null) {
            mTagPop = ExamMemoriesTagPop(context)
            mTagPop?.addTagSelectListener(object : ExamMemoriesTagPop.OnExamTagListener {
                override fun onData(tags: String, tagLis: List<String>) {
                    // The popup's list replaces every displayed chip, and the joined tags string
                    // is ignored.
                    mAdapter.setNewInstance(tagLis.toMutableList())
                }
            })
        }
        // If setTagSource has not run, the popup is shown with whatever data it already held.
        mTagsSources?.let {
            mTagPop?.setDataSource(it, mIsMutil)
        }
        mTagPop?.showPop()

    }
}
