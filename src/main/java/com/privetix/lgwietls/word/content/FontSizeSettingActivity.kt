/*
 * Lets the user pick a word font size on a slider and previews it on a sample word. At startup the
 * index saved in IdentSPUtil positions the thumb and sizes the preview. Each change saves the new
 * index, updates the preview and posts true on the "RXBUS_FONT" tag so subscribed screens can
 * refresh.
 */
package com.privetix.lgwietls.word.content

import android.content.Context
import android.content.Intent

import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.view.font.FontControlContainer
import kotlinx.android.synthetic.main.activity_font_size_setting.*

class FontSizeSettingActivity : BaseActivity<BaseContract.Presenter>(),
    FontControlContainer.FontSizeChangeListener {

    override fun fontSize(index: Int) {
        IdentSPUtil.setFontSize(index)
        simple_word.setFontSize(index)
        // The size is saved before this post, so subscribers that read IdentSPUtil see the new
        // value.
        RxBus.getDefault().post(true, "RXBUS_FONT")
    }

    override fun initWidget() {
        super.initWidget()
        // The !! throws if IdentSPUtil returns no stored font size.
        val fontSize: Int = IdentSPUtil.getFontSize()!!
        change_font_size_container.setThumbLeftMargin(fontSize)
        simple_word.setFontSize(fontSize)
        change_font_size_container.setFontSizeChangeListener(this)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_font_size_setting
    }

    companion object {
        fun show(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    FontSizeSettingActivity::class.java
                )
            )
        }
    }
}
