/*
 * Callback the three-argument initTitle overload calls when the toolbar's right-hand text is
 * tapped.
 */
package com.privetix.usrcenter.ext

interface TitleRightClickListener {

    fun onClick()

}
