/*
 * An image viewer popup with a download button that saves the image at urls[0] to storage. A click
 * asks for both storage permissions. On grant, a single-thread background task loads the image
 * file through the viewer's imageLoader, converts the bitmap to bytes and saves them, with a brief
 * success tip on a save and an error toast on failure. Both outcomes of the task, and a denied
 * permission, dismiss the viewer.
 */
package com.privetix.found.fragment.activity

import android.content.Context
import android.widget.ImageView
import android.widget.Toast
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ThreadUtils
import com.privetix.base.view.CommonTipPop
import com.privetix.common.rx.RxHelper
import com.privetix.common.utils.FileUtil
import com.privetix.found.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView

class ImageViewDownloadPop(context: Context) : ImageViewerPopupView(context) {
    /**
     * Holds the popup built by the first showPop, so later calls reshow this same instance instead
     * of building another.
     */
    private var show: BasePopupView? = null

    fun showPop() {
        if (show == null) {
            show = XPopup.Builder(context)
                .dismissOnBackPressed(true)
                .dismissOnTouchOutside(true)
                .asCustom(this)
                .show()
        } else {
            show!!.show()
        }
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_imageview_download
    }

    override fun initPopupContent() {
        super.initPopupContent()
        findViewById<ImageView>(R.id.iv_download).setOnClickListener {
            PermissionUtils.permission(
                "android.permission.READ_EXTERNAL_STORAGE",
                "android.permission.WRITE_EXTERNAL_STORAGE"
            )
                .callback(object : PermissionUtils.SimpleCallback {
                    override fun onGranted() {
                        ThreadUtils.executeBySingle(object : ThreadUtils.Task<Boolean?>() {
                            override fun doInBackground(): Boolean {
                                // Loading the file and decoding the bitmap both happen inside
                                // doInBackground, off the calling thread.
                                val bitmap =
                                    ImageUtils.getBitmap(
                                        imageLoader.getImageFile(
                                            context,
                                            urls[0]
                                        )
                                    )
                                // The file name is the current time in milliseconds with a .jpg
                                // suffix.
                                val path = FileUtil.savePicture(
                                    context,
                                    ImageUtils.bitmap2Bytes(bitmap),
                                    System.currentTimeMillis().toString() + ".jpg",
                                    object : FileUtil.NormalCallBack {
                                        override fun onSuccess(result: Any?) {
                                            // The success tip comes from savePicture's callback
                                            // and is closed once RxHelper.delay(1) emits, while
                                            // the viewer itself is closed by the task's onSuccess.
                                            val pop = CommonTipPop(context, "保存成功")
                                            pop.showPop()
                                            RxHelper.delay(1)
                                                .subscribe { _ ->
                                                    pop.dismiss()
                                                }
                                        }

                                        override fun onFail() {}
                                    })
                                // savePicture returns "" on any failure and never calls onFail, so an
                                // empty path is thrown to reach this task's onFail toast.
                                if (path.isNullOrEmpty()) throw IllegalStateException("save failed")
                                return true
                            }

                            // Reached only when saving returned a path, and it closes the viewer.
                            override fun onSuccess(result: Boolean?) {
                                dismiss()
                            }

                            override fun onCancel() {}
                            // Any exception from loading, decoding or the empty-path check ends
                            // here, showing an error toast before the viewer closes.
                            override fun onFail(t: Throwable) {
                                Toast
                                    .makeText(context, "发生错误请重试！", Toast.LENGTH_SHORT)
                                    .show()
                                dismiss()
                            }
                        })
                    }

                    // Refusing either permission skips the save entirely and closes the viewer
                    // after a toast.
                    override fun onDenied() {
                        Toast
                            .makeText(context, "没有保存权限，保存功能无法使用！", Toast.LENGTH_SHORT)
                            .show()
                        dismiss()
                    }
                })
                .request()
        }
    }
}
