/*
 * Turns off the shifting mode of a Material bottom navigation bar: it sets the menu view's private
 * isShifting field through reflection, then marks each item as non-shifting and reapplies its
 * checked state.
 */
package com.privetix.lgwietls.helper

import com.google.android.material.bottomnavigation.BottomNavigationItemView
import com.google.android.material.bottomnavigation.BottomNavigationMenuView
import com.google.android.material.bottomnavigation.BottomNavigationView

object BottomNavigationViewHelper {
    fun disableShiftMode(view: BottomNavigationView) {
        // Expects the first child to be the menu view; any other type throws ClassCastException,
        // which the catch blocks below do not handle.
        val menuView = view.getChildAt(0) as BottomNavigationMenuView
        try {
            val shiftingMode = menuView.javaClass.getDeclaredField("isShifting")
            shiftingMode.isAccessible = true
            shiftingMode.setBoolean(menuView, false)
            shiftingMode.isAccessible = false
            for (i in 0 until menuView.childCount) {
                val item = menuView.getChildAt(i) as BottomNavigationItemView
                item.setShifting(false)
                item.setChecked(item.getItemData()!!.isChecked)
            }
        } catch (e: NoSuchFieldException) {
        } catch (e: IllegalAccessException) {
        }

    }
}
