/*
 * Shows the signed-in user's class schedule as one list grouped by date, where each course row has
 * a join button that opens its live room. initData asks the view model for the schedule, and the
 * observer set in createObserver turns each result into rows, hands them to the adapter and stops
 * the refresh spinner. A pull-to-refresh simply calls initData again, so the same observer
 * rebuilds the whole list.
 */
package com.privetix.usrcenter.mycourse

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.factory.persistence.Account
import com.privetix.tencentlive.ui.LiveRoomActivity
import com.privetix.usrcenter.R
import com.privetix.usrcenter.databinding.ActivityClassScheduleBinding
import com.privetix.usrcenter.ext.initCenterTitle
import com.privetix.usrcenter.model.ClassScheduleData
import com.privetix.usrcenter.mycourse.adpter.ClassScheduleItemAdapter
import com.privetix.usrcenter.viewmodel.UserClassScheduleViewModel

class ClassScheduleActivity :
    BaseActivity<UserClassScheduleViewModel, ActivityClassScheduleBinding>() {
    /**
     * One backing list reused for every update; it is cleared and refilled each time the schedule
     * arrives, so rows never pile up across refreshes.
     */
    private var mClassScheduleData: MutableList<ClassScheduleData> = ArrayList()

    override fun getLayoutId(): Int {
        return R.layout.activity_class_schedule
    }

    override fun initView(savedInstanceState: Bundle?) {
        initCenterTitle(this, mViewBind.classTitle.centerTitleToolbar, "我的课表")
        mViewBind.baseSwipe.setOnRefreshListener {
            initData()
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = mAdapter
        mAdapter.addChildClickViewIds(R.id.btn_join)
        // The row's room id and studentWord go in the same argument slots that LiveIndexFragment
        // fills with the typed room number and password.
        mAdapter.setOnItemChildClickListener { _, _, position ->
            LiveRoomActivity.launcherLiveActivity(
                this,
                Account.getUser().username,
                Account.getUser().showName,
                mAdapter.getItem(position).classModel.room.id,
                mAdapter.getItem(position).classModel.room.studentWord
            )
        }
    }

    override fun initData() {
        mViewModel.getClassSchedule()
    }

    /**
     * Lazy, so the adapter is created on first use in initView and the same instance is later
     * filled by the observer.
     */
    private val mAdapter: ClassScheduleItemAdapter by lazy { ClassScheduleItemAdapter(null) }

    override fun createObserver() {
        mClassScheduleData.clear()
        mViewModel.classModel.observe(this, { it ->
            mClassScheduleData.clear()
            // Each date becomes a header row, followed by its courses as regular rows
            it.forEach {
                mClassScheduleData.add(ClassScheduleData(it.date, true, -99))
                it.course.forEach { classDetail ->
                    mClassScheduleData.add(ClassScheduleData(classDetail, false, -100))
                }
            }
            // The same list object is handed over on every update, after being cleared and
            // refilled above.
            mAdapter.setNewInstance(mClassScheduleData)
            mViewBind.baseSwipe.isRefreshing = false
        })
    }
}
