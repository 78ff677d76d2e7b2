/*
 * Supplies an IndicatorViewPager with tab views inflated from layoutId and one fragment per page.
 * titles.size sets the page count, so fragments must hold at least that many entries or
 * getFragmentForPage throws.
 */
package com.privetix.base.view.tab

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.SizeUtils
import com.privetix.base.R
import com.shizhefei.view.indicator.IndicatorViewPager

class TabIndicatorViewPagerAdapter(
    var context: Context,
    var layoutId:Int,
    fragmentManager: FragmentManager,
    var fragments: List<Fragment>,
    var titles:List<String>,
    var textPadding: Float = 0f
) : IndicatorViewPager.IndicatorFragmentPagerAdapter(fragmentManager) {
    override fun getViewForTab(position: Int, convertView: View?, container: ViewGroup?): View {
        var convertView = convertView
        if (convertView == null) {
            // Recycled views are reused as they are, and new ones come from layoutId, which must
            // contain a TextView with id title.
            convertView = LayoutInflater.from(context).inflate(layoutId, container, false)
        }
        if (textPadding!=0f){
            // textPadding is in dp and is converted to px for left and right, with top and bottom
            // forced to 0; a value of 0 leaves the layout's own padding.
            convertView?.setPadding(SizeUtils.dp2px(textPadding),0,SizeUtils.dp2px(textPadding),0)
        }
        val textView = convertView!!.findViewById<View>(R.id.title) as TextView
        textView.text = titles[position]
        return convertView
    }

    override fun getFragmentForPage(position: Int): Fragment {
        return fragments[position]
    }

    override fun getCount(): Int {
        return titles.size
    }
}
