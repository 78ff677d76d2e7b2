package com.privetix.lgwietls.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The code field of the old register page. setErrorColor colours the typed code: red while it is
 * wrong, black again once it is accepted.
 */
class CEditText(context: Context, attrs: AttributeSet?) : AppCompatEditText(context, attrs) {

    fun setErrorColor(color: Int) {
        setTextColor(color)
    }
}
