/*
 * Shows course teacher information in one of two modes: a list of teachers through the recycler
 * adapter, or a single teacher's name, head image and HTML description. setData and setSingleData
 * each fill their own mode, then call showRv to hide the other container, so whichever is called
 * last decides what is visible. Both need the view to exist, and initWidget must have attached the
 * adapter for list mode to render.
 */
package com.privetix.lgwietls.course.fragment

import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.HtmlUtil
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.data.course.CourseTeacher
import com.privetix.lgwietls.R
import com.privetix.lgwietls.adapter.course.CourseDetailTeacherAdapter
import com.privetix.lgwietls.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_course_teacher_layout.view.*

class CourseTeacherFragment : BaseFragment<BaseContract.Presenter>() {
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_course_teacher_layout
    }

    var mType = 0
    // Owned by the fragment; setData replaces its contents but keeps the same list object that is
    // handed to the adapter.
    var teacherList: MutableList<CourseTeacher> = ArrayList()
    var adapter: CourseDetailTeacherAdapter = CourseDetailTeacherAdapter()
    companion object {
        fun newInstance(): CourseTeacherFragment {
            val fragment = CourseTeacherFragment()
            return fragment
        }
    }
    override fun initWidget(root: View?) {
        super.initWidget(root)
        with(view!!.fg_teacherinfo_rv) {
            layoutManager = LinearLayoutManager(this@CourseTeacherFragment.context, LinearLayoutManager.VERTICAL, false)
            adapter = this@CourseTeacherFragment.adapter
        }
    }
    // An empty name keeps whatever introduce text is already shown, while the head image and the
    // HTML-parsed description are always overwritten.
    fun setSingleData(name: String, des: String, head: String) {
        if (!TextUtils.isEmpty(name)) {
            view!!.teacher_introduce.text = name
        }
        GlideUtil.load(head, view!!.teacher_headimg)
        view!!.teacher_detail.text = HtmlUtil.fromHtml(des)
        showRv(false)
    }

    fun setData(teacher: List<CourseTeacher>) {
        teacherList.clear()
        teacherList.addAll(teacher)
        adapter.setList(teacherList)
        showRv(true)
    }

    // true shows the list and removes the single-teacher layout, and false does the reverse; GONE
    // means the hidden container takes no space.
    fun showRv(b: Boolean) {
        if (b) {
            view!!.fg_teacherinfo_rv.visibility = View.VISIBLE
            view!!.teacher_content_ll.visibility = View.GONE
        } else {
            view!!.fg_teacherinfo_rv.visibility = View.GONE
            view!!.teacher_content_ll.visibility = View.VISIBLE
        }
    }
}
