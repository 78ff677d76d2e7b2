/*
 * Shows a list of strings as wrapping tags in a RecyclerView laid out by
 * AutoLineFeedLayoutManager. A separate text view passes its clicks to a listener supplied by the
 * caller. Each constructor inflates the layout and wires the list to imgAdapter, and setDataSource
 * replaces the adapter's data.
 */
package com.privetix.found.wedgit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.privetix.found.R
import com.privetix.found.wedgit.label.AutoLineFeedLayoutManager
import com.privetix.found.wedgit.tag.TagGridAdapter

class ExamMemoriesTagView : FrameLayout {
    private lateinit var mLable: RecyclerView
    private lateinit var mTagView: TextView

    /**
     * Kotlin runs property initializers before a secondary constructor body, so the lazy
     * imgAdapter delegate is already set up here even though it is declared below.
     */
    constructor(context: Context) : super(context) {
        LayoutInflater.from(context).inflate(R.layout.layout_exam_memories_tag, this)
        mLable = findViewById(R.id.labeled_view)
        mTagView = findViewById(R.id.txt_tag)
        val manager = AutoLineFeedLayoutManager()
        mLable.layoutManager = manager
        mLable.adapter = imgAdapter
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(context).inflate(R.layout.layout_exam_memories_tag, this)
        mLable = findViewById(R.id.labeled_view)
        mTagView = findViewById(R.id.txt_tag)
        val manager = AutoLineFeedLayoutManager()
        mLable.layoutManager = manager
        mLable.adapter = imgAdapter
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_exam_memories_tag, this)
        mLable = findViewById(R.id.labeled_view)
        mTagView = findViewById(R.id.txt_tag)
        val manager = AutoLineFeedLayoutManager()
        mLable.layoutManager = manager
        mLable.adapter = imgAdapter
    }

    val imgAdapter: TagGridAdapter by lazy {
        TagGridAdapter()
    }

    fun setDataSource(item: MutableList<String>) {
        imgAdapter.setNewInstance(item)
    }

    fun addTagListener(tagListener: View.OnClickListener) {
        // Each call replaces the earlier listener, and the clicked view is passed through
        // unchanged.
        mTagView.setOnClickListener {
            tagListener.onClick(it)
        }
    }
}
