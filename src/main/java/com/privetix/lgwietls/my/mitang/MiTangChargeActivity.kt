/*
 * Hosts the record tabs, a balance label and a charge button that routes to the order screen. Each
 * tab is a MiTangRecordFragment. The balance starts as a placeholder and is replaced by
 * setAccountMoney when a tab loads its first page.
 */
package com.privetix.lgwietls.my.mitang

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.privetix.base.ext.initTab
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.lgwietls.R
import com.privetix.lgwietls.databinding.ActivityMiTangChargeBinding
import com.privetix.lgwietls.my.mitang.viewmodel.MiTangViewModel
import com.privetix.mvvm.app.ext.initTitle

class MiTangChargeActivity : BaseActivity<MiTangViewModel, ActivityMiTangChargeBinding>() {
    /**
     * Order matters: index 0 pairs with MiTangRecordFragment(1) and index 1 with
     * MiTangRecordFragment(2) in initTab below.
     */
    private var titles = arrayListOf("兑换记录", "充值记录")
    override fun getLayoutId(): Int = R.layout.activity_mi_tang_charge

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar, "蜜糖记录")
        initTab(
            mViewBind.tabLayout, mViewBind.viewPager, titles, arrayListOf(MiTangRecordFragment(1),
                MiTangRecordFragment(2))
        )
        mViewBind.btnCharge.setOnClickListener {
            ARouter.getInstance().build("/app/center/mitang/order").navigation()
        }
    }

    override fun initData() {
        // Shows "0" until a record tab's first page reports the real balance.
        SpanUtils.with(mViewBind.txtAccountMoney)
            .append("0")
            .setBold()
            .append("\n余额")
            .setFontSize(SizeUtils.dp2px(9F))
            .create()
    }

    /**
     * Rebuilds the whole span, so each call replaces the text rather than adding to it. The amount
     * is bold, and the label sits on a new line at 9dp, converted to pixels for SpanUtils.
     */
    fun setAccountMoney(money: String) {
        SpanUtils.with(mViewBind.txtAccountMoney)
            .append(money)
            .setBold()
            .append("\n余额")
            .setFontSize(SizeUtils.dp2px(9F))
            .create()
    }

    override fun createObserver() {
    }
}
