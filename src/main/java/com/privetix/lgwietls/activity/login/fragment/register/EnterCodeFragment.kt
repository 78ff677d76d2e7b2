/*
 * A registration screen where the user types the SMS code sent to their phone. The phone number
 * arrives through the RxBus tag "REGISTER_PAGE_PHONE", which also starts the resend countdown. The
 * commit button calls HttpUtil.registerAccount, and a reply with code 1 logs the account in and
 * posts two RxBus events. After the countdown ends, the resend link calls HttpUtil.sendVerCode and
 * restarts it. The shared disposable field holds the running countdown, which is stopped when the
 * fragment is hidden or destroyed.
 */
package com.privetix.lgwietls.activity.login.fragment.register

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.rx.RxHelper
import com.privetix.factory.data.login.LoginAccountBean
import com.privetix.factory.data.login.SendVerCodeBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.persistence.Account
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.login.LoginConstant
import com.privetix.lgwietls.view.CEditText

import io.reactivex.Observer
import io.reactivex.disposables.Disposable

class EnterCodeFragment : BaseFragment<BaseContract.Presenter>() {

    /**
     * Stays empty until the "REGISTER_PAGE_PHONE" event arrives; the resend handler does nothing
     * while it is empty.
     */
    var phoneNum: String = ""

    companion object {
        /**
         * The value is stored under key "from", and initArgs reads it back from the same key.
         */
        fun newInstance(from: Int): EnterCodeFragment {
            val fragment = EnterCodeFragment()
            val bundle = Bundle()
            bundle.putInt("from", from)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * When no arguments are given, from keeps its default of 1002.
     */
    override fun initArgs(arguments: Bundle?) {
        super.initArgs(arguments)
        if (arguments != null) {
            from = arguments.getInt("from")
        }
    }

    override fun initWidget(root: View?) {
        super.initWidget(root)
        // bottomInfoTv is visible only for from == 1002, which is also the default, so a fragment
        // built without arguments shows it.
        if (from == 1002) {
            requireView().findViewById<TextView>(R.id.bottomInfoTv).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.bottomInfoTv).visibility = View.GONE
        }
    }

    /**
     * Declared after initArgs and initWidget, but it is a property initializer, so it is set at
     * construction, before those callbacks run.
     */
    var from = 1002

    override fun initData() {
        super.initData()
        requireView().findViewById<CEditText>(R.id.phoneEt).addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The button is enabled only at exactly six characters; 5 or 7 disables it. A null
                // s becomes "null" (length 4), which also disables it.
                requireView().findViewById<Button>(R.id.commitCode).isEnabled = s.toString().length == 6
            }
        })
        requireView().findViewById<TextView>(R.id.resendTv).setOnClickListener {
            if (!TextUtils.isEmpty(phoneNum)) {
                Log.e("电话号码", "onClick: " + phoneNum)
                // bindToLifecycle ties the request to the fragment's lifecycle, and loading is
                // shown once the request is subscribed.
                HttpUtil.sendVerCode(phoneNum, LoginConstant.VERIFY_CODE_REGISTER).compose(provider.bindToLifecycle()).subscribe(object : BaseObserver<SendVerCodeBean>() {
                    override fun onSubscribe(d: Disposable) {
                        showLoading()
                    }

                    override fun onSuccess(t: SendVerCodeBean?) {
                        hideLoading()
                        // The countdown restarts only on code 1. Any other reply just hides the
                        // loading indicator and leaves the resend link visible.
                        if (t != null && t.code == 1) {
                            startCutDown()
                        }
                    }

                    override fun onFail(responseThrowable: ResponseThrowable?) {
                        super.onFail(responseThrowable)
                        hideLoading()
                    }
                })
            }
        }

        requireView().findViewById<Button>(R.id.commitCode).setOnClickListener {
            val enterCode = requireView().findViewById<CEditText>(R.id.phoneEt).text
            // Clears any earlier red error state before the new attempt, so a failed result can
            // set it again.
            resetCodeUi()
            HttpUtil.registerAccount(phoneNum, enterCode.toString(), "").compose(provider.bindToLifecycle()).subscribe(object : BaseObserver<LoginAccountBean>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading()
                }

                override fun onFail(responseThrowable: ResponseThrowable?) {
                    super.onFail(responseThrowable)
                    hideLoading()
                }

                override fun onSuccess(t: LoginAccountBean?) {
                    hideLoading()
                    // On code 1 it marks a new registration, stores the login with the returned
                    // sslToken, then posts true to "GO_FILL_INFO_PAGE" and then to
                    // "LOGIN_SUCCESSFULL".
                    if (t != null && t.code == 1) {
                        ToastUtils.showShort("注册成功")
                        IdentSPUtil.setIsNewRegister(true)
                        Account.login(phoneNum, t.sslToken)
                        RxBus.getDefault().post(true, "GO_FILL_INFO_PAGE")
                        RxBus.getDefault().post(true, "LOGIN_SUCCESSFULL")
                    } else {
                        // A null bean or any code other than 1 shows the server message and
                        // switches to the red error state.
                        ToastUtils.showShort(t?.message)
                        setCodeErrorUi()
                    }
                }
            })
        }
        // The subscription is registered with this fragment as its subscriber. Each event replaces
        // phoneNum and starts a new countdown.
        RxBus.getDefault().subscribe(this, "REGISTER_PAGE_PHONE", object : RxBus.Callback<SendVerCodeBean>() {
            override fun onEvent(t: SendVerCodeBean?) {
                if (t != null) {
                    phoneNum = t.phoneNum
                    startCutDown()
                }
            }
        })
    }

    /**
     * The error state that resetCodeUi undoes: red label text and a red error colour on the input.
     */
    private fun setCodeErrorUi() {
        requireView().findViewById<TextView>(R.id.enterCodeTv).text = "验证码错误"
        requireView().findViewById<TextView>(R.id.enterCodeTv).setTextColor(Color.RED)
        requireView().findViewById<CEditText>(R.id.phoneEt).setErrorColor(Color.RED)
    }

    private fun resetCodeUi() {
        requireView().findViewById<TextView>(R.id.enterCodeTv).text = "请输入验证码"
        requireView().findViewById<TextView>(R.id.enterCodeTv).setTextColor(Color.BLACK)
        requireView().findViewById<CEditText>(R.id.phoneEt).setErrorColor(Color.BLACK)
    }

    override fun getContentLayoutId(): Int {
        return R.layout.fragment_enter_code_layout
    }


    /**
     * Assigned only in the countdown's onSubscribe, so the isInitialized checks guard every path
     * that can run before the first countdown.
     */
    lateinit var disposable: Disposable


    /**
     * On hiding, it stops the countdown and returns to the resend state, so the page shows no
     * stale timer or error when it is shown again.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            if (this::disposable.isInitialized && !disposable.isDisposed) {
                disposable.dispose()
            }
            resetCodeUi()
            requireView().findViewById<TextView>(R.id.resendTv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.cutdownTv).visibility = View.GONE
        }
    }


    @SuppressLint("CheckResult")
    private fun startCutDown() {
        requireView().findViewById<TextView>(R.id.resendTv).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.cutdownTv).visibility = View.VISIBLE
        //开始倒计时
        requireView().findViewById<TextView>(R.id.cutdownTv).text = "60 s重发"
        requireView().findViewById<TextView>(R.id.sendTv).text = "已向 $phoneNum 发送验证码"
        // Each call subscribes a new countdown and replaces the Disposable held in disposable.
        RxHelper.countDown(59).subscribe(object : Observer<Int> {
            override fun onComplete() {
            }

            override fun onError(e: Throwable) {
            }

            override fun onNext(t: Int) {
                // Skips emissions after disposal, so views are not updated once the page has been
                // hidden.
                if (!disposable.isDisposed) {
                    // At 0 the countdown label is swapped back for the resend link; any other
                    // value updates the seconds, e.g. 42 shows "42 s重发".
                    if (t == 0) {
                        requireView().findViewById<TextView>(R.id.cutdownTv).visibility = View.GONE
                        requireView().findViewById<TextView>(R.id.resendTv).visibility = View.VISIBLE
                    } else {
                        requireView().findViewById<TextView>(R.id.cutdownTv).text = "${t} s重发"
                    }
                }
            }

            override fun onSubscribe(d: Disposable) {
                disposable = d
            }
        })
    }

    /**
     * Disposes the countdown before super.onDestroy so that no further emissions reach the
     * fragment after it is destroyed.
     */
    override fun onDestroy() {
        //关闭定时器
        if (this::disposable.isInitialized && !disposable.isDisposed) {
            disposable.dispose()
        }
        super.onDestroy()
    }
}
