/*
 * Handles WeChat SDK callbacks sent to this activity. onCreate builds the API client and hands the
 * launching intent to handleIntent, and onNewIntent does the same for a reused instance; the SDK
 * then calls onReq or onResp here. Requests are only logged, while a non-null response is logged
 * and closes the activity.
 */
package com.privetix.lgwietls.wxapi

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXEntryActivity: AppCompatActivity(), IWXAPIEventHandler{

    lateinit var api: IWXAPI

    override fun onResp(resp: BaseResp?) {
        Log.e("微信分享", resp.toString())

        if (resp != null) {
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
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replacing the stored intent keeps getIntent in step with the intent just handled.
        setIntent(intent)
        api.handleIntent(intent, this)
    }
}
