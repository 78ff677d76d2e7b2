/*
 * Holds one sentence entry: two text fields plus start and end times, all nullable strings.
 */
package com.privetix.factory.data.practice

data class ListenSentenceDetail(
    val cn: String?,
    val en: String?,
    val end_time: String?,
    val start_time: String?
)
