package com.privetix.found.bean

/**
 * A topic a note is filed under, as listed with the note.
 */
data class Topic(
    val id: String,
    val name: String
)
