/*
 * Shows the sign-in reward records as a single vertical list: the base list screen gets its rows
 * from bindData and renders each one through SignRewardAdapter.
 */
package com.privetix.lgwietls.activity.study.sign

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.privetix.common.common.widget.adapter.QuikRecyclerAdapter
import com.privetix.factory.data.SignRewardBean
import com.privetix.factory.net.HttpUtil
import com.privetix.lgwietls.base.BaseListActivity

import io.reactivex.Observable

class RewardListActivity : BaseListActivity<SignRewardBean>() {
    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(this)
    }

    /**
     * The page number is ignored, so every call asks for the full reward list and unwraps its data
     * field.
     */
    override fun bindData(page: Int): Observable<List<SignRewardBean>> {
        return HttpUtil.doSignReward().map { t -> t.data }
    }

    /**
     * Reports that no further pages exist, which matches bindData ignoring the page.
     */
    override fun isLoadMore(): Boolean {
        return false
    }

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "奖品记录"
    }

    override fun getBaseAdapter(): QuikRecyclerAdapter<SignRewardBean> {
        return SignRewardAdapter()
    }
}
