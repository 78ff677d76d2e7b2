/*
 * initData decodes intent.data into bitmap, and the global-layout listener waits until both bitmap
 * and a sized frame exist before fitImage sets imageMatrix so the picture covers the frame.
 * Pinches and one-finger drags then post scales and translations onto that same matrix. clip()
 * inverts it to find the frame's area in bitmap pixels, crops that area, writes the JPEG under
 * FileUtil.getClipPhotoPath() and returns. The toolbar's right button and clipOk both lead to
 * clip().
 */
package com.privetix.lgwietls.view.image

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.privetix.common.factory.presenter.BaseContract
import com.privetix.common.utils.FileUtil
import com.privetix.common.utils.LGWToastUtils
import com.privetix.lgwietls.R
import com.privetix.lgwietls.base.BaseActivity
import java.io.File
import java.io.FileOutputStream

/**
 * 裁剪头像：intent.data is the picked picture. The picture can be moved and pinched under the
 * square frame; "确定" saves the part inside the frame as a JPEG and returns its file Uri as the
 * result's data, back or "取消" returns RESULT_CANCELED.
 */
class ClipImageActivity : BaseActivity<BaseContract.Presenter>() {

    private lateinit var clipImage: ImageView
    private lateinit var clipFrame: View
    private var bitmap: Bitmap? = null
    /**
     * The one picture-to-view transform: gestures edit it in place and clip() inverts it, so the
     * crop matches what is on screen only while this is the matrix the image view uses.
     */
    private val imageMatrix = Matrix()
    private var lastX = 0f
    private var lastY = 0f

    override fun getContentLayoutId(): Int = R.layout.activity_clip_image

    override fun initWidget() {
        super.initWidget()
        tv_title.text = "裁剪头像"
        tv_right.text = "确定"
        clipImage = findViewById(R.id.clipImage)
        clipFrame = findViewById(R.id.clipFrame)
        findViewById<View>(R.id.clipCancel).setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
        findViewById<View>(R.id.clipOk).setOnClickListener { clip() }
        val scaleDetector = ScaleGestureDetector(this, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
            override fun onScale(detector: ScaleGestureDetector): Boolean {
                // Scaling around the pinch focus keeps that point still: factor 1.1 at (100,100)
                // leaves that point where it is and pushes the rest 10% away from it.
                imageMatrix.postScale(detector.scaleFactor, detector.scaleFactor, detector.focusX, detector.focusY)
                clipImage.imageMatrix = imageMatrix
                return true
            }
        })
        clipImage.setOnTouchListener { _, event ->
            scaleDetector.onTouchEvent(event)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    lastX = event.x
                    lastY = event.y
                }
                MotionEvent.ACTION_MOVE -> {
                    // A one-finger move drags the picture; pinching only scales.
                    if (event.pointerCount == 1 && !scaleDetector.isInProgress) {
                        imageMatrix.postTranslate(event.x - lastX, event.y - lastY)
                        clipImage.imageMatrix = imageMatrix
                    }
                    lastX = event.x
                    lastY = event.y
                }
                MotionEvent.ACTION_POINTER_UP -> {
                    // The finger left on the screen goes on dragging from where it is.
                    val index = if (event.actionIndex == 0) 1 else 0
                    lastX = event.getX(index)
                    lastY = event.getY(index)
                }
            }
            // Returning true claims the whole gesture, so later moves and pointer-ups keep
            // arriving here.
            true
        }
        // The picture is fitted once, after the first layout has given the frame its size.
        clipFrame.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener stays registered through layouts until both hold, whichever comes
                // first; removing it before fitting makes the fit run once, so later layouts do
                // not undo the user's moves.
                if (bitmap != null && clipFrame.width > 0) {
                    clipFrame.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    fitImage()
                }
            }
        })
    }

    override fun rightClick() {
        super.rightClick()
        clip()
    }

    override fun initData() {
        super.initData()
        // decode gives null for a missing Uri, a stream that cannot be opened or any exception
        // while reading.
        bitmap = decode(intent.data)
        if (bitmap == null) {
            LGWToastUtils.showShort("图片加载失败")
            setResult(Activity.RESULT_CANCELED)
            finish()
            return
        }
        clipImage.setImageBitmap(bitmap)
    }

    /**
     * Reads the picture, sampled down so its longest side stays near 1080 pixels.
     */
    private fun decode(uri: Uri?): Bitmap? {
        if (uri == null) return null
        return try {
            val bounds = BitmapFactory.Options()
            bounds.inJustDecodeBounds = true
            // The bounds pass only reads the size and uses up the stream, so the picture is opened
            // a second time for the real decode.
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, bounds) }
            var sample = 1
            // Example: a 4000px side gives 4000/2 = 2000 >= 1080, so sample becomes 2; 4000/4 =
            // 1000 stops the loop, leaving a 2000px bitmap. Pictures under 2160px keep sample 1.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= 1080) {
                sample *= 2
            }
            val options = BitmapFactory.Options()
            options.inSampleSize = sample
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it, null, options) }
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The frame's square in the image view's coordinates.
     */
    private fun frameRect(): RectF {
        return RectF(clipFrame.left.toFloat(), clipFrame.top.toFloat(), clipFrame.right.toFloat(), clipFrame.bottom.toFloat())
    }

    /**
     * Scales the picture so it covers the frame and centres it on the frame.
     */
    private fun fitImage() {
        val bmp = bitmap ?: return
        val frame = frameRect()
        if (frame.width() <= 0f) return
        // The larger ratio makes both sides cover the frame: a 1000x500 picture and a 300 frame
        // give max(0.3, 0.6) = 0.6, so 600x300, and the translate centres it.
        val scale = Math.max(frame.width() / bmp.width, frame.height() / bmp.height)
        imageMatrix.reset()
        imageMatrix.postScale(scale, scale)
        imageMatrix.postTranslate(frame.centerX() - bmp.width * scale / 2f, frame.centerY() - bmp.height * scale / 2f)
        // imageMatrix only takes effect with the MATRIX scale type.
        clipImage.scaleType = ImageView.ScaleType.MATRIX
        clipImage.imageMatrix = imageMatrix
    }

    private fun clip() {
        val bmp = bitmap ?: return
        // The frame mapped back into the picture's pixels, kept inside the picture.
        val inverse = Matrix()
        imageMatrix.invert(inverse)
        val area = frameRect()
        inverse.mapRect(area)
        // Edges are truncated to whole pixels and clamped to the bitmap, so a frame partly off the
        // picture crops only the overlap, which may then not be square.
        val left = Math.max(0, area.left.toInt())
        val top = Math.max(0, area.top.toInt())
        val right = Math.min(bmp.width, area.right.toInt())
        val bottom = Math.min(bmp.height, area.bottom.toInt())
        if (right - left <= 0 || bottom - top <= 0) {
            LGWToastUtils.showShort("请把图片移到框内")
            return
        }
        val clipped = Bitmap.createBitmap(bmp, left, top, right - left, bottom - top)
        // A timestamped name gives each crop its own file.
        val file = File(FileUtil.getClipPhotoPath(), "head_" + System.currentTimeMillis() + ".jpg")
        try {
            FileOutputStream(file).use { clipped.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        } catch (e: Exception) {
            LGWToastUtils.showShort("图片保存失败")
            return
        }
        val data = Intent()
        data.data = Uri.fromFile(file)
        setResult(Activity.RESULT_OK, data)
        finish()
    }
}
