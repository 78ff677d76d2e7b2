/*
 * Data class wrapping one mutable string field, lastOpenAppTime, with generated equality and copy.
 */
package com.privetix.factory.data

data class AppInitData(
    var lastOpenAppTime: String
)
