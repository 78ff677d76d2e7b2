/*
 * Password-login page of LoginIndexActivity's pager. A login tap goes on only when the protocol
 * box is checked. goLogin then checks the phone format and a non-empty password before calling
 * loginByPsw on the view model. The answer comes back through mLoginResult: code 1 finishes the
 * host activity, and any other code shows its message in an error dialog. The protocol text opens
 * the privacy or user document in DealActivity.
 */
package com.privetix.lgwietls.login

import android.os.Bundle
import android.text.TextUtils
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.login.TextHelperUtil
import com.privetix.common.utils.login.onProtocolListener
import com.privetix.factory.net.retrofit.NetWorkUrl
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.common.DealActivity
import com.privetix.lgwietls.databinding.FragmentLoginPasswordBinding
import com.privetix.lgwietls.view.dialog.SendCodeDialog

/**
 *  密码登陆界面
 */
class LoginPasswordFragment :
    BaseFragment<LoginViewModel, FragmentLoginPasswordBinding>() {

    var TAG = "新登录"

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_password
    }

    override fun initView(savedInstanceState: Bundle?) {

        mViewBind.bindPhone.setOnClickListener {
            if (mViewBind.protocolCheckbox.isChecked) {
                goLogin()
            } else {
                LGWToastUtils.showShort("请您先浏览并同意隐私政策及用户协议")
            }
        }

        mViewBind.ivClose.setOnClickListener {
            (activity as LoginIndexActivity)
                .showCodeUI()
        }

        //初始化协议界面
        TextHelperUtil.setProtocolTv(
            mViewBind.loginTipTv, true, "登录或注册即同意",
            resources.getColor(R.color.purple_784bcc), resources.getColor(R.color.transparent),
            object : onProtocolListener {
                override fun privacyProtocol() {
                    DealActivity.show(requireContext(), "隐私政策", NetWorkUrl.DOCUMENT_PRIVATE_PROTOCOL)
                }

                override fun userAgreement() {
                    DealActivity.show(requireContext(), "用户协议", NetWorkUrl.DOCUMENT_USER_PROTOCOL)
                }
            })
    }

    private fun goLogin() {

        val phone = mViewBind.phoneEt.text.toString()
        // The password is read from the field named codeEt.
        val password = mViewBind.codeEt.text.toString()


        // The phone is checked first, so at most one error toast appears per tap.
        if (!TextHelperUtil.checkTvIsPhone(phone)) {
            LGWToastUtils.showShort("请输入正确的电话号码")
            return
        }

        if (TextUtils.isEmpty(password)) {
            LGWToastUtils.showShort("请输入密码")
            return
        }
        mViewModel.loginByPsw(phone, password)
    }


    override fun createObserver() {
        super.createObserver()
        // Using the fragment as lifecycle owner stops delivery once it is destroyed.
        mViewModel.mLoginResult.observe(this, {
            // Only code 1 counts as success; every other code, including failures, goes to the
            // dialog.
            if (it.code == 1) {
                loginSuccess()
            } else {
                val message = it.message
                showCodeErrorDialog(message)
            }
        })
    }

    //登陆成功 关闭界面
    fun loginSuccess() {
        // The safe call makes this a no-op when the fragment is no longer attached.
        activity?.finish()


    }

    private fun showCodeErrorDialog(str: String) {
        SendCodeDialog.Builder(requireContext())
            .create(str, R.mipmap.icon_error)
            .show()
    }

    private fun showSendCodeSuccessDialog() {
        SendCodeDialog.Builder(requireContext())
            .create("验证码已发送,请查收短信", R.mipmap.icon_ok)
            .show()
    }


}
