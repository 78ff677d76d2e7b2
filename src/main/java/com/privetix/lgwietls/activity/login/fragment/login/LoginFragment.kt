/*
 * Phone-and-code login form. Text watchers keep the get-code button enabled only for a phone
 * accepted by checkTvIsPhone, and the login button enabled only for such a phone plus a
 * six-character code. Requesting a code sends an SMS request; on code 1 it shows a confirmation
 * dialog and starts a countdown on the button. That countdown's Disposable is kept in disposable
 * and cancelled in onDestroy. Logging in stores the account on code 1, then posts
 * GO_FILL_INFO_PAGE and LOGIN_SUCCESSFULL, which LoginAndRegisterActivity and LoginIndexActivity
 * react to. The register link only posts a bus event, and the host activity performs the fragment
 * swap.
 */
package com.privetix.lgwietls.activity.login.fragment.login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.rx.RxHelper
import com.privetix.factory.data.login.LoginAccountBean
import com.privetix.factory.data.login.SendVerCodeBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.NetWorkUrl
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.persistence.Account
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.common.DealActivity
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.common.utils.login.onProtocolListener
import com.privetix.lgwietls.login.LoginConstant
import com.privetix.lgwietls.utlis.TextHelperUtil
import com.privetix.lgwietls.view.dialog.SendCodeDialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

/**
 * 登陆 页面 Fragment
 */
class LoginFragment : BaseFragment<BaseContract.Presenter>(), View.OnClickListener {

