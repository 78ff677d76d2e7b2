package com.privetix.lgwietls.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.privetix.common.utils.LogUtil

/**
 * Receives the broadcasts of the GeTui one-click login SDK (its init and pre-login results),
 * which LoginManager registers. The results are only logged; the login page asks the SDK itself.
 */
class GYReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        LogUtil.logI("GYReceiver", "${intent.action} ${intent.extras?.keySet()?.joinToString()}")
    }
}
