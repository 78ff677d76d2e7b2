/*
 * Payment constants: an app ID, two payment-type codes, three result codes and an order-origin
 * code.
 */
package com.privetix.pay

object PayConfig {
    const val WX_APPID = "YOUR_WX_APPID"

    //支付宝支付
    const val PAY_ALIPAY = 1

    //微信支付
    const val PAY_WECHAT = 2

    // 支付成功
    const val PAY_CODE_OK = 0

    // "取消了支付"
    const val PAY_CODE_CANCEL = 1 * 1

    // "支付失败"
    const val PAY_CODE_ERR = 2 * 1

    //来自订单
    const val PAY_FORM_ORDER = 123
}
