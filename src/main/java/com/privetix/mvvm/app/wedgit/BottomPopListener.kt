/*
 * Receives the entry confirmed in BottomListPop, suffix included.
 */
package com.privetix.mvvm.app.wedgit

 interface BottomPopListener {
    fun onBottom(content:String)
}
