/*
 * Turns each login network call from HttpUtil into a LiveData value: every method subscribes with
 * a BaseObserver and, on success, posts the response with postValue, so it can be set from any
 * thread. LoginPhoneFragment observes the login and send-code results, and SetPasswordActivity
 * observes the registration result.
 */
package com.privetix.lgwietls.login

import androidx.lifecycle.MutableLiveData
import com.privetix.base.viewmodel.BaseViewModel
import com.privetix.factory.data.login.LoginAccountBean
import com.privetix.factory.data.login.SendVerCodeBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.exception.ResponseThrowable

class LoginViewModel : BaseViewModel() {

    /**
     * Shared by password and phone login, so observers cannot tell which request a value came
     * from.
     */
    var mLoginResult:MutableLiveData<LoginAccountBean> = MutableLiveData<LoginAccountBean>()
    var mRegisterResult:MutableLiveData<LoginAccountBean> = MutableLiveData<LoginAccountBean>()
    var mSendCodeResult:MutableLiveData<SendVerCodeBean> = MutableLiveData<SendVerCodeBean>()

    fun loginByPsw(account:String, password:String){
        HttpUtil.loginByPassword(account, password).subscribe(object : BaseObserver<LoginAccountBean>(){
            override fun onSuccess(t: LoginAccountBean?) {
               // A null response posts nothing, so the screen stays as it is.
               t?.let {
                   mLoginResult.postValue(t)
               }
            }

        })
    }

    /**
     * 电话登录
     */
    fun loginByPhone(account: String, code: String){
        HttpUtil.loginAccount(account, code, "").subscribe(object :
            BaseObserver<LoginAccountBean>(){
            override fun onSuccess(t: LoginAccountBean?) {
                t?.let {
                    mLoginResult.postValue(t)
                }
            }

            override fun onError(e: Throwable) {
                super.onError(e)
            }

            override fun onComplete() {
                super.onComplete()
            }
        })
    }




    /**
     * Two steps: after registration succeeds, the code logs in with the same phone and password,
     * and that login result reaches mRegisterResult. A refused registration posts its own result;
     * if the request fails, nothing is posted.
     */
    fun register(phone:String, code: String, password: String){
        HttpUtil.registerAccount(phone, code, password).subscribe(object : BaseObserver<LoginAccountBean>(){
            override fun onSuccess(t: LoginAccountBean?) {
                // Only a non-null reply with a code other than 1 stops here; a null reply goes on
                // to the login as a success would.
                if (t != null && t.code != 1) {
                    mRegisterResult.postValue(t)
                    return
                }
                // After registering, log in with the new credentials
                HttpUtil.loginByPassword(phone, password).subscribe(object : BaseObserver<LoginAccountBean>(){
                    override fun onSuccess(t: LoginAccountBean?) {
                        mRegisterResult.postValue(t!!)
                    }
                })
            }

        })

    }

    /**
     * 发送验证码
     */
    fun sendPhoneCode(phone:String, type:Int){
        // type selects which kind of code is requested; the fragment passes the register type
        // first and the login type on retry.
        HttpUtil.sendVerCode(phone,type).subscribe(object : BaseObserver<SendVerCodeBean>(){
            override fun onSuccess(t: SendVerCodeBean) {
                mSendCodeResult.postValue(t)
            }

            override fun onFail(responseThrowable: ResponseThrowable) {
                super.onFail(responseThrowable)
            }
        })
    }


}
