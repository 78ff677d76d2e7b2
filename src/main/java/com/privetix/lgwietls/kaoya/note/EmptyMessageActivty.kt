/*
 * Shows a placeholder screen for when there are no messages; tapping the txt_toAction view simply
 * closes it and returns to the previous screen.
 */
package com.privetix.lgwietls.kaoya.note

import android.widget.TextView
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

/**
 * 文件描述：空消息时显示的占位界面
 *
 */
class EmptyMessageActivty:BaseActivity<BaseContract.Presenter>(){
    override fun getContentLayoutId(): Int {
        return R.layout.layout_empty_message
    }

    override fun initWidget() {
        super.initWidget()
        findViewById<TextView>(R.id.txt_toAction).setOnClickListener {
            finish()
        }

    }

}
