package com.privetix.base.network.manager

import androidx.lifecycle.MutableLiveData

/**
 * Holds the latest network state that NetworkStateReceive posts, for screens to observe.
 */
class NetworkStateManager private constructor() {

    val mNetworkStateCallback = MutableLiveData<NetState>()

    companion object {
        private val manager by lazy { NetworkStateManager() }

        @JvmStatic
        fun getInstance(): NetworkStateManager = manager
    }
}
