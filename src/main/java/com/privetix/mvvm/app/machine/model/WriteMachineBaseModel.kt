/*
 * Groups a status code, the two-part Data lists and a list of years.
 */
package com.privetix.mvvm.app.machine.model

data class WriteMachineBaseModel(
    val code: Int,
    val data: Data,
    val years: MutableList<String>
)
