package com.privetix.lgwietls.login

/**
 * 发送验证码
 */
fun LoginIndexActivity.sendCode(phone: String) {
}
