/*
 * Callback through which the sex-choice dialog reports the tapped row position.
 */
package com.privetix.lgwietls.view.dialog

interface ChangSexChooseListener {
    fun chooseItem(pos:Int)
}
