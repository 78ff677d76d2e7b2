/*
 * Shows the practice categories for one practice kind as tabs, one list page per category. The
 * route extras title and type arrive in the injected fields. initView puts title on the toolbar,
 * and initData asks CatIdViewModel for the categories of type. The catIdModel observer then
 * reverses the list and builds the pager from it.
 */
package com.privetix.mvvm.app.practice

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.google.android.material.tabs.TabLayout
import com.privetix.base.ext.initTab
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.factory.constant.PracticeConstant
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.mvvm.app.R
import com.privetix.mvvm.app.databinding.ActivityBaseTabBinding
import com.privetix.mvvm.app.ext.initTitle
import com.privetix.mvvm.app.practice.model.QuestionCatIdModel
import com.privetix.mvvm.app.practice.viewmodel.CatIdViewModel

class QuestionPracticeListActivity :BaseActivity<CatIdViewModel,ActivityBaseTabBinding>(){

    @Autowired
    @JvmField
    var title: String = ""

    @Autowired
    @JvmField
    var type: Int = 0

    var catId="418"


    var isFirst=true

    override fun getLayoutId(): Int = R.layout.activity_base_tab

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar, title)

    }

    override fun initData() {

        // The type picks which stored category id is read. Any type that is not reading, speaking
        // or writing falls through to the listening id.
        catId = when (type) {
            PracticeConstant.PRACTICE_TYPE_READING -> {
                IdentSPUtil.getReadingCatId().toString()
            }
            PracticeConstant.PRACTICE_TYPE_SPEAKING -> {
                IdentSPUtil.getSpokenCatId().toString()
            }
            PracticeConstant.PRACTICE_TYPE_WRITING -> {
                IdentSPUtil.getWriteCatId().toString()
            }
            else -> {
                IdentSPUtil.getListenCatId().toString()
            }
        }
        mViewModel.getCatId(type)

    }

    override fun createObserver() {
        mViewModel.catIdModel.observe(this) {
            // reverse() flips the list in place, so the list held by catIdModel is changed as well
            // as the tabs.
            it.reverse()
            setViewPager(it)
        }
    }


    /**
     * Null entries are skipped for both lists, so titles and fragments stay the same length and
     * line up by index.
     */
    fun setViewPager(data: MutableList<QuestionCatIdModel>) {
        val fragments: MutableList<Fragment> = mutableListOf()
        val titles: MutableList<String> = mutableListOf()

        data.forEach {
            if (it != null) {
                titles.add(it.name)
                fragments.add(PracticeListFragment(it.cate_id, type))
            }
        }
        initTab(mViewBind.tabLayout, mViewBind.viewPager, titles, fragments)
        // The count uses data.size, nulls included. For example, 5 categories give scrollable tabs
        // and 4 give fixed tabs that share the width.
        mViewBind.tabLayout.tabMode=if(data.size>4){TabLayout.MODE_SCROLLABLE}else{TabLayout.MODE_FIXED}
    }
}
