/*
 * A centered popup collects a phone number and a verification code. The code button checks the
 * number with RegexUtils.isMobileSimple, requests a code on the IO dispatcher, and only when the
 * reply's code is 1 starts a countdown that keeps the button disabled. The commit button checks
 * both fields and hands them to mOnExamMessageListener. dismiss stops the countdown and resets the
 * button. showPop builds the XPopup wrapper on the first call and reuses it after that.
 */
package com.privetix.found.fragment.guide

import android.content.Context
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.privetix.common.rx.RxHelper
import com.privetix.found.R
import com.privetix.found.http.FoundHttpUtil
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.CenterPopupView
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ExamPositionMessagePop(context: Context) : CenterPopupView(context) {

    private lateinit var btnClose: ImageView
    private lateinit var btnCommit: TextView
    private lateinit var btnCode: TextView
    private lateinit var etCode: EditText
    private lateinit var etPhone: EditText
    /**
     * Called only after both fields pass validation; the popup does not dismiss itself on commit.
     */
    var mOnExamMessageListener: OnExamMessageListener? = null
    /**
     * Holds the current countdown subscription so dismiss can cancel it; each successful code
     * request replaces it.
     */
    var timeDispose: Disposable? = null

    override fun getImplLayoutId(): Int {
        return R.layout.layout_pop_exam_message
    }

    override fun initPopupContent() {
        super.initPopupContent()
        btnClose = findViewById(R.id.pop_close)
        btnCommit = findViewById(R.id.btn_commit)
        btnCode = findViewById(R.id.btn_code)
        etCode = findViewById(R.id.et_code)
        etPhone = findViewById(R.id.et_phone)
        btnCode.setOnClickListener {
            if (RegexUtils.isMobileSimple(etPhone.text.toString())) {
                // The request runs off the main thread. Any exception is only printed, so the
                // button stays enabled and no toast appears.
                CoroutineScope(Dispatchers.IO).launch {
                    try {
                        val bean =
                            FoundHttpUtil.getInstance().getService().sendExamPositionMessage(
                                etPhone.text.toString()
                            )
                        // Views and toasts must be touched on the main thread. The server message
                        // is toasted whether or not the code is 1.
                        withContext(Dispatchers.Main) {
                            if (bean.code == 1) {
                                startCountDown()
                            }
                            ToastUtils.showShort(bean.message)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                ToastUtils.showShort("请输入正确的手机号哦")
            }
        }
        btnCommit.setOnClickListener {
            if (!RegexUtils.isMobileSimple(etPhone.text.toString()) || TextUtils.isEmpty(
                    etCode.text.toString()
                )
            ) {
                ToastUtils.showShort("手机号/验证码输入错误")
                return@setOnClickListener
            }
            mOnExamMessageListener?.commit(etPhone.text.toString(), etCode.text.toString())
        }
        btnClose.setOnClickListener {
            dismiss()
        }
    }

    private fun startCountDown() {
        // Disabled so a second code cannot be requested mid-countdown; it is re-enabled at the
        // final tick or by dismiss.
        btnCode.isEnabled = false
        timeDispose = RxHelper.countDown(60).subscribe {
            // Each value above zero becomes the label, e.g. 42 shows "42s"; the value 0 restores
            // the original text and re-enables the button.
            if (it > 0) {
                btnCode.text = "${it}s"
            } else {
                btnCode.text = "获取验证码"
                btnCode.isEnabled = true
            }
        }
    }

    override fun dismiss() {
        super.dismiss()
        // Disposing first stops further ticks from overwriting the reset label below.
        timeDispose?.dispose()
        btnCode.text = "获取验证码"
        btnCode.isEnabled = true
    }

    /**
     * Keeps the view returned by the first show, so later calls reopen the same popup instead of
     * building a new one.
     */
    var show: BasePopupView? = null
    fun showPop() {
        if (show != null) {
            show()
        } else {
            // Outside touches and the back key cannot close it, so it closes through dismiss(),
            // which the close button calls.
            show =
                XPopup.Builder(context).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                    .asCustom(this)
                    .show()
        }
    }
}
