/*
 * Holds the item lists of a response, split into part1 and part2.
 */
package com.privetix.mvvm.app.machine.model

data class Data(
    val part1: MutableList<WriteMachineModel>,
    val part2: MutableList<WriteMachineModel>
)
