/*
 * Lists the user's listening practice records and opens a tapped record's detail screen at
 * /user/center/listenBook/recordTwo, passing the record's id. initData asks the view model for the
 * records, and the observer in createObserver puts each list it gets from mRecordListResult into
 * the adapter. When that list is empty, the adapter shows an inflated placeholder whose button
 * opens the scan screen.
 */
package com.privetix.usrcenter.listen

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.usrcenter.R
import com.privetix.usrcenter.databinding.ActivityListenBookRecordBinding
import com.privetix.usrcenter.ext.initCenterTitle
import com.privetix.usrcenter.listen.adapter.ListenBookRecordIndexAdapter
import com.privetix.usrcenter.viewmodel.ListenBookViewModel

@Route(path = "/user/center/listenBook/Record")
class ListenBookRecordIndexActivity : BaseActivity<ListenBookViewModel, ActivityListenBookRecordBinding>() {

    private val mAdapter: ListenBookRecordIndexAdapter by lazy { ListenBookRecordIndexAdapter() }

    override fun getLayoutId(): Int {
        return R.layout.activity_listen_book_record
    }

    override fun initView(savedInstanceState: Bundle?) {
        initCenterTitle(mViewBind.inTitle.centerTitleToolbar, "听力记录")
        mViewBind.rvRecordList.layoutManager = LinearLayoutManager(this)
        mViewBind.rvRecordList.adapter = mAdapter
        // The adapter and view arguments are not used; the id comes from mAdapter's item at the
        // tapped position.
        mAdapter.setOnItemClickListener { adapter, view, position ->

            ARouter.getInstance().build("/user/center/listenBook/recordTwo")
                .withString("id", mAdapter.getItem(position).id)
                .navigation()

        }

        // Inflated with no parent and set as the adapter's empty view, so it replaces the list
        // while there are no records. Its button sends the user to the QR scan route.
        val emptyCorse = LayoutInflater.from(mContext).inflate(R.layout.lay_empty_course, null)
        emptyCorse.findViewById<TextView>(R.id.txt_empty).text = "暂无练习记录"
        emptyCorse.findViewById<TextView>(R.id.txt_empty_btn).text = "去练习"
        emptyCorse.findViewById<TextView>(R.id.txt_empty_btn).setOnClickListener { ARouter.getInstance().build("/user/center/listenBook/Scan").navigation() }
        mAdapter.setEmptyView(emptyCorse)
    }

    override fun initData() {
        mViewModel.getRecordList()
    }

    override fun createObserver() {
        mViewModel.mRecordListResult.observe(this) { list ->
            mAdapter.setList(list)
        }

    }

}