    /**
     * Assigned only in the countdown's onSubscribe. It stays unset if no code was ever sent
     * successfully, which is why onDestroy checks isInitialized.
     */
    lateinit var disposable: Disposable

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_login_layout
    }

    /**
     * Every lookup here goes through requireView, which throws if the fragment has no view yet.
     */
    override fun initData() {
        super.initData()
        requireView().findViewById<TextView>(R.id.register_tv).setOnClickListener(this)
        setProtocolTv()
        requireView().findViewById<TextView>(R.id.getcode_tv).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.login_tv).setOnClickListener(this)

        requireView().findViewById<EditText>(R.id.phone_et).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {

            }

            override fun beforeTextChanged(charsequence: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(content: CharSequence?, start: Int, before: Int, count: Int) {
                val requireView = this@LoginFragment.requireView()
                val tv = requireView.findViewById<TextView>(R.id.getcode_tv)
                // Re-evaluated on every keystroke, so clearing or breaking the phone number
                // disables the get-code button again.
                tv.setEnabled(TextHelperUtil.checkTvIsPhone(content.toString()))
                checkLoginEnable()

            }

        })
        requireView().findViewById<EditText>(R.id.code_et).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(text: Editable?) {

            }

            override fun beforeTextChanged(content: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(content: CharSequence?, start: Int, before: Int, count: Int) {
                // A change to the code field can only affect the login button, not the get-code
                // button.
                checkLoginEnable()
            }

        })
    }


    fun checkLoginEnable() {
        val etText = requireView().findViewById<EditText>(R.id.code_et).text.toString()
        val phone = requireView().findViewById<EditText>(R.id.phone_et).text.toString()
        // Example: a phone accepted by checkTvIsPhone with code "123456" enables login, while
        // "12345" or "1234567" keeps it disabled.
        requireView().findViewById<Button>(R.id.login_tv).isEnabled = TextHelperUtil.checkTvIsPhone(phone)&&etText.length==6
    }


    fun setProtocolTv() {

        // The two listener callbacks open DealActivity with the user-agreement URL or the
        // privacy-policy URL, each under its own title.
        TextHelperUtil.setProtocolTv(
            requireView().findViewById<TextView>(R.id.protocol_tv),
            true, "登录即代表您同意",
            resources.getColor(R.color.purple_784bcc),
            resources.getColor(R.color.transparent),
            object : onProtocolListener {
                override fun userAgreement() {
                    DealActivity.show(
                        context,
                        "用户协议",
                        NetWorkUrl.DOCUMENT_USER_PROTOCOL
                    )
                }

                override fun privacyProtocol() {
                    DealActivity.show(
                        context,
                        "隐私政策",
                        NetWorkUrl.DOCUMENT_PRIVATE_PROTOCOL
                    )
                }
            })


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.getcode_tv -> {
                getVerCode()
            }
            R.id.register_tv -> {
                // Only posts the event. LoginAndRegisterActivity receives it and replaces this
                // fragment with RegisterFragment.
                RxBus.getDefault().post(true, "SHOW_REGISTER_FRAGMENT")
            }
            R.id.login_tv -> {     //登录
                val phone = requireView().findViewById<EditText>(R.id.phone_et).text.toString()
                val verCode = requireView().findViewById<EditText>(R.id.code_et).text.toString()
                // These checks are looser than checkLoginEnable. Here any non-empty code passes,
                // whatever its length.
                if (!TextHelperUtil.checkTvIsPhone(phone)) {
                    ToastUtils.showShort("请输入正确的电话号码")
                    return
                }

                if (TextUtils.isEmpty(verCode)) {
                    ToastUtils.showShort("请先输入验证码")
                    return
                }

                //开始登录
                HttpUtil.loginAccount(phone,verCode,"")
                    .compose(provider.bindToLifecycle<LoginAccountBean>())
                    .subscribe(object : BaseObserver<LoginAccountBean>(){
                        // Loading is shown at subscription, so every result path below must hide
                        // it.
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            showLoading()
                        }

                        // Covers failures reported by BaseObserver. Only the loading indicator is
                        // cleared here, and any message is left to the base class.
                        override fun onFail(responseThrowable: ResponseThrowable?) {
                            super.onFail(responseThrowable)
                            hideLoading()
                        }

                        override fun onSuccess(t: LoginAccountBean?) {
                            hideLoading()
                            // Only code 1 counts as success. Any other code, or a null body, shows
                            // the error dialog with the returned message.
                            if (t!=null&&t.code==1) {
                                //登陆成功，存储登录信息并通知页面跳转
                                Account.login(phone,t.sslToken,t.uid)
                                // The order matters: the host activity opens MainActivity and
                                // finishes on the first event, then LoginIndexActivity, if it is
                                // subscribed, closes on the second.
                                RxBus.getDefault().post(false, "GO_FILL_INFO_PAGE")
                                RxBus.getDefault().post(true, "LOGIN_SUCCESSFULL")
                            }else{
                                showCodeErrorDialog(t?.message.toString())
                            }

                        }

                    })


            }
        }
    }

    private fun getVerCode() {
        val phone = requireView().findViewById<EditText>(R.id.phone_et).text.toString()
        // Sends whatever the phone field holds. The button that triggers this is enabled only
        // while checkTvIsPhone accepts that text.
        HttpUtil.sendVerCode(phone, LoginConstant.VERIFY_CODE_LOGIN)
            .compose(provider.bindToLifecycle<SendVerCodeBean>())
            .subscribe(object : BaseObserver<SendVerCodeBean>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading()
                }

                override fun onSuccess(t: SendVerCodeBean?) {
                    hideLoading()
                    // A response with a code other than 1 only hides loading. No dialog is shown
                    // and no countdown starts.
                    if (t != null&&t.code==1) {
                        showSendCodeSuccessDialog()
                        startCutDown()
                    }
                }

                // Unlike the login call, this request overrides onError rather than onFail and
                // shows the exception message as a toast.
                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoading()
                    ToastUtils.showShort(e.localizedMessage)
                }
            })

    }

    private fun showCodeErrorDialog(errerMsg:String) {
        SendCodeDialog.Builder(context)
            .create(errerMsg, R.mipmap.icon_error).show()
    }

    private fun showSendCodeSuccessDialog() {
        SendCodeDialog.Builder(context)
            .create("验证码已发送,请查收短信", R.mipmap.icon_ok).show()
    }

    private fun startCutDown() {
        requireView().findViewById<TextView>(R.id.getcode_tv).isEnabled = false
        // The first label is set directly, before the countdown emits anything.
        requireView().findViewById<TextView>(R.id.getcode_tv).text = "60S后重新获取"
        // Each emitted t is shown as the seconds left, for example 59 gives "59s后重新获取". An emitted
        // 0 restores the original label and re-enables the button.
        RxHelper.countDown(59).subscribe(object :Observer<Int>{
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(t: Int) {
                // Skips view updates once the subscription has been disposed, for example by
                // onDestroy.
                if (!disposable.isDisposed){
                    if (t == 0) {
                        requireView().findViewById<TextView>(R.id.getcode_tv).text = "获取验证码"
                        requireView().findViewById<TextView>(R.id.getcode_tv).isEnabled = true
                    } else {
                        requireView().findViewById<TextView>(R.id.getcode_tv).text = "${t}s后重新获取"
                        requireView().findViewById<TextView>(R.id.getcode_tv).isEnabled = false
                    }
                }

            }

            override fun onSubscribe(d: Disposable) {
                // Kept so onDestroy can stop the ticks. Otherwise onNext would keep calling
                // requireView after the view is gone, and requireView throws in that state.
                disposable = d
            }

        })

    }

    override fun onDestroy() {
        // Reading a lateinit property before it is assigned throws, so the check is needed for the
        // case where no countdown ever ran.
        if (this::disposable.isInitialized){
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        super.onDestroy()
    }
}
