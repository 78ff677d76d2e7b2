/*
 * Callback FilterListPop calls with the picked row's position and text.
 */
package com.privetix.found.fragment.download.filter

interface PopSelectListener {
    fun onSelect(index:Int,content:String)
}
