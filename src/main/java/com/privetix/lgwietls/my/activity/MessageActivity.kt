/*
 * Loads a message payload from the server into a course list shown by PersonMsgAdapter, then
 * refreshes every row once a second through a main-looper Handler. initData subscribes to the
 * request. Its success path fills courseList, mWeChatBean and contentId, switches layouts in
 * showView, then starts the tick loop with sendMessage. The flags isPause, isStop and isDestory
 * are shared between lifecycle callbacks and the handler: pausing only suppresses row refreshes,
 * while stop or destroy ends rescheduling. Clicks lead to a dialog that copies a contact id and
 * opens another app, to a help screen, or to the course detail screen.
 */
package com.privetix.lgwietls.my.activity

import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.blankj.utilcode.util.ToastUtils
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.CopyUtil
import com.privetix.factory.data.WechatBean
import com.privetix.factory.data.course.BaseCourseBean
import com.privetix.factory.data.person.MessageResult
import com.privetix.factory.net.BaseObserver
import com.privetix.factory.net.HttpUtil
import com.privetix.factory.net.exception.ResponseThrowable
import com.privetix.factory.sp.IdentSPUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.activity.common.BaiduActivity
import com.privetix.lgwietls.adapter.person.PersonMsgAdapter
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.course.activity.CourseDetailActivity
import com.privetix.lgwietls.view.dialog.SignUpSuccessDialog

import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.activity_message_layout.*

class MessageActivity : BaseActivity<BaseContract.Presenter>(), View.OnClickListener {


    var msgAdapter = PersonMsgAdapter()

    // Backing list for the adapter; it is cleared and refilled only on a response with code 1, and
    // whether it is empty drives both showView and the per-tick refresh.
    var courseList = mutableListOf<BaseCourseBean>()

    // Course id used by goSignUpTv; while it is still empty, that click does nothing.
    var contentId = ""

    // First entry of the response's wx list; it stays null when that list is missing or empty, and
    // the copy then falls back to IdentSPUtil.wechatInfo.
    var mWeChatBean: WechatBean? = null

    // Kept so onDestroy can cancel the request if the screen closes before it completes.
    private var msgDisposable: Disposable? = null

    private fun initRv() {
        recyclerView.layoutManager = LinearLayoutManager(this@MessageActivity, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = msgAdapter
        // Child clicks are reported only for ids registered here, so goToClassTv must be added for
        // the listener below to fire.
        msgAdapter.addChildClickViewIds(R.id.goToClassTv)
        msgAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.goToClassTv -> {
                    showSuccessDialog()
                }

            }
        }

    }
    private fun showSuccessDialog() {
        // The callback copies the id first and then tries to open the other app, so the id is on
        // the clipboard even if that app is missing.
        val mSignUpSuccessDialog = SignUpSuccessDialog(object : SignUpSuccessDialog.AddTeacherListener {
            override fun goAddTeacher() {
                if (mWeChatBean!=null){
                    CopyUtil.copyText(this@MessageActivity, mWeChatBean!!.title)
                }else{
                    CopyUtil.copyText(this@MessageActivity, IdentSPUtil.wechatInfo)
                }
                ToastUtils.showShort("微信号已复制到粘贴板")
                openWeChat()
            }
        })
        mSignUpSuccessDialog.show(supportFragmentManager, "1")
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_message_layout
    }

    override fun initWidget() {
        super.initWidget()
        tv_title.text = "消息"
        initRv()
        goSignUpTv.setOnClickListener(this)
        serviceCons.setOnClickListener(this)
    }


    override fun initData() {
        super.initData()
        HttpUtil.getMessageInfo()
                .subscribe(object : BaseObserver<MessageResult>(){
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                        msgDisposable = d
                        // The loop counts as stopped while loading; sendMessage clears this flag
                        // once a response arrives.
                        isStop=true
                        showLoading()
                    }

                    override fun onSuccess(result: MessageResult) {
                        hideLoading()
                        // Any other code leaves the previous list, id and contact unchanged, but
                        // the view switch and tick loop below still run.
                        if (result.code==1){
                            courseList.clear()
                            val data = result.data
                            if (!data.isNullOrEmpty()){
                                courseList.addAll(data)
                            }
                            val wx = result.wx
                            if (!wx.isNullOrEmpty()){
                                mWeChatBean = wx[0]
                            }
                            contentId = result.contentId
                            msgAdapter.setList(courseList)
                        }
                        showView()
                        // The one-second loop starts only from here, so a failed request in onFail
                        // never starts it.
                        sendMessage()
                    }

                    override fun onFail(responseThrowable: ResponseThrowable?) {
                        super.onFail(responseThrowable)
                        hideLoading()
                    }
                })
    }

    fun showView() {
        if (courseList.isEmpty()) {
            hasCourseLL.visibility = View.GONE
            msgNoCourseView.visibility = View.VISIBLE

        } else {
            hasCourseLL.visibility = View.VISIBLE
            msgNoCourseView.visibility = View.GONE
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.serviceCons -> {
                BaiduActivity.start(this)
            }
            R.id.goSignUpTv -> {
                if (!TextUtils.isEmpty(contentId))
                    CourseDetailActivity.start(this,contentId,0)
            }

        }
    }

    var isPause = false
    var isStop = false
    var isDestory = false
    override fun onPause() {
        super.onPause()
        isPause = true
    }

    // Clears isStop and posts the first tick one second ahead; each tick then reposts itself.
    fun sendMessage() {
        isStop = false
        mHandler.sendEmptyMessageDelayed(1, 1000)
    }

    override fun onResume() {
        super.onResume()
        isPause = false
    }

    override fun onDestroy() {
        isDestory = true
        // Drops a pending tick; isDestory also stops a tick already being handled from reposting.
        mHandler.removeMessages(1)
        msgDisposable?.dispose()
        super.onDestroy()
    }

    var mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == 1) {
                // Removing queued copies first keeps at most one tick pending, even if sendMessage
                // runs twice.
                removeMessages(1)
                // While paused the loop keeps ticking but skips refreshes, so rows catch up on the
                // first tick after onResume.
                if (courseList.isNotEmpty() && !isPause) {
                    for (i in 0..(courseList.size - 1)) {
                        // Passes "time" as the bind payload for each row; with 3 courses that is
                        // three payload rebinds per second.
                        msgAdapter.notifyItemChanged(i, "time")
                    }
                }
                if (!isDestory && !isStop) {
                    sendEmptyMessageDelayed(1, 1000)
                }
            }
        }
    }
    /**
     * 打开微信
     */
    fun openWeChat() {
        try {
            val intent = Intent()
            // Targets the launcher activity of the com.tencent.mm package explicitly, started in a
            // new task.
            val comp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.action = Intent.ACTION_MAIN
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = comp
            startActivity(intent)
        } catch (e: Exception) {
            ToastUtils.showShort("没有安装微信")
        }

    }
}
