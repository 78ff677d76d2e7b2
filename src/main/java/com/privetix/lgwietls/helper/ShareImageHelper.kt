/*
 * Builds a shareable check-in card. loadView inflates the card layout and fills in the consecutive
 * day count, the total day count and today's date. loadBitmap then measures, lays out and draws
 * that detached view into an RGB_565 bitmap and passes it to ImageUtil.compressScale.
 * compressImage separately re-encodes a bitmap as JPEG at falling quality until it fits a byte
 * limit, then decodes it at half size.
 */
package com.privetix.lgwietls.helper

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.icu.util.Calendar
import android.os.Build
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.SpanUtils
import com.privetix.common.utils.ImageUtil
import com.privetix.lgwietls.R
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object ShareImageHelper {

    const val IMAGE_SIZE = 1024 * 32

    /**
     * 生成分享图片
     *
     * @param context
     * @param day    连续签到天数
     * @param allDay 累计签到天数
     * @return
     */
    fun loadBitmap(context: Context, day: Int, allDay: Int): Bitmap? {
        return loadBitmap(loadView(context, day, allDay))
    }

    /**
     * 生成分享View
     *
     * @param context
     * @param day    连续签到天数
     * @param allDay 累计签到天数
     * @return
     */
    private fun loadView(context: Context, day: Int, allDay: Int): View {
        val root = LinearLayout(context)
        // With attachToRoot true, the returned view is the LinearLayout root holding the inflated
        // layout, and that root is what gets drawn.
        val view = LayoutInflater.from(context).inflate(R.layout.layout_share_view, root, true)
        // For day 5 the text reads 5天, then a new line, then 连续打卡天数; only the number is bold and
        // sized 24dp.
        SpanUtils.with(view.findViewById(R.id.tvSignDayL))
            .append(day.toString() + "")
            .setBold()
            .setFontSize(SizeUtils.dp2px(24f))
            .append("天\n连续打卡天数")
            .create()
        SpanUtils.with(view.findViewById(R.id.tvSignDayA))
            .append(allDay.toString() + "")
            .setBold()
            .setFontSize(SizeUtils.dp2px(24f))
            .append("天\n累计打卡天数")
            .create()
        // android.icu Calendar needs API 24, so older devices keep the layout's own date text. On
        // 3 March this gives 3/Mar.
        if (Build.VERSION.SDK_INT >= 24) {
            (view.findViewById(R.id.ivSignDate) as TextView).text =
                Calendar.getInstance().get(Calendar.DAY_OF_MONTH).toString() + "/" + SimpleDateFormat("MMM", Locale.ENGLISH).format(Date()) + "."
        }
        return view
    }

    /**
     * 根据View生成图片
     *
     * @param view
     * @return
     */
    fun loadBitmap(view: View?): Bitmap? {
        if (view == null) {
            return null
        }
        //测量使得view指定大小
        val measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(measuredWidth, measuredHeight)
        //调用layout方法布局后，可以得到view的尺寸大小
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight())
        val bitmap = Bitmap.createBitmap(
            view.getMeasuredWidth(),
            view.getMeasuredHeight(), Bitmap.Config.RGB_565
        )
        val canvas = Canvas(bitmap)
        view.draw(canvas)
        return ImageUtil.compressScale(bitmap)//通过压缩像素点得到图片
    }

    /**
     * 对图片进行压缩
     *
     * @param image
     * @param size 最大size，单位字节
     * @return 压缩后的图片
     */
    fun compressImage(image: Bitmap, size: Int): Bitmap? {
        val baos = ByteArrayOutputStream()
        // 把位图的压缩信息写入到字节数组输出流中,质量百分之八十
        var options = 80
        image.compress(Bitmap.CompressFormat.JPEG, options, baos)
        Log.e("压缩文件", "压缩前: " + baos.toByteArray().size)
        //压缩图片至小于size，循环操作，以10%的梯度进行压缩
        while (options > 0 && baos.toByteArray().size > size) {
            baos.reset()// 重置指向缓冲区的指针
            image.compress(Bitmap.CompressFormat.JPEG, options, baos)
            options -= 10// 每次都减少10
            Log.e("压缩文件", "压缩后: " + baos.toByteArray().size)
        }
        //压缩好后写入到流中
        val isBm = ByteArrayInputStream(baos.toByteArray())
        val opt = BitmapFactory.Options()
        opt.inPreferredConfig = Bitmap.Config.RGB_565
        // A sample size of 2 halves width and height; for example, 1080x1920 becomes 540x960.
        opt.inSampleSize = 2
        //再读入流中生成图片
        return BitmapFactory.decodeStream(isBm, null, opt)
    }
}
