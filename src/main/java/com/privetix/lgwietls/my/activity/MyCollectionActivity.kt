/*
 * Builds the collection screen as two tabs: the base class receives the tab layout and view pager
 * from this layout, then initViewPager fills them with a collection fragment and a download
 * fragment.
 */
package com.privetix.lgwietls.my.activity

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseTabActivity
import com.privetix.lgwietls.my.fragment.DownFileFragment
import com.privetix.lgwietls.my.fragment.MyCollectionFragment

/**
 * 我的收藏
 */
class MyCollectionActivity : BaseTabActivity<BaseContract.Presenter>() {

    override fun initToolbar() {
        super.initToolbar()
        tv_title.text = "我的收藏"
    }

    override fun initWidget() {
        super.initWidget()
        setTabLayout(findViewById(R.id.collectTablayout))
        setViewPager(findViewById(R.id.collectViewPager))


        // Fragments and titles are paired by list index, so "收藏" labels
        // MyCollectionFragment.getInstance(1) and "下载" labels DownFileFragment.
        initViewPager(mutableListOf(MyCollectionFragment.getInstance(1),DownFileFragment.getInstance()), mutableListOf("收藏","下载"))
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_my_collection
    }
}
