/*
 * Initializes and styles the GY one-click login SDK. setLoginInit must run first with the
 * Application: it registers a GYReceiver, then sets the channel and debug flag before calling
 * init. preLogin starts a pre-login whose outcome is discarded. getConfig builds the theme of the
 * authorization page. setCustomConfig adds two views to that page: an operator caption and a
 * button that closes the page.
 */
package com.privetix.lgwietls.login

import android.app.Activity
import android.app.Application
import android.content.IntentFilter
import android.graphics.Color
import android.graphics.Typeface
import android.util.TypedValue
import android.view.Gravity
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils.dp2px
import com.cmic.sso.sdk.AuthRegisterViewConfig
import com.g.gysdk.GYManager
import com.g.gysdk.GYResponse
import com.g.gysdk.GyCallBack
import com.g.gysdk.cta.ELoginThemeConfig

object LoginManager {

    fun setLoginInit(context: Application) {


        val receiver = GYReceiver()
        val filter = IntentFilter()
        filter.addAction("com.getui.gy.action." + "YOUR_GY_APP_ID")
        // Under Android's registerReceiver rules, only senders holding this package-scoped
        // permission can deliver to the receiver, and the null scheduler runs onReceive on the
        // main thread.
        context.registerReceiver(
            receiver,
            filter,
            "${context.packageName}.permission.GYRECEIVER",
            null
        )

        GYManager.getInstance().channel="thinku_ielts"
        GYManager.getInstance().setDebug(true)
        GYManager.getInstance().init(context)

    }

    fun preLogin() {
        // Both callbacks are empty, so callers get no signal whether pre-login succeeded.
        GYManager.getInstance().ePreLogin(6000, object : GyCallBack {
            override fun onSuccess(p0: GYResponse) {
            }

            override fun onFailed(p0: GYResponse?) {
            }

        })
    }

    fun getConfig(): ELoginThemeConfig {


        val builder = ELoginThemeConfig.Builder()

        builder.setNavReturnImgHidden(true)


            .setStatusBar(Color.WHITE, Color.WHITE, true)
            .setLogoImgView("ieltes_login_icon", 80, 80, false, 100, 0, 0)
            .setNumberView(0xff282728.toInt(), 20, 220, 0, 0)
            .setNumberViewTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            .setSwitchView("", 0, 0, false, 0, 0, 0)
            .setSwitchViewTypeface(Typeface.DEFAULT)
            .setLogBtnLayout("shape_big_corner_purple_bg", 268, 40, 260, 0, 0)
            .setLogBtnTextView("一键登录", Color.WHITE, 20)
            .setAuthBGImgPath("ieltes_login_bg")
            .setAuthNavTextView("", Color.WHITE, 12, false, "", Color.WHITE, 12)
            .setSloganView(0xffa8a8a8.toInt(), 0, 0, 0, 0)
            .setPrivacyLayout(256, 0, 18, 0)
            .setPrivacyCheckBox("one_login_unchecked", "one_login_checked", false, 12, 12)
            .setPrivacyClauseView(0xffa8a8a8.toInt(), 0xff8454cc.toInt(), 10)
            .setPrivacyTextView("登录即同意", "、", "、", "并授权使用本机号码登录")
            .setPrivacyClauseViewTypeface(
                Typeface.defaultFromStyle(Typeface.ITALIC),
                Typeface.DEFAULT_BOLD
            )
            .setPrivacyUnCheckedToastText("请同意服务条款")



        // build() is called on the original builder, not on the chain's result, so the styling
        // only applies if each setter mutates that same builder.
        return builder.build()
    }


    fun setCustomConfig(context: Activity, Operator: String) {
        val textView = TextView(context)
        // The caption is the given Operator string followed by a fixed suffix.
        textView.text = Operator+"提供认证服务"
        // -0x636364 is the two's-complement form of 0xFF9C9C9C, an opaque grey. The same value is
        // used for the button text below.
        textView.setTextColor(-0x636364)
        textView.textSize = 12f
        textView.gravity = Gravity.CENTER
        // It uses the same 268 by 40 width and height as the login button in getConfig, centered
        // horizontally and 180 dp from the top.
        val layoutParams1 = RelativeLayout.LayoutParams(dp2px(268f), dp2px(40f))
        layoutParams1.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        layoutParams1.setMargins(0, dp2px(180f), 0, 0)
        textView.layoutParams = layoutParams1


        val builder =
            AuthRegisterViewConfig.Builder().setView(textView).setRootViewId(
                0
            ).build()
        GYManager.getInstance().addRegisterViewConfig("tv", builder)


        val button = Button(context)
        button.text = "其他账号登录"
        button.setTextColor(-0x636364)
        button.setBackgroundColor(Color.TRANSPARENT)
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP,13f)
        val layoutParams = RelativeLayout.LayoutParams(dp2px(268f), dp2px(40f))
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
        // It sits 320 dp from the top, lower than the 180 dp caption.
        layoutParams.setMargins(0, dp2px(320f), 0, 0)
        button.layoutParams = layoutParams

        val builderButton =
            AuthRegisterViewConfig.Builder().setView(button).setRootViewId(
                0
            ).setCustomInterface {
                // Tapping the button closes only the authorization screen; nothing else is
                // triggered here.
                GYManager.getInstance().finishAuthActivity()
            }.build()
        GYManager.getInstance().addRegisterViewConfig("text_button", builderButton)

    }
}
