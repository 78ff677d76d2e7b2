/*
 * Groups a count, a list of sentence entries and a nullable listen string; nothing ties count to
 * detail's size.
 */
package com.privetix.factory.data.practice

data class ListenSingleData(
    val count: Int,
    val detail: List<ListenSentenceDetail>,
    val listen: String?
)
