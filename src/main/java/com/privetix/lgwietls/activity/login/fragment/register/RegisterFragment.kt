/*
 * Hosts the two-step registration flow in a NoScrollViewPager holding the phone page and the code
 * page, both built with the same origin code. Page changes come from RxBus: any Int posted under
 * "REGISTER_PAGE_SHOW" becomes the current page, with no animation. The back arrow steps from the
 * code page to the phone page. On the phone page it closes the hosting activity instead.
 */
package com.privetix.lgwietls.activity.login.fragment.register

import android.os.Bundle
import android.view.View
import android.widget.ImageView

import com.blankj.rxbus.RxBus
import com.privetix.common.common.app.Fragment
import com.privetix.common.common.widget.NoScrollViewPager
import com.privetix.common.common.widget.adapter.ViewPagerAdapter
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.login.LoginAndRegisterActivity
import com.privetix.lgwietls.base.BaseFragment

import java.util.ArrayList

class RegisterFragment : BaseFragment<BaseContract.Presenter>(), View.OnClickListener {


    companion object {
        fun newInstance(from: Int) =
            RegisterFragment().apply {
                arguments = Bundle().apply {
                    putInt("from",from)
                }
            }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_register_layout
    }

    var from = 0

    override fun initArgs(arguments: Bundle?) {
        super.initArgs(arguments)
        // Requires an arguments bundle, which newInstance always supplies; a null bundle throws
        // here.
        this.from = arguments!!.getInt("from")
    }

    override fun initWidget(root: View?) {
        super.initWidget(root)
    }

    val FROM_SPLASH = 1001

    override fun initData() {
        super.initData()
        registerRxBus()
        requireView().findViewById<ImageView>(R.id.iv_back).setOnClickListener(this)
        val fragments: MutableList<Fragment> = ArrayList()
        fragments.add(EnterPhoneFragment.newInstance(from))
        fragments.add(EnterCodeFragment.newInstance(from))
        val viewPagerAdapter = ViewPagerAdapter(childFragmentManager, fragments)
        requireView().findViewById<NoScrollViewPager>(R.id.register_vp).adapter = viewPagerAdapter
        // A limit equal to the page count (2) keeps both pages alive, so switching back and forth
        // never recreates either one.
        requireView().findViewById<NoScrollViewPager>(R.id.register_vp).offscreenPageLimit = fragments.size
    }

    /**
     * Subscribes with this fragment as the subscriber. A null payload is ignored; any other value
     * is used directly as the page index.
     */
    private fun registerRxBus() {
        RxBus.getDefault()
            .subscribe(this, "REGISTER_PAGE_SHOW", object : RxBus.Callback<Int>() {
                override fun onEvent(t: Int?) {
                    t?.let {
                        requireView().findViewById<NoScrollViewPager>(R.id.register_vp).setCurrentItem(t,false)
                    }
                }

            })
    }

    /**
     * Back from page 1 returns to page 0. From page 0 the activity is closed, but only when the
     * context is a LoginAndRegisterActivity; otherwise the click does nothing.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_back-> {
                //当前fragment在viewpager的位置
                if (requireView().findViewById<NoScrollViewPager>(R.id.register_vp).currentItem == 1) {
                    requireView().findViewById<NoScrollViewPager>(R.id.register_vp).setCurrentItem(0,false)
                } else {
                    val activity: LoginAndRegisterActivity? = (context as? LoginAndRegisterActivity)
                    activity?.closeActivity()
                }
            }
        }
    }
}
