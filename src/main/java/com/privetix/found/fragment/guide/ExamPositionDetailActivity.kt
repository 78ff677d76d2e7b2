package com.privetix.found.fragment.guide

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ToastUtils
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.found.R
import com.privetix.found.databinding.ActivityExamPositionDetailBinding
import com.privetix.found.fragment.guide.adapter.ExamPositionDetailAdapter
import com.privetix.found.fragment.guide.videomodel.IELTSGuideViewModel
import com.privetix.found.initTitle

/**
 * 考点详情：一个城市的全部雅思考点（地址、笔试和口试地点、电话、交通），
 * 右上角可以留下手机号，订阅这个城市考点的最新消息。
 */
class ExamPositionDetailActivity :
    BaseActivity<IELTSGuideViewModel, ActivityExamPositionDetailBinding>() {

    /**
     * The city name, filled from the "id" extra by the ARouter injector; it names the city both
     * for the detail request and for the message subscription.
     */
    @JvmField
    var id = ""

    val mAdapter by lazy { ExamPositionDetailAdapter() }

    private val messagePop by lazy {
        ExamPositionMessagePop(this).apply {
            mOnExamMessageListener = object : OnExamMessageListener {
                override fun commit(phone: String, code: String) {
                    mViewModel.commitExamMessage(phone, code, this@ExamPositionDetailActivity.id)
                }
            }
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_exam_position_detail

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar, "${id}雅思考点")
        mViewBind.includeTitle.titleToolbar.findViewById<TextView>(R.id.title_tv_right).apply {
            text = "考点提醒"
            setOnClickListener { messagePop.showPop() }
        }
        mViewBind.recyclerView.layoutManager = LinearLayoutManager(this)
        mViewBind.recyclerView.adapter = mAdapter
    }

    override fun initData() {
        mViewModel.getExamPositionDetail(id)
    }

    override fun createObserver() {
        mViewModel.poDetailModel.observe(this) {
            mAdapter.setList(it)
        }
        mViewModel.messageUI.observe(this) {
            // The server's own words are shown either way; the popup closes only once it is
            // taken.
            ToastUtils.showShort(it.message)
            if (it.code == 1) {
                messagePop.dismiss()
            }
        }
    }
}
