/*
 * Full-screen ad shown at launch. It loads the AdBean's image, counts down on the skip label, then
 * moves on to MainActivity. A tap on the image opens MainActivity with the ad, while the skip
 * label or reaching zero opens it plainly. The countdown's Disposable is stored in onSubscribe and
 * cancelled by goMainActivity and onDestroy, so the timer cannot navigate a second time.
 */
package com.privetix.lgwietls.activity.launch

import android.content.Context
import android.content.Intent
import android.view.View

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.rx.RxHelper
import com.privetix.common.utils.glide.GlideUtil
import com.privetix.factory.data.AdBean
import com.privetix.lgwietls.MainActivity
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_advertising_layout.*

/**
 * 广告页面
 */
class AdvertisingActivity : BaseActivity<BaseContract.Presenter>(),View.OnClickListener {
    
    companion object {
        /**
         * The AdBean travels as a Serializable extra under the key "ad", which initBefore reads
         * back and which may come back null.
         */
        fun show(c: Context, ad: AdBean) {
            val it = Intent(c, AdvertisingActivity::class.java)
            it.putExtra("ad",ad)
            c.startActivity(it)
        }
    }
    
    lateinit var disposable : Disposable
    
    var mAd : AdBean? = null
    
    override fun initBefore() {
        super.initBefore()
        mAd = intent.getSerializableExtra("ad") as AdBean?
    }
    
    override fun initWidget() {
        super.initWidget()
        
        bgIV.setOnClickListener(this)
        jumpTv.setOnClickListener(this);
    }
    
    override fun initData() {
        super.initData()
    
        GlideUtil.load("https://ielts.example" + mAd?.image,bgIV,R.mipmap.splash_bg)
        startCutDown()
    }
    
    private fun startCutDown() {
        RxHelper.countDown(5).subscribe(object : Observer<Any> {
        
            override fun onSubscribe(d: Disposable) {
                disposable = d
            }
        
            override fun onNext(value: Any) {
                // Each tick is read as a number. When it equals 0, MainActivity opens without the
                // ad, the same as tapping skip.
                val t = (value as Number).toInt()
                if(!disposable.isDisposed){
                    jumpTv.visibility = View.VISIBLE
                    jumpTv.text = "跳过($t)"
                    if (0 == t) {
                        goMainActivity(true)
                    }
                }
            }
        
            override fun onError(e: Throwable) {
            }
        
            override fun onComplete() {
            }
        
        })
    }
    
    override fun getContentLayoutId(): Int {
        return R.layout.activity_advertising_layout
    }
    
    override fun getToolBarLayoutId(): Int {
        return 0
    }
    
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.bgIV -> goMainActivity(false)
            R.id.jumpTv -> goMainActivity(true)
        }
        
    }
    
    fun goMainActivity(jump: Boolean) {
        // isInitialized covers the case where onSubscribe has not run yet. Disposing first stops
        // later ticks from calling this method again.
        if(::disposable.isInitialized && !disposable.isDisposed){
            disposable.dispose()
        }
    
        if(jump){
            show(this, MainActivity::class.java)
        }else{
            // The !! throws if the intent carried no ad.
            MainActivity.startWithAd(this,mAd!!)
        }
        finish()
    }
    
    override fun onDestroy() {
        // Cancels the countdown when the screen is destroyed without navigating, so no tick
        // touches the views of a destroyed activity.
        if(::disposable.isInitialized && !disposable.isDisposed){
            disposable.dispose()
        }
        super.onDestroy()
    }
    
}
