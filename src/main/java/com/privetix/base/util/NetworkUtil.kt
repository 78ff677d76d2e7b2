/*
 * Reports whether the device has a connected network, using the platform ConnectivityManager.
 */
package com.privetix.base.util

import android.content.Context
import android.net.ConnectivityManager

object NetworkUtil {

    /**
     * True when the active network is connected.
     */
    @Suppress("DEPRECATION")
    fun isNetworkAvailable(context: Context): Boolean {
        // The nullable cast and the comparison with true make a missing service or no active
        // network give false.
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        return manager?.activeNetworkInfo?.isConnected == true
    }
}
