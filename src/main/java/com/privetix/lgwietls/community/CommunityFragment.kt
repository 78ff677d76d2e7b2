/*
 * Shows a community screen made of three tabs backed by a ViewPager of child fragments, plus a
 * dialog that copies a stored WeChat id and then launches WeChat. initData shows the dialog only
 * while a stored flag is true and clears the flag right after; an RxBus event re-runs that same
 * check. initWidget makes the header image open the dialog on every tap and builds the pager. It
 * then attaches the TabLayout, replaces each tab with a custom label, and switches label sizes as
 * tabs are selected.
 */
package com.privetix.lgwietls.community

import android.content.ComponentName
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.google.android.material.tabs.TabLayout
import com.privetix.common.common.app.Fragment
import com.privetix.common.common.widget.RoundImageView
import com.privetix.common.common.widget.adapter.ViewPagerAdapter
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.CopyUtil
import com.privetix.common.utils.MyStatusBarUtil
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.community.fragment.CommunityChildFragment
import com.privetix.lgwietls.view.dialog.CommunityWechatDialog

class CommunityFragment : BaseFragment<BaseContract.Presenter>(){

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_community_layout
    }
    var tabTitles = listOf("最新资讯","干货分享","考场动态")
    lateinit var viewPagerAdapter: ViewPagerAdapter
    override fun initData() {
        super.initData()

        // Because the flag is cleared right after the dialog shows, the dialog appears once until
        // something sets the flag true again. The !! operator throws if the stored value is null.
        val showCommunityDia = IdentSPUtil.getShowCommunityDia()
        if (showCommunityDia!!){
            showBottomDialog()
            IdentSPUtil.setShowCommunityDia(false)
        }
        // The event's Boolean payload is ignored. The event only repeats the stored-flag check, so
        // posting it shows nothing once the flag is false.
        RxBus.getDefault().subscribe(this, "GO_COMMUNITY_SHOW_DIA", object : RxBus.Callback<Boolean>() {
            override fun onEvent(t: Boolean?) {
                val showCommunityDia = IdentSPUtil.getShowCommunityDia()
                if (showCommunityDia!!){
                    showBottomDialog()
                    IdentSPUtil.setShowCommunityDia(false)
                }
            }
        })



    }
    override fun initWidget(root: View?) {
        super.initWidget(root)
        MyStatusBarUtil.setPaddingSmart(activity,requireView().findViewById<LinearLayout>(R.id.llTop))

        // Unlike the flag-gated paths, this tap opens the dialog every time.
        requireView().findViewById<RoundImageView>(R.id.community_top_iv).setOnClickListener {
            showBottomDialog()
        }
         initViewPager()


    }

    fun showBottomDialog(){


        CommunityWechatDialog(object :CommunityWechatDialog.onClickOpenWechat(){
            override fun clickOpen() {
                // The id is copied before the launch attempt, so it stays on the clipboard even
                // when openWeChat fails and shows its error toast.
                CopyUtil.copyText(context,IdentSPUtil.getWechatInfo())

                ToastUtils.showShort("微信号已复制到粘贴板")

                openWeChat()
            }

        }, 0).show(childFragmentManager,"11")
    }

    fun openWeChat() {

        try {
             val intent = Intent()
            // The explicit component means only WeChat's launcher activity can receive this
            // intent, so startActivity throws when that app is absent.
            val cmp = ComponentName(
                "com.tencent.mm",
                "com.tencent.mm.ui.LauncherUI"
            )
            //action与category是一对的
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            startActivity(intent)

        }catch (e:Exception){
                ToastUtils.showShort("没有安装微信")
           }
    }







    /**
     * Inflates the custom label for tab i. Only index 0 gets an explicit size of 16f; the other
     * tabs keep whatever size the layout sets.
     */
    private fun getTabView(i: Int): View? {
        val view = LayoutInflater.from(context).inflate(R.layout.tab_layout_text, null)
        val tvTitle = view.findViewById<View>(R.id.tab_text) as TextView
        tvTitle.text = tabTitles[i]

        if(i==0){
            tvTitle.textSize = 16f;
        }

        return view
    }

    private fun initViewPager() {
        viewPagerAdapter = ViewPagerAdapter(
            childFragmentManager,
            getFragmentList(), tabTitles
        )
        requireView().findViewById<ViewPager>(R.id.community_vp).adapter = viewPagerAdapter
        // With three titles the limit is 3, which exceeds the two neighbours any page can have, so
        // all three child fragments stay alive while switching tabs.
        requireView().findViewById<ViewPager>(R.id.community_vp).offscreenPageLimit = tabTitles.size
        // setupWithViewPager rebuilds the tabs from the adapter, so custom views must be set after
        // this call, as the loop below does.
        requireView().findViewById<TabLayout>(R.id.tabLayout).setupWithViewPager(requireView().findViewById<ViewPager>(R.id.community_vp))
        // For three titles, the loop runs i = 0, 1, 2. tabCount comes from the adapter's page
        // count, so getTabView's lookup in tabTitles stays in range only while the fragment list
        // and the titles have the same size.
        for (i in 0..(requireView().findViewById<TabLayout>(R.id.tabLayout)!!.tabCount - 1)) {
            requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(i)?.customView = getTabView(i)
        }
        requireView().findViewById<TabLayout>(R.id.tabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {


                // Each size change applies only when the tab's custom view is itself a TextView.
                if(tab?.customView is TextView){
                    (tab?.customView as TextView).textSize = 18f
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

                if(tab?.customView is TextView){
                    (tab?.customView as TextView).textSize = 16f
                }

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    requireView().findViewById<ViewPager>(R.id.community_vp).currentItem = tab.position
                }

                if(tab?.customView is TextView){
                    (tab?.customView as TextView).textSize = 18f
                }

            }
        })

        // Selecting tab 0 after the listener is attached fires onTabSelected, or onTabReselected
        // if the tab is already selected. Both handlers apply 18f to that tab's label.
        requireView().findViewById<TabLayout>(R.id.tabLayout)!!.getTabAt(0)?.select()
    }

    /**
     * Creates one CommunityChildFragment per tab, in the same order as tabTitles. Each number is
     * paired with a title by its position only.
     */
    private fun getFragmentList():List<Fragment>{
        val list = mutableListOf<Fragment>()

        list.add(CommunityChildFragment.newInstance(695))
        list.add(CommunityChildFragment.newInstance(566))
        list.add(CommunityChildFragment.newInstance(567))


        return list
    }


}
