/*
 * Immutable pair of non-null strings, image and url, compared by value.
 */
package com.privetix.usrcenter.model

data class Image(
    val image: String,
    val url: String
)
