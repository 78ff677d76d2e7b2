/*
 * Rebinds the account to a new phone number in three server-backed steps. When the phone field
 * holds 11 trimmed characters, judgePhoneNum asks HttpUtil.checkPhone whether the number can be
 * used. It then enables the get-code button, or shows the server message in topTip for two
 * seconds. askPhoneCode requests an SMS code and, on code 1, shows a dialog and starts a countdown
 * that keeps that button disabled. bindPhone is enabled by six code characters and submits phone
 * and code through updateBindPhone. On success the number goes to Account, "NOTIFY_PERSON_INFO" is
 * posted on RxBus and the activity finishes.
 */
package com.privetix.lgwietls.my.fragment

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import com.blankj.rxbus.RxBus
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.rx.RxHelper
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.data.login.SendVerCodeBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.persistence.Account
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.lgwietls.view.dialog.SendCodeDialog

import io.reactivex.Observer
import io.reactivex.disposables.Disposable
import kotlinx.android.synthetic.main.fragment_change_phone_layout.*

class ChangePhoneNumFragment : BaseFragment<BaseContract.Presenter>() {
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_change_phone_layout;
    }

    // Starts at -1 and takes the phonecode value of a code response whose code is 1.
    var loginCode = -1;
    var mToken: String = ""
    // Assigned only in the countdown's onSubscribe, so onDestroy must check isInitialized first;
    // reading it unassigned would throw UninitializedPropertyAccessException.
    lateinit var disposable: Disposable

    override fun initWidget(root: View) {
        super.initWidget(root)
        mToken = Account.getToken()
        getGodeTv.setOnClickListener {
            askPhoneCode()
        }
        phoneEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val phone = s.toString().trim();
                // Lengths other than 11 send no request and leave getGodeTv's enabled state as the
                // last check set it; each edit that ends at 11 characters sends a fresh check.
                if (phone.length == 11) {
                    judgePhoneNum(phone)
                }
            }

        })
        codeEt.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val code = s.toString().trim()
                // Enabled only at exactly six trimmed characters: "12345" and "1234567" keep the
                // button disabled, "123456" enables it.
                bindPhone.isEnabled = code.length == 6
            }

        })
        bindPhone.setOnClickListener {
            val phone = phoneEt.text.toString().trim()
            val code = codeEt.text.toString().trim()
            // The phone is trimmed here, as in askPhoneCode.
            if (TextUtils.isEmpty(phone)) {
                LGWToastUtils.showShort("请输入手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(code)) {
                LGWToastUtils.showShort("验证码")
                return@setOnClickListener
            }
            HttpUtil.updateBindPhone(phone,code)
                .subscribe(object : BaseObserver<BaseResult<Any>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }
                    // Here the result parameter is non-null, so isSuccess is read directly rather
                    // than through a safe call.
                    override fun onSuccess(t: BaseResult<Any>) {
                        if (t.isSuccess) {
                            LGWToastUtils.showShort("修改成功")
                            Account.setPhone(phone)
                            RxBus.getDefault().post(true,"NOTIFY_PERSON_INFO")
                            activity?.finish()
                        } else {
                            LGWToastUtils.showShort(t.message)
                        }
                    }

                    // Errors from the bind request are shown to the user as a toast of the
                    // exception message.
                    override fun onError(e: Throwable) {
                        super.onError(e)
                        LGWToastUtils.showShort(e.message)
                    }
                })
        }
    }

    // Reads the phone field again at click time, so the number requested is whatever the field
    // holds then, not the one last checked.
    private fun askPhoneCode() {
        val phoneStr = phoneEt.text.toString().trim()
        // isEmpty is checked on trimmed text, so whitespace-only input is rejected.
        if (TextUtils.isEmpty(phoneStr)) {
            LGWToastUtils.showShort("请输入手机号");
            return
        }
        // Bound to the fragment lifecycle through provider, and it drives the loading indicator
        // from subscribe to result.
        HttpUtil.updatePhoneCode(phoneStr)
            .compose(provider.bindToLifecycle())
            .subscribe(object : BaseObserver<SendVerCodeBean>() {
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading()
                }

                override fun onSuccess(t: SendVerCodeBean?) {
                    hideLoading()
                    t?.run {
                        // Only code 1 opens the dialog and starts the countdown. Any other code
                        // shows a failure message.
                        if (t.code == 1) {
                            // The dialog, the countdown and the stored phonecode all happen
                            // together; if code is not 1, the button stays enabled for another
                            // try.
                            showSendCodeSuccessDialog()
                            startCutDown()
                            loginCode = t.phonecode
                        } else {
                            LGWToastUtils.showShort("获取验证码失败")
                        }
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    hideLoading()
                    LGWToastUtils.showShort(e.localizedMessage)
                }
            })


    }
    // Validates a complete number with the server and turns the result into the get-code button's
    // enabled state.
    private fun judgePhoneNum(phoneContent: String) {
        HttpUtil.checkPhone(phoneContent)
            .subscribe(object : BaseObserver<BaseResult<Any>>() {
                override fun onSuccess(t: BaseResult<Any>?) {
                    // This request is not lifecycle-bound, so its result can arrive after the view
                    // is gone; returning early keeps the synthetic view references from being
                    // touched then.
                    if (view == null) return
                    if (t!!.isSuccess) {
                        Log.e("电话可用", "onSuccess: ")
                        getGodeTv.isEnabled = true
                    } else {
                        getGodeTv.isEnabled = false
                        topTip.text = t.message
                        topTip.visibility = View.VISIBLE
                        // The view is checked again when the delayed hide runs, since the fragment
                        // may lose its view during the 2000 ms.
                        topTip.postDelayed({
                            if (view != null) topTip.visibility = View.GONE
                        }, 2000)
                    }
                }

                override fun onError(e: Throwable) {
                    super.onError(e)
                    Log.e("电话验证错误", "onError: ${e.message}")
                }
            })


    }
    private fun showSendCodeSuccessDialog() {
        SendCodeDialog.Builder(context).create("验证码已发送,请查收短信", R.mipmap.icon_ok)
            .show()
    }
    // Disables the button and shows the 60-second label at once; values from
    // RxHelper.countDown(59) then rewrite it, so t = 42 shows "42s后重新获取", and 0 restores the label
    // and re-enables the button.
    private fun startCutDown() {
        getGodeTv.isEnabled = false
        getGodeTv.text = "60S后重新获取"
        RxHelper.countDown(59)
            .subscribe(object : Observer<Int> {
                override fun onComplete() {
                }

                override fun onError(e: Throwable) {
                }

                override fun onNext(t: Int) {
                    // The disposed check stops label updates once onDestroy has disposed the
                    // subscription.
                    if (!disposable.isDisposed) {
                        if (t == 0) {
                            getGodeTv.text = "获取验证码"
                            getGodeTv.isEnabled = true
                        } else {
                            getGodeTv.text = "${t}s后重新获取"
                            getGodeTv.isEnabled = false
                        }
                    }
                }

                override fun onSubscribe(d: Disposable) {
                    disposable = d
                }

            })
    }

    // Disposing the countdown before super.onDestroy keeps further onNext calls from reaching the
    // views.
    override fun onDestroy() {
        if (this::disposable.isInitialized) {
            if (!disposable.isDisposed) {
                disposable.dispose()
            }
        }
        super.onDestroy()
    }
}
