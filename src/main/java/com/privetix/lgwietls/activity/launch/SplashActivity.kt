/*
 * Chooses the first screen after launch. When there is a push payload, the ad request is skipped.
 * Otherwise initData waits for that request and opens either the ad page or the main screen. Every
 * path calls finish, so the splash screen is never left on the back stack.
 */
package com.privetix.lgwietls.activity.launch

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.AdBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.lgwietls.MainActivity
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

/**
 * 闪屏页：取启动广告，有广告时进广告页，否则直接进首页。推送带来的 pushData 交给首页。
 */
class SplashActivity : BaseActivity<BaseContract.Presenter>() {

    private var pushData: String? = null

    override fun getContentLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    override fun initBefore() {
        super.initBefore()
        pushData = intent.getStringExtra("pushData")
    }

    override fun initData() {
        super.initData()
        // A push opens its target from the main screen, so it skips the ad.
        if (!pushData.isNullOrEmpty()) {
            goMain(null)
            return
        }
        HttpUtil.getAd().subscribe(object : BaseObserver<BaseResult<AdBean>>() {
            override fun onSuccess(result: BaseResult<AdBean>) {
                val ad = result.data
                // An ad with a null or empty image counts as no ad and goes to the main screen.
                if (ad != null && !ad.image.isNullOrEmpty()) {
                    AdvertisingActivity.show(this@SplashActivity, ad)
                    finish()
                } else {
                    goMain(null)
                }
            }

            override fun onFail(e: ResponseThrowable) {
                // A failed ad request never blocks launch; it falls through to the main screen.
                goMain(null)
            }
        })
    }

    private fun goMain(ad: AdBean?) {
        // Every caller passes a null ad. pushData is forwarded so the main screen can open the
        // push's target.
        MainActivity.startWithAd(this, ad, pushData)
        finish()
    }
}
