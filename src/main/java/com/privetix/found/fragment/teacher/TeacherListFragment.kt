/*
 * Shows a paged list of teachers filtered by seniority and subject, and opens a teacher's detail
 * screen on tap. initData requests the current page through the view model, and the teachModel
 * observer hands each result to the adapter together with the current page number. Reaching the
 * end of the list advances page and requests again. Tapping a row logs the teacher's name, then
 * navigates to the detail route with that teacher's id.
 */
package com.privetix.found.fragment.teacher

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.found.R
import com.privetix.found.databinding.FragmentFoundTeacherBinding
import com.privetix.found.fragment.teacher.adapter.TeacherContentAdapter
import com.privetix.found.fragment.teacher.viewmodel.TeachViewModel
import com.privetix.found.mobTeacherTeacherDetailClick

class TeacherListFragment : BaseFragment<TeachViewModel, FragmentFoundTeacherBinding>() {

    var seniority = 0
    var page = 1
    var subject = "0"

    val mContentAdapter: TeacherContentAdapter by lazy { TeacherContentAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.fragment_found_teacher
    }

    override fun initView(savedInstanceState: Bundle?) {
        initTeacherContentUI()
    }

    override fun initData() {
        super.initData()
        getData()
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.teachModel.observe(this, Observer {
            mContentAdapter.setReplaceData(it, page)
        })
    }

    private fun initTeacherContentUI() {
        mViewBind.rvTeacherContent.apply {
            layoutManager = LinearLayoutManager(this@TeacherListFragment.context)
            adapter = mContentAdapter
        }
        mContentAdapter.loadMoreModule.setOnLoadMoreListener {
            // page is raised before the request so getData asks for the next page, for example 1
            // becomes 2 on the first load-more.
            page++
            getData()
        }

        mContentAdapter.setOnItemClickListener { _, _, position ->
            mobTeacherTeacherDetailClick(mContentAdapter.getItem(position).name)
            // The tapped row's id goes in as the id extra, which the detail route uses to identify
            // the teacher.
            ARouter.getInstance().build("/found/teacher/detail")
                .withInt("id", mContentAdapter.getItem(position).id).navigation()
        }
    }

    fun getData() {
        mViewModel.getTeacherList(page, seniority, subject)
    }
}
