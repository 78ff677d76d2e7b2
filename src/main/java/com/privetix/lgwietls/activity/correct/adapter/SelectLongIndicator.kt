/*
 * Draws banner indicators as a row of rounded bars. The current bar uses selectedWidth and
 * selectedColor, and the others use normalWidth and normalColor. onMeasure sizes the view to fit
 * exactly that row, and onDraw lays the bars out left to right with the same spacing. With one
 * page or none, both methods keep only the base class behaviour.
 */
package com.privetix.lgwietls.activity.correct.adapter

import android.content.Context
import android.graphics.Canvas
import android.graphics.RectF

import com.youth.banner.indicator.BaseIndicator

class SelectLongIndicator(context: Context) : BaseIndicator(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (config.indicatorSize <= 1) return
        // Width is the unselected bars, plus one selected bar, plus the gaps between bars. For
        // example, 4 bars with normal 10, selected 30 and space 5 give 10*3+30+3*5=75.
        val (width, height) = config.normalWidth * (config.indicatorSize - 1) + config.selectedWidth + (config.indicatorSize - 1) * config.indicatorSpace to config.height
        setMeasuredDimension(width.toInt(), height)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (config.indicatorSize <= 1) return
        var left = 0f
        for (index in 0 until config.indicatorSize) {
            mPaint.color = if (config.currentPosition == index) config.selectedColor else config.normalColor
            val rect = RectF(left, 0f, left + if (config.currentPosition == index) config.selectedWidth else config.normalWidth,
                    config.height.toFloat())
            // Advancing by the bar's own width plus spacing lets the wider selected bar push later
            // bars right. The trailing gap after the last bar is never drawn, which matches the
            // measured width.
            left += (if (config.currentPosition == index) config.selectedWidth else config.normalWidth) + config.indicatorSpace
            canvas.drawRoundRect(rect, config.radius.toFloat(), config.radius.toFloat(), mPaint)
        }
    }
}
