/*
 * Shows one teacher's detail as a three-row list. The observer turns each loaded teacher model
 * into a base row, a section header titled "老师介绍" and a content row, then replaces the adapter's
 * list with them. The list is set up in initView before initData requests the teacher by id. Each
 * time the screen goes from resumed to paused, the time since the last resume is logged and
 * reported, so one visit can give several reports if the user leaves and returns.
 */
package com.privetix.found.fragment.teacher

import android.os.Bundle
import android.os.SystemClock
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.found.R
import com.privetix.found.databinding.ActivityTeacherDetailBinding
import com.privetix.found.fragment.teacher.adapter.TeacherDetailAdapter
import com.privetix.found.fragment.teacher.viewmodel.TeachViewModel
import com.privetix.found.initTitle
import com.privetix.found.mobTeacherDetailDuration

class TeacherDetailActivity : BaseActivity<TeachViewModel, ActivityTeacherDetailBinding>() {
    /**
     * Stays 0 when the route carries no "id" extra.
     */
    @JvmField
    var id = 0
    val mAdapter by lazy { TeacherDetailAdapter() }

    override fun getLayoutId(): Int = R.layout.activity_teacher_detail

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar, "老师详情")
        mViewBind.teacherDetai.layoutManager = LinearLayoutManager(this)
        mViewBind.teacherDetai.adapter = mAdapter
    }

    override fun initData() {
        mViewModel.getTeacherDetail(id)
    }

    override fun createObserver() {
        // setList replaces the whole list, so repeated results rebuild the three rows rather than
        // appending to them.
        mViewModel.teachModelDetail.observe(this) {
            var mutableListOf = mutableListOf<FoundTeacherModelMulti>(
                FoundTeacherModelMulti(TeacherConstantExt.DETAIL_VIEW_TEACHER_BASE, "", it,null),
                FoundTeacherModelMulti(TeacherConstantExt.DETAIL_VIEW_TEACHER_TITLE, "老师介绍", null,null),
                FoundTeacherModelMulti(TeacherConstantExt.DETAIL_VIEW_TEACHER_CONTENT, "", it,null)
            )
            mAdapter.setList(mutableListOf)
        }
    }

    private var enterTime: Long = 0
    private var endTime: Long = 0 // 界面显示会后界面退出的时间
    override fun onResume() {
        super.onResume()
        // elapsedRealtime is monotonic, so changes to the wall clock do not skew the measured
        // duration.
        enterTime = SystemClock.elapsedRealtime()
    }


    override fun onPause() {
        super.onPause()
        endTime = SystemClock.elapsedRealtime()
        LogUtils.e("测试测试老师详情页浏览时长${endTime - enterTime}")
        // The duration is in milliseconds and covers only the latest resume-to-pause span.
        mobTeacherDetailDuration( endTime - enterTime)
    }

}
