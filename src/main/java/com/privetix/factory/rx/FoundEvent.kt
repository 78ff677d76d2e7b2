/*
 * Carries a main-tab index plus an optional sub-position, where -1 means none.
 */
package com.privetix.factory.rx

data class FoundEvent(var jumpMainPosition: Int, var jumpPosition: Int = -1)
