/*
 * Immutable record whose equals, hashCode and copy are generated over all seven properties.
 */
package com.privetix.mvvm.app.home.studyhome.model

data class ClassesSdk(
    val classesId: Int,
    val id: String,
    val integral: Int,
    val pic: String,
    val sdk: String,
    val sort: String,
    val type: String
)
