/*
 * Gathers HTTP, header, info and error logging behind one singleton; each method takes a nullable
 * message and returns nothing.
 */
package com.privetix.base.util

object LogUtil {

    private val TAG = "base_log"

    private val TAG_NET = "base_net"

    // 日志输出已关闭，以下方法不做任何处理
    fun showHttpApiLog(message: String?) {
    }

    fun showHttpHeaderLog(message: String?) {
    }


    fun showHttpLog(message: String?) {
    }

    fun i(message: String?) {
    }

    fun e(message: String?) {
    }

}
