/*
 * Two-method callback; implementers decide what onLeft and onRight mean.
 */
package com.privetix.lgwietls.callback

interface OnDeleteListener {
    fun onLeft()

    fun onRight()
}
