/*
 * Pairs an integral string with a list of MiTangRecord entries.
 */
package com.privetix.factory.data.course

data class MiTangRecordData(
    val integral: String,
    val list: List<MiTangRecord>
)
