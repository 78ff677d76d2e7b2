/*
 * Shows the next level of listening records for one record id passed in by the index screen, and
 * reuses that screen's layout and title. initData asks the view model for the entries under id,
 * and the observer on mRecordListResult puts each result into the adapter.
 */
package com.privetix.usrcenter.listen

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.usrcenter.R
import com.privetix.usrcenter.databinding.ActivityListenBookRecordBinding
import com.privetix.usrcenter.ext.initCenterTitle
import com.privetix.usrcenter.listen.adapter.ListenBookRecordTwoAdapter
import com.privetix.usrcenter.viewmodel.ListenBookViewModel

@Route(path = "/user/center/listenBook/recordTwo")
class ListenBookRecordTwoActivity : BaseActivity<ListenBookViewModel, ActivityListenBookRecordBinding>() {

    private val mAdapter: ListenBookRecordTwoAdapter by lazy { ListenBookRecordTwoAdapter() }

    /**
     * ARouter fills this from the "id" extra set by the index screen's item click. It is the only
     * argument passed to getRecordNext.
     */
    @Autowired
    @JvmField
    var id: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_listen_book_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        initCenterTitle(mViewBind.inTitle.centerTitleToolbar, "听力记录")
        mViewBind.rvRecordList.layoutManager = LinearLayoutManager(this)
        mViewBind.rvRecordList.adapter = mAdapter
    }

    override fun initData() {
        mViewModel.getRecordNext(id)
    }

    override fun createObserver() {
        mViewModel.mRecordListResult.observe(this) { list ->
            mAdapter.setList(list)
        }

    }

}
