/*
 * Inline list for picking a question category, inflated from a layout into this RelativeLayout.
 * Each of the three constructors repeats the same setup: inflate the layout, attach a vertical
 * LinearLayoutManager and the shared adapter, wire clicks, and mark the starting row selected.
 * Callers feed categories with setCatData, which hands the list straight to the adapter. They
 * receive picks through the listener set with setCatListener.
 */
package com.privetix.lgwietls.wedgit

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privetix.factory.data.practice.QuestionCatBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.question.SelectCatAdapter

class SeleQuestionCatView : RelativeLayout {
    lateinit var recyclerView: RecyclerView
    var data: List<QuestionCatBean>? = null
    /**
     * Created on first access, which happens inside a constructor, so every instance has its
     * adapter before any setter runs.
     */
    val mAdapter by lazy {
        SelectCatAdapter()
    }
    var listener: OnClickItemListener? = null
    var defaultPos = 0
    /**
     * Moves the highlight to pos and redraws every row with notifyDataSetChanged, without calling
     * the listener.
     */
    fun setSelectPos(pos: Int) {
        if(mAdapter!=null){
            mAdapter.setOnSelect(pos)
            mAdapter.notifyDataSetChanged()
        }else{
            defaultPos = pos
        }
    }


    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_select_question_cat, this)
        recyclerView = findViewById(R.id.pop_recyclerView)
        val manager = LinearLayoutManager(getContext())
        recyclerView.layoutManager = manager
        recyclerView.adapter = mAdapter
        // Taps are ignored without a listener. With one, the tapped category is reported and its
        // row marked selected, and the view stays on screen.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            listener?.let {
                it.onSelect(mAdapter.data[position])
                mAdapter.setOnSelect(position)
            }
        }
        // Property initializers run before this body, so defaultPos is still 0 here and the first
        // row starts selected.
        mAdapter.setOnSelect(defaultPos)
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_select_question_cat, this)
        recyclerView = findViewById(R.id.pop_recyclerView)
        val manager = LinearLayoutManager(getContext())
        recyclerView.layoutManager = manager
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            listener?.let {
                it.onSelect(mAdapter.data[position])
                mAdapter.setOnSelect(position)
            }
        }
        mAdapter.setOnSelect(defaultPos)
    }

    constructor(context: Context?) : super(context) {
        LayoutInflater.from(getContext()).inflate(R.layout.pop_layout_select_question_cat, this)
        recyclerView = findViewById(R.id.pop_recyclerView)
        val manager = LinearLayoutManager(getContext())
        recyclerView.layoutManager = manager
        recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            listener?.let {
                it.onSelect(mAdapter.data[position])
                mAdapter.setOnSelect(position)
            }
        }
        mAdapter.setOnSelect(defaultPos)
    }

    fun setCatData(catData: List<QuestionCatBean>) {
        this.data = catData
        mAdapter.setList(catData)
    }

    fun setCatListener(onSelect: OnClickItemListener) {
        listener = onSelect
    }

    interface OnClickItemListener {
        fun onSelect(data: QuestionCatBean)
    }

}
