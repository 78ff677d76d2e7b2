/*
 * Groups four non-null topic lists: part1, part23, past1 and past23.
 */
package com.privetix.mvvm.app.practice.model

data class Data(
    val part1: List<SpokenTopicModel>,
    val part23: List<SpokenTopicModel>,
    val past1: List<SpokenTopicModel>,
    val past23: List<SpokenTopicModel>
)
