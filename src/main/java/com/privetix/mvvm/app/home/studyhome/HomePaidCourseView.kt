/*
 * A home-screen block that lists paid courses and routes taps through ARouter. Each constructor
 * inflates the same layout into this FrameLayout and attaches PaidCourseAdapter to its
 * RecyclerView with a vertical LinearLayoutManager. It then sets two click handlers: a row tap
 * opens the detail route with that course's id, and the "more" text opens the paid-course list
 * route. Rows appear only after setDataSource hands over a list.
 */
package com.privetix.mvvm.app.home.studyhome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.home.studyhome.adapter.PaidCourseAdapter
import com.privetix.mvvm.app.home.studyhome.model.CourseData

class HomePaidCourseView : FrameLayout {

    private lateinit var rvContent: RecyclerView

    /**
     * Created lazily, but each constructor reads it while wiring the RecyclerView, so it already
     * exists once construction ends.
     */
    private val mAdapter: PaidCourseAdapter by lazy {
        PaidCourseAdapter()
    }

    constructor (context: Context) : super(context) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_paid, this)
        rvContent = view.findViewById(R.id.rec_rv_paid)
        // The list does not take part in nested scrolling, which suits placing this view inside an
        // outer scrolling list such as a HomeCourseAdapter row.
        rvContent.isNestedScrollingEnabled = false
        rvContent.layoutManager = LinearLayoutManager(getContext())
        rvContent.adapter = mAdapter
        // The cast holds because the adapter is typed on CourseData; position indexes the list
        // last passed to setDataSource.
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as CourseData
            ARouter.getInstance()
                .build("/study/course/recommend/detail")
                .withString("id", data.id)
                .navigation()
        }

        view.findViewById<TextView>(R.id.rec_iv_more_paid).setOnClickListener {
            ARouter.getInstance()
                .build("/study/course/paidCourseFactory")
                .navigation()
        }

    }

    /**
     * This is the constructor LayoutInflater uses when the view is declared in XML; it repeats the
     * same setup as the one-argument constructor.
     */
    constructor (context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_paid, this)
        rvContent = view.findViewById(R.id.rec_rv_paid)
        rvContent.isNestedScrollingEnabled = false
        rvContent.layoutManager = LinearLayoutManager(getContext())
        rvContent.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as CourseData
            ARouter.getInstance()
                .build("/study/course/recommend/detail")
                .withString("id", data.id)
                .navigation()
        }
        view.findViewById<TextView>(R.id.rec_iv_more_paid).setOnClickListener {
            ARouter.getInstance()
                .build("/study/course/paidCourseFactory")
                .navigation()
        }
    }

    /**
     * Same setup again, for callers that also pass a default style attribute.
     */
    constructor (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        val view = LayoutInflater.from(getContext()).inflate(R.layout.layout_home_paid, this)
        rvContent = view.findViewById(R.id.rec_rv_paid)
        rvContent.isNestedScrollingEnabled = false
        rvContent.layoutManager = LinearLayoutManager(getContext())
        rvContent.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as CourseData
            ARouter.getInstance()
                .build("/study/course/recommend/detail")
                .withString("id", data.id)
                .navigation()
        }
        view.findViewById<TextView>(R.id.rec_iv_more_paid).setOnClickListener {
            ARouter.getInstance()
                .build("/study/course/paidCourseFactory")
                .navigation()
        }
    }

    /**
     * Replaces the adapter's items with this list and redraws, so later row taps look up ids in
     * this list.
     */
    fun setDataSource(data: MutableList<CourseData>) {
        mAdapter?.setNewInstance(data)
    }


}
