/*
 * Lets the user pick a job or school stage from a two-column grid and a school year from a
 * three-column grid, keeping the picks in gradeJob and gradeDetail. The year grid is used only for
 * the four stages that have years. The host seeds both picks through getInstance and reads them
 * back later. btnEnabledListener gets onSuccess(true) once the picks are complete, and onFail when
 * a school stage has no matching year.
 */
package com.privetix.lgwietls.activity.login.fragment.info

import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.login.adapter.FillInfoAdapter
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.callback.OnNormalCallBack
import kotlinx.android.synthetic.main.fragment_user_job_grade.*

/**
 * 选择工作/学业 FRAGMENT
 */
class UserJobGradeFragment : BaseFragment<BaseContract.Presenter>() {
    // Told whether the current picks let the host proceed; nothing is reported while it is null.
    var btnEnabledListener: OnNormalCallBack<Boolean>? = null

    private var gradeAdapter = FillInfoAdapter()
    private var gradeDetailAdapter = FillInfoAdapter()

    // An empty string means nothing is picked; getInstance sets both before the view exists so
    // initWidget can restore them.
    var gradeJob = ""
    var gradeDetail = ""

    companion object {
        fun getInstance(gradeJob: String, gradeDetail: String): UserJobGradeFragment {
            val fragment = UserJobGradeFragment()
            fragment.gradeJob = gradeJob
            fragment.gradeDetail = gradeDetail
            return fragment
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_user_job_grade
    }

    override fun initWidget(root: View?) {
        super.initWidget(root)
        // Only a restored year fills the year grid here; setGradeDetailData then decides from
        // gradeJob whether the grid stays visible.
        if (gradeDetail.isNotEmpty()) {
            ly_detail_grade.visibility = View.VISIBLE
            setGradeDetailData()
        }
        recycler_grade.layoutManager = GridLayoutManager(requireContext(), 2)
        recycler_grade.adapter = gradeAdapter

        recycler_grade_detail.layoutManager = GridLayoutManager(requireContext(), 3)
        recycler_grade_detail.adapter = gradeDetailAdapter
        gradeAdapter.setNewInstance(getGradeData())
        gradeAdapter.setOnItemClickListener { adapter, _, position ->
            val key = adapter.data[position] as String
            gradeAdapter.setSelectKey(key)
            gradeJob = key
            // Rebuilds the year grid for the new stage but keeps the old gradeDetail, so moving
            // from 高中生 with 高二 to 大学生 finds no 高二 among 大一 to 大四 and reports onFail.
            setGradeDetailData()
        }
        gradeDetailAdapter.setOnItemClickListener { adapter, _, position ->
            val key = adapter.data[position] as String
            gradeDetailAdapter.setSelectKey(key)
            gradeDetail = key
            btnEnabledListener?.onSuccess(true)
        }
        // Passes the restored picks to each adapter after both grids have their layout managers
        // and adapters.
        gradeAdapter.setSelectKey(gradeJob)
        gradeDetailAdapter.setSelectKey(gradeDetail)
    }

    private fun setGradeDetailData() {
        // Only these four stages show the year grid; every other choice, 博士生 included, is complete
        // on its own and enables the button.
        when (gradeJob) {
            "初中生", "高中生", "大学生", "研究生" -> {
                ly_detail_grade.visibility = View.VISIBLE
                gradeDetailAdapter.setNewInstance(getGradeDetailData(gradeJob))
                if (getGradeDetailData(gradeJob).contains(gradeDetail)) {
                    btnEnabledListener?.onSuccess(true)
                } else {
                    btnEnabledListener?.onFail()
                }

            }
            else -> {
                ly_detail_grade.visibility = View.GONE
                btnEnabledListener?.onSuccess(true)
            }
        }
    }

    private fun getGradeData(): MutableList<String> {
        return mutableListOf("博士生", "研究生", "大学生", "高中生", "初中生", "上班族", "我是家长")
    }

    // Builds a fresh list on each call, and it stays empty for any key without years.
    private fun getGradeDetailData(key: String): MutableList<String> {
        val result = ArrayList<String>()
        when (key) {
            "初中生" -> {
                result.add("初一")
                result.add("初二")
                result.add("初三")
            }
            "高中生" -> {
                result.add("高一")
                result.add("高二")
                result.add("高三")
            }
            "大学生" -> {
                result.add("大一")
                result.add("大二")
                result.add("大三")
                result.add("大四")
            }
            "研究生" -> {
                result.add("研一")
                result.add("研二")
                result.add("研三")
            }
        }
        return result
    }

    // Resets both picks and hides the year grid; because it touches the synthetic views, the
    // fragment's view must already exist.
    fun clearData() {
        this.gradeJob = ""
        this.gradeDetail = ""
        ly_detail_grade.visibility = View.GONE
        gradeAdapter.setSelectKey(gradeJob)
        gradeDetailAdapter.setSelectKey(gradeDetail)
    }
}
