/*
 * Response wrapper with a code, the Data topic lists, and month and year strings.
 */
package com.privetix.mvvm.app.practice.model

data class SpokenOralBaseModel(
    val code: Int,
    val data: Data,
    val month: String,
    val year: String
)
