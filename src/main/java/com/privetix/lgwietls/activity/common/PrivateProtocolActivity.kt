/*
 * Shows the agreement notice as a full-width window whose text holds two tappable titles, each
 * opening DealActivity with its own document URL. Agree stores consent through IdentSPUtil,
 * returns RESULT_OK and closes. Disagree only shows ProtocolTipDialog and leaves the screen open.
 * getResources is overridden, so every resource lookup here, the link colors included, uses a
 * reset configuration.
 */
package com.privetix.lgwietls.activity.common

import android.app.Activity
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity

import com.blankj.utilcode.util.SpanUtils
import com.privetix.factory.net.NetWorkUrl
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.view.dialog.ProtocolTipDialog

import kotlinx.android.synthetic.main.activity_private_protocol.*

/**
 * 通知
 */
class PrivateProtocolActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_private_protocol)
        
        val tv1 = SpannableString("《用户协议》")
        val tv2 = SpannableString("《隐私协议》")
        
        // The span covers the whole title, so a tap anywhere on it opens the user agreement page.
        tv1.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                DealActivity.show(this@PrivateProtocolActivity,"用户协议", NetWorkUrl.DOCUMENT_USER_PROTOCOL)
            }
        }, 0, tv1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        tv2.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                DealActivity.show(this@PrivateProtocolActivity,"隐私政策", NetWorkUrl.DOCUMENT_PRIVATE_PROTOCOL)
            }
        }, 0, tv1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        
        // In SpanUtils each setForegroundColor styles only the segment appended just before it, so
        // only the two titles turn blue, and the ClickableSpan already inside each SpannableString
        // stays on it.
        tvContent.text = SpanUtils().append("感谢您选择星河学堂旗下APP“星河备考” 以及一直以来的信任！\n\n" +
                "根据最新监管要求，我们更新了用户协议和隐私政策，特向您说明如下：\n\n" +
                "1..星河备考是星河示例有限公司开发、拥有、运营的雅思备考应用；保护用户隐私是星河备考的一项基本政策，" +
                "我们不会泄露您的个人信息；\n" +
                "\n2.基于您的明示授权，为了给您带来更好的备考体验，我们会根据您使用的服务具体功能需要，收集必要的用户信息和设备权限，" +
                "您有权拒绝或取消授权；\n" +
                "\n3.未经您的授权同意，我们不会将您的信息共享给第三方或用于您未授权的其他用途；\n" +
                "\n4.您可以阅读最新的").append(tv1).setForegroundColor(resources.getColor(R.color.font_blue_in_login_reward))
            .append("、").append(tv2).setForegroundColor(resources.getColor(R.color.font_blue_in_login_reward)).append("\"了解我们申请使用的相关权限的情况。\n")
            .create()
        // Without LinkMovementMethod the TextView does not pass touches to ClickableSpan, so
        // neither title would respond.
        tvContent.movementMethod = LinkMovementMethod.getInstance()
        
        tvAgree.setOnClickListener {
            IdentSPUtil.setIsAgreeProtocol(true)
            setResult(Activity.RESULT_OK)
            finish()
        }
        
        tvDisagree.setOnClickListener {
            showTiDialog()
        }
        
        // Runs after setContentView, so the window spans the screen width and takes only the
        // height its content needs.
        val params = window.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window.attributes = params
        
    }
    
    private fun showTiDialog(){
        ProtocolTipDialog().showDialog(supportFragmentManager)
    }
    
    // Each call applies a fresh default Configuration to the resources, so fontScale is back to 1
    // and the system font size setting does not change text size here.
    override fun getResources(): Resources {
        val res = super.getResources()
        
        val config = Configuration()
        config.setToDefaults()
        res.updateConfiguration(config, res.displayMetrics)
        
        return res
    }
}
