/*
 * Lets the user enter a phone number and request a registration verification code, as the first
 * page of the register pager. The Get Code button is enabled only while the trimmed input is
 * exactly 11 characters and the protocol checkbox is ticked. The text watcher and the checkbox
 * listener each recompute that same rule. On success the phone is stamped onto the response bean
 * and posted on RxBus with a page index. Views are looked up through requireView, so initData must
 * run after the view exists.
 */
package com.privetix.lgwietls.activity.login.fragment.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView

import com.blankj.rxbus.RxBus
import com.blankj.utilcode.util.ToastUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.factory.data.login.SendVerCodeBean
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.NetWorkUrl
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.common.DealActivity
import com.privetix.lgwietls.base.BaseFragment
import com.privetix.common.utils.login.onProtocolListener
import com.privetix.lgwietls.login.LoginConstant
import com.privetix.lgwietls.utlis.TextHelperUtil

import io.reactivex.disposables.Disposable

class EnterPhoneFragment : BaseFragment<BaseContract.Presenter>() {

    companion object {
        /**
         * Stores the caller's origin code under the "from" key, which initArgs reads back.
         */
        fun newInstance(from: Int) =
            EnterPhoneFragment().apply {
                arguments = Bundle().apply {
                    putInt("from",from)
                }
            }
    }
    override fun getContentLayoutId(): Int {
        return R.layout.fragment_enter_phone_layout
    }

    /**
     * Stays 1002 when no arguments bundle is given, and becomes 0 if a bundle lacks the "from"
     * key, since Bundle.getInt defaults to 0.
     */
    var from = 1002
    override fun initArgs(arguments: Bundle?) {
        super.initArgs(arguments)
        arguments?.let {
            from = arguments.getInt("from")
        }

    }


    override fun initWidget(root: View?) {
        super.initWidget(root)
    }

    override fun initData() {
        super.initData()
        // The bottom_info text is shown only for origin 1002 and hidden for every other value.
        if (from == 1002) {
            requireView().findViewById<TextView>(R.id.bottom_info).visibility = View.VISIBLE
        } else {
            requireView().findViewById<TextView>(R.id.bottom_info).visibility = View.GONE
        }
        setProtocolTv()
        //获取验证码
        requireView().findViewById<Button>(R.id.getCodeBtn).setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // Trimmed here too, so the number sent matches the one the enable rule measured.
                val phone = requireView().findViewById<EditText>(R.id.phoneEt).text.toString().trim()
                // The request is bound to the fragment lifecycle through provider; the loading
                // indicator is shown on subscribe and hidden on both success and failure.
                HttpUtil.sendVerCode(phone,LoginConstant.VERIFY_CODE_REGISTER)
                    .compose(provider.bindToLifecycle())
                    .subscribe(object :BaseObserver<SendVerCodeBean>(){
                        override fun onSubscribe(d: Disposable) {
                            super.onSubscribe(d)
                            showLoading()
                        }

                        override fun onSuccess(t: SendVerCodeBean) {
                            hideLoading()
                            // A code of 1 means success: page 1 is requested first, then the bean
                            // is posted with the phone attached. Any other code only shows the
                            // server message and the page stays put.
                            if (t.code == 1) {
                                t.phoneNum = phone
                                //切换到第二页
                                RxBus.getDefault().post(1, "REGISTER_PAGE_SHOW")
                                RxBus.getDefault().post(t, "REGISTER_PAGE_PHONE")
                            } else {
                               ToastUtils.showShort(t.message)
                            }
                        }

                        override fun onFail(responseThrowable: ResponseThrowable?) {
                            super.onFail(responseThrowable)
                            hideLoading()
                        }


                    })

            }

        })

        //输入电话变化监听
        requireView().findViewById<EditText>(R.id.phoneEt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Surrounding spaces don't count. A 12-character input with one trailing space
                // trims to 11 and still enables the button, provided the checkbox is checked.
                requireView().findViewById<Button>(R.id.getCodeBtn).isEnabled =
                    (s.toString().trim().length == 11 && requireView().findViewById<CheckBox>(R.id.protocol_cb).isChecked)
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        //协议选择状态监听
        requireView().findViewById<CheckBox>(R.id.protocol_cb).setOnCheckedChangeListener { buttonView, isChecked ->
            requireView().findViewById<Button>(R.id.getCodeBtn).isEnabled =
                (isChecked && requireView().findViewById<EditText>(R.id.phoneEt).text.toString().trim().length == 11)
        }
    }

    /**
     * Builds the "have read and agree" text with a purple link colour and a transparent highlight.
     * Each link opens DealActivity with its own title and document URL.
     */
    private fun setProtocolTv() {
        //设置协议TextView
        TextHelperUtil.setProtocolTv(
            requireView().findViewById(R.id.protocol_tv),
            false,
            "已经阅读并同意",
            resources.getColor(R.color.purple_784bcc),
            resources.getColor(R.color.transparent),
            object : onProtocolListener {
                override fun privacyProtocol() {
                    DealActivity.show(context, "隐私政策", NetWorkUrl.DOCUMENT_PRIVATE_PROTOCOL)
                }

                override fun userAgreement() {
                    DealActivity.show(context, "用户协议", NetWorkUrl.DOCUMENT_USER_PROTOCOL)
                }

            })
    }
}
