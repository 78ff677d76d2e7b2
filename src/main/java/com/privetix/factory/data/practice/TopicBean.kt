/*
 * Pairs one ParentBean with its SonBean children in a mutable data class.
 */
package com.privetix.factory.data.practice

data class TopicBean(
    var parent: ParentBean,
    var son: List<SonBean>
)
