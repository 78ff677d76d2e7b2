/*
 * Holds four drawable ids for label backgrounds, in a fixed order.
 */
package com.privetix.found.wedgit.label

import com.privetix.found.R

object LabelBgConstant {
    val labelBg: List<Int> = mutableListOf<Int>(R.drawable.shape_big_corner_labe_bg_1, R.drawable.shape_big_corner_labe_bg_2, R.drawable.shape_big_corner_labe_bg_3, R.drawable.shape_big_corner_labe_bg_4)
}
