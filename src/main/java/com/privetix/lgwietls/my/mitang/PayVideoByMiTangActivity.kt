/*
 * Shows a purchase screen for one item paid in MiTang. The cover, name and price come from fields
 * filled from the launching intent. Tapping pay sends the item ids and the typed contact name and
 * phone through MiTangViewModel.payByMitang. The view model posts the server reply to
 * mPayMiTangReuslt, and createObserver reacts to it: on success it shows a tip and closes, on code
 * 2 it shows MiTangNotEnoughPop, and otherwise it shows the server message.
 */
package com.privetix.lgwietls.my.mitang

import android.os.Bundle
import com.blankj.utilcode.util.SpanUtils
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.CommonTipPop
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.databinding.ActivityPayVideoByMitangBinding
import com.privetix.lgwietls.my.mitang.viewmodel.MiTangViewModel
import com.privetix.mvvm.app.ext.initTitle

class PayVideoByMiTangActivity : BaseActivity<MiTangViewModel, ActivityPayVideoByMitangBinding>() {

    @JvmField
    var id = 0

    @JvmField
    var title = ""

    @JvmField
    var image = ""

    @JvmField
    var money = 0

    @JvmField
    var type = 0

    /**
     * Filled from the "catId" extra, not from a key named contentId.
     */
    @JvmField
    var contentId = 0

    override fun getLayoutId() = R.layout.activity_pay_video_by_mitang

    override fun initView(savedInstanceState: Bundle?) {
        initTitle(mViewBind.includeTitle.titleToolbar, "蜜糖支付")
        // The contact fields are read when the button is tapped, so edits made after the screen
        // opens are sent, and an empty field is sent as an empty string.
        mViewBind.btnPay.setOnClickListener {
            mViewModel.payByMitang(
                id,
                contentId,
                type,
                mViewBind.etContactName.text.toString(),
                mViewBind.etContactPhone.text.toString(),
            )
        }
        GlideUtil.load(image, mViewBind.contentCover)
        // Only the amount after the label is bold and red.
        SpanUtils.with(mViewBind.txtNeedPayMoney)
            .append("应付（蜜糖）：")
            .append(money.toString()).setBold().setForegroundColor(resources.getColor(R.color.red_EB4C4C))
            .create()

        mViewBind.tvContentPrice.text = "价格：${money}蜜糖"
        mViewBind.tvContentName.text = title
    }

    override fun initData() {

    }

    override fun createObserver() {
        mViewModel.mPayMiTangReuslt.observe(this) {
            when {
                it.isSuccess() -> {
                    CommonTipPop(this, "兑换成功").showPop()
                    finish()
                }
                // Code 2 is checked only after isSuccess fails, so a successful reply never
                // reaches this branch.
                it.code == 2 -> {
                    MiTangNotEnoughPop(this).showPop()
                }
                else -> {
                    CommonTipPop(this, it.message).showPop()
                }
            }
        }
    }
}
