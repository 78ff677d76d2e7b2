/*
 * Shows the about page: it fills in the running app version and wires two rows, one copying the
 * site address to the clipboard with a confirmation toast and one handing off to
 * AppUtil.goAppPlay.
 */
package com.privetix.lgwietls.my.activity

import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.AppUtil
import com.privetix.common.utils.CopyUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

/**
 * Description：关于我们
 */

class AboutIeltesActivity : BaseActivity<BaseContract.Presenter>() {


    override fun initWidget() {
        super.initWidget()
        tv_title.text = "关于我们"
        // The version text is whatever AppUtil returns with a v in front, so a version of 2.1.0
        // reads v2.1.0.
        findViewById<TextView>(R.id.appVersion).text = "v${AppUtil.getCurrentVersion(this)}"
        findViewById<ConstraintLayout>(R.id.copyWeb).setOnClickListener {
            CopyUtil.copyText(this, "www.studysite.example")
            Toast.makeText(this, "链接复制成功", Toast.LENGTH_SHORT).show()
        }

        findViewById<RelativeLayout>(R.id.goToRate).setOnClickListener {
            AppUtil.goAppPlay(this)
        }
    }

    override fun getContentLayoutId() =   R.layout.activity_about_thinku_layout

}
