/*
 * Extension functions on LoginIndexActivity report login-page events to Umeng with the activity as
 * context. Most of them send only a count, and two of them attach extra data.
 */
package com.privetix.lgwietls.eventstatistics

import com.privetix.lgwietls.login.LoginIndexActivity
import com.umeng.analytics.MobclickAgent

//自定义事件，点击次数
//点击关闭按钮
fun LoginIndexActivity.mobLoginClickClose(){
    MobclickAgent.onEvent(this, "um_login_page_state")
}

//点击登录按钮
fun LoginIndexActivity.mobLoginClick(){
    MobclickAgent.onEvent(this, "um_login_chlick_btn")
}

//输入手机号码点击次数
fun LoginIndexActivity.mobLoginInputPhone(){
    MobclickAgent.onEvent(this, "um_login_input_phon")
}

//验证码校验结果以及手机号
fun LoginIndexActivity.mobLoginCheckCode(phone:String,result:String){
    val map = mapOf<String,String>("checkCodeResult" to result, "checkCodePhone" to phone)
    // The phone number and the check result go with the event as string attributes.
    MobclickAgent.onEventObject(this, "um-login-check-code",map)
}

//新用户注册成功
fun LoginIndexActivity.mobLoginRegisterSuccess(){
    MobclickAgent.onEvent(this,"um_login_register")
}

//登录成功
fun LoginIndexActivity.mobLoginSuccess(isOneLogin:Boolean){
    // The third argument is a label that separates one-tap login from phone-number login.
    MobclickAgent.onEvent(this,"um_login_success",if(isOneLogin) "一键登录" else "手机号")
}
