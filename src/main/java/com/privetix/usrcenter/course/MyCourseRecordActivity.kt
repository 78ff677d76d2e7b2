/*
 * Hosts the watch-history screen: a ViewPager with one PubCourseRecordFragment of type 1, and a
 * toolbar whose right button toggles edit mode. The button acts only when the visible fragment
 * reports data. changeUI then switches the button label and writes the new mode into every page's
 * isShowDelete, which drives that fragment's selection UI. The fragment calls changeUI(false)
 * itself after a delete succeeds, so the label and the pages leave edit mode together.
 */
package com.privetix.usrcenter.course

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.common.common.widget.adapter.ViewPagerAdapterAndroidX
import com.privetix.usrcenter.R
import com.privetix.usrcenter.databinding.ActivityMyCourseBinding
import com.privetix.usrcenter.ext.TitleRightClickListener
import com.privetix.usrcenter.ext.initTitle
import com.privetix.usrcenter.viewmodel.UserCourseViewModel

class MyCourseRecordActivity :
    BaseActivity<UserCourseViewModel, ActivityMyCourseBinding>() {
    /**
     * Current edit mode; it is changed only through changeUI, so the label and the fragments stay
     * in step.
     */
    var isDelete = false

    override fun getLayoutId() = R.layout.activity_my_course

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(
            mViewBind.inTitle.centerTitleToolbar,
            "观看记录",
            "编辑",
            object : TitleRightClickListener {
                override fun onClick() {
                    val adapter = mViewBind.baseVp.adapter as ViewPagerAdapterAndroidX
                    val fragment = (adapter.getItem(mViewBind.baseVp.currentItem)) as PubCourseRecordFragment
                    if (fragment.isHaveData()) {
                        changeUI(!isDelete)
                    }
                }
            }
        )
        // The limit equals the page count, so no page is destroyed while it is off screen.
        mViewBind.baseVp.offscreenPageLimit = getFragments().size
        mViewBind.baseVp.adapter =
            ViewPagerAdapterAndroidX(supportFragmentManager, getFragments())
    }



    override fun initData() {}

    override fun createObserver(){

    }

    private fun getFragments(): MutableList<Fragment> {
        return mutableListOf(
            PubCourseRecordFragment.getInstance(1),
        )
    }

    fun changeUI(deleted: Boolean) {
        isDelete = deleted
        if (deleted) {
            mViewBind.inTitle.centerTitleTvRight.text = "完成"
        } else {
            mViewBind.inTitle.centerTitleTvRight.text = "编辑"
        }
        val adapter = mViewBind.baseVp.adapter as ViewPagerAdapterAndroidX
        for (i in 0 until adapter.fragments.size) {
            (adapter.getItem(i) as PubCourseRecordFragment).isShowDelete =isDelete
        }
    }
}
