package com.privetix.usrcenter.model

/**
 * The live classroom of a class session: the room id and the password students join with.
 */
data class Room(
    val id: String,
    val studentWord: String
)
