/*
 * Turns connectivity-change broadcasts into NetState values on the shared NetworkStateManager
 * callback, so observers such as BaseFragment see only real online/offline transitions. The first
 * matching broadcast skips publishing, and later ones compare NetworkUtil's availability with the
 * stored value.
 */
package com.privetix.base.network.manager

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import com.privetix.base.util.NetworkUtil

/**
 * Description:网络监听广播
 */
class NetworkStateReceive : BroadcastReceiver() {


    /**
     * Starts true so the first CONNECTIVITY_ACTION broadcast this instance receives publishes
     * nothing; every later one is compared and may publish.
     */
    var isInit = true
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == ConnectivityManager.CONNECTIVITY_ACTION) {
            if (!isInit) {
                if (!NetworkUtil.isNetworkAvailable(context)) {
                    // Offline: writes NetState(false) only when the stored value is null or still
                    // reports success, so repeated offline broadcasts publish once.
                    val value =
                        NetworkStateManager.getInstance().mNetworkStateCallback.value
                    if (value != null) {
                        if (value.isSuccess) {
                            NetworkStateManager.getInstance().mNetworkStateCallback.value =
                                NetState(false)
                        }
                    } else {
                        NetworkStateManager.getInstance().mNetworkStateCallback.value =
                            NetState(false)
                    }
                } else {
                    // Online: writes NetState(true) only when nothing is stored yet or the stored
                    // state is a failure.
                    val value =
                        NetworkStateManager.getInstance().mNetworkStateCallback.value
                    if (value != null) {
                        if (!value.isSuccess) {
                            NetworkStateManager.getInstance().mNetworkStateCallback.value =
                                NetState(true)
                        }
                    } else {
                        NetworkStateManager.getInstance().mNetworkStateCallback.value =
                            NetState(true)
                    }
                }
            }
            isInit = false
        }
    }
}
