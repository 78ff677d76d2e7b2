/*
 * Shows a bottom sheet offering the photo album, the camera, or cancel. Album and camera taps
 * forward to an optional cameraClickListener, and every tap dismisses the sheet. Callers set
 * clickListener and then call showPop, which builds an XPopup that also closes on back press or an
 * outside touch.
 */
package com.privetix.found.common

import android.content.Context
import android.view.View
import com.privetix.found.R
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BottomPopupView

class ChooseCameraDialog(context: Context) : BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_choose_camera_layout
    }
    /**
     * Optional; when it is null, the album and camera buttons only dismiss the sheet.
     */
    var clickListener : cameraClickListener ?=null

    /**
     * 初始化
     */
    override fun initPopupContent() {
        super.initPopupContent()
        //选择相簿
        findViewById<View>(R.id.goPhotoAlbum).setOnClickListener {
            if (clickListener != null) {
                clickListener!!.goPhotoAlbum()
            }
            // Dismissal comes after the callback, so the listener runs while the sheet is still
            // showing.
            dismiss()
        }
        //选择拍照
        findViewById<View>(R.id.takePicture).setOnClickListener {
            if (clickListener != null) {
                clickListener!!.goTakePhoto()
            }
            dismiss()
        }
        //取消
        findViewById<View>(R.id.cancel).setOnClickListener { dismiss() }
    }

    /**
     * 展示弹窗
     */
    fun showPop() {
        XPopup.Builder(context)
            .dismissOnBackPressed(true)
            .dismissOnTouchOutside(true)
            .asCustom(this)
            .show()
    }
    interface cameraClickListener {
        /**
         *  拍照
         */
        fun goTakePhoto()
        /**
         *  从相册中选择
         */
        fun goPhotoAlbum()

    }
}
