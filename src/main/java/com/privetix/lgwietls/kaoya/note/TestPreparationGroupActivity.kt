/*
 * Shows a static promotion screen. initWidget styles the tvBtn text and the price label, and wires
 * tvBtn's click to AppHelper.goToWeChatProgram.
 */
package com.privetix.lgwietls.kaoya.note

import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.helper.AppHelper
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

class TestPreparationGroupActivity : BaseActivity<BaseContract.Presenter>() {
    override fun initWidget() {
        super.initWidget()
        findViewById<TextView>(R.id.tvBtn).setOnClickListener {
            AppHelper.goToWeChatProgram(this)
        }
        // The middle 9 is bold at 20dp, converted to pixels because setFontSize here takes a pixel
        // size.
        SpanUtils.with(findViewById<TextView>(R.id.tvBtn))
            .append("回复 ")
            .append("9").setBold().setFontSize(SizeUtils.dp2px(20f))
            .append(" 免费领取")
            .create()
        // The first line is struck through, and the newline puts the second line below it without
        // styling.
        SpanUtils.with(findViewById<TextView>(R.id.tvPrice))
            .append("价值998元").setStrikethrough()
            .append("\n计划+礼包")
            .create()
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_test_group
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }


}
