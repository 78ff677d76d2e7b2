/*
 * Styles a tab title as an indicator moves between tabs. Each onTransition call blends the text
 * color and size between an unselected and a selected end state by selectPercent, which runs from
 * 0 to 1, and then picks the typeface. The chaining setters only store those end states, and views
 * change only when onTransition runs.
 */
package com.privetix.found.fragment

import android.content.Context
import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.privetix.found.R
import com.shizhefei.view.indicator.Indicator
import com.shizhefei.view.utils.ColorGradient

class ExamMemoriesOnTransitionTextListener(context: Context) : Indicator.OnTransitionListener {
    var context: Context
    private var gradient: ColorGradient? = null
    private var isSelectBlod = false
    private var isUnSelectBold = false
    private var isPxSize = false
    /**
     * A size at or below zero, as with the -1 default, makes onTransition leave the text size
     * untouched.
     */
    private var selectSize = -1f
    private var unSelectSize = -1f
    private var dFontFize = -1f

    init {
        this.context = context
    }

    fun setBold(isSelectBlod: Boolean, isUnSelectBold: Boolean): ExamMemoriesOnTransitionTextListener {
        this.isSelectBlod = isSelectBlod
        this.isUnSelectBold = isUnSelectBold
        return this
    }

    /**
     * setSize clears isPxSize, so the flag must be set after that call, or the dimension pixels
     * would be applied as sp.
     */
    fun setSizeId(selectSizeId: Int, unSelectSizeId: Int): ExamMemoriesOnTransitionTextListener {
        val resources = context.resources
        setSize(
            resources.getDimensionPixelSize(selectSizeId).toFloat(),
            resources.getDimensionPixelSize(unSelectSizeId).toFloat()
        )
        isPxSize = true
        return this
    }

    /**
     * For 18 selected and 14 unselected, dFontFize is 4, and a half-way transition gives 14 + 4 ×
     * 0.5 = 16.
     */
    fun setSize(selectSize: Float, unSelectSize: Float): ExamMemoriesOnTransitionTextListener {
        this.isPxSize = false
        this.selectSize = selectSize
        this.unSelectSize = unSelectSize
        dFontFize = selectSize - unSelectSize
        return this
    }

    fun setColorId(selectColorId: Int, unSelectColorId: Int): ExamMemoriesOnTransitionTextListener {
        val resources = context.resources
        setColor(resources.getColor(selectColorId), resources.getColor(unSelectColorId))
        return this
    }

    fun setColor(selectColor: Int, unSelectColor: Int): ExamMemoriesOnTransitionTextListener {
        // The gradient runs in 100 steps from the unselected color to the selected color.
        gradient = ColorGradient(unSelectColor, selectColor, 100)
        return this
    }

    fun getTextView(tabItemView: View, position: Int): TextView {
        return if (tabItemView is TextView) tabItemView else tabItemView.findViewById(R.id.title)
    }

    override fun onTransition(view: View, position: Int, selectPercent: Float) {
        val textView = getTextView(view, position)
        if (gradient != null) {
            // A selectPercent of 0.37 becomes step 37, since the fraction is truncated.
            textView.setTextColor(gradient!!.getColor((100 * selectPercent).toInt()))
        }
        if (unSelectSize > 0 && selectSize > 0) {
            // Sizes from setSizeId are pixels, while sizes from setSize go through the textSize
            // property, which takes sp.
            if (isPxSize) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, unSelectSize + dFontFize * selectPercent)
            } else textView.textSize = unSelectSize + dFontFize * selectPercent
        }
        textView.setBackgroundResource(R.drawable.selector_kaoya_title_bg)
        // isSelected turns on only once selectPercent passes 0.5.
        textView.isSelected = selectPercent > 0.5
        // With both flags set, the text stays bold throughout, and with neither it stays normal.
        // With a single flag, the text is bold only on that flag's side of 0.5, so at exactly 0.5
        // either single flag yields normal.
        if (isSelectBlod && isUnSelectBold) {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        } else if (isSelectBlod && !isUnSelectBold) {
            if (selectPercent > 0.5f) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        } else if (!isSelectBlod && isUnSelectBold) {
            if (selectPercent < 0.5f) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
            } else {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
            }
        } else {
            textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        }
    }
}
