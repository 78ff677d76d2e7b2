/*
 * Runs a camera screen that is started for a result. CameraHelper drives the preview on the
 * SurfaceView. Each photo it hands back is written to a file off the main thread, and the file
 * name is returned to the caller. Other buttons toggle the flash, return a separate code asking
 * for the album instead, or close without a result. The helper is created in initWidget and its
 * preview is stopped in onDestroy.
 */
package com.privetix.lgwietls.activity.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.SurfaceView
import android.widget.ImageView
import android.widget.Toast

import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.FileUtil
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import com.privetix.lgwietls.helper.CameraHelper

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class Camera1Activity : BaseActivity<BaseContract.Presenter>() {

    /**
     * Nullable because it only exists after initWidget, and every use goes through ?. so earlier
     * calls do nothing.
     */
    var mCameraHelper: CameraHelper? = null

    override fun getToolBarLayoutId(): Int {
        return 0
    }

    override fun getContentLayoutId(): Int {
        return R.layout.activity_camera_layout
    }

    @SuppressLint("CheckResult")
    override fun initWidget() {
        super.initWidget()
        mCameraHelper = CameraHelper(this, findViewById<SurfaceView>(R.id.surfaceView))
        // Each captured byte array is saved under the current millisecond time plus .jpg on the io
        // scheduler. The subscriber runs on the main thread so it can set the result and finish.
        mCameraHelper?.setTakePhotoListener { bytes ->
            Observable.create<String> { emitter ->
                val fileName = "${System.currentTimeMillis()}.jpg"
                FileUtil.savePhotoByByteArray(bytes, fileName)
                // Only onNext is emitted. If the save throws, Observable.create passes the
                // exception to onError, which shows the toast.
                emitter.onNext(fileName)
            }
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        val intent = Intent()
                        intent.putExtra("data", it)
                        // Code 888 with the file name under the "data" key tells the caller a
                        // photo was saved, so the caller must read that key.
                        setResult(888, intent)
                        finish()
                    }, {
                        Log.e("传递错误", "initWidget: ${it.message}")
                        Toast.makeText(this, "保存失败", Toast.LENGTH_SHORT).show()
                    })
        }

        findViewById<ImageView>(R.id.flashlight).setOnClickListener {
            mCameraHelper?.toggleFlashLight()
        }
        findViewById<ImageView>(R.id.toPhotoAlbum).setOnClickListener {
            // Code 999 with an empty Intent, distinct from 888, lets the caller open the album
            // instead.
            setResult(999, Intent())
            finish()
        }
        findViewById<ImageView>(R.id.closeCamera).setOnClickListener {
            // Finishing without setResult gives the caller RESULT_CANCELED.
            finish()
        }
        findViewById<ImageView>(R.id.takePic).setOnClickListener {
            mCameraHelper?.takePic()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mCameraHelper?.stopPreView()
    }

    companion object {
        fun start(c: Activity, requestCode: Int) {
            // requestCode is passed straight through so the caller's onActivityResult can match
            // this launch.
            c.startActivityForResult(Intent(c, Camera1Activity::class.java), requestCode)
        }
    }
}
