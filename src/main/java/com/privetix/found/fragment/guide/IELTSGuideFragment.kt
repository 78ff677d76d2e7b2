/*
 * Builds a five-tab guide screen: initView hands the binding's tab strip and view pager to
 * initTab, along with matching title and fragment lists, then listens for page changes on that
 * pager. Titles and fragments are paired by list index, so both lists must keep the same length
 * and order. Each page selection passes the chosen index to mobExamGuideClickTab.
 */
package com.privetix.found.fragment.guide

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.found.initTab
import com.privetix.found.mobExamGuideClickTab
import com.privetix.found.R
import com.privetix.found.databinding.FragmentBaseTabBinding
import com.privetix.found.fragment.download.ResourceDownloadFragment

class IELTSGuideFragment : BaseFragment<BaseViewModel, FragmentBaseTabBinding>() {
    override fun getLayoutId(): Int = R.layout.fragment_base_tab

    override fun initView(savedInstanceState: Bundle?) {
        initTab(
            mViewBind.baseTab,
            mViewBind.baserVp,
            getTitles(),
            getFragments()
        )
        // Of the three callbacks, only onPageSelected does any work. It forwards the new page
        // index, 0 to 4 here, to mobExamGuideClickTab.
        mViewBind.baserVp.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            override fun onPageSelected(position: Int) {
                mobExamGuideClickTab(position)
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
    }


    /**
     * The index order must mirror getFragments: position 0 pairs with ExamPositionFragment and
     * position 4 pairs with ResourceDownloadFragment.
     */
    private fun getTitles(): MutableList<String> {
        return mutableListOf("考试地点", "分类模式", "考试简介", "考试结构", "资料下载")
    }

    private fun getFragments(): MutableList<Fragment> {
        return mutableListOf(
            ExamPositionFragment(),
            ExamTypeFragment(),
            EPImageBrowserFragment.getInstance(
                """<!DOCTYPE html>
<html lang="en">
<head>
    <meta charset="UTF-8">
</head>
<body style="width: 724px; height: 785px">
    <img style="width: 724px; height: 785px" src="file:///android_asset/ielts_exam_introduce.png">
</body>
</html>"""
            ), EPImageBrowserFragment.getInstance(
                """<!DOCTYPE html>
<html lang="en">
<head>
    <meta charset="UTF-8">
</head>
<body style="width: 1614px; height: 1144px ">
    <img style="width: 1614px; height: 1144px " src="file:///android_asset/ielts_exam_structure.png">
</body>
</html>"""
            ), ResourceDownloadFragment()
        )
    }
}
