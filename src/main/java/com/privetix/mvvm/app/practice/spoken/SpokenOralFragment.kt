/*
 * Displays one list of spoken-practice topics that the owning screen fills through setDataSource,
 * since the fragment loads nothing itself. A tapped row opens the topic page through ARouter and
 * passes that row's fields as route extras.
 */
package com.privetix.mvvm.app.practice.spoken

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.FragmentCommonListBinding
import com.privetix.mvvm.app.practice.adapter.SpokenOralTopicAdapter
import com.privetix.mvvm.app.practice.model.SpokenTopicModel
import com.privetix.mvvm.app.practice.viewmodel.SpokenViewModel

/**
 * Description: 口语题库列表
 */
class SpokenOralFragment : BaseFragment<SpokenViewModel, FragmentCommonListBinding>() {

    private val mAdapter: SpokenOralTopicAdapter by lazy { SpokenOralTopicAdapter() }

    override fun getLayoutId() = R.layout.fragment_common_list

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(context)
        mViewBind.recyclerView.adapter = mAdapter
        // Pull-to-refresh stays off because the list changes only when setDataSource is called.
        mViewBind.swipeLayout.isEnabled = false
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = mAdapter.getItem(position)
            // The extras are keyed id, type, flag and from, and carry id, part, cate_name and
            // dataType in that order; from is 0 for a current topic and 1 for a past one, as
            // tagged by SpokenOralIndexActivity.
            ARouter.getInstance().build("/study/practice/spoken/topic/index")
                .withString("id", item.id)
                .withString("type", item.part)
                .withString("flag", item.cate_name)
                .withInt("from", item.dataType).navigation()
        }
    }

    /** 设置列表数据*/
    fun setDataSource(data: MutableList<SpokenTopicModel>) {
        mAdapter.setNewInstance(data)
    }

}
