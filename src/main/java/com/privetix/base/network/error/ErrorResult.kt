package com.privetix.base.network.error

/**
 * A failed request as the screens show it: the server's or the HTTP code, the message, and
 * whether the message is toasted.
 */
class ErrorResult(
    var code: Int = 0,
    var errMsg: String? = null,
    var isShowMessage: Boolean = true
)
