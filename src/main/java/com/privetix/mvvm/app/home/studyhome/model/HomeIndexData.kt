/*
 * Home index state: a category id, a status and a sign flag, each stored as a String.
 */
package com.privetix.mvvm.app.home.studyhome.model

data class HomeIndexData(
    val categoryId: String,
    val status: String,
    val isSign: String
)
