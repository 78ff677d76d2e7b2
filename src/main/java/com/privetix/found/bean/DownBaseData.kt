/*
 * Wraps DownData entries in a mutable list that callers can change in place.
 */
package com.privetix.found.bean

data class DownBaseData(
    val data: MutableList<DownData>
)
