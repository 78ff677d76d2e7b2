/*
 * Integer codes for each verification-code purpose named in the comments, plus a fixed source
 * code.
 */
package com.privetix.lgwietls.login

object LoginConstant {


    //注册
    const val VERIFY_CODE_REGISTER = 1

    //找回密码
    const val VERIFY_CODE_FIND_PSW = 2
    //更新密码
    const val VERIFY_CODE_UPDATE_PSW = 3

    // 验证码登录
    const val VERIFY_CODE_LOGIN = 5
    //更新绑定的手机号
    const val VERIFY_CODE_UPDATE_BIND_PHONE = 9

    //App来源
    const val SROUCE = 8

}
