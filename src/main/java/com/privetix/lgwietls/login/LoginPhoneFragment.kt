/*
 * Drives a phone-number login screen where the user requests an SMS code, types it and logs in,
 * with registration folded into the same flow. Taps call LoginViewModel, and results come back
 * through its LiveData, observed in createObserver. That observer shows dialogs, starts the resend
 * countdown or finishes the activity. A send-code reply whose message says the phone is already
 * registered is retried with the login code type, so one tap covers new and existing numbers. The
 * disposable is shared by the countdown, the text watcher and onDestroy, and tells whether a
 * countdown is still running.
 */
package com.privetix.lgwietls.login

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.privetix.base.ui.fragment.BaseFragment
import com.privetix.common.rx.RxHelper
import com.privetix.common.utils.LGWToastUtils
import com.privetix.common.utils.login.TextHelperUtil
import com.privetix.common.utils.login.onProtocolListener
import com.privetix.factory.net.retrofit.NetWorkUrl
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.common.DealActivity
import com.privetix.lgwietls.databinding.FragmentLoginCodeBinding
import com.privetix.lgwietls.view.dialog.SendCodeDialog
import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class LoginPhoneFragment : BaseFragment<LoginViewModel, FragmentLoginCodeBinding>() {

    var TAG = "LoginPhoneFragment"
    /**
     * Set only once a countdown subscribes; every reader checks isInitialized first, since no code
     * may have been sent yet.
     */
    lateinit var disposable: Disposable
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.bindPhone.setOnClickListener {
            // Login is refused until the agreement checkbox is ticked; the toast asks the user to
            // read and accept the privacy policy and user agreement.
            if (mViewBind.protocolCheckbox.isChecked) {
                goLogin()
            } else {
                LGWToastUtils.showShort("请您先浏览并同意隐私政策及用户协议")
            }
        }


        mViewBind.ivClose.setOnClickListener { activity?.finish() }

        // A registration code is asked first; for a phone already registered, the retry inside
        // createObserver asks a login code.
        mViewBind.getGodeTv.setOnClickListener {
            mViewModel.sendPhoneCode(mViewBind.phoneEt.text.toString(), LoginConstant.VERIFY_CODE_REGISTER)
        }
        mViewBind.phoneEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun afterTextChanged(p0: Editable?) {
                // Re-evaluated on every edit, so the button follows the current text. It stays
                // disabled while the number fails the simple mobile check or a countdown runs.
                mViewBind.getGodeTv.isEnabled =
                    RegexUtils.isMobileSimple(mViewBind.phoneEt.text.toString()) &&
                        !(this@LoginPhoneFragment::disposable.isInitialized && !disposable.isDisposed)
            }
        })

        // Builds the agreement hint with two clickable parts, each opening DealActivity on the
        // matching document URL.
        TextHelperUtil.setProtocolTv(
            mViewBind.loginTipTv, true,
            "登录或注册即同意",
            resources.getColor(R.color.purple_784bcc),
            resources.getColor(R.color.transparent),
            object : onProtocolListener {
                override fun privacyProtocol() {
                    DealActivity.show(requireContext(), "隐私政策", NetWorkUrl.DOCUMENT_PRIVATE_PROTOCOL)
                }

                override fun userAgreement() {
                    DealActivity.show(requireContext(), "用户协议", NetWorkUrl.DOCUMENT_USER_PROTOCOL)
                }
            }
        )

        // Assumes the host is LoginIndexActivity; the cast throws in any other activity.
        mViewBind.toPaswLogin.setOnClickListener {
            (activity as LoginIndexActivity).showPasswordUI()
        }
    }

    private fun goLogin() {
        val phone = mViewBind.phoneEt.text.toString()
        val code = mViewBind.codeEt.text.toString()
        // The phone is checked before the code, and the first failure shows a toast and stops
        // without sending any request.
        if (!TextHelperUtil.checkTvIsPhone(phone)) {
            LGWToastUtils.showShort("请输入正确的电话号码")
            return
        }
        if (TextUtils.isEmpty(code)) {
            LGWToastUtils.showShort("请输入验证码")
            return
        }
        mViewModel.loginByPhone(phone, code)
    }


    private fun startCutDown() {
        // Disabled at once, before the first tick, so a second tap cannot send another code; the
        // label starts at 60 seconds.
        mViewBind.getGodeTv.isEnabled = false
        mViewBind.getGodeTv.setText("60S后重新获取")
        RxHelper.countDown(59).subscribe(object : Observer<Int> {
            override fun onSubscribe(d: Disposable) {
                // Kept so onNext can stop the timer, and so the text watcher and onDestroy can see
                // whether it still runs.
                disposable = d
            }

            override fun onNext(t: Int) {
                if (!disposable.isDisposed) {
                    // Zero ends the wait: the label and button are restored and the subscription
                    // is disposed, so no later tick changes them. Any other value, say 12, shows
                    // "12s后重新获取" and keeps the button disabled.
                    if (t == 0) {
                        mViewBind.getGodeTv.setText("获取验证码")
                        mViewBind.getGodeTv.isEnabled = true
                        disposable.dispose()
                        return
                    }
                    mViewBind.getGodeTv.text = "${t}s后重新获取"
                    mViewBind.getGodeTv.isEnabled = false
                }
            }

            override fun onError(e: Throwable) {}
            override fun onComplete() {}
        })

    }


    override fun getLayoutId(): Int {
        return R.layout.fragment_login_code
    }

    override fun onDestroy() {
        if (::disposable.isInitialized) {
            if (!disposable.isDisposed)
                disposable.dispose()
        }
        super.onDestroy()
    }

    override fun createObserver() {
        super.createObserver()
        // Handles results of both loginByPhone and loginByPsw, since the view model posts both to
        // this LiveData.
        mViewModel.mLoginResult.observe(this) {
            if (it.code == 1) {
                // A phone with no account yet was just registered: its password is set next.
                if (it.isRegist) {
                    // Phone and code are read from the fields when the result arrives, and the
                    // route receives them as the "phone" and "code" extras.
                    ARouter.getInstance().build("/app/login/password")
                        .withString("phone", mViewBind.phoneEt.text.toString())
                        .withString("code", mViewBind.codeEt.text.toString())
                        .navigation()
                }
                // Runs for registered and new accounts alike, so the hosting activity finishes
                // right after the password screen is launched.
                loginSuccess()
            } else {
                showCodeErrorDialog(it.message)
            }
        }

        mViewModel.mSendCodeResult.observe(this) {
            if (it.code == 1) {
                showSendCodeSuccessDialog()
                sendCodeSuccess()
            } else if (it.code == 0 && TextUtils.equals("电话已注册", it.message)) {
                mViewModel.sendPhoneCode(mViewBind.phoneEt.text.toString(), LoginConstant.VERIFY_CODE_LOGIN)
            } else {
                showCodeErrorDialog(it.message)
            }
        }
    }

    private fun sendCodeSuccess() {
        startCutDown()
    }

    fun loginSuccess() {
        activity?.finish()
    }

    /**
     * Used for both failed logins and failed code requests; it shows the server message with an
     * error icon.
     */
    private fun showCodeErrorDialog(errorMessage: String) {
        val dialog = SendCodeDialog.Builder(requireContext())
            .create(errorMessage, R.mipmap.icon_error)
        dialog.show()
    }

    private fun showSendCodeSuccessDialog() {
        val dialog = SendCodeDialog.Builder(requireContext())
            .create("验证码已发送,请查收短信", R.mipmap.icon_ok)
        dialog.show()
    }
}
