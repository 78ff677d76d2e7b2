/*
 * Lets the user enter an invitation code, checks it with the server once it reaches six characters
 * and, after a positive check, allows it to be submitted. Each edit disables the activation button
 * and hides the status text. verificationCode re-enables the button only when the server accepts
 * the code still in the field. The activation click sends the trimmed code through
 * HttpUtil.inputInviteCode and reports the outcome with a toast. A loading indicator is shown from
 * subscription until a result or error arrives.
 */
package com.privetix.lgwietls.activity.login

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.LGWToastUtils
import com.privetix.factory.base.BaseResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_fill_invitation_code_layout.*

class FillInvitationActivity : BaseActivity<BaseContract.Presenter>(){

    companion object{
        fun start(context: Context){
            context.startActivity(Intent(context,FillInvitationActivity::class.java))
        }
    }

    override fun initWidget() {
        super.initWidget()
        tv_title.text = "邀请码"
        codeEt.addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any edit invalidates an earlier check, so the button stays off until the new
                // text is verified.
                activation.isEnabled = false
                codeStateTv.visibility = View.GONE
                // a complete code has six characters; check it with the server
                if (s.toString().length == 6){
                    verificationCode(s.toString())
                }
            }

        })
        // The button starts disabled, and only a successful verification turns it on.
        activation.isEnabled = false
        activation.setOnClickListener {
            val code = codeEt.text.toString().trim()
            if (code.isEmpty()){
                LGWToastUtils.showShort("请填写邀请码")
                return@setOnClickListener
            }
            HttpUtil.inputInviteCode(code).subscribe(object : BaseObserver<BaseResult<Any>>(){
                override fun onSuccess(t: BaseResult<Any>) {
                   hideLoading()
                    // A successful submission only shows a toast; the screen stays open.
                    if (t.isSuccess()){
                        LGWToastUtils.showShort("邀请码填写成功")
                    }else{
                        LGWToastUtils.showShort("邀请码填写失败")
                    }
                }

                override fun onError(e: Throwable) {
                    hideLoading()
                    Log.e("inputInviteCode","onError: ${e.message}")
                    LGWToastUtils.showShort(e.message)
                }

                override fun onSubscribe(d: Disposable) {
                    showLoading()
                }

                override fun onFail(responseThrowable: ResponseThrowable) {

                }

            })
        }
    }

    // Shows the server's verdict in codeStateTv under the field, with loading shown from
    // subscription until success or failure.
    fun verificationCode(code : String){
        HttpUtil
            .verificationInviteCodeExist(code)
            .subscribe(object : BaseObserver<BaseResult<Any>>(){
                override fun onSuccess(t: BaseResult<Any>) {
                      hideLoading()
                      // Drops a response whose code no longer matches the field, so a slow reply
                      // for older text cannot enable the button or change the status. Loading is
                      // hidden before this check either way.
                      if (codeEt.text.toString() != code) return
                      if (t.isSuccess()){
                          activation.isEnabled = true
                          codeStateTv.text = "有效"
                          codeStateTv.setTextColor(resources.getColor(R.color.font_word_green))

                      }else{
                          codeStateTv.text = "无效"
                          codeStateTv.setTextColor(resources.getColor(R.color.red_EB4C4C))
                      }
                    codeStateTv.visibility = View.VISIBLE
                }

                // A failed request is shown as an invalid code. The button stays disabled from the
                // edit that triggered the check.
                override fun onFail(responseThrowable: ResponseThrowable) {
                    super.onFail(responseThrowable)
                    hideLoading()
                    codeStateTv.text = "无效"
                    codeStateTv.setTextColor(resources.getColor(R.color.red_EB4C4C))
                    codeStateTv.visibility = View.VISIBLE
                }

                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                    showLoading()
                }

            })


    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_fill_invitation_code_layout
    }


}
