/*
 * Scans a listening book's QR code and opens its player. initData asks for camera and storage
 * permissions and then starts the scanner activity for a result. If permission is refused, a tip
 * pop-up is shown and the screen closes when the pop-up is dismissed. onActivityResult takes the
 * part of the decoded text after "?id=" and routes it to /user/center/listenBook/Play. If that
 * fails, it shows a retry message and enables the result view, whose click starts the scan again.
 */
package com.privetix.usrcenter.listen

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.privetix.base.ui.activity.BaseActivity
import com.privetix.base.view.CommonTipPop
import com.privetix.base.view.SimplePopUpCallBack
import com.privetix.usrcenter.R
import com.privetix.usrcenter.databinding.ActivityListenBookScanBinding
import com.privetix.usrcenter.ext.initCenterTitle
import com.privetix.usrcenter.viewmodel.ListenBookViewModel
import com.tbruyelle.rxpermissions3.RxPermissions
import com.yzq.zxinglibrary.android.CaptureActivity

@Route(path = "/user/center/listenBook/Scan")
class ListenBookScnActivity : BaseActivity<ListenBookViewModel, ActivityListenBookScanBinding>() {

    /**
     * Compared with requestCode in onActivityResult to pick out the result of the scanner launch.
     */
    private val mRequestCode = 123

    override fun getLayoutId(): Int {
        return R.layout.activity_listen_book_scan
    }

    override fun initView(savedInstanceState: Bundle?) {
        initCenterTitle(mViewBind.inTitle.centerTitleToolbar, "扫描结果")
        // Stays disabled until a scan has failed, so tapping the result view cannot start a scan
        // before then.
        mViewBind.tvResult.isEnabled = false
        mViewBind.tvResult.setOnClickListener {
            startScan()
        }
    }

    override fun initData() {
        // RxPermissions sends one Boolean for the whole request, and it is true only when both
        // permissions are granted.
        RxPermissions(this).request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe { aBoolean: Boolean? ->
            if (aBoolean!!) {
                startScan()
            } else {
                CommonTipPop(this, "需要授予应用权限").addPopCallBack(object : SimplePopUpCallBack {
                    override fun onDismiss() {
                        finish()
                    }

                    override fun onClick() {

                    }

                }).showPop()
            }
        }
    }

    private fun startScan() {
        startActivityForResult(Intent(this@ListenBookScnActivity, CaptureActivity::class.java), mRequestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            mViewBind.tvResult.text = "扫描失败,点击重试"
            mViewBind.tvResult.isEnabled = true
            return
        }
        if (requestCode == mRequestCode) {
            val content = data.getStringExtra("codedContent")
            if (TextUtils.isEmpty(content)) {
                mViewBind.tvResult.text = "识别二维码失败,点击重试"
                mViewBind.tvResult.isEnabled = true
                return
            }
            if (content != null) {
                // 取二维码内容中 "?id=" 之后的部分作为 id
                val list = content.split("?id=")

                try {
                    // For "abc?id=42" the split gives ["abc", "42"], so mId is "42". Text with no
                    // "?id=" splits into one element, so list[1] throws and the catch shows the
                    // raw content with a retry prompt. If the text has several "?id=" parts, only
                    // the piece after the first one is used.
                    val mId: String = list[1]
                    ARouter.getInstance().build("/user/center/listenBook/Play")
                        .withString("id",mId).navigation()
                    finish()

                } catch (e: Exception) {
                    mViewBind.tvResult.text = "扫描结果：" + content + ",点击重试"
                    mViewBind.tvResult.isEnabled = true
                }
            }
        }
    }

    override fun createObserver() {

    }

}
