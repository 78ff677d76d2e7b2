/*
 * Shows exam location data filtered by a four-column tab grid. Tapping a tab marks it, stores its
 * position in eara and reloads through lazyLoadData, which asks IELTSGuideViewModel for that
 * index. A poModel result replaces the list, and errorData empties it so the configured empty view
 * and message appear. Errors reaching errorResult are ignored, leaving the errorData observer to
 * update the list.
 */
package com.privetix.found.fragment.guide

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.privetix.base.ext.setAdapterEmpty
import com.privetix.base.network.error.ErrorResult
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.found.R
import com.privetix.found.databinding.FragmentExamPositionBinding
import com.privetix.found.fragment.guide.adapter.ExamPoTabAdapter
import com.privetix.found.fragment.guide.adapter.ExamPositionAdapter
import com.privetix.found.fragment.guide.videomodel.IELTSGuideViewModel
import com.umeng.analytics.MobclickAgent
import android.os.Bundle

/**
 * 考点指南中的考点位置
 */
class ExamPositionFragment : BaseFragment<IELTSGuideViewModel, FragmentExamPositionBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_exam_position

    /**
     * Tab index sent with each request; 0 means the first tab is loaded first.
     */
    var eara : Int=0
    val tabAdapter by lazy { ExamPoTabAdapter() }
    val positionAdapter by lazy { ExamPositionAdapter() }
    override fun initView(savedInstanceState: Bundle?) {
        initTabUI()
        initContentUI()
    }

    private fun initTabUI() {
        mViewBind.recyclerviewTab.layoutManager = GridLayoutManager(context,4)
        mViewBind.recyclerviewTab.adapter = tabAdapter
        tabAdapter.setOnItemClickListener { adapter, view, position ->
            tabAdapter.selectIdex = position
            eara = position

            lazyLoadData()

            // The tapped tab's item goes into the analytics event.
            MobclickAgent.onEvent(context, "um_examguide_examplacesift",tabAdapter.getItem(position))
        }
    }

    //内容的处理
    private fun initContentUI() {


        setAdapterEmpty(positionAdapter,"当前页面信息我们正在努力添加中\n请您耐心等待",R.mipmap.exam_empty)

  mViewBind.recyclerviewContent.layoutManager = LinearLayoutManager(context)
        mViewBind.recyclerviewContent.adapter = positionAdapter
    }

    /**
     * 每次点击，都会刷新
     */
    override fun lazyLoadData() {
        mViewModel.getExamPositiomList(eara)
    }

    override fun createObserver() {
        super.createObserver()
        mViewModel.poModel.observe(this) {
            // Page 1 makes each result replace the previous tab's items rather than append to
            // them.
            positionAdapter.setReplaceData(it,1)
        }

        mViewModel.errorData.observe(this){

            //清除数据
            positionAdapter.setList(null)
        }
    }

    /**
     * No super call, so the base class's error handling does not run for this screen.
     */
    override fun errorResult(errorResult: ErrorResult) {
      //do nothing
    }

}
