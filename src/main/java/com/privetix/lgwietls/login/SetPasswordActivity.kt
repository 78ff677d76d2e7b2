/*
 * Last step of phone registration: collects a password twice and registers the phone and SMS code
 * that ARouter injected as intent extras. On a code 1 result from LoginViewModel.register it posts
 * a success event on RxBus and closes; otherwise it shows the server message in an error dialog.
 */
package com.privetix.lgwietls.login

import android.os.Bundle
import android.text.TextUtils
import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.factory.data.login.LoginAccountBean
import com.privetix.lgwietls.R
import com.privetix.lgwietls.databinding.ActivityLoginSetPasswordBinding
import com.privetix.lgwietls.view.dialog.SendCodeDialog

class SetPasswordActivity : BaseActivity<LoginViewModel, ActivityLoginSetPasswordBinding>() {

    var TAG = "SetPasswordFragment"
    @JvmField
    var phone:String = ""
    @JvmField
    var code:String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_login_set_password
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.btnConfirm.setOnClickListener {
            // Both fields must be non-empty, checked in order, before they are compared.
            if (TextUtils.isEmpty(mViewBind.etPassword.text.toString())) {
                ToastUtils.showShort("请输入密码")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(mViewBind.etPasswordAgain.text.toString())) {
                ToastUtils.showShort("请再次输入密码")
                return@setOnClickListener
            }

            // Exact text comparison; only matching entries are sent, and the result arrives in
            // createObserver.
            if (TextUtils.equals(mViewBind.etPassword.text.toString(), mViewBind.etPasswordAgain.text.toString()
                )
            ) {
                mViewModel.register(phone, code, mViewBind.etPassword.text.toString())
            } else {
                ToastUtils.showShort("密码不匹配，请重新输入")
            }
        }
    }

    override fun createObserver() {
        mViewModel.mRegisterResult.observe(this) {
            if (it.code == 1) {
                loginSuccess()
            } else {
                showCodeErrorDialog(it.message)
            }
        }
    }


    fun loginSuccess() {
        // Subscribers listening under this exact tag receive true.
        RxBus.getDefault().post(true, "REGISTER_SUCCESSFULL")
        finish()
    }

    private fun showCodeErrorDialog(errorMessage: String) {
        val dialog = SendCodeDialog.Builder(this)
            .create(errorMessage, R.mipmap.icon_error)
        dialog.show()
    }
}
