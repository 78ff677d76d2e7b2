/*
 * A paged list of records for one tab type. BaseListFragment calls bindData with a page number.
 * The mapped response gives it the list, and on page 1 it also pushes the balance to the host
 * activity. Item clicks outside type 2 open the detail screen for the record's content id.
 */
package com.privetix.lgwietls.my.mitang

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.course.MiTangRecord
import com.privetix.factory.net.CourseHttpUtil
import com.privetix.lgwietls.base.BaseListFragment
import io.reactivex.Observable

class MiTangRecordFragment() : BaseListFragment<MiTangRecord>() {
    // Kept in the arguments, so a fragment the system makes again keeps it.
    var type: Int
        get() = requireArguments().getInt("type")
        set(value) = requireArguments().putInt("type", value)

    /**
     * Arguments must exist before the type setter runs, because requireArguments throws when they
     * are null.
     */
    constructor(type: Int) : this() {
        arguments = Bundle()
        this.type = type
    }

    override fun getBaseAdapter(): QuikRecyclerAdapter<MiTangRecord> {
        return MitangRecordAdapter()
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(requireContext())
    }

    /**
     * Maps each response to its list. Only page 1 updates the balance, so later pages do not
     * rewrite it. This cast requires the host to be MiTangChargeActivity.
     */
    override fun bindData(page: Int): Observable<List<MiTangRecord>> {
        val mapObservable =
            CourseHttpUtil.mitangRecord(type, page).map {
                val mitang: MiTangChargeActivity = activity as MiTangChargeActivity
                if (page == 1) {
                    mitang.setAccountMoney(it.data.integral)
                }
                it.data.list
            }
        return mapObservable
    }

    override fun setOnListItemClickListener(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        super.setOnListItemClickListener(adapter, view, position)
        // Type 2 tab items are not clickable. Elsewhere, a record of type 1 opens the course
        // detail, type 2 opens the active detail, and any other type does nothing.
        if (type != 2) {
            (adapter.getItem(position) as MiTangRecord).also {
                if (it.type == 1) {
                    ARouter.getInstance().build("/study/course/detail").withString("id", it.contentId).navigation()
                } else if (it.type == 2) {
                    ARouter.getInstance().build("/study/active/detail").withString("id", it.contentId).navigation()
                }
            }
        }
    }
}
