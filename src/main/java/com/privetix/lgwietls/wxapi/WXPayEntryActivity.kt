/*
 * Receives WeChat payment results, turns each into an integer posted on RxBus under the tag
 * PAY_EVENT, then closes itself. The API client is created in onCreate, which must run before
 * onNewIntent uses it. Both methods pass their intent to handleIntent so the SDK can call onResp.
 */
package com.privetix.lgwietls.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.blankj.rxbus.RxBus
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    
    lateinit var api:IWXAPI
    override fun onResp(resp: BaseResp?) {
        if (resp != null) {
            // Error code 0 posts 0 and -2 posts 1; ERR_AUTH_DENIED, -5 and every other code post
            // 2.
            when(resp.errCode){
                0 ->RxBus.getDefault().post(0,"PAY_EVENT")
                BaseResp.ErrCode.ERR_AUTH_DENIED -> RxBus.getDefault().post(2,"PAY_EVENT")
                -2 -> RxBus.getDefault().post(1,"PAY_EVENT")
                -5 -> RxBus.getDefault().post(2,"PAY_EVENT")
                else -> RxBus.getDefault().post(2,"PAY_EVENT")
            }
            // A null response skips both the post and finish, which leaves the screen open.
            finish()
        }
    }

    override fun onReq(req: BaseReq?) {
        Log.e("微信支付", req.toString())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.d("微信支付", "onCreate")
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", false)
        try {
            val intent = getIntent()
            api.handleIntent(intent, this)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        api.handleIntent(intent, this)
    }



}
