/*
 * Shows a course's detail content in one view, which callers fill in through setDetailData once
 * data arrives.
 */
package com.privetix.lgwietls.course.fragment

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_course_info_layout.view.*

class CourseInfoFragment : BaseFragment<BaseContract.Presenter>() {
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_course_info_layout
    }

    companion object {
        fun newInstance(): CourseInfoFragment {
            val fragment = CourseInfoFragment()
            return fragment
        }
    }

    // Call only while the fragment's view exists, since view!! throws before the inner null check
    // is reached.
    fun setDetailData(content: String) {
        if (view!!.course_detail_webview != null) {
            view!!.course_detail_webview.setText(content)
        }
    }
}
