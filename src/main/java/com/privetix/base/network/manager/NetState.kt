package com.privetix.base.network.manager

/**
 * Whether the network is reachable.
 */
class NetState(val isSuccess: Boolean)
