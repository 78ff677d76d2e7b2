/*
 * Holds two non-null topic lists, part2 and part3, both of SpokenTopicModel.
 */
package com.privetix.mvvm.app.practice.model

data class SpokenTopicBaseModel(
    val part2: List<SpokenTopicModel>,
    val part3: List<SpokenTopicModel>
)
