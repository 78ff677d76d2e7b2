/*
 * Shows a dialog layout as an activity whose window wraps its content. Cancel only closes it.
 * Confirm copies a fixed ID text to the clipboard, calls AppHelper.openWeChat and closes.
 */
package com.privetix.lgwietls.activity.common

import android.view.ViewGroup
import android.widget.TextView

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.helper.AppHelper
import com.privetix.common.utils.CopyUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

class OpenWeChatActivity : BaseActivity<BaseContract.Presenter>() {
    override fun getToolBarLayoutId(): Int {
        return 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.dialog_public_wechat_layout
    }

    override fun initWidget() {
        super.initWidget()
        // The edited attributes must be assigned back to window.attributes for the wrap-content
        // size to take effect.
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params

        findViewById<TextView>(R.id.cancelTv).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.okTv).setOnClickListener {
            // Copied before opening the other app, so the text is already on the clipboard when it
            // appears.
            CopyUtil.copyText(this, "demoWeChatId")
            AppHelper.openWeChat(this)
            finish()
        }
    }
}
