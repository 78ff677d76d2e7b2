/*
 * Pairs a Parent with a list of Son, both read-only val properties, unlike TopicBean.
 */
package com.privetix.factory.data.practice

data class TopicModel(
    val parent: Parent,
    val son: List<Son>
)
