/*
 * Offers two exits after login: skipping straight to MainActivity, or starting the detailed info
 * flow in WriteFillInfoActivity. Either choice closes this screen.
 */
package com.privetix.lgwietls.activity.login

import android.content.Context
import android.content.Intent

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.lgwietls.MainActivity
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

import kotlinx.android.synthetic.main.activity_new_fill_info_layout.*

class NewFillInfoActivity : BaseActivity<BaseContract.Presenter>() {



    companion object{
        fun start(c:Context){
            c.startActivity(Intent(c,NewFillInfoActivity::class.java))
        }
    }

    override fun initWidget() {
        super.initWidget()
        jumpTv.setOnClickListener {
            show(this, MainActivity::class.java)
            finish()
        }
        startCustom.setOnClickListener{
            // The launch and finish both run in the posted runnable, 200 ms after the tap, not at
            // once.
            startCustom.postDelayed({
                WriteFillInfoActivity.show(this)
                finish()
            },200)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_new_fill_info_layout
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }
}
