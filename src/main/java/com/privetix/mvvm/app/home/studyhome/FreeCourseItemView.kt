/*
 * Provides a horizontal list of course cards with an optional heading. Each constructor inflates
 * the same layout, hides the heading and connects the lazily created adapter to a horizontal
 * RecyclerView. Item clicks route to the course detail page. Callers fill the list with
 * setDataSource and show the heading by calling setTextCourseType. FreeCourseView builds one of
 * these views per course category in this way.
 */
package com.privetix.mvvm.app.home.studyhome

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.home.studyhome.adapter.FreeCourseAdapter
import com.privetix.mvvm.app.home.studyhome.model.CourseData

class FreeCourseItemView : FrameLayout {
    private lateinit var rvContent: RecyclerView
    private lateinit var mTextCourseType: TextView
    /**
     * This adapter is created on first access inside a constructor, so the same instance backs the
     * RecyclerView and later receives the data.
     */
    private val mAdapter: FreeCourseAdapter by lazy {
        FreeCourseAdapter()
    }

    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_course_free, this)
        rvContent = view.findViewById<View>(R.id.rv_free_list) as RecyclerView
        mTextCourseType = view.findViewById<View>(R.id.txt_course_type) as TextView
        // The heading starts hidden, so an instance that gets no category text shows only the
        // list.
        mTextCourseType.visibility = View.GONE
        // Turning off nested scrolling stops this list from passing scroll events to an enclosing
        // scrolling parent.
        rvContent!!.isNestedScrollingEnabled = false
        rvContent!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvContent!!.adapter = mAdapter
        // The click reads the item from the adapter's current data, so position refers to the list
        // given to setDataSource, and the cast expects every item to be CourseData. The route
        // receives the course id and from = 1.
        mAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val data = adapter.data[position] as CourseData
            ARouter.getInstance().build("/study/course/detail")
                .withString("id", data.id)
                .withInt("from", 1)
                .navigation()
        }
    }

    /**
     * This constructor runs the same setup and is used when the view is inflated from XML. Any
     * change to the setup must be repeated in all three constructors.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_course_free, this)
        rvContent = view.findViewById<View>(R.id.rv_free_list) as RecyclerView
        mTextCourseType = view.findViewById<View>(R.id.txt_course_type) as TextView
        mTextCourseType.visibility = View.GONE
        rvContent!!.isNestedScrollingEnabled = false
        rvContent!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvContent!!.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val data = adapter.data[position] as CourseData
            ARouter.getInstance().build("/study/course/detail")
                .withString("id", data.id)
                .withInt("from", 1)
                    .navigation()
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_course_free, this)
        rvContent = view.findViewById<View>(R.id.rv_free_list) as RecyclerView
        mTextCourseType = view.findViewById<View>(R.id.txt_course_type) as TextView
        mTextCourseType.visibility = View.GONE
        rvContent!!.isNestedScrollingEnabled = false
        rvContent!!.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        rvContent!!.adapter = mAdapter
        mAdapter!!.setOnItemClickListener { adapter: BaseQuickAdapter<*, *>, view: View, position: Int ->
            val data = adapter.data[position] as CourseData
            ARouter.getInstance().build("/study/course/detail")
                .withString("id", data.id)
                .withInt("from", 1)
                    .navigation()
        }
    }

    fun setDataSource(data: MutableList<CourseData>) {
        // setNewInstance replaces the adapter's list instead of appending to it, so each call
        // shows only this batch.
        mAdapter?.setNewInstance(data)
    }

    fun setTextCourseType(txt: String) {
        // Calling this makes the heading visible even when the text is empty.
        mTextCourseType.visibility = View.VISIBLE
        mTextCourseType.text = txt
    }
}
