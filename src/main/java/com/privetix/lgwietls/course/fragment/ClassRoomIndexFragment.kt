/*
 * Builds a three-tab course hub: a view pager holds the public class, excellent class and training
 * camp fragments, and a tab layout mirrors the pager's pages. Tab titles and fragments are matched
 * only by position, so their order must stay in step.
 */
package com.privetix.lgwietls.course.fragment

import android.view.View
import com.privetix.common.common.app.Fragment
import com.privetix.common.common.widget.adapter.ViewPagerAdapter
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment
import kotlinx.android.synthetic.main.fragment_class_room_index_layout.view.*

class ClassRoomIndexFragment : BaseFragment<BaseContract.Presenter>() {
    // Tab labels, matched by index to getFragmentList(), so adding a tab means adding to both
    // lists in the same position.
    val titles = mutableListOf("公开课", "雅思精品课", "集训营")

    override fun initWidget(root: View?) {
        super.initWidget(root)
    }

    override fun initData() {
        super.initData()
        val adapter = ViewPagerAdapter(childFragmentManager, getFragmentList(), titles)
        with(view!!.classroom_vp) {
            this.adapter = adapter
            // A limit equal to the page count (3) keeps every child fragment alive while swiping
            // between tabs.
            this.offscreenPageLimit = titles.size
        }
        with(view!!.tabLayout) {
            // Runs after the adapter is attached, so the tab layout has pages to build its tabs
            // from.
            setupWithViewPager(view!!.classroom_vp)
        }
    }

    fun getFragmentList(): List<Fragment> {
        val list: ArrayList<Fragment> = ArrayList()
        list.add(PublicClassFragment())
        list.add(ExcellentClassFragment())
        list.add(TrainingCampFragment())
        return list
    }

    override fun getContentLayoutId() = R.layout.fragment_class_room_index_layout
}
