/*
 * Turns a throwable from a network call into an ErrorResult with a code and message. HTTP failures
 * keep their status code, and JSON parse failures get code -1000. Any null or empty message
 * becomes a generic retry prompt.
 */
package com.privetix.base.network

import com.google.gson.JsonParseException
import com.privetix.base.network.error.ErrorResult
import com.privetix.common.utils.LogUtil
import retrofit2.HttpException

object ErrorUtil {

    fun getError(e: Throwable): ErrorResult {
        val result = ErrorResult()
        when (e) {
            is HttpException -> {
                result.code = e.code()
                result.errMsg = e.message
            }
            is JsonParseException -> {
                result.code = -1000
                result.errMsg = "解析错误"
                LogUtil.logE("ErrorUtil", e.toString())
            }
            else -> {
                result.errMsg = e.message
            }
        }
        if (result.errMsg.isNullOrEmpty()) {
            result.errMsg = "网络请求失败，请重试"
        }
        return result
    }
}
