/*
 * Holds one category as an integer id, a string name and an integer type.
 */
package com.privetix.mvvm.app.home.studyhome.model

data class Cate(
    val id: Int,
    val name: String,
    val type: Int
)
