/*
 * Styles a tab's title TextView as the indicator moves, driven by selectPercent, which runs from 0
 * for unselected to 1 for selected. Colour and text size are interpolated along that range, while
 * background and boldness switch at the 0.5 midpoint. The chained setters configure it before use,
 * and each feature is skipped while unset: a null gradient, sizes that are not positive, or
 * background ids of 0. setSize and setSizeId write the same size fields, and isPxSize picks the
 * unit, so whichever of the two is called last decides both.
 */
package com.privetix.base.view.tab

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.privetix.base.R
import com.shizhefei.view.indicator.Indicator
import com.shizhefei.view.utils.ColorGradient

class BaseOnTransitionTextListener : Indicator.OnTransitionListener {

    private var isSelectBlod: Boolean =false
    private var isUnSelectBold: Boolean =false

    /**
     * -1 marks the size as unset, and onTransition resizes text only when both sizes are positive.
     */
    private var selectSize: Float = -1.0f

    private var unSelectSize: Float = -1.0f

    /**
     * Selected minus unselected size, cached so that each transition computes unSelectSize +
     * dFontFize * selectPercent.
     */
    private var dFontFize: Float = -1.0f

    private var gradient: ColorGradient? = null

    private var selectBackGroundId: Int = 0

    private var unSelectBackGroundId: Int = 0

    private var isPxSize: Boolean =false


    fun setBold(isSelectBlod: Boolean, isUnSelectBold: Boolean): BaseOnTransitionTextListener {
        this.isSelectBlod = isSelectBlod
        this.isUnSelectBold = isUnSelectBold
        return this
    }


    /**
     * @param selectSizeId   选中大小的尺寸资源id（Px）
     * @param unSelectSizeId 未选中大小的尺寸资源id（Px）
     */
    fun setSizeId(
        context: Context,
        selectSizeId: Int,
        unSelectSizeId: Int
    ): BaseOnTransitionTextListener {
        val resources: Resources = context.resources
        setSize(
            resources.getDimensionPixelSize(selectSizeId).toFloat(),
            resources.getDimensionPixelSize(unSelectSizeId).toFloat()
        )
        // This must follow the setSize call, which resets isPxSize to false; in the other order,
        // pixel values would be applied as sp.
        isPxSize = true
        return this
    }

    /**
     * @param selectSize   选中大小（NoPx）
     * @param unSelectSize 未选中大小（NoPx）
     */
    fun setSize(selectSize: Float, unSelectSize: Float): BaseOnTransitionTextListener {
        // Sizes set here go through setTextSize(Float), which uses sp units.
        isPxSize = false
        this.selectSize = selectSize
        this.unSelectSize = unSelectSize
        this.dFontFize = selectSize - unSelectSize

        return this
    }

    fun setColorId(
        context: Context,
        selectColorId: Int,
        unSelectColorId: Int
    ): BaseOnTransitionTextListener {
        val resources: Resources = context.resources
        setColor(
            resources.getColor(selectColorId),
            resources.getColor(unSelectColorId)
        )
        return this
    }

    fun setColor(selectColor: Int, unSelectColor: Int): BaseOnTransitionTextListener {
        // The gradient runs from the unselected to the selected colour over 100 steps;
        // selectPercent 0.3 maps to step 30.
        gradient = ColorGradient(unSelectColor, selectColor, 100)
        return this
    }

    fun setBackGroundResourceId(
        selectId: Int,
        unSelectId: Int
    ): BaseOnTransitionTextListener {
        selectBackGroundId = selectId
        unSelectBackGroundId = unSelectId
        return this
    }

    fun getTextView(tabItemView: View, position: Int): TextView {
        var textView = if (tabItemView is TextView) {
            tabItemView
        } else {
            // A tab view that is not itself a TextView must contain a TextView with id title, or
            // the cast below throws.
            tabItemView.findViewById<View>(R.id.title)
        }
        return textView as TextView
    }

    override fun onTransition(view: View, position: Int, selectPercent: Float) {
        var textView: TextView = getTextView(view, position)
        // selectPercent is scaled to the gradient's 0..100 step range before the colour is looked
        // up.
        gradient?.let {
            textView.setTextColor(it.getColor((100 * selectPercent).toInt()))
        }
        if (unSelectSize > 0 && selectSize > 0) {
            // Example: unselected 14 and selected 18 give dFontFize 4, so selectPercent 0.5 yields
            // size 16.
            if (isPxSize) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,unSelectSize+dFontFize * selectPercent)
            else textView.setTextSize(unSelectSize+dFontFize * selectPercent)
        }
        // At exactly 0.5 the unselected background is applied.
        if (selectPercent > 0.5f) {
            if (selectBackGroundId != 0) {
                textView.setBackgroundResource(selectBackGroundId)
            }
        } else {
            if (unSelectBackGroundId != 0) {
                textView.setBackgroundResource(unSelectBackGroundId)
            }
        }
        // Both flags true keeps the text always bold. With only the select flag, text is bold
        // above 0.5; with only the unselect flag, it is bold below 0.5. At exactly 0.5, either
        // single-flag case gives normal weight.
        if (isSelectBlod && isUnSelectBold) {
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else if (isSelectBlod && !isUnSelectBold) {
            if (selectPercent > 0.5f) {
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        } else if (!isSelectBlod && isUnSelectBold) {
            if (selectPercent < 0.5f) {
                textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            } else {
                textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            }
        } else {
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }

    }
}
