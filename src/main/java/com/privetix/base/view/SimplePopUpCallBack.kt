/*
 * Listener with click and dismiss hooks; CommonTipPop forwards only dismissal.
 */
package com.privetix.base.view

interface SimplePopUpCallBack {
    fun onClick()
    fun onDismiss()
}
