/*
 * Holds two mutable string lists, part1 and part2, editable in place.
 */
package com.privetix.factory.data.kaoya

data class ExamSpokeTagModel(
    val part1: MutableList<String>,
    val part2: MutableList<String>
)
