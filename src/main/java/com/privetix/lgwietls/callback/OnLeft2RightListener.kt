/*
 * Two-way callback: implementers react to a left or right choice.
 */
package com.privetix.lgwietls.callback

interface OnLeft2RightListener {
    fun onLeft()

    fun onRight()
}
